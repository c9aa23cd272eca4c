package com.renverix.health.doctor.assitant.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views of one blood sugar row, stored as the row's tag by BloodSugarAdapter.
 */
class BloodSugarViewHolder {
	TextView partView;
	TextView periodView;
	TextView valueView;
	TextView unitView;
	TextView updateTimeView;
	TextView isNormalView;
	ImageView isNormalIcon;
	ImageView valueArrowView;
	final BloodSugarAdapter adapter;

	BloodSugarViewHolder(BloodSugarAdapter adapter) {
		this.adapter = adapter;
	}
}
