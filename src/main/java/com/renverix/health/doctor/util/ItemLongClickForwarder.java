/*
 * Forwards long clicks only in the PULL_TO_REFRESH state, with header rows subtracted from the
 * position. Every long click clears hasResetHeader.
 */
package com.renverix.health.doctor.util;

import android.view.View;
import android.widget.AdapterView;

/**
 * Simple callback to forward the item long click events to any registered listeners.
 */
class ItemLongClickForwarder implements AdapterView.OnItemLongClickListener {
    final PullToRefreshListView listView;

    ItemLongClickForwarder(PullToRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        listView.hasResetHeader = false;
        // Returns false, leaving the event unconsumed, when no listener is set or the list is in
        // another state.
        return (listView.onItemLongClickListener != null) && (listView.state == RefreshState.PULL_TO_REFRESH)
                ? listView.onItemLongClickListener.onItemLongClick(parent, view, position - listView.getHeaderViewsCount(), id) : false;
    }
}
