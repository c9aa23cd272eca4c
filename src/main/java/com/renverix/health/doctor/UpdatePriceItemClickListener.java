/*
 * Applies the tapped price from the list PriceListCallback3 filled: its price text goes into
 * priceView, its tid becomes tradeId, and priceSelector is dismissed.
 */
package com.renverix.health.doctor;

import android.view.View;
import android.widget.AdapterView;

class UpdatePriceItemClickListener implements AdapterView.OnItemClickListener {
    final UpdatePriceActivity activity;

    UpdatePriceItemClickListener(UpdatePriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.priceView.setText(activity.priceList.get(position).price);
        activity.tradeId = activity.priceList.get(position).tid;
        activity.priceSelector.dismiss();
    }
}
