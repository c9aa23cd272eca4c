/*
 * Shows a list of strings in a popup, one consult_popwindow_list row per string, with the string
 * set as the text of that row's tvColorSet view.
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

public class PopupListAdapter extends BaseAdapter {
	/***************************************************************************
	 * 属性
	 * 
	 */
	private Context context;
	private List<String> items;
	private int selected;
	private LayoutInflater inflater;

	private String inflaterServiceName = Context.LAYOUT_INFLATER_SERVICE;

	/***************************************************************************
	 * 构造方法
	 *
	 */
	public PopupListAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
		this.selected = 0;

		this.inflater = (LayoutInflater) this.context
				.getSystemService(this.inflaterServiceName);
	}

	/***************************************************************************
	 * 继承方法
	 *
	 */
	// 列表项目总个数
	@Override
	public int getCount() {
		// The size follows the list passed to the constructor; that list is held rather than
		// copied, so changes to it appear after notifyDataSetChanged.
		return this.items.size();
	}

	// 列表项目
	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	// 列表ID
	@Override
	public long getItemId(int position) {
		return position;
	}

	// 填充列表
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a new row is inflated on every call, so no holder or tag is
		// kept and nothing from an earlier item carries over.
		convertView = this.inflater.inflate(
				R.layout.consult_popwindow_list, null);

		((TextView) convertView.findViewById(R.id.tvColorSet)).setText(this.items
				.get(position));

		return convertView;
	}
}
