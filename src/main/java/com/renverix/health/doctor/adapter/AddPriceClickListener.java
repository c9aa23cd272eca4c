/*
 * Opens NewPriceActivity for a result, using the owning MyPriceAdapter's activity and request
 * code, so Android returns the outcome to that activity's onActivityResult under the same code.
 */
package com.renverix.health.doctor.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.renverix.health.doctor.NewPriceActivity;

class AddPriceClickListener implements OnClickListener {
    final MyPriceAdapter owner;

    AddPriceClickListener(MyPriceAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.startActivityForResult(new Intent(owner.activity, NewPriceActivity.class),
                owner.requestCode);

    }
}
