/*
 * Dropdown arrow in a MyPriceAdapter price dialog. It chooses the option list by the item's mode,
 * opens the matching editor and fills it with that list.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.bean.MyPriceInfo;

class PriceTypeSelectClickListener implements OnClickListener {
    final MyPriceAdapter owner;
    private final MyPriceInfo info;
    private final LinearLayout layout;
    private final TextView priceView;

    PriceTypeSelectClickListener(MyPriceAdapter owner, MyPriceInfo info, LinearLayout layout, TextView priceView) {
        this.owner = owner;
        this.info = info;
        this.layout = layout;
        this.priceView = priceView;
    }

    @Override
    public void onClick(View v) {
        System.out.println("ivSelect");
        System.out.println("listPriceOne.size()=" + owner.priceList.size());
        System.out.println("listPriceMonth.size()=" + owner.otherPriceList.size());


        if (info.mod.equals("1")) {// 单价
            // An empty list opens nothing, so the tap then has no visible effect.
            if (owner.priceList.size() > 0) {
                // updatePriceList is called on owner.priceEditor only after showPriceEditor, so it
                // reaches whatever editor that call leaves in the field.
                owner.showPriceEditor(layout, priceView);
                owner.priceEditor.updatePriceList(layout, owner.priceList);
            }

        } else {// 包月
            // Any mode other than "1" uses otherPriceList and the other editor, with the same
            // empty-list guard and call order.
            if (owner.otherPriceList.size() > 0) {
                owner.showNewPriceEditor(layout, priceView);
                owner.priceEditor.updatePriceList(layout,
                        owner.otherPriceList);
            }

        }	
    }
}
