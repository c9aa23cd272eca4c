/*
 * Supplies the rows of the trend chart popup menu and keeps one chosen row highlighted. The caller
 * stores the chosen index through setSelectedPosition, which forces a redraw. getView then sets
 * each row's label and picks an icon pair from its text. It uses the index comparison to choose
 * between sport_color with the first icon of the pair or white with the second.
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
 * 趋势图popwindow
 * */
@SuppressLint("ResourceAsColor")
public class TrendChartAdapter extends BaseAdapter{
	private Context context;
	private List<String> items;
	/**
	 * Starts at 0, so the first row is highlighted until the caller changes it; out-of-range
	 * values highlight nothing.
	 */
	private int selectedPosition;
	private LayoutInflater inflater;
	private String inflaterService="layout_inflater";
	public TrendChartAdapter(Context context, List<String> items) {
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
		// Three texts are recognised: trend chart, data list and indicator notes; any other text
		// keeps the layout's default icon and color. The trend chart entry uses trend_chart1 when
		// highlighted and trend_chart2 otherwise, while the indicator notes entry uses
		// weight_guide_ico2 when highlighted and weight_guide_ico1 otherwise.
		if(items.get(position).equals("趋势图")){
			//趋势图
			if(selectedPosition == position){
				tv.setTextColor(context.getResources().getColor(R.color.sport_color));
				iv.setImageResource(R.drawable.trend_chart1);
			}else{
				tv.setTextColor(context.getResources().getColor(R.color.white));
				iv.setImageResource(R.drawable.trend_chart2);
			}
		}  else if(items.get(position).equals("数据列表")){
			//数据列表
			if(selectedPosition == position){
				tv.setTextColor(context.getResources().getColor(R.color.sport_color));
				iv.setImageResource(R.drawable.sport_pedomer_dates_list_down);
			}else{
				tv.setTextColor(context.getResources().getColor(R.color.white));
				iv.setImageResource(R.drawable.sport_pedomer_dates_list_up);
			}
		} else if(items.get(position).equals("指标说明")){
			//指标说明
			if(selectedPosition == position){
				tv.setTextColor(context.getResources().getColor(R.color.sport_color));
				iv.setImageResource(R.drawable.weight_guide_ico2);
			}else{
				tv.setTextColor(context.getResources().getColor(R.color.white));
				iv.setImageResource(R.drawable.weight_guide_ico1);
			}
		}
		return view;
	}

}
