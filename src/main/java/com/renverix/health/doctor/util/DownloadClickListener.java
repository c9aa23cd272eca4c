/*
 * Click handler for the update dialog's accept button. It starts the DownFile service with the new
 * version's url in the "url" extra, using the context given at construction, and then cancels the
 * dialog.
 */
package com.renverix.health.doctor.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renverix.health.doctor.bean.VersionInfo;

class DownloadClickListener implements View.OnClickListener {
    private final Context context;
    private final VersionInfo info;
    private final Dialog dialog;

    DownloadClickListener(Context context, VersionInfo info, Dialog dialog) {
        this.context = context;
        this.info = info;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, DownFile.class);
        intent.putExtra("url", info.url);
        context.startService(intent);
        dialog.cancel();
    }
}
