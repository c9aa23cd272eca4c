/*
 * Item handler for MyPriceAdapter's per-use dropdown. The chosen entry from priceList sets the
 * dialog's price text as-is, with no unit added, and its tid becomes owner.tag before priceEditor
 * closes.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

class PriceOneItemClickListener implements OnItemClickListener {
    final MyPriceAdapter owner;
    private final TextView priceView;

    PriceOneItemClickListener(MyPriceAdapter owner, TextView priceView) {
        this.owner = owner;
        this.priceView = priceView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        priceView.setText(owner.priceList.get(position).price);
        owner.tag = owner.priceList.get(position).tid;
        owner.priceEditor.dismiss();

    }
}
