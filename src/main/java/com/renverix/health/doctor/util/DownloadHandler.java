/*
 * Turns a result message into action: what 0 passes the file path in obj to
 * AudioPlayer.startPlayback, and any other value shows a toast.
 */
package com.renverix.health.doctor.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

class DownloadHandler extends Handler {

	private final Context context;

	DownloadHandler(Context context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			AudioPlayer.startPlayback((String) msg.obj);
		} else {
			ToastUtil.showToast(context, "语音下载失败");
		}
	}
}
