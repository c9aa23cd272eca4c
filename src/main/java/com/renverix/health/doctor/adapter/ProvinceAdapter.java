/*
 * Lists ProvinceInfo entries by name in list_item_select_data rows. When convertView is null,
 * getView inflates a row and stores a ProvinceHolder holding its tvTitle TextView as the tag.
 * Later calls that pass that row as convertView skip inflation and lookup, and only reset the
 * text.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.ProvinceInfo;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {

	private List<ProvinceInfo> items;
	private Context context;
	private LayoutInflater inflater;

	public ProvinceAdapter(Context context, List<ProvinceInfo> items) {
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
		ProvinceHolder holder = null;
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.list_item_select_data, null);
			holder = new ProvinceHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
			convertView.setTag(holder);
		} else {
			// Assumes any recycled row came from this adapter, since another tag type would fail
			// the cast with ClassCastException.
			holder = (ProvinceHolder) convertView.getTag();
		}
		holder.titleView.setText(items.get(position).name);
		return convertView;
	}

}
