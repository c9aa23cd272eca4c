/*
 * Supplies the rows of the blood sugar popup menu, each a text label with an icon, with one chosen
 * row highlighted. The caller moves the highlight through setSelectedPosition, which stores the
 * index and asks attached list views to redraw. getView then picks an icon pair from the row's
 * label, and picks the highlighted or plain color and icon by comparing the row index with the
 * stored one.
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
 * 血糖popwindow
 * */
@SuppressLint("ResourceAsColor")
public class BloodSugarAdapter2 extends BaseAdapter{
	private Context context;
	private List<String> items;
	/**
	 * Starts at 0, so the first row is highlighted at first; the value is not checked against the
	 * list size, so -1 or any index past the end leaves every row plain.
	 */
	private int selectedPosition;
	private LayoutInflater inflater;
	private String inflaterService="layout_inflater";
	public BloodSugarAdapter2(Context context, List<String> items) {
		this.context=context;
		this.items=items;
		this.selectedPosition=0;
		inflater=(LayoutInflater) context.getSystemService(inflaterService);
	}
	
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// Without this call the old highlight stays on screen until the list redraws for some
		// other reason.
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
		// The label text chooses the icon pair, and a label matching none of the four texts keeps
		// the layout's default color and icon. For example, with labels [fasting, data list] and
		// selection 1, row 0 gets white text and blood_sugar_fasting_up, while row 1 gets
		// sport_color and sport_pedomer_dates_list_down.
		if(items.get(position).equals("空腹")){
			//空腹
			if(selectedPosition == position){
				tv.setTextColor(context.getResources().getColor(R.color.sport_color));
				iv.setImageResource(R.drawable.blood_sugar_fasting_down);
			}else{
				tv.setTextColor(context.getResources().getColor(R.color.white));
				iv.setImageResource(R.drawable.blood_sugar_fasting_up);
			}
		}else if(items.get(position).equals("餐后2小时")){
			//餐后2小时
			if(selectedPosition == position){
				tv.setTextColor(context.getResources().getColor(R.color.sport_color));
				iv.setImageResource(R.drawable.blood_sugar_postprandial_hours_down);
			}else{
				tv.setTextColor(context.getResources().getColor(R.color.white));
				iv.setImageResource(R.drawable.blood_sugar_postprandial_hours_up);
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
		}  else if(items.get(position).equals("使用指南")){
				//使用指南
				if(selectedPosition == position){
					tv.setTextColor(context.getResources().getColor(R.color.sport_color));
					iv.setImageResource(R.drawable.blood_user_guide_down);
				}else{
					tv.setTextColor(context.getResources().getColor(R.color.white));
					iv.setImageResource(R.drawable.blood_user_guide_up);
				}
		}
		return view;
	}

}
