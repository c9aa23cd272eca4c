/*
 * Drives the launcher screen and checks where it hands over after its delay: to the login screen
 * when no doctor id is stored in preferences, and to the main tab host when one is. setUp resets
 * the test server and the preferences singleton before each test, so a doctor saved by one test
 * does not carry into the next.
 */
package com.renverix.health.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.renverix.health.doctor.util.PrefsManager;

/** The start: the launcher's splash, then login without a saved doctor, the main tabs with one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() {
		TestBackend.start();
	}

	private Intent launch() {
		NavigationActivity splash = Robolectric.buildActivity(NavigationActivity.class).setup().get();
		// While the splash has only been created, no activity has been started yet, because the
		// hand-off waits on the main looper.
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
		// Robolectric's main looper is paused, so advancing it by 2 s of looper time runs the
		// delayed hand-off; the intent it recorded can then be read.
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void launcherWithoutDoctorOpensLogin() {
		Intent next = launch();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		assertNotNull(login.findViewById(R.id.btnLogin));
	}

	@Test
	public void launcherWithSavedDoctorOpensMainTabs() {
		// With this key set to "1", the same launch goes to the tab host instead of login.
		PrefsManager.getInstance(RuntimeEnvironment.getApplication()).putString("drId_doctor", "1");
		assertEquals(HealthMainTabHost.class.getName(), launch().getComponent().getClassName());
	}
}
