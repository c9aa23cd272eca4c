/*
 * Sends the blood-pressure removal for the chosen item's seqId with the adapter's userId and the
 * adapter as callback. It then closes the dialog and flips edit mode without waiting for the
 * reply.
 */
package com.renverix.health.doctor.assitant.adapter;

import android.app.Dialog;
import android.view.View;

import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoListItem;
import com.renverix.health.doctor.util.api.HealthDataApi;

class DeleteConfirmListener implements View.OnClickListener {
    final DeleteClickListener parent;
    private final AssistantBloodInfoListItem item;
    private final Dialog dialog;

    DeleteConfirmListener(DeleteClickListener deleteClickListener, AssistantBloodInfoListItem data, Dialog dialog) {
        this.parent = deleteClickListener;
        this.item = data;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        // The server's reply lands in the adapter's onSuccess or onError.
        HealthDataApi.removeBloodPressure(parent.adapter.userId, item.seqId, parent.adapter);
        dialog.cancel();
        parent.adapter.toggleEditMode();

    }
}
