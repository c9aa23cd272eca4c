/*
 * Extends the standard list scroll callbacks with onViewScrolled, which receives a View.
 */
package com.renverix.health.doctor.util;

import android.view.View;
import android.widget.AbsListView;

public interface XScrollListener extends AbsListView.OnScrollListener {
    public void onViewScrolled(View view);
}
