/*
 * Opens MyFansDetailsActivity for the report's user. It builds a MyFansItem from the report's
 * userId, acctNbr (as mobile) and userName, and passes it under the "fansInfo" extra. The intent
 * and the item are stored in the adapter's shared fields, replacing any earlier ones.
 */
package com.renverix.health.doctor.adapter;

import android.content.Intent;
import android.view.View;

import com.renverix.health.doctor.MyFansDetailsActivity;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.bean.ReportInfo;

class ReportDetailClickListener implements View.OnClickListener {
  private final ReportInfo info;
  final ReportAdapter adapter;

  ReportDetailClickListener(ReportAdapter adapter, ReportInfo info) {
    this.adapter = adapter;
    this.info = info;
  }

  @Override
  public void onClick(View arg0) {
    adapter.intent = new Intent(adapter.activity,
        MyFansDetailsActivity.class);
    adapter.fansItem = new MyFansItem();
    adapter.fansItem.userId = info.userId;
    adapter.fansItem.mobile = info.acctNbr;

    adapter.fansItem.userName = info.userName;
    adapter.intent.putExtra("fansInfo", adapter.fansItem);
    adapter.activity.startActivity(adapter.intent);
  }
}
