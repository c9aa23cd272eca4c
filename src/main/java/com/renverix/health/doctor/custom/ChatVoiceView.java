/*
 * Renders one outgoing voice-message row: timestamp, expert avatar, duration label, and a voice
 * bar sized by clip length with the playing icon on its right. init stores the activity and the
 * caller's MediaPlayer and looks up the children inside this view. setData then fills them per
 * message and attaches a click listener that receives the image base plus talkContent as the voice
 * URL. Unlike the voice URL, the avatar URL is used without the image base.
 */
package com.renverix.health.doctor.custom;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.ChatInfo;
import com.renverix.health.doctor.util.AudioCache;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.image.ImageLoadHelper;

public class ChatVoiceView extends LinearLayout implements View.OnClickListener {

	private ImageView headImage;
	private TextView dateText;
	private TextView voiceContentText;
	private TextView timeText;
	private DisplayImageOptions headOptions;
	Activity activity;
	private MediaPlayer mediaPlayer = null;
	private AudioCache voicePlayer;

	private String imageBase = "";

	public ChatVoiceView(Context context) {
		super(context);
	}

	public ChatVoiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * The duration label and bar width change only for a non-empty lgth, such as "12" showing
	 * 12''. The icon and click listener are set regardless.
	 */
	private void bindVoice(ChatInfo chat) {
		// 声音
		if (!TextUtils.isEmpty(chat.lgth)) {
			this.setVoiceWidth(chat.lgth, voiceContentText);
			timeText.setText(chat.lgth + "''");

		}
		voiceContentText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.chatto_voice_playing, 0);

		String url = imageBase + chat.talkContent;

		// 绑定点击事件
		this.bindPlayClick(url);
	}

	/**
	 * 绑定语音的点击事件
	 * 
	 * @param voiceUrl
	 */
	private void bindPlayClick(String voiceUrl) {
		voiceContentText.setOnClickListener(new VoiceChatClickListener(this,
				voiceUrl));
	}

	public void init(Activity activity, View root, MediaPlayer mediaPlayer) {
		this.activity = activity;
		this.mediaPlayer = mediaPlayer;
		this.bindViews(root);
	}

	/**
	 * The activity must be set first, because the image base URL is read through it.
	 */
	public void bindViews(View root) {
		dateText = (TextView) findViewById(R.id.tvDate);
		headImage = (ImageView) findViewById(R.id.ivRight);
		timeText = (TextView) findViewById(R.id.tv_time);
		voiceContentText = (TextView) findViewById(R.id.tv_voice_content);
		imageBase = LoginInfo2.getImgUrl(activity);
	}

	/**
	 * 设置语音条框长度：最小长度加每秒15像素，最大为屏幕宽度的60%
	 * 
	 * @param content
	 * @param view
	 */
	public void setVoiceWidth(String content, TextView view) {
		// At density 3 the minimum is 150 px, so a 20-second clip is 150 + 300 = 450 px unless
		// that exceeds 60% of the display width. Clips of 30 seconds or more always take that cap.
		if (!TextUtils.isEmpty(content)) {
			int screeWidth = (((int) (((WindowManager) activity
					.getSystemService(activity.WINDOW_SERVICE)).getDefaultDisplay()
					.getWidth() * 0.6)));

			// 声音长度
			float voiceLength = Float.valueOf(content);

			// 语音条最小长度
			int min_width = (int) (50 * activity.getResources()
					.getDisplayMetrics().density + 0.5f);

			if (voiceLength < 30) {
				int width = (int) (min_width + 15 * voiceLength);
				view.setWidth(width < screeWidth ? width : screeWidth);
			} else {
				view.setWidth(screeWidth);
			}
		}
	}

	/**
	 * A fresh AudioCache is made on every call. With a null chat, only the avatar listener is set.
	 */
	public void setData(ChatInfo chat) {
		voicePlayer = new AudioCache(activity);
		if (chat != null) {

			if (chat.talkTime != null && !chat.talkTime.equals("")) {
				// A time from today shows 今天 with the hour and minute. Older times use the
				// minute-precision form, and an empty time clears the label.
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

			bindVoice(chat);

		}

		this.headImage.setOnClickListener(new VoiceChatAvatarListener(this));

	}
}
