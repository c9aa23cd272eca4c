/*
 * Lists plain strings in list_item_select_data rows, each string going straight into the tvTitle
 * TextView. Each newly inflated row gets a StringListHolder as its tag, so recycled rows skip
 * inflation and findViewById.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.health.doctor.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {
	private List<String> items;
	private Context context;
	private LayoutInflater inflater;

	public StringListAdapter(Context context, List<String> items) {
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
		// Ids are positions, so two equal strings still get different ids.
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringListHolder holder = null;
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.list_item_select_data, null);
			holder = new StringListHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
			convertView.setTag(holder);
		} else {
			// The cast assumes convertView was built by this adapter with a StringListHolder tag.
			holder = (StringListHolder) convertView.getTag();
		}
		holder.titleView.setText(items.get(position));
		return convertView;
	}

}
