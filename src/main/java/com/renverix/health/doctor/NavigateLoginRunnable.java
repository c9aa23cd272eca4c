/*
 * Runnable that starts LoginActivity from NavigationActivity and then finishes NavigationActivity,
 * so it is removed from the back stack.
 */
package com.renverix.health.doctor;

import android.content.Intent;

class NavigateLoginRunnable implements Runnable {
    final NavigationActivity activity;

    NavigateLoginRunnable(NavigationActivity navigationActivity) {
        this.activity = navigationActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.activity, LoginActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
