/*
 * Deferred step that scrolls the chart's scroll view horizontally, then passes the background
 * view's data list to the line view.
 */
package com.renverix.health.doctor.view;

class ScrollToRunnable implements Runnable {
    final ViewBg viewBg;
    private final int scrollX;
    private final int dayIndex;

    ScrollToRunnable(ViewBg viewBg, int scrollX, int dayIndex) {
        this.viewBg = viewBg;
        this.scrollX = scrollX;
        this.dayIndex = dayIndex;
    }


    @Override
    public void run() {
        // A selectedIndex of -1 means nothing is selected, so the given scrollX is used. Otherwise
        // the target is selectedIndex * (dayIndex / dayColumns) with integer division, e.g. 3 *
        // (400 / 2) = 600.
        if (viewBg.selectedIndex == -1) {
            viewBg.scrollView.smoothScrollTo(scrollX, 0);
            viewBg.lineView.setDayDates(viewBg.dataList);
        } else {
            viewBg.scrollView.smoothScrollTo(viewBg.selectedIndex * (dayIndex / viewBg.configUtil.dayColumns), 0);
            viewBg.lineView.setDayDates(viewBg.dataList);
        }
    }
}
