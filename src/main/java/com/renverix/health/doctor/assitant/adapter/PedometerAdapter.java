/*
 * Shows pedometer entries in a list, one row per PedometerDayItem, reusing each inflated row
 * through a PedometerViewHolder kept in its tag. getView only copies text from the item's getters.
 * Nothing is parsed or colored, so each string is shown as the item holds it.
 */
package com.renverix.health.doctor.assitant.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.activity.PedometerDayItem;

import java.util.List;

public class PedometerAdapter extends BaseAdapter {
	private List<PedometerDayItem> items;
	private Activity activity;

	public PedometerAdapter(Activity activity, List<PedometerDayItem> items) {
		this.activity = activity;
		this.items = items;
	}

	private View createItemView() {
		View itemView = LayoutInflater.from(activity).inflate(R.layout.adapter_pedometer, null);
		PedometerViewHolder holder = new PedometerViewHolder(this);
		holder.dateView = (TextView) itemView.findViewById(R.id.tvDate);
		holder.walkStepsView = (TextView) itemView.findViewById(R.id.tvWalkSteps);
		holder.distanceView = (TextView) itemView.findViewById(R.id.tvDistance);
		holder.energyView = (TextView) itemView.findViewById(R.id.tvConsumeEnergy);
		holder.planDetailsView = (TextView) itemView.findViewById(R.id.tvPlanDetails);
		holder.planStepsView = (TextView) itemView.findViewById(R.id.tvPlanWalkSteps);
		itemView.setTag(holder);
		return itemView;
	}

	@Override
	public int getCount() {
		// The list must not be null.
		return items.size();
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
		// Reuse is safe here because every field of a recycled row is overwritten below.
		if(convertView==null){
			convertView = createItemView();
		}
		PedometerViewHolder holder = (PedometerViewHolder) convertView.getTag();
		PedometerDayItem data = items.get(position);
		holder.energyView.setText(data.getConsumeEnergy());
		holder.dateView.setText(data.getDate());
		holder.distanceView.setText(data.getDistance());
		// Only the plan value is changed, by appending a percent sign; the other fields are shown
		// unchanged.
		holder.planDetailsView.setText(data.getPlanDetails()+"%");
		holder.planStepsView.setText(data.getPlanWalkSteps());
		holder.walkStepsView.setText(data.getWalkSteps());
		return convertView;
	}

}
