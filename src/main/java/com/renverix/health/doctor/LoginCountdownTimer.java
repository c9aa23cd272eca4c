/*
 * Counts down the lockout of LoginActivity's get-code button. Each tick shows the remaining whole
 * seconds as the button label, and onFinish restores its enabled state, text and background.
 */
package com.renverix.health.doctor;

import android.os.CountDownTimer;

class LoginCountdownTimer extends CountDownTimer {
    final LoginActivity activity;
    
    public LoginCountdownTimer(LoginActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.getCodeButton.setEnabled(true);
        activity.getCodeButton.setText(R.string.dialog_get);
        activity.getCodeButton.setBackgroundResource(R.drawable.special_topical_left_click);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors, so 59,400 ms left shows 59.
        activity.getCodeButton.setText((millisUntilFinished / 1000) + "");
    }
}
