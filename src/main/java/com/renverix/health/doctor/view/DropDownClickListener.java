/*
 * Click listener that passes every click on its view to the drop-down's handleClick, whichever
 * view was clicked.
 */
package com.renverix.health.doctor.view;

import android.view.View;

class DropDownClickListener implements View.OnClickListener {
    final DropDownListView dropDown;

    DropDownClickListener(DropDownListView dropDown) {
        this.dropDown = dropDown;
    }


    @Override
    public void onClick(View view) {
        dropDown.handleClick();
    }
}
