/*
 * Clicks reach the registered listener only in the PULL_TO_REFRESH state, and every click clears
 * hasResetHeader.
 */
package com.renverix.health.doctor.util;

import android.view.View;
import android.widget.AdapterView;

/**
 * Simple callback to forward the item click events to any registered listeners.
 */
class ItemClickForwarder implements AdapterView.OnItemClickListener {
    final PullToRefreshListView listView;

    ItemClickForwarder(PullToRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listView.hasResetHeader = false;
        if ((listView.onItemClickListener != null) && (listView.state == RefreshState.PULL_TO_REFRESH)) {
            // Header rows are subtracted so that positions start at the first data row: with one
            // header, position 3 becomes 2.
            listView.onItemClickListener.onItemClick(parent, view, position - listView.getHeaderViewsCount(), id);
        }
    }
}
