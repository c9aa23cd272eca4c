/*
 * Shows each ModelInfo's cont text in the tvColorSet TextView of a reply_popwindow_list row.
 * getView inflates a new row on every call and does not reuse convertView, so no holder or tag is
 * involved. The list is held by reference, so edits to it appear after notifyDataSetChanged.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.ModelInfo;

import java.util.List;

public class ModelAdapter extends BaseAdapter {

	private List<ModelInfo> items;
	private Context context;
	private LayoutInflater inflater;
	private int position = 0;

	public ModelAdapter(Context context, List<ModelInfo> items) {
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
		// The id is just the index and carries no identity taken from ModelInfo.
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = inflater.inflate(R.layout.reply_popwindow_list, null);
		TextView tView = (TextView) convertView.findViewById(R.id.tvColorSet);
		tView.setText(items.get(position).cont);
		return convertView;
	}

}
