/*
 * Each start spawns its own thread that streams the URL into internal storage, overwriting any
 * file of the same name, and then stops the service with that start's id. stopSelf(startId) stops
 * only when the id is the latest one, so a download started later keeps an earlier download's end
 * from stopping the service.
 */
package com.renverix.health.doctor.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 下载更新包: fetches the "url" extra into the app's files directory under the URL's last path
 * segment, then stops itself.
 */
public class DownFile extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		final String url = intent.getStringExtra("url");
		new Thread() {
			@Override
			public void run() {
				try {
					// The name is everything after the last slash, e.g. a URL ending in
					// /app/doctor-1.1.0.apk is saved as doctor-1.1.0.apk.
					File file = new File(getFilesDir(), url.substring(url.lastIndexOf('/') + 1));
					try (InputStream in = new URL(url).openStream();
							OutputStream out = new FileOutputStream(file)) {
						byte[] buffer = new byte[8192];
						int n;
						while ((n = in.read(buffer)) != -1) {
							out.write(buffer, 0, n);
						}
					}
				} catch (Exception e) {
					LogUtil.logError("download failed: " + url + " " + e);
				}
				// Runs after success and failure alike, so the service is stopped either way.
				stopSelf(startId);
			}
		}.start();
		// If the process is killed mid-download, the service is not recreated with this intent.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
