/*
 * Opens DoctorChatActivity for the tapped free ask. It passes the flag "free" along with the ask's
 * askId and userName, and starts the chat for a result with request code 1001.
 */
package com.renverix.health.doctor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchFreeItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFreeActivity activity;

    SearchFreeItemClickListener(SearchFreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.intent = new Intent();
        activity.intent.putExtra("flag", "free");
        // position indexes askList directly, so the adapter rows must stay in the same order as
        // askList.
        activity.intent.putExtra("askId", activity.askList.get(position).askId);
        activity.intent.putExtra("userName", activity.askList.get(position).userName);
        activity.intent.setClass(activity, DoctorChatActivity.class);
        activity.startActivityForResult(activity.intent, 1001);
    }
}
