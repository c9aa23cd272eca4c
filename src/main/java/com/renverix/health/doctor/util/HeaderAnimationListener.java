/*
 * onAnimationStart saves the list's refresh state and layout height into fields that
 * onAnimationEnd reads back. Both callbacks must therefore arrive in that order for the same
 * animation.
 */
package com.renverix.health.doctor.util;

import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Animation listener for the header bounce: resizes the list while the animation runs
 * and restores its height and the header padding when it ends.
 */
class HeaderAnimationListener implements Animation.AnimationListener {
    final PullToRefreshListView listView;
    private int heightOffset;
    private RefreshState savedState;
    private int savedHeight;

    public HeaderAnimationListener(PullToRefreshListView listView, int heightOffset) {
        this.listView = listView;
        this.heightOffset = heightOffset;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // While refreshing, the header stays visible with zero padding. Otherwise a negative
        // padding of the measured header height minus the container's top pushes the header above
        // the list.
        listView.setHeaderPadding(savedState == RefreshState.REFRESHING ? 0 : -PullToRefreshListView.measuredHeaderHeight - listView.headerContainer.getTop());
        listView.setSelection(0); // scroll the list back to the top
        final ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = savedHeight;
        listView.setLayoutParams(params);
        if (listView.scrollbarEnabled) {
            listView.setVerticalScrollBarEnabled(true);
        }
        // A pending bounce-back is used up once, and resetHeader runs 100 ms later. Otherwise a
        // list that is not refreshing goes back to PULL_TO_REFRESH.
        if (listView.bounceBackHeader) {
            listView.bounceBackHeader = false;
            listView.postDelayed(new ResetHeaderRunnable(this), 100);
        } else if (savedState != RefreshState.REFRESHING) {
            listView.setState(RefreshState.PULL_TO_REFRESH);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    @Override
    public void onAnimationStart(Animation animation) {
        savedState = listView.state;
        final ViewGroup.LayoutParams params = listView.getLayoutParams();
        savedHeight = params.height;
        // The list shrinks by heightOffset while the animation runs and gets its saved height back
        // at the end.
        params.height = listView.getHeight() - heightOffset;
        listView.setLayoutParams(params);
        if (listView.scrollbarEnabled) {
            listView.setVerticalScrollBarEnabled(false);
        }
    }
}
