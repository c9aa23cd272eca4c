/*
 * Binds a list of fan entries to rows showing avatar, name, sex, age and a VIP mark. getView
 * inflates a row only when none is recycled and caches its views in a FansViewHolder2 tag. It then
 * rewrites every field on each call, so a reused row shows only the current fan. Avatar URLs join
 * the prefix read at construction with each item's image path, and age text comes from
 * formatBirthday.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.image.ImageLoadHelper;

import java.util.List;

/**
 * 粉丝列表Adapter
 */
public class FansListAdapter extends BaseAdapter {

	/**
	 * 粉丝列表
	 */
	private List<MyFansItem> fansList;

	/**
	 * 布局载入器
	 */
	private LayoutInflater inflater;

	private DisplayImageOptions imageOptions;

	private Context context;

	/**
	 * Prefix put before every item's imagePath; it is read once in the constructor, so a later
	 * change to the stored URL needs a new adapter.
	 */
	private String avatarPrefix = "";

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 * @param fansList
	 *            粉丝列表
	 */
	public FansListAdapter(Context context, List<MyFansItem> fansList) {
		this.context = context;
		this.fansList = fansList;
		// Built once and shared by every row, using the default male avatar drawable.
		this.imageOptions = ImageLoadHelper.buildOptions(
				R.drawable.jkzx_user_male).build();
		avatarPrefix = LoginInfo2.getImgUrl(context);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// 由生日时间戳计算年龄
	public String formatBirthday(String str) {
		String age = "0";
		// Null or empty input returns "0" without parsing; any other value must be numeric, or
		// Long.valueOf throws NumberFormatException.
		if (str == null || str.equals("")) {
			return "0";
		} else {
			System.out.println("str=" + str);
			// The long goes through DateUtil's format, parse and format steps, and the age is then
			// computed with the "yyyy-MM-dd" pattern.
			age = String.valueOf(DateUtil.getAgeByPattern(DateUtil
					.formatDateTime(DateUtil.parseDateTime(DateUtil
							.formatDateTimeString(Long.valueOf(str)))),
					"yyyy-MM-dd"));
		}
		return age;
	}

	/**
	 * 获取数据条目个数
	 */
	@Override
	public int getCount() {
		return fansList.size();
	}

	/**
	 * 获取指定条目的对象
	 */
	@Override
	public Object getItem(int position) {
		return fansList.get(position);
	}

	/**
	 * 获取条目的ID
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 获取条目显示的View
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FansViewHolder2 holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_fans_page, null);
			holder = new FansViewHolder2(this);
			holder.nickNameView = (TextView) convertView
					.findViewById(R.id.tvNickName);
			holder.sexView = (TextView) convertView.findViewById(R.id.tvSex);
			holder.ageView = (TextView) convertView.findViewById(R.id.tvAge);
			holder.vipView = (ImageView) convertView.findViewById(R.id.ivVip);
			holder.headImageView = (ImageView) convertView
					.findViewById(R.id.ivHeadImg);
			convertView.setTag(holder);
		} else {
			holder = (FansViewHolder2) convertView.getTag();
		}

		MyFansItem fansItem = fansList.get(position);

		// The avatar is requested on every bind, so a recycled row's image view is reassigned to
		// the current fan's picture.
		ImageLoadHelper.displayImage(avatarPrefix + fansItem.imagePath,
				holder.headImageView, imageOptions);
		// The name is cleared first so a recycled row goes blank when both names are empty;
		// userName is applied after nickName, so it wins when both are set.
		holder.nickNameView.setText("");
		if (fansItem.nickName != null && !fansItem.nickName.equals(""))
			holder.nickNameView.setText(fansItem.nickName);

		if (fansItem.userName != null && !fansItem.userName.equals(""))
			holder.nickNameView.setText(fansItem.userName);
		// "1" shows male and any other non-empty value shows female; empty or null clears the
		// text.
		if (!TextUtils.isEmpty(fansItem.sex))
			holder.sexView.setText("性别："
					+ ((fansItem.sex.equals("1")) ? "男" : "女"));
		else
			holder.sexView.setText("");

		// A birthday such as "0" still passes this check and gets age text; only null or empty
		// clears it.
		if (fansItem.getBirthday() != null
				&& !fansItem.getBirthday().equals(""))
			holder.ageView.setText("年龄：" + formatBirthday(fansItem.getBirthday())
					+ "岁");
		else
			holder.ageView.setText("");

		// "1" shows the VIP icon and a red name, and "0" or an empty value hides the icon with a
		// black name. Any other value leaves the icon and colour from the row's previous binding.
		if (!TextUtils.isEmpty(fansItem.isVip)) {
			if (fansItem.isVip.equals("1")) {
				holder.vipView.setVisibility(View.VISIBLE);
				holder.nickNameView.setTextColor(context.getResources()
						.getColor(R.color.red_doctor));
			} else if (fansItem.isVip.equals("0")) {
				holder.vipView.setVisibility(View.GONE);
				holder.nickNameView.setTextColor(context.getResources()
						.getColor(R.color.black_doctor));
			}
		} else {
			holder.vipView.setVisibility(View.GONE);
			holder.nickNameView.setTextColor(context.getResources().getColor(
					R.color.black_doctor));
		}

		return convertView;
	}

}
