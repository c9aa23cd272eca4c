/*
 * Caches one exception row's views, found once at inflation and kept as the row's tag so recycled
 * rows skip findViewById.
 */
package com.renverix.health.doctor.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ExceptionViewHolder {
	ImageView headImg, vipIcon;
	TextView nickName,date,recent,week,month, leaveMsg, forget;
	CheckBox checkBox;
	
	final ExceptionAdapter adapter;
	ExceptionViewHolder(ExceptionAdapter adapter)
	{
		this.adapter = adapter;
	}
}
