/*
 * Caches the order, money, total and date TextViews of one TotalAdapter row, kept as its tag.
 */
package com.renverix.health.doctor.adapter;

import android.widget.TextView;

class TotalHolder {
	final TotalAdapter adapter;

	TotalHolder(TotalAdapter adapter) {
		this.adapter = adapter;
	}

	TextView orderView;
	TextView moneyView;
	TextView totalView;
	TextView dateView;
}
