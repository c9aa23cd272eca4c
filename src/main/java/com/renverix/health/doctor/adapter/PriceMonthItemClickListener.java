/*
 * Item handler for a MyPriceAdapter dropdown that reads otherPriceList. The chosen price goes into
 * the dialog text and its tid into owner.tag, which the confirm handler later sends; then
 * priceEditor is dismissed.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

class PriceMonthItemClickListener implements OnItemClickListener {

    final MyPriceAdapter owner;
    private final TextView priceView;

    PriceMonthItemClickListener(MyPriceAdapter owner, TextView priceView) {
        this.owner = owner;
        this.priceView = priceView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        priceView.setText(owner.otherPriceList.get(position).price);
        owner.tag = owner.otherPriceList.get(position).tid;
        owner.priceEditor.dismiss();
    }
}
