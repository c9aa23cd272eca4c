/*
 * Supplies the rows of the sport home popup menu, each a text label with an icon, with one chosen
 * row highlighted. Callers pass the labels to the constructor and later move the highlight with
 * setSelectedPosition, which triggers a redraw. getView matches each label against five known
 * texts to choose a pair of icons. It then compares the row's index with the stored selection to
 * pick either the highlighted or the plain text color and icon.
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

/**
 * 运动主页popwindow
 * */
@SuppressLint("ResourceAsColor")
public class SportHomeAdapter extends BaseAdapter{
	private Context context;
	private List<String> items;
	/**
	 * Starts at 0, so the first label is highlighted until the caller moves it; no bounds check is
	 * made.
	 */
	private int selectedPosition;
	private LayoutInflater inflater;
	private String inflaterService="layout_inflater";
	public SportHomeAdapter(Context context, List<String> items) {
		this.context=context;
		this.items=items;
		this.selectedPosition=0;
		inflater=(LayoutInflater) context.getSystemService(inflaterService);
	}
	
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// The list is held by reference, so changes the caller makes to it show once the list view
		// redraws.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view=inflater.inflate(R.layout.popwindow_item_sport_home, parent, false);
		ImageView iv=(ImageView) view.findViewById(R.id.ivImage);
		TextView tv=(TextView) view.findViewById(R.id.tvColorSet);
		tv.setText(items.get(position));
		// A label outside the five texts keeps the default color and icon of
		// popwindow_item_sport_home. For example, labels [steps, distance, sleep] with selection 2
		// give rows 0 and 1 white text with their up icons, and give row 2 sport_color with
		// sleep_data_2.
		if(items.get(position).equals("步数")){
			//步数
			if(selectedPosition == position){
				tv.setTextColor(context.getResources().getColor(R.color.sport_color));
				iv.setImageResource(R.drawable.sport_pedomer_walk_down);
			}else{
				tv.setTextColor(context.getResources().getColor(R.color.white));
				iv.setImageResource(R.drawable.sport_pedomer_walk_up);
			}
		}else if(items.get(position).equals("距离")){
			//距离
			if(selectedPosition == position){
				tv.setTextColor(context.getResources().getColor(R.color.sport_color));
				iv.setImageResource(R.drawable.sport_pedomer_distance_down);
			}else{
				tv.setTextColor(context.getResources().getColor(R.color.white));
				iv.setImageResource(R.drawable.sport_pedomer_distance_up);
			}
		}else if(items.get(position).equals("消耗能量")){
			//消耗能量
			if(selectedPosition == position){
				tv.setTextColor(context.getResources().getColor(R.color.sport_color));
				iv.setImageResource(R.drawable.sport_pedomer_energy_consumption_down);
			}else{
				tv.setTextColor(context.getResources().getColor(R.color.white));
				iv.setImageResource(R.drawable.sport_pedomer_energy_consumption_up);
			}
		} else if(items.get(position).equals("数据列表")){
			//数据列表
			if(selectedPosition == position){
				tv.setTextColor(context.getResources().getColor(R.color.sport_color));
				iv.setImageResource(R.drawable.sport_pedomer_dates_list_down);
			}else{
				tv.setTextColor(context.getResources().getColor(R.color.white));
				iv.setImageResource(R.drawable.sport_pedomer_dates_list_up);
			}
		}else if(items.get(position).equals("睡眠")){
			//睡眠
			if(selectedPosition == position){
				tv.setTextColor(context.getResources().getColor(R.color.sport_color));
				iv.setImageResource(R.drawable.sleep_data_2);
			}else{
				tv.setTextColor(context.getResources().getColor(R.color.white));
				iv.setImageResource(R.drawable.sleep_data_1);
			}
		}
		return view;
	}

}
