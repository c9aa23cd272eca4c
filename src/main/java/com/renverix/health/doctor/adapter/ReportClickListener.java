/*
 * On click, replaces the host ReportAdapter's selectedIds with this report's id alone and passes
 * them to sendReports; reports with a null or empty id are ignored.
 */
package com.renverix.health.doctor.adapter;

import android.text.TextUtils;
import android.view.View;

import com.renverix.health.doctor.bean.ReportInfo;

class ReportClickListener implements View.OnClickListener {
	final ReportAdapter host;
	private final ReportInfo info;

	ReportClickListener(ReportAdapter host, ReportInfo info) {
		this.host = host;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		if (!TextUtils.isEmpty(info.id)) {
			host.selectedIds.clear();
			host.selectedIds.add((info.id));
			host.sendReports(host.selectedIds);
		}
	}
}
