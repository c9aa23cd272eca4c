/*
 * Caches the title TextView of one sports popup row. It is stored as the row's tag so getView
 * avoids repeated view lookups.
 */
package com.renverix.health.doctor.assitant.custom;

import android.widget.TextView;

class SportsTitleViewHolder{
	
	final SportsTitleAdapter adapter;
	TextView nameView;
	
	SportsTitleViewHolder(SportsTitleAdapter adapter){
		this.adapter = adapter;
	}
	
}
