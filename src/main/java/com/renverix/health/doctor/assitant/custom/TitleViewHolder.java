/*
 * Caches the icon, title and subtitle views of one title popup row. TitleAdapter stores it as the
 * row's tag to avoid repeated view lookups.
 */
package com.renverix.health.doctor.assitant.custom;

import android.widget.ImageView;
import android.widget.TextView;

class TitleViewHolder{
	
	final TitleAdapter adapter;
	ImageView icon;
	TextView nameView,timeView;
	
	TitleViewHolder(TitleAdapter adapter){
		this.adapter = adapter;
	}
	
}
