/*
 * Lists HospitalInfo entries by hospitalName in list_item_select_data rows. getView reuses
 * convertView when one is offered, reading its HospitalHolder tag to reach the tvTitle TextView.
 * Only a null convertView leads to inflation, findViewById and setTag. The list is kept by
 * reference, not copied, so edits to it show up after notifyDataSetChanged.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.HospitalInfo;

import java.util.List;

public class HospitalAdapter extends BaseAdapter {

	private List<HospitalInfo> items;
	private Context context;
	private LayoutInflater inflater;

	public HospitalAdapter(Context context, List<HospitalInfo> items) {
		this.context = context;
		this.items = items;
		// 初始化
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HospitalHolder holder = null;
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.list_item_select_data, null);
			holder = new HospitalHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
			convertView.setTag(holder);
		} else {
			holder = (HospitalHolder) convertView.getTag();
		}
		// Only the title text is rebound here, so any other state a recycled row carries stays as
		// it was.
		holder.titleView.setText(items.get(position).hospitalName);
		return convertView;
	}

}
