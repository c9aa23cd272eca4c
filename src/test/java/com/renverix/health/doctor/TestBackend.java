package com.renverix.health.doctor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.renverix.async.task.AsyncTask;
import com.renverix.health.doctor.util.PrefsManager;

import healthweb.HealthWebServer;

/**
 * The backend stand-in, started once in-process on a free loopback port, and the waits that let a
 * request reach it and its answer reach the main thread.
 */
public final class TestBackend {
	private static HealthWebServer server;

	private TestBackend() {
	}

	/**
	 * Starts the stand-in (once), points the app at it and gives it its seed state again; the app's
	 * preferences singleton is let go, so that it binds to this test's fresh preferences. Requests
	 * a test left running are answered first, so that none reaches the fresh state. In the last 30 s
	 * of a day it waits for the next: the seed's dates are moved to the day of the start, and the
	 * test's and the app's own "today" must stay that day until the test ends.
	 */
	public static synchronized HealthWebServer start() {
		settle();
		long dayLeft = Duration.between(LocalTime.now(), LocalTime.MAX).toMillis();
		if (dayLeft < 30000) {
			try {
				Thread.sleep(dayLeft + 1000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		try {
			Field prefs = PrefsManager.class.getDeclaredField("instance");
			prefs.setAccessible(true);
			prefs.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		try {
			if (server == null) {
				server = HealthWebServer.start(0);
				System.setProperty("healthWeb.host", "http://127.0.0.1:" + server.port());
			}
			server.reset();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return server;
	}

	/** Gives the patient this birthday, kept as the stand-in keeps it: epoch ms of the day's start here. */
	public static void setBirthday(HealthWebServer server, String userId, LocalDate birthday) {
		server.find("patients", "userId", userId).addProperty("birthday", String.valueOf(birthday.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
	}

	/** Starts the stand-in as start() does, with doctor 1 signed in: its id and the image prefix kept. */
	public static HealthWebServer signIn() {
		HealthWebServer server = start();
		PrefsManager prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
		prefs.putString("drId_doctor", "1");
		prefs.putString("imgUrl", "http://127.0.0.1:" + server.port() + "/healthWeb/files/");
		return server;
	}

	/** The text of the TextView with that id under the root. */
	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The text of the TextView with that id on the screen. */
	public static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/** The list's row at that position, as its adapter makes it. */
	public static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** The text of the latest toast (ToastUtil2 shows it in common_tips), or null before any. */
	public static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : text(toast.getView(), R.id.common_tips);
	}

	/** Picks a row of the drop-down that the last click opened. */
	public static void pick(int position) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		shadowOf((ListView) popup.getContentView().findViewById(R.id.listView)).performItemClick(position);
	}

	/** Runs the main looper until the condition holds, while requests go on in the background. */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		fail("condition not reached in time");
	}

	/**
	 * Runs the main looper until every request sent has been answered and its answer handled: no
	 * request waits for or runs on the request pool and nothing is due on the main looper, seen
	 * twice 20 ms apart (a request passes from the pool's queue to its thread in between).
	 */
	public static void settle() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		BooleanSupplier quiet = () -> pool.getQueue().isEmpty() && pool.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
		await(() -> {
			if (!quiet.getAsBoolean()) {
				return false;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			return quiet.getAsBoolean();
		});
	}
}
