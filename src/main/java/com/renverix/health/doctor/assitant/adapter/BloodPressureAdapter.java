/*
 * Shows blood-pressure readings in a list, one row per AssistantBloodInfoListItem. Each row is
 * inflated once and then reused through a BloodPressureViewHolder kept in its tag. getView colors
 * each pressure value and its arrow against fixed limits, and colors the assessment line by the
 * result code. In edit mode each row's delete icon gets a DeleteClickListener, which records
 * deletePosition and opens a confirm dialog. DeleteConfirmListener then sends the removal with
 * this adapter as its ResultCallback, so onSuccess drops the recorded row and onError only shows a
 * toast.
 */
package com.renverix.health.doctor.assitant.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoListItem;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

public class BloodPressureAdapter extends BaseAdapter implements ResultCallback<Void> {
	/**
	 * Holds the caller's own list reference, so a removal in onSuccess also changes the list the
	 * caller holds.
	 */
	private List<AssistantBloodInfoListItem> items;
	/**
	 * Package-private because DeleteClickListener uses it as the context for the confirm dialog.
	 */
	Activity activity;

	public BloodPressureAdapter(Activity activity, List<AssistantBloodInfoListItem> items) {
		this.activity = activity;
		this.items = items;
		// The phone number from LoginInfo2 is read once, here, and DeleteConfirmListener sends it
		// as the user id of each removal request.
		userId = LoginInfo2.getPhoneNum(activity);
	}

	// Result code 2 marks a normal reading.
	private boolean isNormalResult(int result){
		// Every code other than 2 falls to default, so getView shows the trouble icon for it.
		switch(result){
		case 2:
			return true;
		default:
			return false;
		}
	}

	private View createItemView() {
		View itemView = LayoutInflater.from(activity).inflate(R.layout.adapter_blood, null);
		BloodPressureViewHolder holder = new BloodPressureViewHolder(this);
		holder.timeView = (TextView) itemView.findViewById(R.id.tvBloodUpdateTime);
		holder.contractValueView = (TextView) itemView.findViewById(R.id.tvBloodClosesValue);
		holder.contractArrowView = (ImageView) itemView.findViewById(R.id.ivIsBloodClosesNormal);
		holder.contractUnitView = (TextView) itemView.findViewById(R.id.tvBloodClosesValueUnit);
		holder.relaxValueView = (TextView) itemView.findViewById(R.id.tvBloodOpensValue);
		holder.relaxArrowView = (ImageView) itemView.findViewById(R.id.ivIsBloodOpensNormal);
		holder.relaxUnitView = (TextView) itemView.findViewById(R.id.tvBloodOpensValueUnit);
		holder.differenceView = (TextView) itemView.findViewById(R.id.tvBloodDifferenceValue);
		holder.pulseView = (TextView) itemView.findViewById(R.id.tvBloodPlusesValue);
		holder.isNormalView = (TextView) itemView.findViewById(R.id.tvBloodIsNormal);
		holder.isNormalIcon = (ImageView) itemView.findViewById(R.id.ivBloodIsNormal);
		holder.deleteIcon = (ImageView) itemView.findViewById(R.id.ivDelBooldItem);
		// getView reads this holder back from the tag on reuse, instead of repeating the
		// findViewById lookups.
		itemView.setTag(holder);
		return itemView;
	}

	private boolean editMode = false;

	public void toggleEditMode(){
		if(editMode){
			editMode = false;
		}else{
			editMode = true;
		}

		// Rebinds the visible rows so their delete icons appear or vanish together.
		this.notifyDataSetChanged();
	}

	/**
	 * DeleteClickListener sets this before the confirm dialog opens, and onSuccess reads it
	 * to know which row to remove.
	 */
	int deletePosition;
	String userId = null;

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps the colors and visibility of its last item, so every branch below
		// must set each view state again.
		if(convertView==null){
			convertView = createItemView();
		}

		BloodPressureViewHolder h = (BloodPressureViewHolder) convertView.getTag();
		AssistantBloodInfoListItem data = items.get(position);
		h.timeView.setText(data.collectorTimeString);
		h.contractValueView.setText(data.contractPress);
		h.relaxValueView.setText(data.relaxPress);
		h.differenceView.setText(data.minusPress);
		h.pulseView.setText(data.pulseRate);

