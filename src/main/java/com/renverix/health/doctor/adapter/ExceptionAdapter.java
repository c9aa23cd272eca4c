/*
 * Binds ExceptionInfo records to rows with avatar, VIP marking, weekly and monthly counts and a
 * checkbox, wiring each row to listener classes in this package. Checkbox state lives in
 * checkedStates keyed by position: syncCheckStates and selectAll fill it, ExceptionCheckListener
 * writes toggles back, and ExceptionJumpListener clears it after opening the leave-message screen.
 * Ignoring a user goes through showIgnoreDialog, whose confirm button hands the user id to the
 * MyExceptionLinear given to the constructor. The listeners read intent, activity, exceptionList
 * and exceptionLayout directly.
 */
package com.renverix.health.doctor.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renverix.health.doctor.MyDoActivity;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.ExceptionInfo;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.custom.MyExceptionLinear;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.image.ImageLoadHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExceptionAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<String> names = new ArrayList<String>();
	private MyFansItem fansItem = null;
	Intent intent = null;
	MyDoActivity activity;
	private DisplayImageOptions imageOptions;//头像选项
	/**
	 * Read once from LoginInfo2 at construction and prepended to each imagePath to form the avatar
	 * address.
	 */
	private String imagePrefix = "";
	/**
	 * Position to checked flag; a position with no entry leaves its row's checkbox as it is in
	 * getView.
	 */
	public HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
	MyExceptionLinear exceptionLayout = null;
	ArrayList<ExceptionInfo> exceptionList = new ArrayList<ExceptionInfo>();
	public ExceptionAdapter(MyDoActivity activity, ArrayList<ExceptionInfo> exceptionList, MyExceptionLinear exceptionLayout) {
		this.activity = activity;
		this.exceptionList = exceptionList;
		this.exceptionLayout = exceptionLayout;
		imageOptions = ImageLoadHelper.buildOptions(R.drawable.jkzx_user_male).build();
		imagePrefix = LoginInfo2.getImgUrl(activity);
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	 /**
	  * Built fresh on each call; setCancelable(false) stops the back key closing it, so only its
	  * two buttons dismiss it.
	  */
	 public void showIgnoreDialog(ExceptionInfo info)
	 {
		 final Dialog dialog = new Dialog(activity, R.style.dialog_common);
		 dialog.setCancelable(false);
		 View contentV = View.inflate(activity, R.layout.dialog_delete, null);
		 TextView textV = (TextView) contentV.findViewById(R.id.tvTextInfo);
		 textV.setText("您确定忽略该用户信息？");
		 
		 View yesBut = contentV.findViewById(R.id.btnOrderYes);
		 yesBut.setOnClickListener(new IgnoreConfirmListener(this, info,dialog));
		 View noBut = contentV.findViewById(R.id.btnOrderNo);
		 noBut.setOnClickListener(new CancelDialogListener(this, dialog));
		 dialog.setContentView(contentV);
		 dialog.show();
	 }

	// 为新增的列表项补充未选中状态
	public void syncCheckStates(List<ExceptionInfo> dataList)
	{
		System.out.println("isSelected.size()="+checkedStates.size());
	
		// An empty map, as left by ExceptionJumpListener's clear, is rebuilt with every position
		// unchecked.
		if (checkedStates.size() <= 0)
		{
			checkedStates = new HashMap<Integer, Boolean>();
			for (int i = 0; i < dataList.size(); i++) {
				checkedStates.put(i, false);
			}
		} else
		{
			// Keys are taken to be 0..size-1, so the size is the first missing position: 10
			// entries and 25 items add 10 to 24 as false and keep 0 to 9; a shorter list removes
			// nothing.
			int beginIndex = checkedStates.size();
			for (int i = beginIndex; i < dataList.size(); i++) {
				checkedStates.put(i, false);
			}
		}
	}
	
	/**
	 * Replaces the map instead of updating it; rows show the new flags the next time getView binds
	 * them.
	 */
	public void selectAll(List<ExceptionInfo> dataList)
	{
		checkedStates = new HashMap<Integer, Boolean>();
		for (int i = 0; i < dataList.size(); i++) {
			checkedStates.put(i, true);
		}
	}
	
	@Override
	public int getCount() {
		return exceptionList.size();
	}

	@Override
	public Object getItem(int position) {
		return exceptionList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		ExceptionViewHolder eHolder;
		if (view == null) {
			view = inflater.inflate(R.layout.list_item_exception, null);
			eHolder = new ExceptionViewHolder(this);
			eHolder.nickName = (TextView) view.findViewById(R.id.tvNickName);//用户名
			eHolder.date = (TextView) view.findViewById(R.id.tvDate);
			eHolder.recent = (TextView) view.findViewById(R.id.tvRecent);
			eHolder.week = (TextView) view.findViewById(R.id.tvWeek);
			eHolder.month = (TextView) view.findViewById(R.id.tvMonth);
			eHolder.leaveMsg = (TextView) view.findViewById(R.id.tvLeaveMsg);
			eHolder.forget = (TextView) view.findViewById(R.id.tvForget);
			eHolder.vipIcon = (ImageView) view.findViewById(R.id.ivVip);
			eHolder.headImg = (ImageView) view.findViewById(R.id.ivHeadImg);
			eHolder.checkBox = (CheckBox) view.findViewById(R.id.cbSelect);
			
			view.setTag(eHolder);
		}else{
			eHolder = (ExceptionViewHolder) view.getTag();		
		}
		
		ExceptionInfo info = exceptionList.get(position);
		eHolder.nickName.setText(info.userName);
		eHolder.recent.setText(info.content);
		eHolder.week.setText("本周异常："+info.weekCount+"条");
		eHolder.month.setText("本月异常："+info.monthCount+"条");
		// createTime must be a decimal millisecond string, since Long.valueOf throws
		// NumberFormatException otherwise.
		if(info.createTime!=null){
			eHolder.date.setText(DateUtil.formatTimeMillis(Long.valueOf(info.createTime)));
		}else{
			eHolder.date.setText("");
		}
		// "1" shows the icon and a red name, "0" or empty hides it with a black name; any other
		// value changes neither.
		if (!TextUtils.isEmpty(info.isVip)) {
			if (info.isVip.equals("1")) {
				eHolder.vipIcon.setVisibility(View.VISIBLE);
				eHolder.nickName.setTextColor(activity.getResources().getColor(R.color.red_doctor));
			} else if (info.isVip.equals("0")) {
				eHolder.vipIcon.setVisibility(View.GONE);
				eHolder.nickName.setTextColor(activity.getResources().getColor(
						R.color.black_doctor));
			}
		} else {
			eHolder.nickName.setTextColor(activity.getResources().getColor(
					R.color.black_doctor));
			eHolder.vipIcon.setVisibility(View.GONE);
		}
		ImageLoadHelper.displayImage(imagePrefix+info.imagePath, eHolder.headImg, imageOptions);
		// Fresh listeners on every bind, because a recycled row's old ones still hold the previous
		// row's info and position.
		eHolder.leaveMsg.setOnClickListener(new ExceptionJumpListener(this, info, position));
		eHolder.forget.setOnClickListener(new ExceptionIgnoreListener(this, info));
		// Detaching first stops setChecked below from writing this row's state into the previous
		// row's position.
		eHolder.checkBox.setOnCheckedChangeListener(null);
		if (checkedStates.get(position)!=null) {
			eHolder.checkBox.setChecked(checkedStates.get(position));//选中状态
		}
		eHolder.checkBox.setOnCheckedChangeListener(new ExceptionCheckListener(this, position, eHolder));
		return view;
	}
}
