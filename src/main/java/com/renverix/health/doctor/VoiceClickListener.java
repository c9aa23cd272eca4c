/*
 * When tapped, prints the stored path and plays the voice clip through AudioPlayer only if the
 * path contains ".amr" anywhere; other paths are printed but not played.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.util.AudioPlayer;

class VoiceClickListener implements View.OnClickListener {
	final EditReportActivity activity;
	private final String voicePath;

	VoiceClickListener(EditReportActivity activity, String voicePath) {
		this.activity = activity;
		this.voicePath = voicePath;
	}

	@Override
	public void onClick(View view) {
		//play audio
		System.out.println("tv_voice_content=" + voicePath);
		if (voicePath.contains(".amr")) {
			AudioPlayer.play(voicePath, activity);
		}
	}
}
