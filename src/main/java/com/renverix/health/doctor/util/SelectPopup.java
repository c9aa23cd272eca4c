/*
 * Builds a dropdown PopupWindow around a ListView whose layout and adapter depend on which list it
 * shows. The four-argument constructor picks the kind from a type string. The three-argument
 * constructor builds the coupon-condition kind. Each adapter is built on one of the list fields,
 * and the matching update method replaces that list's contents, notifies the adapter and shows the
 * popup below an anchor view. An instance holds one kind only, so an update method works only
 * after its matching init has run; otherwise its adapter field is still null.
 */
package com.renverix.health.doctor.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.adapter.AskConditionAdapter;
import com.renverix.health.doctor.adapter.ModelAdapter;
import com.renverix.health.doctor.adapter.DeptPopAdapter;
import com.renverix.health.doctor.adapter.PopupListAdapter;
import com.renverix.health.doctor.adapter.PriceAdapter;
import com.renverix.health.doctor.adapter.PriceUnitAdapter;
import com.renverix.health.doctor.bean.AskConditon;
import com.renverix.health.doctor.bean.DeptGBInfo;
import com.renverix.health.doctor.bean.ModelInfo;
import com.renverix.health.doctor.bean.PriceInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectPopup {

	/**
	 * Both fields are set by whichever init or constructor ran.
	 */
	private ListView listView;
	private PopupWindow popupWindow;

	/**
	 * At most one of these adapters is created per instance.
	 */
	private AskConditionAdapter couponAdapter; 
	private PriceUnitAdapter priceAdapter;
	private PriceAdapter priceUpdateAdapter;
	private DeptPopAdapter deptAdapter;
	private ModelAdapter replyAdapter;
	private PopupListAdapter askAdapter;
	
	/**
	 * Backs both price adapters; only one of them exists in a given instance.
	 */
	private List<PriceInfo> priceList = new ArrayList<PriceInfo>();
	private List<AskConditon> conditionList = new ArrayList<AskConditon>();//问诊优惠券
	private List<String> askList = new ArrayList<String>();//询问内容
	private List<ModelInfo> replyList = new ArrayList<ModelInfo>();//智能回复
	private List<DeptGBInfo> deptList = new ArrayList<DeptGBInfo>();//全部科室

	public void dismiss(){
		popupWindow.dismiss();
	}
	
	/**
	 * Type matching is exact and case-sensitive: "dept" builds the department popup, while "Dept"
	 * or any unlisted value builds nothing and leaves popupWindow null.
	 */
	public SelectPopup(Context context, int width, OnItemClickListener listener, String type) {
		if (type.equals("new_price")){
			initPriceSelect(context, width, listener);	
		}else if (type.equals("select")){
			initAskSelect(context, width, listener);	
		}else if (type.equals("dept")){
			initDeptSelect(context, width, listener);
		}else if (type.equals("new_price_update")){
			initPriceUpdate(context, width, listener);
		}else if (type.equals("reply")){
			initReplySelect(context, width, listener);
		}
}

	/**
	 * Builds the coupon-condition popup, which is filled through updateConditionList.
	 */
	public SelectPopup(Context context, int width, OnItemClickListener listener) {		
		View view = LayoutInflater.from(context).inflate(R.layout.popup_coupon_consult, null);
		 
		couponAdapter = new AskConditionAdapter(context, conditionList);
		listView = (ListView) view.findViewById(R.id.lv_coupon);
		listView.setAdapter(couponAdapter);
		// The given width is used, height wraps the content, and true makes the popup focusable.
		popupWindow = new PopupWindow(view, width, LayoutParams.WRAP_CONTENT, true);

		// A non-null background is what lets the popup close on an outside touch or the back key
		// on older Android versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		listView.setOnItemClickListener(listener);

	}

	public void initPriceSelect(Context context, int width, OnItemClickListener listener) {		
		View view = LayoutInflater.from(context).inflate(R.layout.pop_price_select, null);
		priceAdapter = new PriceUnitAdapter(context, priceList);
		listView = (ListView) view.findViewById(R.id.listView);
		listView.setAdapter(priceAdapter);
		popupWindow = new PopupWindow(view, width, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		listView.setOnItemClickListener(listener);
	}
	
	public void showAsDropDown(View view) {
		// Zero offsets align the popup's top-left with the anchor's bottom-left.
		popupWindow.showAsDropDown(view, 0, 0);
	}

	/**
	 * 加入价格列表
	 * @param view
	 * @param priceList
	 */
	public void updatePriceList(View view, List<PriceInfo> priceList) {
		// The adapter was built with this same list object, so the contents are replaced in place
		// and the field is never reassigned.
		this.priceList.clear();
		this.priceList.addAll(priceList);
		priceAdapter.notifyDataSetChanged();
		// The popup is shown on every update, even when the new list is empty.
		showAsDropDown(view);
	}
	
	public void initPriceUpdate(Context context, int width, OnItemClickListener listener) {		
		// Reuses the price layout with a different adapter over the same priceList.
		View view = LayoutInflater.from(context).inflate(R.layout.pop_price_select, null);
		priceUpdateAdapter = new PriceAdapter(context, priceList);
		listView = (ListView) view.findViewById(R.id.listView);
		listView.setAdapter(priceUpdateAdapter);
		popupWindow = new PopupWindow(view, width, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		listView.setOnItemClickListener(listener);
	}
	
	public void updatePriceUpdateList(View view, List<PriceInfo> priceList) {
		this.priceList.clear();
		this.priceList.addAll(priceList);
		priceUpdateAdapter.notifyDataSetChanged();
		showAsDropDown(view);
	}

	public void initAskSelect(Context context, int width, OnItemClickListener listener) {		
		View view = LayoutInflater.from(context).inflate(R.layout.pop_ask_select, null);
		// The ask popup lists plain strings.
		askAdapter = new PopupListAdapter(context, askList);
		listView = (ListView) view.findViewById(R.id.listView);
		listView.setAdapter(askAdapter);
		popupWindow = new PopupWindow(view, width, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		listView.setOnItemClickListener(listener);
	}
	
	/**
	 * 加入询问
	 * @param view
	 * @param askList
	 */
	public void updateAskList(View view, List<String> askList) {
		this.askList.clear();
		this.askList.addAll(askList);
		askAdapter.notifyDataSetChanged();
		showAsDropDown(view);
	}
	
	public void initDeptSelect(Context context, int width, OnItemClickListener listener) {		
		// The department popup reuses the ask-select layout.
		View view = LayoutInflater.from(context).inflate(R.layout.pop_ask_select, null);

		deptAdapter = new DeptPopAdapter(context, deptList);
		listView = (ListView) view.findViewById(R.id.listView);
		listView.setAdapter(deptAdapter);
		popupWindow = new PopupWindow(view, width, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		listView.setOnItemClickListener(listener);
	}
	
	public void updateDeptList(View view, List<DeptGBInfo> deptList) {
		this.deptList.clear();
		this.deptList.addAll(deptList);
		deptAdapter.notifyDataSetChanged();
		showAsDropDown(view);
	}
	
	public void initReplySelect(Context context, int width, OnItemClickListener listener) {		
		// The reply popup has its own layout.
		View view = LayoutInflater.from(context).inflate(R.layout.pop_reply_select, null);
		
		replyAdapter = new ModelAdapter(context, replyList);
		listView = (ListView) view.findViewById(R.id.listView);
		listView.setAdapter(replyAdapter);
		popupWindow = new PopupWindow(view, width, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		listView.setOnItemClickListener(listener);
	}
	
	/**
	 * Requires initReplySelect, meaning the "reply" type; otherwise replyAdapter is null.
	 */
	public void updateReplyList(View view, List<ModelInfo> replyList) {
		this.replyList.clear();
		this.replyList.addAll(replyList);
		replyAdapter.notifyDataSetChanged();
		showAsDropDown(view);
	}
	
	/**
	 * Works only on an instance built with the three-argument constructor, the only place
	 * couponAdapter is set.
	 */
	public void updateConditionList(View view, List<AskConditon> conditionList) {
		this.conditionList.clear();
		this.conditionList.addAll(conditionList);
		couponAdapter.notifyDataSetChanged();
		showAsDropDown(view);
	}
	
}
