/*
 * Wraps a focusable PopupWindow that lists family members from the familyMembers list. Callers
 * refill that list and show the window either near the top of the visible frame or at explicit
 * offsets. Both constructors build the window, adapter and list only when type is "blood". For any
 * other type those fields stay null, so "blood" is the only type under which the other methods can
 * be used.
 */
package com.renverix.health.doctor.assitant.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.adapter.FamilyMemberAdapter;
import com.renverix.health.doctor.assitant.bean.FamilyMemberInfo;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberPopup {
	/**
	 * This is the same list instance given to the adapter at construction. showMembers and
	 * showMembersAt clear and refill it in place, then notify the adapter.
	 */
	private List<FamilyMemberInfo> familyMembers = new ArrayList<FamilyMemberInfo>();
	private PopupWindow popupWindow;
	private Activity activity;
	private FamilyMemberAdapter adapter;
	private ListView listView;
	/**
	 * This constructor gives the window the caller's fixed width and height.
	 */
	public FamilyMemberPopup(Activity activity, int width, int height, AdapterView.OnItemClickListener listener, String type) {
		this.activity = activity;
		if(type.equals("blood")){//血压数据
			View v = LayoutInflater.from(activity).inflate(R.layout.popup_coupon_blood_select, null);//新建View，作为PopupWindow的内容
			adapter = new FamilyMemberAdapter(activity, familyMembers);//familyMembers定义为类变量
			//初始化列表视图
			listView = (ListView) v.findViewById(R.id.lv_coupon);
			listView.setAdapter(adapter);
			popupWindow = new PopupWindow(v, width, height, true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			listView.setOnItemClickListener(listener);// 为列表事件处理定义监听器
		}
	}
	
	/**
	 * This constructor matches the one above, except that the height wraps the list content, so
	 * the popup grows with the number of members.
	 */
	public FamilyMemberPopup(Activity activity, int width, AdapterView.OnItemClickListener listener, String type) {
		this.activity = activity;
		if(type.equals("blood")){
			View v = LayoutInflater.from(activity).inflate(R.layout.popup_coupon_blood_select, null);//新建View，作为PopupWindow的内容
			adapter = new FamilyMemberAdapter(activity, familyMembers);//familyMembers定义为类变量
			//初始化列表视图
			listView = (ListView) v.findViewById(R.id.lv_coupon);
			listView.setAdapter(adapter);
			
			popupWindow = new PopupWindow(v, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			listView.setOnItemClickListener(listener);// 为列表事件处理定义监听器
		}
	}
	
	public void dismiss() {
		popupWindow.dismiss();
	}
	
	/**
	 * Forwards the index to the adapter only. It neither scrolls the list nor shows the window.
	 */
	public void setSelectedPosition(int position) {
		adapter.setSelectedPosition(position);
	}
	
	/**
	 * 在指定View的Top起始位置显示泡泡窗口
	 */
	public void showAtTopCenter(View v) {
		// The visible display frame leaves out system decorations such as the status bar, so
		// rect.top is where the app's visible area begins.
		Rect rect = new Rect();//为显示详情对话框获取合适的位置
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);// 定义矩形是视图的大小
		System.out.println("rect.top="+rect.top);
		System.out.println("v.getHeight()="+v.getHeight());
		// Example: with a frame top of 50 and an anchor 120 px tall, topS is 50 + 120 - 12 = 158,
		// and the popup is offset 158 px down from the top of the parent window, centred
		// horizontally.
		int topS = rect.top+v.getHeight()-12;
		System.out.println("topS="+topS);
		popupWindow.showAtLocation(v, Gravity.CENTER_HORIZONTAL|Gravity.TOP, 0, topS);//显示内容在父布局的顶部中间位置
	}
	/**
	 * x offset startS and y offset topS are measured from the left and top edges of the window
	 * that holds v.
	 */
	@SuppressLint("NewApi")
	public void showAtPosition(View v, int topS, int startS) {
		popupWindow.showAtLocation(v, Gravity.LEFT|Gravity.TOP, startS, topS);//显示内容在父布局左上角的指定偏移处
	}
	/**
	 * 在指定View的Top起始位置显示泡泡窗口
	 * @param v
	 */
	public void showMembers(View v, List<FamilyMemberInfo> costTypes) {
		// The list is cleared before addAll so the new members replace the old ones. The adapter
		// is notified before the window is shown so it draws the new rows.
		familyMembers.clear();
		this.familyMembers.addAll(costTypes);
		adapter.notifyDataSetChanged();
		showAtTopCenter(v);
	}
	/**
	 * Refills the list the same way as showMembers, but the caller's offsets set the position
	 * instead of the visible-frame calculation.
	 */
	public void showMembersAt(View v, List<FamilyMemberInfo> costTypes, int topS, int startS) {
		familyMembers.clear();
		this.familyMembers.addAll(costTypes);
		adapter.notifyDataSetChanged();
		showAtPosition(v, topS, startS);
	}
}
