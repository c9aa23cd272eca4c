/*
 * List adapter for the second price screen. It draws one row per MyPriceInfo and runs the add,
 * edit and delete flows for each row. Rows with mod "1" show a single per-use price with
 * edit-count text; other rows embed a nested list fed by MyPriceAdapter3. Row and dialog listeners
 * write the shared fields selectedTid and selectedPrice, which ConfirmUpdateClickListener then
 * reads to call createPrice, modifyPrice or deletePrice. Each of those acquires the loading
 * dialog, and its callback dismisses it and reloads the activity's data.
 */
package com.renverix.health.doctor.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.health.doctor.MyPriceSecondActivity;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.MyPriceInfo;
import com.renverix.health.doctor.bean.PriceInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.SelectPopup;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.List;

public class MyPriceAdapter2 extends BaseAdapter {
	
	/**
	 * Stores the caller's lists themselves, not copies. doctorId is read from LoginInfo2 once here
	 * and reused for every create and modify call.
	 */
	public MyPriceAdapter2(MyPriceSecondActivity activity, List<MyPriceInfo> list, List<PriceInfo> listPriceOne,
			List<PriceInfo> listPriceMonth) {
		this.activity = activity;
		myPriceList = list;
		priceOneList = listPriceOne;
		priceMonthList = listPriceMonth;
		doctorId = LoginInfo2.getDrId(this.activity);
		inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

	}

	private int requestCode = 1002;
	MyPriceSecondActivity activity;
	List<MyPriceInfo> myPriceList;

	/**
	 * The most recent dropdown. The dropdown item listeners dismiss through this field, so it must
	 * hold the popup they were built for.
	 */
	SelectPopup popupHelper;
	/**
	 * Option lists for the per-use and package dropdowns; the constructor replaces these empty
	 * defaults with the caller's lists.
	 */
	public List<PriceInfo> priceOneList = new ArrayList<PriceInfo>();
	public List<PriceInfo> priceMonthList = new ArrayList<PriceInfo>();
	private LayoutInflater inflater;
	String doctorId = "";
	/**
	 * tid of the service being edited. UpdatePriceClickListener sets it from the row, a dropdown
	 * pick overwrites it, and ConfirmUpdateClickListener reads it.
	 */
	String selectedTid = "";
	/**
	 * Replaced each time a package row is drawn, so it only refers to the most recent nested
	 * adapter.
	 */
	private MyPriceAdapter3 monthAdapter = null;

	/**
	 * Bare price value without the unit: "30" where the dialog shows "30元/次". Picking 无 does not
	 * clear it, so the confirm listener checks the displayed text, not this field, to detect no
	 * price.
	 */
	String selectedPrice = "";

	@Override
	public int getCount() {
		return myPriceList.size();
	}

