/*
 * Builds a focusable list popup whose rows come from the circle_edit_1 string array and shows it
 * at the bottom of a window. Taps go to the caller's item-click listener. The popup does not close
 * itself on a tap, so callers close it through dismiss().
 */
package com.renverix.health.doctor.assitant.custom;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.adapter.PopupListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CircleEditPopup {
	/**
	 * Filled once in the constructor from the string array and passed to the adapter as its row
	 * source.
	 */
	private List<String> items = new ArrayList<String>();
	private PopupWindow popupWindow;
	private ListView listView;
	// 列表菜单适配器
	private PopupListAdapter adapter;
	
	public CircleEditPopup(Context context, int width, AdapterView.OnItemClickListener listener) {
		items.addAll(Arrays.asList(context.getResources().getStringArray(R.array.circle_edit_1)));//为下拉列表定义数组列表适配器
		View v = LayoutInflater.from(context).inflate(R.layout.popup_coupon, null);//新建View，作为PopupWindow的内容
		adapter = new PopupListAdapter(context, items);//items定义为类变量
		//初始化列表视图
		listView = (ListView) v.findViewById(R.id.lv_coupon);
		listView.setAdapter(adapter);
		// The window spans the parent's full width and its height wraps the list rows.
		popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background drawable is set because on older platform versions a PopupWindow only
		// closes on an outside touch or the back key when it has one.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		listView.setOnItemClickListener(listener);// 为列表事件处理定义监听器
	}
	

	public void dismiss() {
		popupWindow.dismiss();
	}

	/** 在指定View所在窗口的底部显示 */
	public void showAtBottom(View v) {
		// With zero offsets and BOTTOM gravity, the popup sits flush against the bottom edge of
		// the window that holds v.
		popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}
}
