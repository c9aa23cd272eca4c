/*
 * Shows blood-sugar readings in a list, one row per AssistantBloodSugarInfoListItem, reusing rows
 * through a BloodSugarViewHolder kept in each row's tag. getView first colors the value by limits
 * that depend on the reading's period. It then lets a normal assessment override that coloring.
 * In-range values are reset to the text colors captured from an inflated row. The adapter also
 * implements ResultCallback<Void>, so a removal reply drops the row at deletePosition and
 * refreshes the list.
 */
package com.renverix.health.doctor.assitant.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.AssistantBloodSugarInfoListItem;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.math.BigDecimal;
import java.util.List;

public class BloodSugarAdapter extends BaseAdapter implements ResultCallback<Void> {
	private List<AssistantBloodSugarInfoListItem> items;
	private Activity activity;

	public BloodSugarAdapter(Activity activity, List<AssistantBloodSugarInfoListItem> items) {
		this.activity = activity;
		this.items = items;
		userId = LoginInfo2.getPhoneNum(activity);
	}

	private View createItemView() {
		View itemView = LayoutInflater.from(activity).inflate(R.layout.adapter_bloodsugar, null);
		BloodSugarViewHolder holder = new BloodSugarViewHolder(this);
		holder.partView = (TextView) itemView.findViewById(R.id.tvBloodSugarPart);
		holder.periodView = (TextView) itemView.findViewById(R.id.tvPeriodValue);
		holder.valueView = (TextView) itemView.findViewById(R.id.tvBloodSugarValue);
		holder.unitView = (TextView) itemView.findViewById(R.id.tvBloodSugarValueUnit);
		holder.updateTimeView = (TextView) itemView.findViewById(R.id.tvBloodSugarUpdateTime);
		holder.isNormalView = (TextView) itemView.findViewById(R.id.tvBloodSugarIsNormal);
		holder.isNormalIcon = (ImageView) itemView.findViewById(R.id.ivBloodSugarIsNormal);
		holder.valueArrowView = (ImageView) itemView.findViewById(R.id.ivIsBloodSugarValue);
		// Captures the layout's own text colors. getView restores them for in-range values,
		// undoing red left on a recycled row.
		defaultValueColors = holder.valueView.getTextColors();
		defaultUnitColors = holder.unitView.getTextColors();
		itemView.setTag(holder);
		return itemView;
	}

	private boolean editMode = false;
	private ColorStateList defaultValueColors;
	private ColorStateList defaultUnitColors;

	/**
	 * BigDecimal.valueOf goes through the double's shortest decimal string, so a parsed 6.1
	 * compared with the literal 6.1 returns exactly 0. compareTo yields -1, 0 or 1, which getView
	 * tests with ==.
	 */
	public int compareDecimal(double f1, double f2){
		BigDecimal bigDecimal=BigDecimal.valueOf(f1);

		BigDecimal other = BigDecimal.valueOf(f2);
		return bigDecimal.compareTo(other);
	}

	public void toggleEditMode(){
		if(editMode){
			editMode = false;
		}else{
			editMode = true;
		}

		// Asks the list to rebind every visible row after the flag flips.
		this.notifyDataSetChanged();
	}

	private int deletePosition;
	private String userId = null;

	@Override
	public int getCount() {
		// A null list counts as empty instead of failing.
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
		if(convertView==null){
			convertView = createItemView();
		}
		BloodSugarViewHolder holder = (BloodSugarViewHolder) convertView.getTag();
		AssistantBloodSugarInfoListItem data = items.get(position);
		holder.updateTimeView.setText(data.collectorTimeString);
		holder.periodView.setText(data.period);
		holder.valueView.setText(data.bloodSugar);
		holder.partView.setText(data.assess);

		// An empty string leaves 0. A null field fails on length(), and non-numeric text throws
		// from parseDouble.
		double bloodSugarDouble = 0;
		if(data.bloodSugar.length()>0){
			bloodSugarDouble = Double.parseDouble(data.bloodSugar);
		}

		// Fasting (空腹) readings above 6.1 get a red up arrow, and readings below 2.8 get a red
		// down arrow. Both ends count as in range: 6.1 compares as 0, skips these branches and
		// gets the default colors.
		if(data.period.equals("空腹")&&compareDecimal(bloodSugarDouble,6.1) == 1){
			holder.valueView.setTextColor(activity.getResources().getColor(R.color.progress_nocomplete));
			holder.unitView.setTextColor(activity.getResources().getColor(R.color.progress_nocomplete));
			holder.valueArrowView.setVisibility(View.VISIBLE);
			holder.valueArrowView.setBackgroundResource(R.drawable.arrow_red_up);
		}else if(data.period.equals("空腹")&&compareDecimal(bloodSugarDouble,2.8) == -1){
			holder.valueView.setTextColor(activity.getResources().getColor(R.color.progress_nocomplete));
			holder.unitView.setTextColor(activity.getResources().getColor(R.color.progress_nocomplete));
			holder.valueArrowView.setVisibility(View.VISIBLE);
			holder.valueArrowView.setBackgroundResource(R.drawable.arrow_red_down);
		}else if(data.period.equals("餐后2小时")&&compareDecimal(bloodSugarDouble,7.8) == 1){
			holder.valueView.setTextColor(activity.getResources().getColor(R.color.progress_nocomplete));
			holder.unitView.setTextColor(activity.getResources().getColor(R.color.progress_nocomplete));
			holder.valueArrowView.setVisibility(View.VISIBLE);
			holder.valueArrowView.setBackgroundResource(R.drawable.arrow_red_up);
		}else if(data.period.equals("餐后2小时")&&(compareDecimal(bloodSugarDouble,3.9) == -1||compareDecimal(bloodSugarDouble,3.9) == 0)){
			holder.valueView.setTextColor(activity.getResources().getColor(R.color.progress_nocomplete));
			holder.unitView.setTextColor(activity.getResources().getColor(R.color.progress_nocomplete));
			holder.valueArrowView.setVisibility(View.VISIBLE);
			holder.valueArrowView.setBackgroundResource(R.drawable.arrow_red_down);
		}else{
			holder.valueView.setTextColor(defaultValueColors);
			holder.unitView.setTextColor(defaultUnitColors);
			holder.valueArrowView.setVisibility(View.GONE);
		}

		// Runs after the limit check and overrides it. If the trimmed assessment is exactly 血糖正常,
		// the value turns green and the arrow hides, even if a limit branch just showed it.
		if(data.assess.trim().equals("血糖正常")){
			holder.isNormalView.setTextColor(activity.getResources().getColor(R.color.green));
			holder.isNormalIcon.setBackgroundResource(R.drawable.ass_state_smile_icon);
			holder.valueView.setTextColor(activity.getResources().getColor(R.color.green));
			holder.unitView.setTextColor(activity.getResources().getColor(R.color.green));
			holder.valueArrowView.setVisibility(View.GONE);
		}else{
			holder.isNormalView.setTextColor(activity.getResources().getColor(R.color.progress_nocomplete));
			holder.isNormalIcon.setBackgroundResource(R.drawable.ass_state_trouble_icon);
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
		// Drops the entry at deletePosition and rebinds, so the list shrinks by one row.
		items.remove(deletePosition);
		notifyDataSetChanged();
	}

}
