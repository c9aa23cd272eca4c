/*
 * Copies the header content's height into the list's headerViewHeight on the first global layout,
 * then unregisters so it runs only once.
 */
package com.renverix.health.doctor.util;

import android.view.ViewTreeObserver;

class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final XListView listView;

    HeaderHeightListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onGlobalLayout() {
        listView.headerViewHeight = listView.headerViewContent.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
