/*
 * Dropdown arrow in MyPriceAdapter2's edit dialog. Mode "1" opens the per-use popup over
 * priceOneList, and any other mode opens the package popup over priceMonthList, each only when its
 * list has entries.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.bean.MyPriceInfo;

class PriceTypeSelectDialogClickListener implements OnClickListener {
    final MyPriceAdapter2 owner;
    private final MyPriceInfo info;
    private final LinearLayout layout;
    private final TextView priceView;

    PriceTypeSelectDialogClickListener(MyPriceAdapter2 owner, MyPriceInfo info, LinearLayout layout, TextView priceView) {
        this.owner = owner;
        this.info = info;
        this.layout = layout;
        this.priceView = priceView;
    }

    @Override
    public void onClick(View v) {
        System.out.println("ivSelect");
        System.out.println("listPriceOne.size()=" + owner.priceOneList.size());
        System.out.println("listPriceMonth.size()=" + owner.priceMonthList
                .size());
        if (info.mod.equals("1")) {
            if (owner.priceOneList.size() > 0) {

                // showPriceOnePopup replaces popupHelper with a new SelectPopup, so
                // updatePriceList must follow it to fill the popup just built rather than an older
                // one.
                owner.showPriceOnePopup(layout, priceView);
                owner.popupHelper.updatePriceList(layout,
                        owner.priceOneList);
            }
        } else {
            if (owner.priceMonthList.size() > 0) {
                // Same order for packages; the item listener later dismisses this popup through
                // popupHelper.
                owner.showPriceMonthPopup(layout, priceView);
                owner.popupHelper.updatePriceList(layout,
                        owner.priceMonthList);
            }
        }
    }
}
