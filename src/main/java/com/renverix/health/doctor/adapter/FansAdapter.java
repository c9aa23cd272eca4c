/*
 * Binds MyFansItem records to rows showing avatar, name, sex, an age computed from a birthday
 * timestamp, VIP marking, this month's counts and a checkbox. Checkbox state lives in
 * checkedStates keyed by position; syncCheckStates or selectAll fill it and FansCheckListener
 * updates it. Clicking the avatar area opens MyFansDetailsActivity through
 * FansDetailClickListener, and the leave text opens LeaveMessageExceptionActivity through
 * FansLeaveMessageListener. Both listeners use the shared intent field and the package-private
 * context.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.image.ImageLoadHelper;

import java.util.HashMap;
import java.util.List;

public class FansAdapter extends BaseAdapter {
	public HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
	List<MyFansItem> fansList;
	private LayoutInflater inflater;
	 Context context;
	private DisplayImageOptions imageOptions;// 头像选项
	private String imagePrefix = "";
	Intent intent = null;

	// 由生日时间戳计算年龄
	public String formatBirthday(String birthday) {
		// Null or empty gives "0"; otherwise the string is read as epoch milliseconds by
		// Long.valueOf, so non-numeric text throws. The value then passes through DateUtil's
		// format, parse and format calls before getAgeByPattern with pattern yyyy-MM-dd, and that
		// number becomes the result.
		String str = "0";
		if (birthday != null && !birthday.equals("")) {
			System.out.println("str=" + birthday);
			str = String.valueOf(DateUtil.getAgeByPattern(
					DateUtil.formatDateTime(DateUtil
							.parseDateTimeOrNow(DateUtil
									.formatDateTimeString(Long
											.valueOf(birthday)))), "yyyy-MM-dd"));
		}
		return str;
	}

	public FansAdapter(Context context, List<MyFansItem> fansList) {
		super();
		this.context = context;
		this.fansList = fansList;
		imageOptions = ImageLoadHelper
				.buildOptions(R.drawable.jkzx_user_male).build();
		imagePrefix = LoginInfo2.getImgUrl(context);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * An empty map is refilled with false for every position; otherwise only positions from the
	 * current size onward are added, so growing from 20 to 30 items adds 20 to 29.
	 */
	public void syncCheckStates(List<MyFansItem> dataList) {
		if (checkedStates.size() <= 0) {
			checkedStates = new HashMap<Integer, Boolean>();
			for (int i = 0; i < dataList.size(); i++) {
				checkedStates.put(i, false);
			}
		} else {
			int beginIndex = checkedStates.size();
			for (int i = beginIndex; i < dataList.size(); i++) {
				checkedStates.put(i, false);
			}
		}
	}
	
	/**
	 * Null or empty gives "0", so a missing count reads 0次 instead of null次 or a bare 次.
	 */
	public String orZero(String n) {
		if(TextUtils.isEmpty(n))
			return "0";
		return n;
	}
	
	/**
	 * Replaces the map with every position of dataList checked.
	 */
	public void selectAll(List<MyFansItem> dataList) {
		checkedStates = new HashMap<Integer, Boolean>();
		for (int i = 0; i < dataList.size(); i++) {
			checkedStates.put(i, true);
		}
	}
	
	@Override
	public int getCount() {
		return fansList.size();
	}

	@Override
	public Object getItem(int position) {
		return fansList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {

		FansViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.list_item_fans_page2, null);
			holder = new FansViewHolder(this);
			
			
			holder.nickName = (TextView) view.findViewById(R.id.tvNickName);//用户名
			holder.sex = (TextView) view.findViewById(R.id.tvSex);
			holder.age = (TextView) view.findViewById(R.id.tvAge);
			holder.blood = (TextView) view.findViewById(R.id.tvBlood);
			holder.medicine = (TextView) view.findViewById(R.id.tvEatMedicine);
			holder.askTimes = (TextView) view.findViewById(R.id.tvAskTimes);
			holder.leave = (TextView) view.findViewById(R.id.tvLeave);
			holder.vipIcon = (ImageView) view.findViewById(R.id.ivVip);
			holder.checkBox = (CheckBox) view.findViewById(R.id.cbSelect);
			holder.headImg = (ImageView) view.findViewById(R.id.ivHeadImg);
			holder.headLayout = (RelativeLayout) view.findViewById(R.id.rlHead);
			view.setTag(holder);
		} else {
			holder = (FansViewHolder) view.getTag();
		}
		MyFansItem fansInfo = fansList.get(position);
		ImageLoadHelper.displayImage(imagePrefix+fansInfo.imagePath, holder.headImg, imageOptions);
		// Reset first so a recycled row never keeps another fan's name; a non-empty userName
		// overrides nickName, so nickName "a" with userName "b" shows b.
		holder.nickName.setText("");
		if (fansInfo.nickName != null && !fansInfo.nickName.equals("")) {
			holder.nickName.setText(fansInfo.nickName);
		}
		if (fansInfo.userName != null && !fansInfo.userName.equals("")) {
			holder.nickName.setText(fansInfo.userName);
		}

		// "1" is shown as 男 and any other non-empty value as 女; empty leaves the label blank.
		if (!TextUtils.isEmpty(fansInfo.sex)) {
			holder.sex.setText("性别："
					+ (fansInfo.sex.equals("1") ? "男" : "女"));
		} else {
			holder.sex.setText("");
		}

		if (fansInfo.getBirthday() != null
				&& !fansInfo.getBirthday().equals("")) {
			holder.age.setText("年龄：" + formatBirthday(fansInfo.getBirthday()) + "岁");
		} else {
			holder.age.setText("");
		}

		if (!TextUtils.isEmpty(fansInfo.isVip)) {
			if (fansInfo.isVip.equals("1")) {
				holder.vipIcon.setVisibility(View.VISIBLE);
				holder.nickName.setTextColor(context.getResources().getColor(R.color.red_doctor));
			} else if (fansInfo.isVip.equals("0")) {
				holder.vipIcon.setVisibility(View.GONE);
				holder.nickName.setTextColor(context.getResources().getColor(
						R.color.black_doctor));
			}
		} else {
			holder.nickName.setTextColor(context.getResources().getColor(
					R.color.black_doctor));
			holder.vipIcon.setVisibility(View.GONE);
		}
		// The total comes first, then high, low and normal counts, each through orZero.
		holder.blood.setText("本月血压记录："+orZero(fansInfo.tcount)+"次(偏高"+orZero(fansInfo.hcount)+"次，偏低"+orZero(fansInfo.lcount)+"次，正常"+orZero(fansInfo.ncount)+"次)");
		holder.medicine.setText("本月吃药记录："+orZero(fansInfo.dcount)+"次");
		holder.askTimes.setText("本月提问次数："+orZero(fansInfo.acount)+"次");
		holder.leave.setOnClickListener(new FansLeaveMessageListener(this, fansInfo));
		holder.headLayout.setOnClickListener(new FansDetailClickListener(this, position));
		// Detached before setChecked so binding doesn't write into the previous row's position;
		// the Boolean is unboxed, so this position needs an entry, which syncCheckStates or
		// selectAll supply.
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(checkedStates.get(position));// 选中状态
		holder.checkBox.setOnCheckedChangeListener(new FansCheckListener(this, position, holder));
		return view;
	}

}
