/*
 * List adapter for TitlePopupWindow. It reads rows from the popup's items list and fills each
 * recycled popup_list_item row with the MenuItem's icon, title and subtitle. Item ids equal row
 * positions.
 */
package com.renverix.health.doctor.assitant.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.health.doctor.R;

class TitleAdapter extends BaseAdapter{
	
	TitlePopupWindow popup;
	
	TitleAdapter(TitlePopupWindow popup){
		this.popup = popup;
	}

	@Override
	public int getCount() {
		return popup.items.size();
	}

	@Override
	public Object getItem(int position) {
		return popup.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TitleViewHolder holder;
		// A row is inflated, and its three views cached in a holder, only on first use. Recycled
		// rows get the holder back from the tag.
		if (convertView == null) {
			holder = new TitleViewHolder(this);

			convertView = LayoutInflater.from(popup.context).inflate(
					R.layout.popup_list_item, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.ivSelectImage);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tvSelectName);
			holder.timeView = (TextView)convertView.findViewById(R.id.tvSelectTime);

			convertView.setTag(holder);
		} else {
			holder = (TitleViewHolder) convertView.getTag();
		}

		MenuItem item = popup.items.get(position);

		// All three views are set on every bind, so a recycled row never keeps the previous item's
		// icon or text.
		holder.icon.setImageDrawable(item.icon);
		holder.nameView.setText(item.title);
		holder.timeView.setText(item.subtitle);

		return convertView;
	}	
}
