/*
 * Default back action for ActivityTitle: finishes the Activity whose context built the title, so a
 * non-Activity context fails the cast on click.
 */
package com.renverix.health.doctor.business;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ActivityTitle activityTitle;

    BackClickListener(ActivityTitle activityTitle) {
        this.activityTitle = activityTitle;
    }

    @Override
    public void onClick(View v) {
        ((Activity) this.activityTitle.context).finish();

    }
}
