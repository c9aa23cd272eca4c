/*
 * Records the header's height on the first layout into a static field shared by every
 * PullToRefreshListView. It then hides the header unless a refresh is in progress.
 */
package com.renverix.health.doctor.util;

import android.view.ViewTreeObserver;

/**
 * Simple OnGlobalLayoutListener to update the header view's height when it is created.
 */
class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullToRefreshListView listView;

    HeaderLayoutListener(PullToRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public void onGlobalLayout() {
        final int height = listView.header.getHeight();
        // A zero height leaves the stored value unchanged, but the listener still unregisters
        // below. A height of 120 gives a padding of -120.
        if (height > 0) {
            PullToRefreshListView.measuredHeaderHeight = height;
            if ((listView.state != RefreshState.REFRESHING) && (PullToRefreshListView.measuredHeaderHeight > 0)) {
                listView.setHeaderPadding(-PullToRefreshListView.measuredHeaderHeight);
                listView.requestLayout();
            }
        }
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
