/*
 * Plays a voice message from a ChatVoiceView when tapped, through AudioPlayer with the view's
 * activity.
 */
package com.renverix.health.doctor.custom;

import android.view.View;

import com.renverix.health.doctor.util.AudioPlayer;

class VoiceChatClickListener implements View.OnClickListener {

    final ChatVoiceView view;
	private final String text;

	VoiceChatClickListener(ChatVoiceView view, String text) {
		this.view = view;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		// Only text containing ".amr" is played; any other text is ignored without feedback.
		if (text.contains(".amr")) {
			AudioPlayer.play(this.text, view.activity);
		}
	}
}
