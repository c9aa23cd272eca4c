/*
 * Cached child views of one MyPriceAdapter2 row, kept as the row view's tag so a recycled row
 * skips repeated findViewById lookups.
 */
package com.renverix.health.doctor.adapter;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

class PriceMonthViewHolder {
    TextView priceText;
    TextView updateText;
    TextView updateTimesText;
    TextView deleteText;
    LinearLayout priceLayout;

    LinearLayout imageTextLayout;
    ListView priceListView;

    final MyPriceAdapter2 owner;

    PriceMonthViewHolder(MyPriceAdapter2 owner) {
        this.owner = owner;
    }
}
