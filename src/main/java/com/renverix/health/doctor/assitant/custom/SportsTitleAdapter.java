/*
 * List adapter that reads its rows from the owning SportsTitlePopupWindow's items list. It shows
 * each MenuItem's title in a recycled sports_popup_list_item row, and item ids equal row
 * positions.
 */
package com.renverix.health.doctor.assitant.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.health.doctor.R;

class SportsTitleAdapter extends BaseAdapter{
	
	SportsTitlePopupWindow popup;
	
	SportsTitleAdapter(SportsTitlePopupWindow popup){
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
		SportsTitleViewHolder holder;
		// A new row is inflated, and its TextView cached in a holder stored as the tag, only when
		// convertView is null. Recycled rows get their holder back from the tag.
		if (convertView == null) {
			holder = new SportsTitleViewHolder(this);

			convertView = LayoutInflater.from(popup.context).inflate(
					R.layout.sports_popup_list_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tvSelectName);

			convertView.setTag(holder);
		} else {
			holder = (SportsTitleViewHolder) convertView.getTag();
		}

		// The item is read from the popup's list on each call, so the title always matches
		// whatever is at this position now.
		MenuItem item = popup.items.get(position);

		holder.nameView.setText(item.title);

		return convertView;
	}
}
