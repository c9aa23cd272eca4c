/*
 * Builds and shows the app update prompt from a VersionInfo: a fixed title, the version's remark
 * as body text, and two buttons. DownloadClickListener handles accept, and UpdateCancelListener
 * handles decline.
 */
package com.renverix.health.doctor.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.VersionInfo;

public class UpdateDialogHelper {

    /**
     * 升级弹出框
     *
     * @param info     新版本信息
     * @param context  上下文
     * @param activity 活动
     */
    public static void showUpdateDialog(VersionInfo info, Context context, Activity activity) {
        final Dialog dialog = new Dialog(context,
                R.style.dialog_common);
        // The back key does not dismiss the dialog, so the user has to choose one of the two
        // buttons.
        dialog.setCancelable(false);
        View view = View.inflate(context, R.layout.dialog_app_up_new,
                null);
        TextView tvAppUpdataTitle = (TextView) view
                .findViewById(R.id.tvAppUpdataTitle);
        LinearLayout linearLayAppUpNo = (LinearLayout) view
                .findViewById(R.id.linearLayAppUpNo);
        tvAppUpdataTitle.setText("发现有新版本，是否升级？");

        TextView tv = (TextView) view
                .findViewById(R.id.tvAppUpdataContext);
        tv.setText(info.remark);
        dialog.setContentView(view);
        View.OnClickListener listener = new DownloadClickListener(context, info, dialog);
        view.findViewById(R.id.linearLayAppUpYes)
                .setOnClickListener(listener);

        // The decline handler gets the activity so that a forced update can finish it.
        linearLayAppUpNo.setOnClickListener(
                new UpdateCancelListener(info, activity, dialog));
        dialog.show();
    }
}
