package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

/**
 * Reloads the history from page 1 with the activity's current filter fields, then closes the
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
        activity.refresh();
        // 隐藏对话框
        dialog.cancel();
    }
}
