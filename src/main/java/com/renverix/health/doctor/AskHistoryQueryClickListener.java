package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

/**
 * Reruns the history query with the activity's current filter and paging fields, then closes the
 * dialog.
 */
class AskHistoryQueryClickListener implements View.OnClickListener {
    final AskHistoryActivity activity;
    private final Dialog dialog;

    AskHistoryQueryClickListener(AskHistoryActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.requestHistory(activity.queryType, activity.keyword,
                activity.userMobile, activity.userId, activity.deptCode,
                activity.status, activity.status,
                activity.orderType, activity.hospitalCode, activity.pageIndex,
                activity.pageSize);
        // 隐藏对话框
        dialog.cancel();
    }
}
