/*
 * Gesture listener for ViewLine that turns a tap's x into a day column by dividing by the column
 * width (the width minus both margins, over dayColumns). A double tap reports that day index. A
 * confirmed single tap notifies the tap listener, then calls the popup callback for each reading
 * in that day whose stored x lies within 10 dp of the finger. It reads pointXByKey and dayDates,
 * so computePoints must already have run for the current data.
 */
package com.renverix.health.doctor.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoListItemWz;
import com.renverix.health.doctor.util.LogUtil;

class ViewLineGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ViewLine viewLine;

    ViewLineGestureListener(ViewLine viewLine) {
        this.viewLine = viewLine;
    }


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        LogUtil.logError(e.getRawX() + " onDoubleTap");
        float scroolX = e.getX() + 0;
        float dayWidth = (float) ((viewLine.getWithSize() - viewLine.configUtil.marginLeft - viewLine.configUtil.marginLeft)
                * 1.0 / viewLine.configUtil.dayColumns);

        // With width 720, no margins and 2 columns, dayWidth is 360, so a tap at x = 500 gives day
        // 1.
        int currentDay = (int) (scroolX / dayWidth);
        if (viewLine.tapListener != null)
            viewLine.tapListener.onDoubleTap(currentDay);

        return super.onDoubleTap(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        LogUtil.logError(e.getRawX() + " onSingleTapConfirmed");
        if (viewLine.tapListener != null)
            viewLine.tapListener.onSingleTap();

        float scroolX = e.getX() + 0;
        float dayWidth = (float) ((viewLine.getWithSize() - viewLine.configUtil.marginLeft - viewLine.configUtil.marginLeft)
                * 1.0 / viewLine.configUtil.dayColumns);

        int currentDay = (int) (scroolX / dayWidth);

        // A tap to the right of the last day falls outside dayDates and shows nothing.
        if (currentDay <= viewLine.dayDates.size() - 1) {
            for (AssistantBloodInfoListItemWz item : viewLine.dayDates.get(currentDay)
                    .getTimeDatas()) {

                if (item != null && viewLine.pointXByKey.get(item.getKey()) != null) {
                    // A stored x of exactly 0 is treated as no point.
                    if (viewLine.pointXByKey.get(item.getKey()) == 0) {
                        continue;
                    }

                    // Skips readings that have no upper pressure and either no lower pressure or
                    // no time.
                    if (item.getOverdraught() == 0
                            && (item.getUnderdraught() == 0 || item.getTime() == 0)) {
                        continue;
                    }

                    // xx is the finger's offset from the point, so getRawX() - xx is the point's x
                    // in screen coordinates, passed as the second argument.
                    float xx = e.getX() - viewLine.pointXByKey.get(item.getKey());

                    float distance = Math.abs(e.getX()
                            - viewLine.pointXByKey.get(item.getKey()));

                    // The hit area is 10 dp on either side of the point. The loop does not stop at
                    // the first hit, so every reading within range calls showPopup.
                    if (distance <= DensityUtil.dip2px(viewLine.context, 10)) {

                        if (viewLine.onTouchCallBack != null)
                            viewLine.onTouchCallBack.showPopup(
                                    viewLine.pointXByKey.get(item.getKey()),
                                    e.getRawX() - xx,
                                    viewLine.configUtil.marginVertical / 2,
                                    item.getOverdraught(),
                                    item.getUnderdraught(), item.getPulse(),
                                    item.getCollectorTimeShowPop() + "");
                    }

                }
            }
        }

        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        LogUtil.logError(e.getRawX() + " onSingleTapUp");

        return super.onSingleTapUp(e);
    }
}
