/*
 * Reacts to the select-all checkbox in MyFansActivity by marking every fan selected or clearing
 * the selection, then redrawing the list.
 */
package com.renverix.health.doctor;

import android.widget.CompoundButton;

class FansCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final MyFansActivity activity;

    FansCheckedChangeListener(MyFansActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Nothing happens when fansList is empty. The checkbox state is read from selectCheckBox,
        // not from the isChecked argument.
        if (activity.fansList.size() > 0) {
            if (activity.selectCheckBox.isChecked()) {
                activity.fansAdapter.selectAll(activity.fansList);
                activity.fansAdapter.notifyDataSetChanged();
            } else {
                activity.fansAdapter.checkedStates.clear();
                activity.fansAdapter.syncCheckStates(activity.fansList);
                activity.fansAdapter.notifyDataSetChanged();
            }
        }
    }
}
