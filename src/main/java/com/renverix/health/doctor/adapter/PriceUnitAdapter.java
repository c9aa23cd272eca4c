/*
 * Shows PriceInfo prices with the 元/次 suffix in the tvPrice TextView of list_item_pop rows. Like
 * PriceAdapter, it inflates a new row on every getView call.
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

public class PriceUnitAdapter extends BaseAdapter {

	private List<PriceInfo> items;
	private Context context;
	private LayoutInflater inflater;
	private int position = 0;

	public PriceUnitAdapter(Context context, List<PriceInfo> items) {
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
		// The value "-1" is shown as 无 with no suffix, and any other price gets 元/次 appended, so
		// "50" shows as "50元/次". A null price throws NullPointerException here.
		if (items.get(position).price.equals("-1")) {
			tView.setText("无");
		} else {
			tView.setText(items.get(position).price + "元/次");
		}
		return convertView;
	}

}
