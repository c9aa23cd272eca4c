/*
 * Item handler for the per-use dropdown in MyPriceAdapter2's edit dialog. It updates the dialog
 * text, selectedTid and, when a real price is chosen, selectedPrice, then closes popupHelper.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

class PriceOneDropdownClickListener implements OnItemClickListener {
    final MyPriceAdapter2 owner;
    private final TextView priceView;

    PriceOneDropdownClickListener(MyPriceAdapter2 owner, TextView priceView) {
        this.owner = owner;
        this.priceView = priceView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A "-1" entry stands for no price: it shows 无 and leaves selectedPrice as it was. For
        // example, price "30" shows 30元/次 and sets selectedPrice to "30".
        if (owner.priceOneList.get(position).price.equals("-1")) {
            priceView.setText("无");
        } else {
            priceView.setText(owner.priceOneList.get(position).price + "元/次");
            owner.selectedPrice = owner.priceOneList.get(position).price;
        }
        // The tid is taken on both branches, so choosing 无 still selects that entry.
        owner.selectedTid = owner.priceOneList.get(position).tid;

        owner.popupHelper.dismiss();
    }
}
