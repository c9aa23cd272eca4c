/*
 * Opens DoctorDetailsActivity, with no extras, when the avatar in a ChatRightView is tapped; the
 * view's activity starts it.
 */
package com.renverix.health.doctor.custom;

import android.content.Intent;
import android.view.View;

import com.renverix.health.doctor.DoctorDetailsActivity;

class RightChatAvatarListener implements View.OnClickListener {
    final ChatRightView view;

    RightChatAvatarListener(ChatRightView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.activity.startActivity(new Intent(view.activity,
                DoctorDetailsActivity.class));
    }
}
