/*
 * Binds fans to selectable rows with a checkbox and keeps each row's checked state in the public
 * isSelected map, keyed by list position, rather than in the views. getView caches views in a
 * FansSelectViewHolder, restores the box from the map, then attaches a FansSelectCheckListener
 * that writes changes back. resetChecked has to fill the map before rows are bound. Avatar paths
 * are used as given, with no URL prefix.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.image.ImageLoadHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 粉丝列表Adapter
 */
public class FansSelectAdapter extends BaseAdapter {
	// 记录每个条目的复选框选中状态
	public HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();

	/**
	 * 粉丝列表
	 */
	private List<MyFansItem> fansList;

	/**
	 * 布局载入器
	 */
	private LayoutInflater inflater;

	private Context context;

	private DisplayImageOptions imageOptions;

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 * @param fansList
	 *            粉丝列表
	 */
	public FansSelectAdapter(Context context, List<MyFansItem> fansList) {
		this.context = context;
		this.fansList = fansList;
		this.imageOptions = ImageLoadHelper.buildOptions(
				R.drawable.jkzx_user_male).build();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// 由生日时间戳计算年龄
	public String calculateAge(String str) {
		String age = "0";
		// Null or empty returns "0"; any other text must parse as a long or NumberFormatException
		// is thrown. The age comes from DateUtil.getAge with no pattern argument.
		if (str == null || str.equals("")) {
			return "0";
		} else {
			age = String.valueOf(DateUtil.getAge(DateUtil
					.formatDateTime(DateUtil.parseDateTime(DateUtil
							.formatDateTimeString(Long.valueOf(str))))));
			return age;
		}

	}
	
	/**
	 * Replaces the map with a new one holding false for indices 0 to datas.size()-1; for example,
	 * 3 items give keys 0, 1 and 2. Listeners already attached read adapter.isSelected when they
	 * fire, so they write into the new map.
	 */
	public void resetChecked(List<MyFansItem> datas) {
		isSelected = new HashMap<Integer, Boolean>();
		for (int i = 0; i < datas.size(); i++) {
			isSelected.put(i, false);
		}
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		FansSelectViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_fans_select_page,
					null);
			holder = new FansSelectViewHolder(this);
			holder.nickNameView = (TextView) convertView
					.findViewById(R.id.tvNickName);
			holder.sexView = (TextView) convertView.findViewById(R.id.tvSex);
			holder.ageView = (TextView) convertView.findViewById(R.id.tvAge);
			holder.headImageView = (ImageView) convertView
					.findViewById(R.id.ivHeadImg);
			holder.vipView = (ImageView) convertView.findViewById(R.id.ivVip);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.cbSelect);
			convertView.setTag(holder);
		} else {
			holder = (FansSelectViewHolder) convertView.getTag();
		}
		// The listener is removed first so that setChecked on a recycled box does not fire the
		// previous row's listener and save this state under the old position.
		holder.checkBox.setOnCheckedChangeListener(null);

		// The stored Boolean is unboxed, so this position must already have an entry from
		// resetChecked or a NullPointerException follows.
		holder.checkBox.setChecked(isSelected.get(position));

		// A new listener is created on each bind so that it holds this row's position.
		holder.checkBox
				.setOnCheckedChangeListener(new FansSelectCheckListener(this, position, holder));

		MyFansItem fansItem = fansList.get(position);
		ImageLoadHelper.displayImage(fansItem.imagePath, holder.headImageView,
				imageOptions);
		// Only userName is shown here; nickName is not used in this adapter.
		holder.nickNameView.setText(fansItem.getUserName());
		// "1" shows male and any other non-empty value shows female. An empty value clears the
		// text.
		if (fansItem.sex != null && !fansItem.sex.equals("")) {
			holder.sexView.setText("性别："
					+ ((fansItem.sex.equals("1")) ? "男" : "女"));
		} else {
			holder.sexView.setText("");
		}

		if (fansItem.getBirthday() != null
				&& !fansItem.getBirthday().equals("")) {
			holder.ageView.setText("年龄：" + calculateAge(fansItem.getBirthday())
					+ "岁");
		} else {
			holder.ageView.setText("");
		}
		// "1" shows the VIP icon with a red name, and "0" or empty hides it with a black name;
		// other values keep the row's earlier state.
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
