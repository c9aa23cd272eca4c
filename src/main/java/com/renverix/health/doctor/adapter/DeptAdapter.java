/*
 * Lists DeptGBInfo entries as list_item_select_data rows that show each deptName. getView inflates
 * a row only when the AdapterView offers no convertView. Each new row gets a DeptHolder as its
 * tag, which caches the tvTitle TextView, so recycled rows are rebound without another
 * findViewById.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.DeptGBInfo;

import java.util.List;

public class DeptAdapter extends BaseAdapter {
	private List<DeptGBInfo> items;
	private Context context;
	private LayoutInflater inflater;

	public DeptAdapter(Context context, List<DeptGBInfo> items) {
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
		DeptHolder holder = null;
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.list_item_select_data, null);
			holder = new DeptHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
			convertView.setTag(holder);
		} else {
			// A recycled row must have been built by this adapter, because its tag is cast
			// straight to DeptHolder and any other tag type would throw ClassCastException.
			holder = (DeptHolder) convertView.getTag();
		}
		holder.titleView.setText(items.get(position).deptName);
		return convertView;
	}

}
