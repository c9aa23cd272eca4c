/*
 * Supplies a menu of label strings and draws the entry at selectedIndex highlighted. getView
 * inflates a new row on every call and sets the label. It picks a text color and icon by matching
 * the label against four fixed strings, using the selected variant only when the position equals
 * selectedIndex. setSelectedIndex moves the highlight and refreshes the list.
 */
package com.renverix.health.doctor.assitant.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.health.doctor.R;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class SportMenuAdapter extends BaseAdapter {
	private Context context;
	private List<String> items;
	private int selectedIndex;
	private LayoutInflater inflater;
	/**
	 * Matches Context.LAYOUT_INFLATER_SERVICE, which getSystemService resolves to a LayoutInflater
	 * in the constructor.
	 */
	private String inflaterServiceName = "layout_inflater";


	public SportMenuAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
		// The first entry starts out highlighted.
		selectedIndex = 0;
		inflater = (LayoutInflater) context.getSystemService(inflaterServiceName);
	}

	/**
	 * There is no range check: an index outside the list matches no position, so no row is
	 * highlighted.
	 */
	public void setSelectedIndex(int index) {
		selectedIndex = index;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the label itself, not the position.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so each bind builds a new row. Passing parent with
		// attachToRoot false lets the row's layout params come from the parent.
		View mView = inflater.inflate(R.layout.popwindow_item_sport_home, parent, false);
		ImageView imageView = (ImageView) mView.findViewById(R.id.ivImage);
		TextView textView = (TextView) mView.findViewById(R.id.tvColorSet);
		textView.setText(items.get(position));
		// Each matched label uses sport_color and its down image when selected, and white and its
		// up image otherwise. For example, with selectedIndex 0 and items [血压, 脉搏], row 0 gets
		// blood_values_down and row 1 gets blood_pulse_up. A label matching none of the four keeps
		// the layout's defaults.
		if (items.get(position).equals("血压")) { 
			if (selectedIndex == position) { 
				textView.setTextColor(context.getResources().getColor(R.color.sport_color));
				imageView.setImageResource(R.drawable.blood_values_down);
			} else {
				textView.setTextColor(context.getResources().getColor(R.color.white));
				imageView.setImageResource(R.drawable.blood_values_up);
			}

		} else if (items.get(position).equals("脉搏")) {
			if (selectedIndex == position) {
				textView.setTextColor(context.getResources().getColor(R.color.sport_color));
				imageView.setImageResource(R.drawable.blood_pulse_down);
			} else {
				textView.setTextColor(context.getResources().getColor(R.color.white));
				imageView.setImageResource(R.drawable.blood_pulse_up);
			}
		} else if (items.get(position).equals("数据列表")) {
			if (selectedIndex == position) {
				textView.setTextColor(context.getResources().getColor(R.color.sport_color));
				imageView.setImageResource(R.drawable.sport_pedomer_dates_list_down);
			} else {
				textView.setTextColor(context.getResources().getColor(R.color.white));
				imageView.setImageResource(R.drawable.sport_pedomer_dates_list_up);
			}
		} else if (items.get(position).equals("使用指南")) {
			if (selectedIndex == position) {
				textView.setTextColor(context.getResources().getColor(R.color.sport_color));
				imageView.setImageResource(R.drawable.blood_user_guide_down);
			} else {
				textView.setTextColor(context.getResources().getColor(R.color.white));
				imageView.setImageResource(R.drawable.blood_user_guide_up);
			}
		}

		return mView;
	}

}
