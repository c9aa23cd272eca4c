/*
 * Renders one incoming chat row: the sender's avatar, a timestamp, and either text or a remote
 * image. Callers run init once to store the activity and look up the children, then setData for
 * each ChatInfo. Avatar and image URLs are the image base read during binding plus the message's
 * path. Taps on the avatar and on the content image go to listener objects that receive this view
 * and the message.
 */
package com.renverix.health.doctor.custom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.ChatInfo;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.image.ImageLoadHelper;

public class ChatLeftView extends LinearLayout implements View.OnClickListener {
	private ImageView headImage;
	private TextView dateText;
	private TextView sexText;
	private TextView ageText;
	private TextView talkText;
	private ImageView contentImage;
	private ImageView vipImage;
	private DisplayImageOptions maleOptions;
	private DisplayImageOptions headerOptions;
	MyFansItem fansItem = null;
	Activity activity;
	ChatInfo chatInfo = null;
	String imageBase = "";

	public ChatLeftView(Context context) {
		super(context);
	}

	public ChatLeftView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Maps a sex code to a label. Null or empty gives 男, a value ending in 2 gives 女, and anything
	 * else gives 男. For example "2" yields 女 and "1" yields 男.
	 */
	public String toSexName(String sex) {
		return !TextUtils.isEmpty(sex) ? (sex.endsWith("2") ? "女" : "男") : "男";
	}

	/**
	 * The activity must be assigned before bindViews runs, because bindViews reads the image base
	 * URL through it.
	 */
	public void init(Activity activity, View root) {
		this.activity = activity;
		this.bindViews(root);

	}

	public void bindViews(View root) {
		headImage = (ImageView) root.findViewById(R.id.ivLeft);
		dateText = (TextView) root.findViewById(R.id.tvDate);
		sexText = (TextView) root.findViewById(R.id.tvSex);
		ageText = (TextView) root.findViewById(R.id.tvAge);
		talkText = (TextView) root.findViewById(R.id.tvLeft);
		contentImage = (ImageView) root.findViewById(R.id.ivContent);
		vipImage = (ImageView) root.findViewById(R.id.ivVip);
		imageBase = LoginInfo2.getImgUrl(activity);

	}

	/**
	 * Display options are rebuilt on every call. A null chat skips every field update but still
	 * installs both click listeners, passing them the null message.
	 */
	public void setData(ChatInfo chat, int position) {
		maleOptions = ImageLoadHelper.buildOptions(R.drawable.jkzx_user_male).build();
		headerOptions = ImageLoadHelper.buildOptions(R.drawable.kjt_list_header_img).build();

		chatInfo = chat;

		if (chat != null) {
			ImageLoadHelper.displayImage(imageBase + chat.imagePath, headImage, maleOptions);

			// A code ending in 1 means 男 and any other non-empty code means 女, whereas toSexName
			// defaults to 男.
			if (chat.userSex != null && !chat.userSex.equals("")) {
				if (chat.userSex.endsWith("1")) {
					sexText.setText("患者：男");
				} else {
					sexText.setText("患者：女");
				}
			}

			if (chat.birthday != null && !chat.birthday.equals("")) {
				// The age is derived from a birthday in yyyy-MM-dd HH:mm:ss form. An empty
				// birthday clears the age label.
				int dg = DateUtil.getAgeByPattern(chat.birthday, "yyyy-MM-dd HH:mm:ss");
				ageText.setText(dg + "岁");
			} else {
				ageText.setText("");
			}
			// A time from today shows 今天 plus the hour and minute. Older times use
			// DateUtil.formatToMinute, and an empty time clears the label.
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

			// Type 1 is text and type 2 is an image path loaded under the image base. Any other
			// type is shown as plain text.
			if (chat.contentType.equals("1")) {

				// Only the first row gets a consultant header. For example, sex "2" and an empty
				// age give 咨询者：name，女，0, then a newline and the message.
				if (position == 0) {
					talkText.setText("咨询者：" + chat.patientName + "，" + this.toSexName(chat.sex) + "，"
							+ (TextUtils.isEmpty(chat.age) ? "0" : chat.age) + "\n" + chat.talkContent);
				}else{
					talkText.setText(chat.talkContent);
				}

				talkText.setVisibility(View.VISIBLE);
				contentImage.setVisibility(View.GONE);

			} else if (chat.contentType.equals("2")) {
				ImageLoadHelper.displayImage(imageBase + chat.talkContent, contentImage, headerOptions);
				talkText.setVisibility(View.GONE);
				contentImage.setVisibility(View.VISIBLE);
			} else {
				talkText.setText(chat.talkContent);
				talkText.setVisibility(View.VISIBLE);
				contentImage.setVisibility(View.GONE);
			}

			// The sex and age labels filled above end up hidden for every non-null message.
			sexText.setVisibility(GONE);
			ageText.setVisibility(GONE);

		}

		this.headImage.setOnClickListener(new LeftChatAvatarListener(this, chat));
		this.contentImage.setOnClickListener(new LeftChatPictureListener(this, chat));
	}

	@Override
	public void onClick(View v) {

	}

}
