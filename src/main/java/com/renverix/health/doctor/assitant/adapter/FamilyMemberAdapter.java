/*
 * Supplies the rows of a popup list of family members, showing each member's name and shading the
 * one chosen row. setSelectedPosition stores the index and triggers a redraw. getView then gives
 * that row the blood_user_select background and every other row a transparent one, and row 0
 * starts as the chosen row.
 */
package com.renverix.health.doctor.assitant.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.FamilyMemberInfo;

import java.util.List;

/**
 * 关系人
 * */
@SuppressLint("ResourceAsColor")
public class FamilyMemberAdapter extends BaseAdapter{
	private Context context;
	private List<FamilyMemberInfo> members;
	/**
	 * Starts at 0; an index outside 0..size-1 leaves every row transparent.
	 */
	private int selectedPosition;
	private LayoutInflater inflater;
	private String inflaterService="layout_inflater";
	public FamilyMemberAdapter(Context context, List<FamilyMemberInfo> members) {
		this.context=context;
		this.members=members;
		this.selectedPosition=0;
		inflater=(LayoutInflater) context.getSystemService(inflaterService);
	}
	
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return members.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the whole FamilyMemberInfo at that index, not just the displayed name.
		return members.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view=inflater.inflate(R.layout.popwindow_item_blood_select, parent, false);
		TextView item=(TextView) view.findViewById(R.id.tvColorSet);
		RelativeLayout layout=(RelativeLayout) view.findViewById(R.id.lyBg);
		item.setText(members.get(position).getMbrName());
		if(selectedPosition == position){
			// A color resource id passed to setBackgroundResource is resolved into a drawable, so
			// no getColor call is needed here.
			layout.setBackgroundResource(R.color.blood_user_select);
		}else{
			layout.setBackgroundResource(R.color.transparent);
		}
		return view;
	}

}