		// An empty string leaves 0, which falls under both lower limits and shows red down arrows.
		// A null field fails on length(), and non-numeric text throws NumberFormatException.
		int relaxPressInt = 0;
		int contractPressInt = 0;
		if(data.relaxPress.length()>0){
			relaxPressInt = Integer.parseInt(data.relaxPress);
		}
		if(data.contractPress.length()>0){
			contractPressInt = Integer.parseInt(data.contractPress);
		}

		// Contraction value: 120 or more gets a red up arrow and under 90 a red down arrow. Values
		// from 90 to 119 turn green and hide the arrow. For example, 135 takes the first branch
		// and 85 takes the second.
		if(contractPressInt>=120){
			h.contractValueView.setTextColor(activity.getResources().getColor(R.color.progress_nocomplete));
			h.contractUnitView.setTextColor(activity.getResources().getColor(R.color.progress_nocomplete));
			h.contractArrowView.setVisibility(View.VISIBLE);
			h.contractArrowView.setBackgroundResource(R.drawable.arrow_red_up);
		}else if(contractPressInt < 90){
			h.contractValueView.setTextColor(activity.getResources().getColor(R.color.progress_nocomplete));
			h.contractUnitView.setTextColor(activity.getResources().getColor(R.color.progress_nocomplete));
			h.contractArrowView.setVisibility(View.VISIBLE);
			h.contractArrowView.setBackgroundResource(R.drawable.arrow_red_down);
		}else{
			h.contractValueView.setTextColor(activity.getResources().getColor(R.color.green));
			h.contractUnitView.setTextColor(activity.getResources().getColor(R.color.green));
			h.contractArrowView.setVisibility(View.GONE);
		}

		// Relaxation value uses the same pattern: 80 or more is up, under 60 is down, and 60 to 79
		// is green.
		if(relaxPressInt >= 80){
			h.relaxValueView.setTextColor(activity.getResources().getColor(R.color.progress_nocomplete));
			h.relaxUnitView.setTextColor(activity.getResources().getColor(R.color.progress_nocomplete));
			h.relaxArrowView.setVisibility(View.VISIBLE);
			h.relaxArrowView.setBackgroundResource(R.drawable.arrow_red_up);
		}else if(relaxPressInt < 60 ){
			h.relaxValueView.setTextColor(activity.getResources().getColor(R.color.progress_nocomplete));
			h.relaxUnitView.setTextColor(activity.getResources().getColor(R.color.progress_nocomplete));
			h.relaxArrowView.setVisibility(View.VISIBLE);
			h.relaxArrowView.setBackgroundResource(R.drawable.arrow_red_down);
		}else{
			h.relaxValueView.setTextColor(activity.getResources().getColor(R.color.green));
			h.relaxUnitView.setTextColor(activity.getResources().getColor(R.color.green));
			h.relaxArrowView.setVisibility(View.GONE);
		}

		// The assessment text is set in both branches; only its color and icon depend on the
		// result code.
		if(isNormalResult(data.result)){
			h.isNormalView.setText(data.assess);
			h.isNormalView.setTextColor(activity.getResources().getColor(R.color.green));
			h.isNormalIcon.setBackgroundResource(R.drawable.ass_state_smile_icon);
		}else{
			h.isNormalView.setText(data.assess);
			h.isNormalView.setTextColor(activity.getResources().getColor(R.color.progress_nocomplete));
			h.isNormalIcon.setBackgroundResource(R.drawable.ass_state_trouble_icon);
		}

		// A new listener is attached on every bind, because a recycled row may now hold a
		// different position and item.
		if(editMode){
			h.deleteIcon.setVisibility(View.VISIBLE);
			h.deleteIcon.setOnClickListener(new DeleteClickListener(this, position, data));
		}else{
			h.deleteIcon.setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public void onError(ApiError error) {
		ToastUtil2.showToast(activity, "删除失败");
	}

	@Override
	public void onSuccess(Void result) {
		ToastUtil2.showToast(activity, "删除成功");
		// Removes by the index DeleteClickListener stored, so this only hits the intended reading
		// if the list is unchanged between the click and the reply.
		items.remove(deletePosition);
		notifyDataSetChanged();
	}

}
