/*
 * When playback ends, releases the shared player through AudioPlayer.stop.
 */
package com.renverix.health.doctor.util;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	@Override
	public void onCompletion(MediaPlayer mp) {
		AudioPlayer.stop();
	}
}
