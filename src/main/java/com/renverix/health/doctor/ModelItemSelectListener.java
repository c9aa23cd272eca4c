/*
 * Handles a pick in the category popup. It records the index as lastIndex, copies that category's
 * text into typeEdit when there is any, and closes the popup.
 */
package com.renverix.health.doctor;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class ModelItemSelectListener implements AdapterView.OnItemClickListener {
    final ReplySettingActivity activity;

    ModelItemSelectListener(ReplySettingActivity replySettingActivity) {
        this.activity = replySettingActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.lastIndex = position;
        // A null entry or empty text leaves typeEdit unchanged, but lastIndex still moves to the
        // tapped position.
        if (!(this.activity.categories.get(position) == null || TextUtils.isEmpty(this.activity.categories.get(position).cont))) {
            this.activity.typeEdit.setText(this.activity.categories.get(position).cont);
        }
        this.activity.selectPopup.dismiss();
    }
}
