/*
 * Handles the update dialog's decline button. An isForce of "2" finishes the host activity and
 * then cancels the dialog, while "1" or any other value only cancels it. isForce must be non-null,
 * because equals is called on it.
 */
package com.renverix.health.doctor.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.renverix.health.doctor.bean.VersionInfo;

class UpdateCancelListener implements View.OnClickListener {
    private final VersionInfo info;
    private final Activity activity;
    private final Dialog dialog;

    UpdateCancelListener(VersionInfo info, Activity activity, Dialog dialog) {
        this.info = info;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (info.isForce.equals("2")) {
            activity.finish();
            dialog.cancel();
        } else if (info.isForce.equals("1")) {
            dialog.cancel();
        } else {
            dialog.cancel();
        }
    }
}
