/*
 * Opens EditReportActivity for one report, passing the full report list, the row position and the
 * current paging and filter state read from the activity's reportLayout.
 */
package com.renverix.health.doctor.adapter;

import android.content.Intent;
import android.view.View;

import com.renverix.health.doctor.EditReportActivity;

class EditReportClickListener implements View.OnClickListener {
  private final int position;
  final ReportAdapter adapter;

  EditReportClickListener(ReportAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    adapter.intent = new Intent(adapter.activity, EditReportActivity.class);
    // ArrayList is not Parcelable, so this resolves to the Serializable overload, and every
    // ReportInfo in it must be serializable when the intent is sent.
    adapter.intent.putExtra("listInfo", adapter.reports);
    adapter.intent.putExtra("position", position);
    adapter.intent.putExtra("pageNo",
        adapter.activity.reportLayout.pageIndex);
    adapter.intent.putExtra("mPageCount",
        adapter.activity.reportLayout.totalPages);
    // Keys differ from field names here: "rptResult" carries typeFilter and "bizType" carries
    // statusFilter, so the receiving screen must read them under these keys.
    adapter.intent.putExtra("rptResult",
        adapter.activity.reportLayout.typeFilter);
    adapter.intent.putExtra("bizType",
        adapter.activity.reportLayout.statusFilter);
    adapter.intent.putExtra("type",
        adapter.activity.reportLayout.reportType);
    adapter.intent.putExtra("startDate",
        adapter.activity.reportLayout.startDate);
    adapter.intent.putExtra("endDate",
        adapter.activity.reportLayout.endDate);

    adapter.activity.startActivity(adapter.intent);
  }
}
