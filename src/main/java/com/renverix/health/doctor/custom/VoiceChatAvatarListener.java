/*
 * Opens DoctorDetailsActivity, with no extras, when the avatar in a ChatVoiceView is tapped; the
 * view's activity starts it.
 */
package com.renverix.health.doctor.custom;

import android.content.Intent;
import android.view.View;

import com.renverix.health.doctor.DoctorDetailsActivity;

class VoiceChatAvatarListener implements View.OnClickListener {

    final ChatVoiceView view;

    VoiceChatAvatarListener(ChatVoiceView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(view.activity,
                DoctorDetailsActivity.class);
        view.activity.startActivity(intent);
    }
}
