/*
 * Lists GradeInfo entries as list_item_select_data rows, showing each entry's chs text in the
 * tvTitle TextView. Rows are recycled: a row is inflated and tagged with a GradeHolder only when
 * convertView is null. Otherwise the tag supplies the cached TextView.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.GradeInfo;

import java.util.List;

public class GradeAdapter extends BaseAdapter {
	private List<GradeInfo> items;
	private Context context;
	private LayoutInflater inflater;

	public GradeAdapter(Context context, List<GradeInfo> items) {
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
		GradeHolder holder = null;
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.list_item_select_data, null);
			holder = new GradeHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
			convertView.setTag(holder);
		} else {
			// The tag cast assumes the recycled row was built here, since a row tagged with
			// another holder type would throw ClassCastException.
			holder = (GradeHolder) convertView.getTag();
		}
		holder.titleView.setText(items.get(position).chs);
		return convertView;
	}

}
