/*
 * Caches one bracelet row's views, including its RoundProgressBar, so BraceletAdapter can rebind a
 * recycled row without new lookups.
 */
package com.renverix.health.doctor.assitant.adapter;

import android.widget.TextView;

import com.renverix.health.doctor.assitant.util.RoundProgressBar;

class BraceletViewHolder {
	TextView dateView;
	TextView walkStepsView;
	TextView distanceView;
	TextView energyView;
	TextView planDetailsView;
	TextView planStepsView;
	TextView timeView;
	TextView sleepLongView;
	TextView deepLongView;
	TextView shallowLongView;
	TextView wakeView;
	RoundProgressBar progressBar;
	final BraceletAdapter adapter;

	BraceletViewHolder(BraceletAdapter adapter) {
		this.adapter = adapter;
	}
}
