/*
 * Item handler for the package dropdown in MyPriceAdapter2's edit dialog. It copies the chosen
 * entry's price into the dialog and its tid into selectedTid, then closes the popup held in
 * popupHelper.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

class PriceMonthDropdownClickListener implements OnItemClickListener {

    final MyPriceAdapter2 owner;
    private final TextView priceView;

    PriceMonthDropdownClickListener(MyPriceAdapter2 owner, TextView priceView) {
        this.owner = owner;
        this.priceView = priceView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unlike the per-use dropdown, it adds no unit and leaves selectedPrice unchanged.
        priceView.setText(owner.priceMonthList.get(position).price);
        owner.selectedTid = owner.priceMonthList.get(position).tid;
        owner.popupHelper.dismiss();
    }
}
