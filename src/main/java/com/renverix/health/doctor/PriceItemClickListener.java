/*
 * Applies a pick from NewPriceActivity's price popup: the tapped entry's price goes into
 * priceText, its tid into pid, and the popup closes.
 */
package com.renverix.health.doctor;

import android.view.View;
import android.widget.AdapterView;

class PriceItemClickListener implements AdapterView.OnItemClickListener {
    final NewPriceActivity activity;

    PriceItemClickListener(NewPriceActivity newPriceActivity) {
        this.activity = newPriceActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes priceInfos, so the popup must list priceInfos in the same order.
        this.activity.priceText.setText(this.activity.priceInfos.get(position).price);
        this.activity.pid = this.activity.priceInfos.get(position).tid;
        this.activity.selectPopup.dismiss();
    }
}
