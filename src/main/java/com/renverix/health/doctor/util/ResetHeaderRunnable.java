/*
 * Posted after a delay by HeaderAnimationListener; it calls resetHeader on the list that listener
 * animates.
 */
package com.renverix.health.doctor.util;

class ResetHeaderRunnable implements Runnable {
    final HeaderAnimationListener listener;

    ResetHeaderRunnable(HeaderAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.listView.resetHeader();
    }
}
