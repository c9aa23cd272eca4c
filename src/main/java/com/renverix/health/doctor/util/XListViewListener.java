/*
 * Callbacks for refresh and load-more requests, and implementers must supply both.
 */
package com.renverix.health.doctor.util;

public interface XListViewListener {
    public void onRefresh();

    public void onLoadMore();
}
