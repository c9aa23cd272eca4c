/*
 * Runnable that starts HealthMainTabHost from NavigationActivity and then finishes
 * NavigationActivity, so the back button does not return to it.
 */
package com.renverix.health.doctor;

import android.content.Intent;

class NavigateHomeRunnable implements Runnable {
    final NavigationActivity activity;

    NavigateHomeRunnable(NavigationActivity navigationActivity) {
        this.activity = navigationActivity;
    }

    @Override
    public void run() {
        Intent intent2 = new Intent(this.activity, HealthMainTabHost.class);
        this.activity.startActivity(intent2);
        this.activity.finish();
    }
}
