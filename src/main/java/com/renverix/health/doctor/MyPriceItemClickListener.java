/*
 * Opens UpdatePriceActivity for a tapped price entry. It passes the entry as "myPriceInfo" and
 * waits for a result under the activity's refreshRequest code.
 */
package com.renverix.health.doctor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class MyPriceItemClickListener implements AdapterView.OnItemClickListener {
    final MyPriceActivity activity;

    MyPriceItemClickListener(MyPriceActivity myPriceActivity) {
        this.activity = myPriceActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Entries whose mod equals "1" are not opened.
        if (!this.activity.myPriceList.get(position).mod.equals("1")) {
            this.activity.intent = new Intent(this.activity, UpdatePriceActivity.class);
            // The cast to Serializable selects that putExtra overload. The entry type must
            // implement Serializable, or the cast fails at run time.
            this.activity.intent.putExtra("myPriceInfo", (Serializable) this.activity.myPriceList.get(position));
            this.activity.startActivityForResult(this.activity.intent, this.activity.refreshRequest);
        }
    }
}
