/*
 * Caches one pedometer row's six text views so PedometerAdapter can rebind a recycled row without
 * new lookups.
 */
package com.renverix.health.doctor.assitant.adapter;

import android.widget.TextView;

class PedometerViewHolder {
	TextView dateView;
	TextView walkStepsView;
	TextView distanceView;
	TextView energyView;
	TextView planDetailsView;
	TextView planStepsView;
	final PedometerAdapter adapter;

	PedometerViewHolder(PedometerAdapter adapter) {
		this.adapter = adapter;
	}
}
