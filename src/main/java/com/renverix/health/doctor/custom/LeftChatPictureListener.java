/*
 * Handles a tap on a picture in a ChatLeftView by fetching the image through Universal Image
 * Loader, then opening HealthCassLookPicture with its URL once the fetch yields a bitmap.
 */
package com.renverix.health.doctor.custom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.renverix.health.doctor.HealthCassLookPicture;
import com.renverix.health.doctor.bean.ChatInfo;

class LeftChatPictureListener implements View.OnClickListener {
    final ChatLeftView view;
	private final ChatInfo info;

	LeftChatPictureListener(ChatLeftView view, ChatInfo info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// The URL is view.imageBase followed directly by the message's talkContent, and the same
		// joined string is handed to the viewer below.
		ImageLoader.getInstance().loadImage(view.imageBase + info.talkContent,
				new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View target, Bitmap loadedImage) {
				// Only a non-null bitmap opens the viewer; a failed load reaches no overridden
				// method here, so the tap then does nothing.
				if (loadedImage != null) {
					Intent intent = new Intent(view.activity,
							HealthCassLookPicture.class);
					intent.putExtra("url", view.imageBase
							+ info.talkContent);
					view.activity.startActivity(intent);
				}
			}
		});
	}
}
