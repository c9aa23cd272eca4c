/*
 * Drives the countdown on RegisterActivity's get-code button. Each tick shows the whole seconds
 * left. The finish step restores the label, background and enabled state that CheckCodeCallback
 * changed.
 */
package com.renverix.health.doctor;

import android.os.CountDownTimer;

class RegisterCountDownTimer extends CountDownTimer {
    final RegisterActivity activity;

    public RegisterCountDownTimer(RegisterActivity registerActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = registerActivity;
    }

    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59,500 ms left shows as 59.
        this.activity.getCodeButton.setText("" + (millisUntilFinished / 1000));
    }

    public void onFinish() {
        this.activity.getCodeButton.setEnabled(true);
        this.activity.getCodeButton.setText(R.string.dialog_get);
        this.activity.getCodeButton.setBackgroundResource(R.drawable.special_topical_left_click);
    }
}
