/*
 * List callbacks report the parsed page count through onPageCountChanged here.
 */
package com.renverix.health.doctor.assitant.custom;

public interface TailViewListener {
	void onPageCountChanged(int pageCount);

	void onDataChanged();

	void onPageChanged(int pageCount);
}
