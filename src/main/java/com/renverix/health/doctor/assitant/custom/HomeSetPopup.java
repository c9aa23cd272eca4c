/*
 * Builds a dropdown popup menu for one of five screens, chosen by a type string. Each screen has
 * its own adapter class over one shared string list loaded from a matching string array. Only the
 * adapter for the construction type is created, so the setXSelected and showXItems methods work
 * only for that type. An unknown type also leaves popupWindow null. The show methods replace the
 * list contents, notify the adapter and place the window at the top-right of the parent window.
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
import com.renverix.health.doctor.assitant.adapter.BloodSugarAdapter2;
import com.renverix.health.doctor.assitant.adapter.SportHomeAdapter;
import com.renverix.health.doctor.assitant.adapter.SportMenuAdapter;
import com.renverix.health.doctor.assitant.adapter.SportPedometerAdapter;
import com.renverix.health.doctor.assitant.adapter.TrendChartAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeSetPopup {
	/**
	 * Created in initPopup. It stays null when the type matches none of the five branches.
	 */
	private PopupWindow popupWindow;
	private ListView listView;
	// 列表菜单适配器
	private SportPedometerAdapter sportsAdapter;
	/**
	 * At most one of the five adapters is created per initPopup call, the one matching its type.
	 * Each adapter is built over the same items list.
	 */
	private SportHomeAdapter braceletAdapter;
	private BloodSugarAdapter2 sugarAdapter;
	private SportMenuAdapter bloodAdapter;
	private TrendChartAdapter weightAdapter;
	/**
	 * Whichever adapter is built reads this list. Every branch and every show method clears and
	 * refills this same instance.
	 */
	private List<String> items = new ArrayList<String>();
	
	public HomeSetPopup(Context context, int width, AdapterView.OnItemClickListener listener, String type) {
		// Delegates to initPopup. Because initPopup is public, calling it again later rebuilds
		// popupWindow and listView and creates the adapter for the new type, while earlier
		// adapters stay in their fields.
		this.initPopup(context, width, listener, type);
	}
	
	public void dismiss() {
		popupWindow.dismiss();
	}
	
	public void setSportsSelected(int position){
		sportsAdapter.setSelectedPosition(position);		
	}
	
	public void setSugarSelected(int position){
		sugarAdapter.setSelectedPosition(position);
		
	}
	
	/**
	 * The blood adapter is a SportMenuAdapter, so this setter calls setSelectedIndex, while the
	 * other four call setSelectedPosition.
	 */
	public void setBloodSelected(int position){
		bloodAdapter.setSelectedIndex(position);
	}
	
	public void setWeightSelected(int position){
		weightAdapter.setSelectedPosition(position);
	}
	
	public void setBraceletSelected(int position){
		braceletAdapter.setSelectedPosition(position);
	}
	/**
	 * The branch is chosen by an exact, case-sensitive match of type against "sport_home",
	 * "sugar_home", "blood_home", "bracelet_home" or "weight_data". Every branch inflates
	 * popup_circle_set, loads its string array into items, wires its adapter and the caller's
	 * click listener, and creates a focusable window of the given width. For example, "sugar_home"
	 * fills items from R.array.sugar_home and sets only sugarAdapter.
	 */
	public void initPopup(Context context, int width, AdapterView.OnItemClickListener listener, String type){
		if(type.equals("sport_home")){//每日运动数据
			// Clearing first keeps a repeated initPopup call from adding a second copy of the
			// array to the list.
			items.clear();
			items.addAll(Arrays.asList(context.getResources().getStringArray(R.array.sport_home)));//为下拉列表定义数组列表适配器
			View v = LayoutInflater.from(context).inflate(R.layout.popup_circle_set, null);//新建View，作为PopupWindow的内容
			sportsAdapter = new SportPedometerAdapter(context, items);//items定义为类变量
			//初始化列表视图
			listView = (ListView) v.findViewById(R.id.lv_coupon);
			listView.setAdapter(sportsAdapter);
			// Height wraps the list, so the popup is as tall as its rows, and width comes from the
			// caller.
			popupWindow = new PopupWindow(v, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			listView.setOnItemClickListener(listener);// 为列表事件处理定义监听器
		}else if(type.equals("sugar_home")){//血糖数据
			items.clear();
			items.addAll(Arrays.asList(context.getResources().getStringArray(R.array.sugar_home)));//为下拉列表定义数组列表适配器
			View v = LayoutInflater.from(context).inflate(R.layout.popup_circle_set, null);//新建View，作为PopupWindow的内容
			sugarAdapter = new BloodSugarAdapter2(context, items);//items定义为类变量
			//初始化列表视图
			listView = (ListView) v.findViewById(R.id.lv_coupon);
			listView.setAdapter(sugarAdapter);
			popupWindow = new PopupWindow(v, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			listView.setOnItemClickListener(listener);// 为列表事件处理定义监听器
		}else if(type.equals("blood_home")){//血压数据
			items.clear();
			items.addAll(Arrays.asList(context.getResources().getStringArray(R.array.blood_home)));//为下拉列表定义数组列表适配器
			View v = LayoutInflater.from(context).inflate(R.layout.popup_circle_set, null);//新建View，作为PopupWindow的内容
			bloodAdapter = new SportMenuAdapter(context, items);//items定义为类变量
			//初始化列表视图
			listView = (ListView) v.findViewById(R.id.lv_coupon);
			listView.setAdapter(bloodAdapter);
			popupWindow = new PopupWindow(v, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			listView.setOnItemClickListener(listener);// 为列表事件处理定义监听器
		}else if(type.equals("bracelet_home")){//手环数据
			items.clear();			
			items.addAll(Arrays.asList(context.getResources().getStringArray(R.array.bracelet_home)));//为下拉列表定义数组列表适配器
			View v = LayoutInflater.from(context).inflate(R.layout.popup_circle_set, null);//新建View，作为PopupWindow的内容
			braceletAdapter = new SportHomeAdapter(context, items);//items定义为类变量
			//初始化列表视图
			listView = (ListView) v.findViewById(R.id.lv_coupon);
			listView.setAdapter(braceletAdapter);
			popupWindow = new PopupWindow(v, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			listView.setOnItemClickListener(listener);// 为列表事件处理定义监听器
		}else if(type.equals("weight_data")){//趋势图数据
			items.clear();
			items.addAll(Arrays.asList(context.getResources().getStringArray(R.array.weight_data)));//为下拉列表定义数组列表适配器
			View v = LayoutInflater.from(context).inflate(R.layout.popup_circle_set, null);//新建View，作为PopupWindow的内容
			weightAdapter = new TrendChartAdapter(context, items);//items定义为类变量
			//初始化列表视图
			listView = (ListView) v.findViewById(R.id.lv_coupon);
			listView.setAdapter(weightAdapter);
			popupWindow = new PopupWindow(v, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			listView.setOnItemClickListener(listener);// 为列表事件处理定义监听器
		}
	}
	/**
	 * 在指定View的父布局右上角显示泡泡窗口
	 * @param v
	 */
	public void showAt(View v, int top) {
		// With RIGHT|TOP gravity, the x offset of 10 counts inward from the right edge of the
		// window holding v, and top counts down from its top edge.
		popupWindow.showAtLocation(v, Gravity.RIGHT|Gravity.TOP, 10, top);//显示在指定位置下方
	}

	/**
	 * Replaces the array-loaded rows with the caller's list. This works only after construction
	 * with "sport_home", since sportsAdapter is set only in that branch.
	 */
	public void showSportsItems(View v, List<String> costTypes, int top) {
		items.clear();
		this.items.addAll(costTypes);
		sportsAdapter.notifyDataSetChanged();
		showAt(v, top);
	}
	
	/**
	 * Needs construction with "bracelet_home", the only branch that sets braceletAdapter.
	 */
	public void showBraceletItems(View v, List<String> costTypes, int top) {
		items.clear();
		this.items.addAll(costTypes);
		braceletAdapter.notifyDataSetChanged();
		showAt(v, top);
	}
	
	/**
	 * Needs construction with "sugar_home", the only branch that sets sugarAdapter.
	 */
	public void showSugarItems(View v, List<String> costTypes, int top) {
		items.clear();
		this.items.addAll(costTypes);
		sugarAdapter.notifyDataSetChanged();
		showAt(v, top);
	}
	
	/**
	 * Needs construction with "blood_home", the only branch that sets bloodAdapter.
	 */
	public void showBloodItems(View v, List<String> costTypes, int top) {
		items.clear();
		this.items.addAll(costTypes);
		bloodAdapter.notifyDataSetChanged();
		showAt(v, top);
	}
	
	/**
	 * Needs construction with "weight_data", the only branch that sets weightAdapter.
	 */
	public void showWeightItems(View v, List<String> costTypes, int top) {
		items.clear();
		this.items.addAll(costTypes);
		weightAdapter.notifyDataSetChanged();
		showAt(v, top);
	}
}
