/*
 * Opens the delete confirmation for one blood-pressure row. onClick first records the row's
 * position on the adapter. It then builds a dialog whose yes button gets a DeleteConfirmListener
 * for the captured item and whose no button gets a DeleteCancelListener.
 */
package com.renverix.health.doctor.assitant.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoListItem;

class DeleteClickListener implements View.OnClickListener {
    final BloodPressureAdapter adapter;
    private final int position;
    private final AssistantBloodInfoListItem item;

    DeleteClickListener(BloodPressureAdapter adapter, int position,
                               AssistantBloodInfoListItem data) {
        this.adapter = adapter;
        this.position = position;
        this.item = data;
    }

    @Override
    public void onClick(View v) {
        // Set before the dialog shows, because the adapter's onSuccess removes by this index when
        // the reply arrives.
        adapter.deletePosition = position;
        final Dialog dialog = new Dialog(adapter.activity, R.style.dialog_common);
        // Back presses and outside taps cannot dismiss the dialog, so it closes only through one
        // of its two buttons.
        dialog.setCancelable(false);

        View dialogView = View.inflate(adapter.activity, R.layout.dialog_delete, null);
        TextView dialogTitle = (TextView) dialogView.findViewById(R.id.tvDialogTitle);
        dialogTitle.setText(R.string.blood_isdel_title);

        TextView dialogContent = (TextView) dialogView.findViewById(R.id.tvTextInfo);
        dialogContent.setText(R.string.blood_isdel_item);

        dialogView.findViewById(R.id.btnOrderYes).setOnClickListener(new DeleteConfirmListener(this, item, dialog));
        dialogView.findViewById(R.id.btnOrderNo).setOnClickListener(new DeleteCancelListener(this, dialog));

        dialog.setContentView(dialogView);
        dialog.show();
    }
}
