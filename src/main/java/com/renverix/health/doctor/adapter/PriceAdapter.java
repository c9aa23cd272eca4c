/*
 * Shows PriceInfo prices in the tvPrice TextView of list_item_pop rows, inflating a new row on
 * every getView call without reusing convertView.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.PriceInfo;

import java.util.List;

public class PriceAdapter extends BaseAdapter {

	private List<PriceInfo> items;
	private Context context;
	private LayoutInflater inflater;
	private int position = 0;

	public PriceAdapter(Context context, List<PriceInfo> items) {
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
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = inflater.inflate(R.layout.list_item_pop, null);
		TextView tView = (TextView) convertView.findViewById(R.id.tvPrice);
		// A price of exactly "-1" is shown as 无 instead of a number. Any other string is shown as
		// given, so "50" stays "50". price must be non-null, because equals is called on it.
		if (items.get(position).price.equals("-1")) {
			tView.setText("无");
		} else {
			tView.setText(items.get(position).price);
		}
		return convertView;
	}

}
