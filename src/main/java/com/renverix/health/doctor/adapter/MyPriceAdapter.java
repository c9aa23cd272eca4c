/*
 * Lists the doctor's service prices and drives the edit and delete flows from each row. Rows with
 * mod "1" show a per-consultation price and this month's edit count; other rows show a monthly
 * package with its included consultations. Row controls get new listener objects on every bind,
 * and these call back into this adapter. deletePrice and updatePrice each raise a loading dialog
 * before calling DoctorApi. PriceUpdateCallback dismisses it and, on success, has MyPriceActivity
 * reload.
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
import android.widget.TextView;

import com.renverix.health.doctor.MyPriceActivity;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.MyPriceInfo;
import com.renverix.health.doctor.bean.PriceInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.SelectPopup;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.List;

public class MyPriceAdapter extends BaseAdapter {
	MyPriceActivity activity;
	List<MyPriceInfo> myPrices;
	/**
	 * Holds the most recently created price popup; each editor call replaces it.
	 */
	SelectPopup priceEditor;
	int requestCode = 1002;
	/**
	 * Empty by default, but the constructor replaces both lists with the ones the caller passes.
	 */
	public List<PriceInfo> priceList = new ArrayList<PriceInfo>();
	public List<PriceInfo> otherPriceList = new ArrayList<PriceInfo>();
	String userId = "";
	String tag = "";
	private LayoutInflater inflater;

	public MyPriceAdapter(MyPriceActivity activity,
			List<MyPriceInfo> myPrices, List<PriceInfo> priceList,
			List<PriceInfo> otherPriceList) {
		this.activity = activity;
		this.myPrices = myPrices;
		this.priceList = priceList;
		this.otherPriceList = otherPriceList;
		// The doctor id is read once at construction.
		userId = LoginInfo2.getDrId(activity);
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 编辑价格弹出框
	 * 
	 * @param v
	 */
	final void showPriceEditor(LinearLayout v, TextView price) {
		// The popup is as wide as the anchor layout; choices go to a PriceOneItemClickListener
		// holding the target price TextView.
		priceEditor = new SelectPopup(activity, v.getWidth(),
				new PriceOneItemClickListener(this, price), "new_price");
	}

	final void showNewPriceEditor(LinearLayout v, TextView price) {
		// Same as showPriceEditor, but choices go to a PriceMonthItemClickListener.
		priceEditor = new SelectPopup(activity, v.getWidth(),
				new PriceMonthItemClickListener(this, price),
				"new_price");
	}

	public void showUpdateDialog(MyPriceInfo priceInfo) {
		final Dialog updateDialog = new Dialog(activity, R.style.dialog_common);
		// Made non-cancelable, so the back key does not close it and only the yes and no buttons
		// do.
		updateDialog.setCancelable(false);
		View inflater = View.inflate(activity, R.layout.dialog_update, null);
		// 标题
		TextView dialogTitle = (TextView) inflater.findViewById(R.id.tvTitle);
		TextView updatePrice = (TextView) inflater.findViewById(R.id.tvPrice);
		TextView updateUnit = (TextView) inflater.findViewById(R.id.tvUnit);
		final LinearLayout updateView = (LinearLayout) inflater
				.findViewById(R.id.lyView);
		updatePrice.setText(priceInfo.price);
		// mod "1" uses the per-consultation unit 元/次 and any other value uses the monthly unit
		// 元/月; mod must be non-null because equals is called on it.
		if (priceInfo.mod.equals("1")) {
			dialogTitle.setText("当前定价" + priceInfo.price + "元/次");
			updateUnit.setText("元/次");
		} else {
			dialogTitle.setText("当前定价" + priceInfo.price + "元/月");
			updateUnit.setText("元/月");
		}
		// The confirm listener gets the price TextView itself, so it reads whatever value is shown
		// at click time.
		inflater.findViewById(R.id.btnOrderYes).setOnClickListener(
				new ConfirmPriceClickListener(this, priceInfo, updatePrice, updateDialog));
		inflater.findViewById(R.id.btnOrderNo).setOnClickListener(
				new DismissDialogClickListener(this, updateDialog));
		inflater.findViewById(R.id.ivSelect).setOnClickListener(
				new PriceTypeSelectClickListener(this, priceInfo, updateView, updatePrice));
		updateDialog.setContentView(inflater);
		updateDialog.show();
	}

	public void deletePrice(String pid) {
		// The loading dialog is shown before the request; DeletePriceCallback receives the
		// outcome.
		LoadingDialogUtil.acquire(activity, activity.getString(R.string.loading));
		DoctorApi.delOneService(pid, new DeletePriceCallback(this));
	}

	public void updatePrice(String userId, String pid, final String price,
			String moden, String freeConsultTime, String modifTimes, String tag,
			String note) {
		// The loading dialog is released by PriceUpdateCallback on both success and error.
		LoadingDialogUtil.acquire(activity, activity.getString(R.string.loading));
		DoctorApi.editOneService(userId, pid, price, moden, freeConsultTime,
				modifTimes, tag, note, new PriceUpdateCallback(this, pid));
	}

	public void showDeleteDialog(MyPriceInfo priceInfo) {
		final Dialog deleteDialog = new Dialog(activity, R.style.dialog_common);
		deleteDialog.setCancelable(false);
		// The prompt names the price in 元/月 whatever the entry's mod is.
		View inflater = View.inflate(activity, R.layout.dialog_delete, null);
		((TextView) inflater.findViewById(R.id.tvDialogTitle)).setText("删除");
		((TextView) inflater.findViewById(R.id.tvTextInfo)).setText("确定要删除"
				+ priceInfo.price + "元/月套餐吗");
		inflater.findViewById(R.id.btnOrderYes).setOnClickListener(
				new MyPriceDeleteConfirmListener(this, priceInfo, deleteDialog));
		inflater.findViewById(R.id.btnOrderNo).setOnClickListener(
				new DialogCancelListener(this, deleteDialog));
		deleteDialog.setContentView(inflater);
		deleteDialog.show();
	}

	@Override
	public int getCount() {
		return myPrices.size();
	}

	@Override
	public Object getItem(int position) {
		return myPrices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PriceSecondViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_my_price, null);
			holder = new PriceSecondViewHolder(this);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.tvTextImgPrice);
			holder.updateText = (TextView) convertView
					.findViewById(R.id.tvUpdateText);
			holder.updateTimesText = (TextView) convertView
					.findViewById(R.id.tvUpdateTimes);
			holder.monthTimesText = (TextView) convertView
					.findViewById(R.id.tvNew);
			holder.deleteText = (TextView) convertView
					.findViewById(R.id.tvPricePri);
			holder.monthLabel = (TextView) convertView
					.findViewById(R.id.tvDeletePri);
			holder.monthPriceText = (TextView) convertView
					.findViewById(R.id.tvUpdatePri);
			holder.imageTextLayout = (LinearLayout) convertView
					.findViewById(R.id.lyBottom);
			holder.oneLayout = (LinearLayout) convertView
					.findViewById(R.id.lyImgText);
			holder.monthLayout = (LinearLayout) convertView
					.findViewById(R.id.lyPri);
			convertView.setTag(holder);
		} else {
			holder = (PriceSecondViewHolder) convertView.getTag();
		}
		// 根据position获取定价信息
		MyPriceInfo info = myPrices.get(position);
		// A null entry skips the price text, but the listeners below are still bound with it.
		if (info != null) {
			if (info.mod.equals("1")) {
				holder.oneLayout.setVisibility(View.VISIBLE);
				holder.monthLayout.setVisibility(View.GONE);
				holder.priceText.setText(Html
						.fromHtml("<font color=\"#696969\">当前定价："
								+ "</font><font color=\"#fcaf00\">" + info.price
								+ "元/次</font>"));
				holder.updateTimesText.setText("每个月只能修改2次，本月您已经修改了"
						+ info.modifTimes + "次");
			} else {
				holder.monthLayout.setVisibility(View.VISIBLE);
				holder.oneLayout.setVisibility(View.GONE);
				holder.deleteText.setText(Html
						.fromHtml("<font color=\"#fcaf00\">"
								+ info.price
								+ "元/月</font><font color=\"#b1b0b0\">，包含</font><font color=\"#fcaf00\">"
								+ info.askTimes
								+ "次</font><font color=\"#b1b0b0\">图文咨询</font>"));
			}
		}

		// The bottom layout shows only on the last row; with 3 prices, only position 2 shows it.
		if (position == myPrices.size() - 1) {
			holder.imageTextLayout.setVisibility(View.VISIBLE);
		} else {
			holder.imageTextLayout.setVisibility(View.GONE);
		}
		// Names kept as they stand: monthLabel (tvDeletePri) opens the delete dialog for this
		// position.
		holder.monthLabel
				.setOnClickListener(new MyPriceEditClickListener(this, position));
		// monthPriceText (tvUpdatePri) and updateText get listeners holding this row's info and
		// position.
		holder.monthPriceText.setOnClickListener(new SelectPriceClickListener(
				this, info, position));
		holder.updateText.setOnClickListener(new ModifyPriceClickListener(
				this, info, position));
		// monthTimesText (tvNew) gets a listener holding only the adapter.
		holder.monthTimesText.setOnClickListener(new AddPriceClickListener(this));

		return convertView;
	}

}
