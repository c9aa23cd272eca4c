/*
 * Touch listener for LeaveMessageExceptionActivity that consumes nothing: returning false lets the
 * view's own touch and click handling run.
 */
package com.renverix.health.doctor;

import android.view.MotionEvent;
import android.view.View;

class LeaveMessageExceptionTouchListener implements View.OnTouchListener {
    final LeaveMessageExceptionActivity activity;

    LeaveMessageExceptionTouchListener(LeaveMessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
