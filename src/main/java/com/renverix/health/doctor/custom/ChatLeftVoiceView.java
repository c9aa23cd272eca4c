/*
 * Renders one incoming voice-message row: the sender's avatar, a timestamp, a duration label and a
 * voice bar whose width grows with clip length. init stores the activity and a caller-supplied
 * MediaPlayer, then looks up the children. setData fills them for each ChatInfo. Both the avatar
 * URL and the voice URL are the image base plus a path from the message, and the voice URL is
 * handed to a click listener on the bar.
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
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.util.AudioCache;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.image.ImageLoadHelper;

import java.util.Date;

public class ChatLeftVoiceView extends LinearLayout implements View.OnClickListener {

	private ImageView headImage;
	private TextView voiceDateText;
	private TextView voiceContentText;
	private TextView timeText;
	private ImageView vipImage;
	private DisplayImageOptions maleOptions;
	private DisplayImageOptions headerOptions;
	MyFansItem fansItem = null;
	Activity activity;

	ChatInfo chatInfo = null;

	private AudioCache voicePlayer;

	private String imageBase = "";

	private MediaPlayer mediaPlayer = null;

	public ChatLeftVoiceView(Context context) {
		super(context);
	}

	public ChatLeftVoiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * The duration label and bar width change only when lgth is non-empty, for example "8" shows
	 * 8''. The left-side playing icon and the click listener are attached regardless.
	 */
	private void bindVoice(ChatInfo chat) {

		// 声音
		if (!TextUtils.isEmpty(chat.lgth)) {
			this.setVoiceWidth(chat.lgth, voiceContentText);

			timeText.setText(chat.lgth + "''");

		}

		voiceContentText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chatfrom_voice_playing, 0, 0, 0);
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
		voiceContentText.setOnClickListener(new LeftVoiceClickListener(this, voiceUrl));
	}

	public void init(Activity activity, View root, MediaPlayer mediaPlayer) {
		this.activity = activity;
		this.mediaPlayer = mediaPlayer;
		this.bindViews(root);
	}

	/**
	 * Children are looked up inside this view itself. The activity must already be set so the
	 * image base URL can be read.
	 */
	public void bindViews(View root) {
		headImage = (ImageView) findViewById(R.id.ivLeft);
		voiceDateText = (TextView) findViewById(R.id.tvVoiceDate);
		vipImage = (ImageView) findViewById(R.id.ivVip);
		timeText = (TextView) findViewById(R.id.tv_time);
		imageBase = LoginInfo2.getImgUrl(activity);
		voiceContentText = (TextView) findViewById(R.id.tv_voice_content);
	}

	/**
	 * A new AudioCache is created on every call. With a null chat, only the avatar listener is
	 * installed.
	 */
	public void setData(ChatInfo chat, int position) {
		maleOptions = ImageLoadHelper.buildOptions(R.drawable.jkzx_user_male).build();
		headerOptions = ImageLoadHelper.buildOptions(R.drawable.kjt_list_header_img).build();
		chatInfo = chat;
		voicePlayer = new AudioCache(activity);
		if (chat != null) {
			ImageLoadHelper.displayImage(imageBase + chat.imagePath, headImage, maleOptions);

			if (chat.talkTime != null && !chat.talkTime.equals("")) {
				Date date = DateUtil.parseDateTime(chat.talkTime);
				// Today's messages show 今天 plus the hour and minute, and older ones show a
				// yyyy-MM-dd HH:mm date.
				if (DateUtil.isToday(date)) {
					voiceDateText.setText("今天" + DateUtil.formatHourMinute(chat.talkTime));
				} else {
					System.out.println("TimeUtil.dateToStr=" + DateUtil.formatWithPattern(date, "yyyy-MM-dd HH:mm"));
					voiceDateText.setText(DateUtil.formatWithPattern(date, "yyyy-MM-dd HH:mm"));
				}
			} else {
				voiceDateText.setText("");
			}
			bindVoice(chat);
		}
		this.headImage.setOnClickListener(new LeftVoiceAvatarListener(this, chat));
	}

	/**
	 * 设置语音条框长度：最小长度加每秒15像素，最大为屏幕宽度的60%
	 * 
	 * @param content
	 * @param view
	 */
	public void setVoiceWidth(String content, TextView view) {
		if (!TextUtils.isEmpty(content)) {
			// The upper bound is 60% of the display width, e.g. 648 px on a 1080 px wide display.
			int screeWidth = (((int) (((WindowManager) activity.getSystemService(activity.WINDOW_SERVICE))
					.getDefaultDisplay().getWidth() * 0.6)));

			// 声音长度
			float voiceLength = Float.valueOf(content);

			// 语音条最小长度
			int min_width = (int) (50 * activity.getResources().getDisplayMetrics().density + 0.5f);

			// At density 2, a 10-second clip gives 100 + 150 = 250 px. Clips of 30 seconds or more
			// jump straight to the bound. A non-numeric length makes Float.valueOf throw
			// NumberFormatException.
			if (voiceLength < 30) {
				int width = (int) (min_width + 15 * voiceLength);
				view.setWidth(width < screeWidth ? width : screeWidth);
			} else {
				view.setWidth(screeWidth);
			}

		}
	}

}
