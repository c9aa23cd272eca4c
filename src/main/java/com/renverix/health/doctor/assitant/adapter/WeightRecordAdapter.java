/*
 * Shows a list of weight measurement records, one row per WeightInfoPageItem, with date, weight,
 * body fat, muscle ratio, basal metabolism, body water, bone density and BMI. getView reuses a row
 * handed back by the list when there is one. Otherwise createItemView inflates a new row and
 * stores its text views in a WeightViewHolder tag, so later binds skip findViewById. Each bind
 * overwrites all eight holder views, so nothing from a recycled row remains.
 */
package com.renverix.health.doctor.assitant.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.WeightInfoPageItem;

import java.util.List;

public class WeightRecordAdapter extends BaseAdapter {
	private Activity activity;

	private List<WeightInfoPageItem> items;

	public WeightRecordAdapter(Activity activity, List<WeightInfoPageItem> items) {
		this.activity = activity;
		this.items = items;

	}

	/**
	 * Inflating with a null parent means the layout_* attributes on the root of adapter_weight are
	 * not applied.
	 */
	private View createItemView() {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.adapter_weight, null);
		WeightViewHolder holder = new WeightViewHolder();

		holder.dateView = (TextView) view.findViewById(R.id.tvDate);

		holder.weightView = (TextView) view.findViewById(R.id.tvWeight);
		holder.fatPercentageView = (TextView) view.findViewById(R.id.tvPF);
		holder.muscleMassView = (TextView) view
				.findViewById(R.id.tvMusclePercent);
		holder.basalMetabolismView = (TextView) view
				.findViewById(R.id.tvBasicml);
		holder.bodyWaterView = (TextView) view.findViewById(R.id.tvWater);
		holder.boneDensityView = (TextView) view.findViewById(R.id.tvBone);
		holder.bodyMassIndexView = (TextView) view.findViewById(R.id.tvBMI);
		view.setTag(holder);

		return view;
	}

	@Override
	public int getCount() {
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
		View view = null;
		if (convertView == null) {
			view = createItemView();
		} else {
			view = convertView;
		}

		// The tag is a WeightViewHolder because each row this adapter returns was first built by
		// createItemView.
		WeightViewHolder holder = (WeightViewHolder) view.getTag();

		WeightInfoPageItem item = items.get(position);
		// Weight gets "kg" appended, and fat, muscle and water get "%" appended; for example, a
		// weight of 65.2 shows as 65.2kg and a fat value of 18 shows as 18%. Basal metabolism,
		// bone density and BMI are shown without a suffix.
		holder.weightView.setText(item.getWeight() + "kg");
		holder.fatPercentageView.setText(item.fatPercentage + "%");
		holder.muscleMassView.setText(item.muscleMassRatio + "%");
		holder.basalMetabolismView.setText(item.basalMetabolism);
		holder.dateView.setText(item.collectorTime);
		holder.bodyWaterView.setText(item.bodyWaterRatio + "%");
		holder.boneDensityView.setText(item.boneDensity);
		holder.bodyMassIndexView.setText(item.bodyMassIndex);

		return view;
	}
}
