/*
 * On click, prints the voice URL and plays it through AudioPlayer only when the URL contains
 * ".amr"; other URLs are only printed.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.util.AudioPlayer;

class LeaveMessageAllSayVoiceClickListener implements View.OnClickListener {
    final LeaveMessageAllSayActivity activity;
    private final String voiceUrl;
    
    LeaveMessageAllSayVoiceClickListener(LeaveMessageAllSayActivity activity, String voiceUrl) {
        this.activity = activity;
        this.voiceUrl = voiceUrl;
    }

    @Override
    public void onClick(View v) {
        System.out.println("tv_voice_content=" + this.voiceUrl);
        // This is a substring test anywhere in the URL, not a check of its ending.
        if (this.voiceUrl.contains(".amr")) {
            AudioPlayer.play(this.voiceUrl, activity);
        }
    }
}
