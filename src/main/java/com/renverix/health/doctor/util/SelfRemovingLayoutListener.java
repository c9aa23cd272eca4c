/*
 * Layout listener that does nothing except unregister itself from the view's tree observer on the
 * first global layout pass.
 */
package com.renverix.health.doctor.util;

import android.view.View;
import android.view.ViewTreeObserver;

class SelfRemovingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;

    SelfRemovingLayoutListener(View view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
