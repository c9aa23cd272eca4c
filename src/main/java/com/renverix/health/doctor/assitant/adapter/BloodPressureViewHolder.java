/*
 * Caches one blood-pressure row's views so BloodPressureAdapter can rebind a recycled row without
 * new lookups. createItemView fills every field before tagging the row.
 */
package com.renverix.health.doctor.assitant.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BloodPressureViewHolder {
	TextView contractValueView;
	TextView contractUnitView;
	TextView relaxValueView;
	TextView relaxUnitView;
	TextView differenceView;
	TextView pulseView;
	TextView timeView;
	TextView isNormalView;
	ImageView isNormalIcon;
	ImageView deleteIcon;
	ImageView contractArrowView;
	ImageView relaxArrowView;
	final BloodPressureAdapter adapter;

	BloodPressureViewHolder(BloodPressureAdapter adapter) {
		this.adapter = adapter;
	}
}
