/*
 * Touch listener for LeaveMessageAllSayActivity that consumes nothing: returning false lets the
 * view's own touch and click handling run.
 */
package com.renverix.health.doctor;

import android.view.MotionEvent;
import android.view.View;

class LeaveMessageAllSayTouchListener implements View.OnTouchListener {
    final LeaveMessageAllSayActivity activity;
    
    LeaveMessageAllSayTouchListener(LeaveMessageAllSayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
