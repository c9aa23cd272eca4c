/*
 * Caches the views of one plan row, so MyPriceAdapter3.getView looks them up once per inflated row
 * and reuses them when the row is recycled.
 */
package com.renverix.health.doctor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class MyPriceViewHolder {
  TextView newText;
  TextView priceText;
  TextView updateText;
  TextView titleText;
  TextView deleteText;
  LinearLayout bottomLayout;
  LinearLayout priceLayout;
  final MyPriceAdapter3 adapter;

  MyPriceViewHolder(MyPriceAdapter3 adapter) {
    this.adapter = adapter;
  }
}