	@Override
	public Object getItem(int position) {
		return myPriceList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position also serves as the row id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PriceMonthViewHolder holder;
		// 生成每个项目条目的view
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.list_item_my_price_second, null);
			holder = new PriceMonthViewHolder(this);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.tvTextImgPrice);
			holder.updateText = (TextView) convertView
					.findViewById(R.id.tvUpdateText);
			holder.updateTimesText = (TextView) convertView
					.findViewById(R.id.tvUpdateTimes);

			holder.imageTextLayout = (LinearLayout) convertView
					.findViewById(R.id.lyImgText);
			holder.priceLayout = (LinearLayout) convertView
					.findViewById(R.id.lyPri);
			holder.deleteText = (TextView) convertView
					.findViewById(R.id.tvDeletePri);
			holder.priceListView = (ListView) convertView
					.findViewById(R.id.listview);

			convertView.setTag(holder);
		} else {
			holder = (PriceMonthViewHolder) convertView.getTag();
		}

		// 获取指定position位置的项目信息条目
		final MyPriceInfo info = myPriceList.get(position);

		if (info != null) {
			// 以/次
			if (info.mod.equals("1")) {
				holder.imageTextLayout.setVisibility(View.VISIBLE);
				holder.priceLayout.setVisibility(View.GONE);

				// A pid means the price is saved, so delete and the edit-count line are shown.
				// Without one, the row has no price yet.
				if(info.pid!=null){
					holder.deleteText.setVisibility(View.VISIBLE);
					holder.updateTimesText.setVisibility(View.VISIBLE);
					// A null, empty or "-1" price counts as no price; it shows 无, and the
					// edit-count line is hidden.
					if(info.price!=null&&!info.price.equals("")&&!info.price.equals("-1")){
						// 当前定价xx元/次
						holder.priceText
						.setText(Html
								.fromHtml("<font color=\"#696969\">当前定价：</font><font color=\"#fcaf00\">"
										+ info.price
										+ "元/次</font>"));
						
						// For example, allModifTimes "3" and modifTimes "1" reads as a monthly
						// limit of 3 edits with 1 already used.
						holder.updateTimesText.setText("每个月只能修改"+info.allModifTimes+"次，本月您已经修改了"+info.modifTimes
								+ "次");
					}else{
						// 当前定价无
						holder.priceText
						.setText(Html
								.fromHtml("<font color=\"#696969\">当前定价：</font><font color=\"#fcaf00\">无</font>"));
						holder.updateTimesText.setVisibility(View.GONE);
					}
				}else{// 新增时
					holder.deleteText.setVisibility(View.GONE);
					holder.priceText
							.setText(Html
									.fromHtml("<font color=\"#696969\">当前定价：</font><font color=\"#fcaf00\">无</font>"));
					holder.updateTimesText.setVisibility(View.GONE);
				}
				
			} else {
				holder.priceLayout.setVisibility(View.VISIBLE);
				holder.imageTextLayout.setVisibility(View.GONE);
				System.out.println("listPriceMonth.size="+priceMonthList.size());
				
		        // 显示 package price (list)
				monthAdapter = new MyPriceAdapter3(activity,
						info.list, priceMonthList);
				holder.priceListView.setAdapter(monthAdapter);
				monthAdapter.setListViewHeight(holder.priceListView);
			}
		}

		// Listeners are replaced on every bind, so a recycled row acts on its current item and
		// position, not on the ones it was created for.
		holder.updateText.setOnClickListener(new UpdatePriceClickListener(this, info, position));
		holder.deleteText.setOnClickListener(new DeletePriceClickListener(this, info));

		return convertView;
	}

	/**
	 * Each call builds a new SelectPopup and stores it in popupHelper. The caller then fills it
	 * with updatePriceList, and the item listener dismisses it through the same field.
	 */
	final void showPriceOnePopup(LinearLayout layout, TextView priceView) {
		popupHelper = new SelectPopup(activity, layout.getWidth(),
				new PriceOneDropdownClickListener(this, priceView), "new_price");
	}

	/**
	 * Same as showPriceOnePopup, but items come from priceMonthList, and a pick sets only the text
	 * and selectedTid.
	 */
	final void showPriceMonthPopup(LinearLayout layout, TextView priceView) {
		popupHelper = new SelectPopup(activity, layout.getWidth(),
				new PriceMonthDropdownClickListener(this, priceView), "new_price");
	}

	/**
	 * The dialog is not cancelable, so it closes only through its two buttons. Its text always
	 * uses the per-use unit: price "30" gives 确定要删除30元/次套餐吗.
	 */
	public void showDeleteDialog(MyPriceInfo info) {

		final Dialog dialog = new Dialog(activity, R.style.dialog_common);
		dialog.setCancelable(false);

		View backView = View.inflate(activity, R.layout.dialog_delete, null);
		TextView tvTitle = (TextView) backView
				.findViewById(R.id.tvDialogTitle);
		tvTitle.setText("删除");

		TextView tvText = (TextView) backView.findViewById(R.id.tvTextInfo);
		tvText.setText("确定要删除" + info.price + "元/次套餐吗");

		View btnSure = backView.findViewById(R.id.btnOrderYes);
		btnSure.setOnClickListener(new ConfirmDeleteClickListener(this, info, dialog));

		View btnCancel = backView.findViewById(R.id.btnOrderNo);
		btnCancel.setOnClickListener(new CancelDeleteClickListener(this, dialog));

		dialog.setContentView(backView);
		dialog.show();
	}

	/**
	 * 新增单价或包月
	 */
	public void createPrice(String doctorId, String tid, String mod,
			String modifTimes, String price) {

		// CreatePriceCallback dismisses this loading dialog on both success and error.
		LoadingDialogUtil.acquire(activity, activity.getString(R.string.loading));
		DoctorApi.addOneService(doctorId, tid, mod, modifTimes, price,
				new CreatePriceCallback(this));
	}

	/**
	 * 修改单价或包月价格
	 */
	public void modifyPrice(String pid, String doctorId, String TId,
			String mod, String allTimes, String status, String modifedTimes,
			String price) {

		// ModifyPriceCallback dismisses this loading dialog on both success and error.
		LoadingDialogUtil.acquire(activity, activity.getString(R.string.loading));
		DoctorApi.editOneService(pid, doctorId, TId, mod, allTimes, status,
				modifedTimes, price, new ModifyPriceCallback(this));
	}

	/**
	 * 删除单价或包月
	 */
	public void deletePrice(String pid, boolean isDelete) {

		LoadingDialogUtil.acquire(activity, activity.getString(R.string.loading));
		// isDelete is passed through only to choose the success toast.
		DoctorApi.delOneService(pid, new DeleteOrUpdatePriceCallback(this, isDelete));
	}

	/**
	 * Builds the edit dialog for one row. The price text starts as 无, or as the price plus unit,
	 * in which case selectedPrice is preloaded. tvTitle and tvUnit are set only for mod "1".
	 * selectedPrice is not reset here.
	 */
	public void showModifyDialog(
			MyPriceInfo info) {

		final Dialog dialog = new Dialog(activity, R.style.dialog_common);
		dialog.setCancelable(false);

		View backView = View.inflate(activity,
				R.layout.dialog_update_show, null);
		TextView tvTitle = (TextView) backView.findViewById(R.id.tvTitle);
		TextView tvPrice = (TextView) backView.findViewById(R.id.tvPrice);
		TextView tvUnit = (TextView) backView.findViewById(R.id.tvUnit);
		LinearLayout layout = (LinearLayout)backView
				.findViewById(R.id.lyView);
		// Both checks are needed: an item without a pid has no saved price, and "-1" also means no
		// price. For example, price "50" with a pid shows 50元/次 and sets selectedPrice to "50".
		if (info.price.equals("-1") || info.pid==null) {
			tvPrice.setText("无");

		} else {
			tvPrice.setText(info.price + "元/次");
			selectedPrice = info.price;
		}

		if (info.mod.equals("1")) {

			if (info.price.equals("-1")||info.pid==null) {
				tvTitle.setText("当前定价无");
			} else {
				tvTitle.setText("当前定价" + info.price + "元/次");
			}

			tvUnit.setText("元/次");
		}
		View btnSure = backView.findViewById(R.id.btnOrderYes);
		// The confirm listener reads tvPrice when clicked, so a dropdown pick made after the
		// dialog opens still takes effect.
		btnSure.setOnClickListener(new ConfirmUpdateClickListener(this, tvPrice, info, dialog));
		View btnCancel = backView.findViewById(R.id.btnOrderNo);
		btnCancel.setOnClickListener(new CancelUpdateClickListener(this, dialog));

		// 下拉选择
		backView.findViewById(R.id.ivSelect).setOnClickListener(
				new PriceTypeSelectDialogClickListener(this,
                        info, layout,
                        tvPrice));

		dialog.setContentView(backView);
		dialog.show();
	}

}
