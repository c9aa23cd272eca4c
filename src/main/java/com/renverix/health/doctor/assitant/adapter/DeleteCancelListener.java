/*
 * Handles the confirm dialog's no button. It closes the dialog and flips the blood-pressure
 * adapter's edit mode, reached through the DeleteClickListener that built it.
 */
package com.renverix.health.doctor.assitant.adapter;

import android.app.Dialog;
import android.view.View;

class DeleteCancelListener implements View.OnClickListener {
    final DeleteClickListener parent;
    private final Dialog dialog;

    DeleteCancelListener(DeleteClickListener deleteClickListener, Dialog dialog) {
        this.parent = deleteClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        parent.adapter.toggleEditMode();
    }
}
