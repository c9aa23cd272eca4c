/*
 * Supplies AskConditon entries to an AdapterView, showing each entry's name in the tvColorSet
 * TextView of a consult_popwindow_list row. The list is kept by reference, not copied, so edits to
 * it appear after notifyDataSetChanged. getView inflates a new row on every call and does not use
 * the convertView it is given.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.AskConditon;

import java.util.List;

public class AskConditionAdapter extends BaseAdapter {

	private List<AskConditon> items;
	private Context context;
	private LayoutInflater inflater;
	private int position = 0;

	public AskConditionAdapter(Context context, List<AskConditon> items) {
		this.context = context;
		this.items = items;
		position = 0;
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
		// The index doubles as the id, so an id names a row slot rather than a particular entry.
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = inflater.inflate(R.layout.consult_popwindow_list, null);
		TextView tView = (TextView) convertView.findViewById(R.id.tvColorSet);
		tView.setText(items.get(position).name);
		return convertView;
	}

}
