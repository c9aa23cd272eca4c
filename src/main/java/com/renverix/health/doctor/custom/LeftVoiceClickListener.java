/*
 * Plays a voice message from a ChatLeftVoiceView when tapped, after printing its text to standard
 * output.
 */
package com.renverix.health.doctor.custom;

import android.view.View;

import com.renverix.health.doctor.util.AudioPlayer;

class LeftVoiceClickListener implements View.OnClickListener {
    final ChatLeftVoiceView view;
	private final String text;

	LeftVoiceClickListener(ChatLeftVoiceView view, String text) {
		this.view = view;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		System.out.println("tv_voice_content=" + text);
		// Only text containing ".amr" anywhere is played; any other content is ignored without
		// feedback.
		if (text.contains(".amr")) {
			AudioPlayer.play(this.text, view.activity);
		}
	}
}
