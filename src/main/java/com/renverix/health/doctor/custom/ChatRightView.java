/*
 * Renders one outgoing text-message row: the message text, a timestamp and the expert avatar. The
 * avatar is loaded from imagePath as given, with no image base prefix. init stores the activity
 * and finds the children within this view, and then setData fills them for each message.
 */
package com.renverix.health.doctor.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.ChatInfo;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.image.ImageLoadHelper;

public class ChatRightView extends LinearLayout implements View.OnClickListener {
	private ImageView headImage;
	private TextView contentText;
	private TextView dateText;
	private DisplayImageOptions headOptions;
	Activity activity;

	public ChatRightView(Context context) {
		super(context);
	}

	public ChatRightView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(Activity activity, View root) {
		this.activity = activity;
		this.bindViews(root);
	}

	public void bindViews(View root) {
		contentText = (TextView) findViewById(R.id.tvRight);
		dateText = (TextView) findViewById(R.id.tvDate);
		headImage = (ImageView) findViewById(R.id.ivRight);
	}

	@Override
	public void onClick(View v) {

	}

	public void setData(ChatInfo chat) {

		contentText.setText(chat.talkContent);

		if (chat != null) {

			// A time from today shows 今天 with the hour and minute. Older times use the
			// minute-precision form, and an empty time clears the label.
			if (chat.talkTime != null && !chat.talkTime.equals("")) {
				boolean isToday = DateUtil.isToday(DateUtil.parseDateTime(chat.talkTime));
				if (isToday) {
					dateText.setText("今天" + DateUtil.formatHourMinute(chat.talkTime));
				} else {
					dateText.setText(DateUtil.formatToMinute(chat.talkTime));
				}
			} else {
				dateText.setText("");
			}
			headOptions = ImageLoadHelper.buildOptions(R.drawable.jkzx_expert_male).build();
			ImageLoadHelper.displayImage(chat.imagePath, headImage, headOptions);

		}

		// The avatar listener receives only this view, not the message.
		this.headImage.setOnClickListener(new RightChatAvatarListener(this));
	}
}
