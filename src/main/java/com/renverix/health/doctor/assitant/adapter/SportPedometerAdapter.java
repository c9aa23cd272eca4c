/*
 * Supplies the rows of the pedometer popup menu, each a text label with an icon, keeping one row
 * highlighted. The caller moves the highlight with setSelectedPosition, which stores the index and
 * asks attached views to redraw. getView then picks an icon pair by label, and picks the
 * highlighted or plain variant by comparing the row index with the stored one. The row layout is
 * the same one the sport home and blood sugar menus use.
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
 * 计步器popwindow
 * */
@SuppressLint("ResourceAsColor")
public class SportPedometerAdapter extends BaseAdapter{
	private Context context;
	private List<String> items;
	/**
	 * Starts at 0; values outside the list's range leave all rows plain rather than failing.
	 */
	private int selectedPosition;
	private LayoutInflater inflater;
	private String inflaterService="layout_inflater";
	public SportPedometerAdapter(Context context, List<String> items) {
		this.context=context;
		this.items=items;
		this.selectedPosition=0;
		inflater=(LayoutInflater) context.getSystemService(inflaterService);
	}
	
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// Without this call the list keeps showing the previous highlight.
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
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
		// Four label texts are recognised: steps, distance, energy used and data list. Any other
		// label shows only its text, with the layout defaults. For a two-row list [steps,
		// distance] with selection 1, row 0 gets white text and the walk up icon, while row 1 gets
		// sport_color and the distance down icon.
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
		}
		return view;
	}

}
