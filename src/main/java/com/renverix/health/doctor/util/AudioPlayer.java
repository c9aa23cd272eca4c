/*
 * Plays one audio clip at a time through a single shared MediaPlayer. play hands the path to an
 * AudioCache along with a DownloadHandler, and that handler calls startPlayback with the resulting
 * file path. When playback ends, stop releases the player.
 */
package com.renverix.health.doctor.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;

public class AudioPlayer {

	private static MediaPlayer player = null;
	private static AudioCache loader = null;
	private static Handler handler = null;

	public static void stop() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
			loader = null;
			handler = null;
		}
	}

	public static void play(String pathLocal, Context context) {
		// A call made while audio is playing is ignored rather than queued.
		if (player != null && player.isPlaying()) {
			return;
		}
		if (loader == null) {
			loader = new AudioCache(context);
		}
		if (player == null) {
			player = new MediaPlayer();
		}

		if (handler == null) {
			handler = new DownloadHandler(context);
		}
		loader.loadAudio(pathLocal, handler);
	}

	static void startPlayback(String filePath) {
		try {
			if (player.isPlaying()) {
				player.stop();
			}

			player.reset();
			player.setDataSource(filePath);
			player.prepare();
			player.start();
			// The listener calls stop, so a finished clip nulls all three fields and the next play
			// rebuilds them.
			player.setOnCompletionListener(new PlaybackCompletionListener());
		} catch(Exception e){
			e.printStackTrace();
		}
	}

}
