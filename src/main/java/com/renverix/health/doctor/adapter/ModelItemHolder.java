/*
 * Caches one ModelItemAdapter row's tvDemo TextView, kept as the row's tag.
 */
package com.renverix.health.doctor.adapter;

import android.widget.TextView;

public class ModelItemHolder {
	final ModelItemAdapter adapter;

	public ModelItemHolder(ModelItemAdapter adapter) {
		this.adapter = adapter;
	}

	TextView textView;
}
