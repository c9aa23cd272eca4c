/*
 * Robolectric tests of a doctor's path to verification. The profile form fills province, city,
 * hospital, department and title through picker screens. The certificate form takes three photos
 * through a gallery pick and a crop. The review-status screen branches on the login result.
 * Started activities are only recorded, not run, so tapRow builds each started picker and taps a
 * row, and choose or an explicit receiveResult passes its result back to the caller. After each
 * submit, the doctor record and stored files on HealthWebServer are compared with what was
 * entered.
 */
package com.renverix.health.doctor;

import static com.renverix.health.doctor.AccountJobsTest.assertStarts;
import static com.renverix.health.doctor.AccountJobsTest.clickForToast;
import static com.renverix.health.doctor.AccountJobsTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renverix.health.doctor.TestBackend.text;
import static com.renverix.health.doctor.TestBackend.toast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.gson.JsonObject;
import com.renverix.health.doctor.util.PrefsManager;

import healthweb.HealthWebServer;

/** Verification jobs: complete the profile, submit the certificate photos, the review-status screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
	/**
	 * Started fresh in setUp without sign-in. The doctor is picked by the drId each intent
	 * carries.
	 */
	private HealthWebServer server;

	@Before
	public void setUp() {
		server = TestBackend.start();
		// The stored imgUrl prefix points at the server's files path, so images saved on the
		// server load in the screens.
		PrefsManager.getInstance(RuntimeEnvironment.getApplication()).putString("imgUrl", "http://127.0.0.1:" + server.port() + "/healthWeb/files/");
	}

	/** The intent LoginCallback gives for a doctor (result "2", "3", "4"). */
	private static Intent forDoctor(Class<?> cls, String drId, String flag) {
		// Mirrors the drId and flag extras a login hands over; flag may be null, as most tests
		// pass.
		return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("drId", drId).putExtra("flag", flag);
	}

	/**
	 * A depth-first search of the view tree for a TextView whose text matches exactly. Any other
	 * leaf view returns false.
	 */
	static boolean shows(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
		return false;
	}

	/**
	 * Each row is inflated with a null convertView and searched. The result -1 means no row shows
	 * the text yet, which await treats as not loaded.
	 */
	static int row(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (shows(list.getAdapter().getView(i, null, list), text)) return i;
		return -1;
	}

	/** Opens the picker screen the caller started, waits for its list and taps the row that shows the text. */
	private static Activity tapRow(Intent started, int listId, String text) throws Exception {
		// The screen class is taken from the intent's component name. asSubclass fails if it is
		// not an Activity.
		Activity a = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
		ListView list = a.findViewById(listId);
		TestBackend.await(() -> row(list, text) >= 0);
		// Searched again, because the value found inside await is not kept.
		int i = row(list, text);
		// The id comes from the adapter, so item listeners that read the id get the real one.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
		return a;
	}

	/** Clicks the caller's view, picks the row in the screen it opens and hands that screen's result back. */
	private static Activity choose(Activity caller, int clickId, int listId, String text) throws Exception {
		caller.findViewById(clickId).performClick();
		// Takes and removes the caller's pending for-result start, so the next call sees only
		// later starts.
		Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
		Activity picker = tapRow(started, listId, text);
		// The picker must close itself after the tap, or its result would never have been set.
		assertTrue(picker.isFinishing());
		// Passes the picker's code and intent to the caller as its activity result.
		shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		return picker;
	}

	@Test
	public void completeProfile() throws Exception {
		// Doctor 2 opens the form directly, with no flag.
		CompleteDoctorActivity a = Robolectric.buildActivity(CompleteDoctorActivity.class, forDoctor(CompleteDoctorActivity.class, "2", null)).setup().get();
		// The form waits for the doctor's record from the server before it reacts to clicks.
		TestBackend.await(() -> a.doctorInfo != null);
		// The hospital cannot be picked before a province, and Next is refused until a city is
		// chosen.
		clickForToast(a, R.id.lyHospital);
		assertEquals(a.getString(R.string.please_input_province), toast());
		clickForToast(a, R.id.btnNext);
		assertEquals(a.getString(R.string.please_choose_city), toast());

		a.findViewById(R.id.lyProvince).performClick();
		// The province screen carries the same drId on.
		Intent toArea = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals("2", toArea.getStringExtra("drId"));
		Activity area = tapRow(toArea, R.id.listview, "浙江省");
		// Picking a province starts the city picker for a result, from the province screen, not
		// from the form.
		Intent toCity = shadowOf(area).getNextStartedActivityForResult().intent;
		Activity city = tapRow(toCity, R.id.listview, "温州市");
		assertTrue(city.isFinishing());
		assertEquals("浙江省", text(city, R.id.tvProvince));
		assertEquals(2, ((ListView) city.findViewById(R.id.listview)).getCount());
		// The city's result goes back to the province screen, which then closes and passes the
		// choice on to the form in turn.
		shadowOf(area).receiveResult(toCity, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
		assertTrue(area.isFinishing());
		shadowOf(a).receiveResult(toArea, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
		assertEquals("温州市", text(a, R.id.tvProvinceCity));

		// The hospital list, filtered by the chosen city, holds two rows.
		Activity hospitals = choose(a, R.id.lyHospital, android.R.id.list, "瓯江市中医院");
		assertEquals(2, ((ListView) hospitals.findViewById(android.R.id.list)).getCount());
		assertEquals("瓯江市中医院", text(a, R.id.etHospital));
		choose(a, R.id.lyHosOffice, android.R.id.list, "内分泌科");
		assertEquals("内分泌科", text(a, R.id.tvHosOffice));
		// The title picker uses its own listview id, not android.R.id.list.
		choose(a, R.id.lyProName, R.id.listview, "主治医师");
		assertEquals("主治医师", text(a, R.id.tvProName));
		type(a, R.id.etEmail, "li.hua@example.com");
		a.findViewById(R.id.rbFemale).performClick();

		// Next saves the form on the server before starting the certificate screen, so the start
		// is awaited.
		a.findViewById(R.id.btnNext).performClick();
		TestBackend.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
		assertStarts(next, CompleteAttestationActivity.class);
		assertEquals("2", next.getStringExtra("drId"));
		JsonObject d = server.find("doctors", "drId", "2");
		assertEquals("瓯江市中医院", d.get("hospitalName").getAsString());
		// The ids of the picked province and city are stored, not their names.
		assertEquals("330000", d.get("provinceId").getAsString());
		assertEquals("330300", d.get("cityId").getAsString());
		assertEquals("4", d.get("gbDeptId").getAsString());
		assertEquals("3", d.get("grade").getAsString());
		assertEquals("li.hua@example.com", d.get("email").getAsString());
		// The female radio button is stored as sex "2".
		assertEquals("2", d.get("sex").getAsString());
		assertEquals("2", d.get("status").getAsString());
	}

	/** Taps the photo slot, chooses the gallery, and returns the picked image and then the crop's bitmap. */
	private static void pickPhoto(CompleteAttestationActivity a, int slot, File picked, Bitmap cropped) {
		// Tapping a slot opens a choice dialog; item 0 leads to the gallery.
		a.findViewById(slot).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		// The gallery result points at the picked file, and the screen then starts a crop of that
		// same URI.
		shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Uri.fromFile(picked), crop.getData());
		// The crop result carries the bitmap in its "data" extra.
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
	}

	@Test
	public void submitCertificatePhotos() throws Exception {
		// Sets the email here as the profile step would, so the submit can be checked to keep it.
		server.find("doctors", "drId", "2").addProperty("email", "li.hua@example.com"); // saved by completing the profile
		CompleteAttestationActivity a = Robolectric.buildActivity(CompleteAttestationActivity.class, forDoctor(CompleteAttestationActivity.class, "2", null)).setup().get();
		TestBackend.await(() -> a.doctorInfo != null);
		// The title-photo slot starts out visible while no photo has been taken.
		assertEquals(View.VISIBLE, a.findViewById(R.id.tvProName).getVisibility());
		// A 121 by 121 blue bitmap is written as JPEG for the gallery. The same object is then
		// returned as the crop, so assertSame can prove the form shows the cropped bitmap.
		Bitmap image = Bitmap.createBitmap(121, 121, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.BLUE);
		File picked = new File(a.getCacheDir(), "picked.jpg");
		try (FileOutputStream out = new FileOutputStream(picked)) {
			image.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		pickPhoto(a, R.id.tvProName, picked, image);
		pickPhoto(a, R.id.tvGrade, picked, image);
		pickPhoto(a, R.id.tvJobCard, picked, image);
		// Each slot is saved under its own fixed file name.
		assertEquals("imagePath.jpg", a.userImgFile.getName());
		assertEquals("titleCertif.jpg", a.gradeImgFile.getName());
		assertEquals("workCertif.jpg", a.jobCardImgFile.getName());
		for (int id : new int[] {R.id.ivHeadImg, R.id.ivGrade, R.id.ivJobCard}) {
			ImageView v = a.findViewById(id);
			assertEquals(View.VISIBLE, v.getVisibility());
			assertSame(image, ((BitmapDrawable) v.getDrawable()).getBitmap());
		}
		// With all three photos set, Next still refuses until the speciality text is filled in.
		clickForToast(a, R.id.btnNext);
		assertEquals(a.getString(R.string.toast_input_good_at), toast());
		type(a, R.id.etGood, "高血压");
		type(a, R.id.etMedical, "瓯江医学院本科");
		a.findViewById(R.id.btnNext).performClick();
		// The screen closes only after the upload succeeds.
		TestBackend.await(a::isFinishing);

		Intent next = shadowOf(a).getNextStartedActivity();
		assertStarts(next, CheckDoctorActivity.class);
		assertEquals("check", next.getStringExtra("flag"));
		// Result code 1008 is the one reviewStatusScreen feeds back to CheckDoctorActivity to
		// close it.
		assertEquals(1008, shadowOf(a).getResultCode());
		JsonObject d = server.find("doctors", "drId", "2");
		assertEquals("3", d.get("status").getAsString());
		assertEquals("高血压", d.get("expert").getAsString());
		assertEquals("li.hua@example.com", d.get("email").getAsString());
		// Pairs each upload part's field name with its local file. The server keeps each file
		// under the key stored in that field, and the bytes must match.
		String[][] parts = {{"imagePath", a.userImgFile.getPath()}, {"titleCertif", a.gradeImgFile.getPath()}, {"workCertif", a.jobCardImgFile.getPath()}};
		for (String[] p : parts)
			assertArrayEquals(Files.readAllBytes(new File(p[1]).toPath()), server.files.get(d.get(p[0]).getAsString()));

		// 再次打开：三张照片从服务器显示
		CompleteAttestationActivity again = Robolectric.buildActivity(CompleteAttestationActivity.class, forDoctor(CompleteAttestationActivity.class, "2", null)).setup().get();
		// Opening the screen again shows the saved photos from the server, hides the job-card
		// prompt and fills in the saved text.
		TestBackend.await(() -> again.doctorInfo != null);
		assertEquals(View.VISIBLE, again.findViewById(R.id.ivHeadImg).getVisibility());
		assertEquals(View.GONE, again.findViewById(R.id.tvJobCard).getVisibility());
		assertEquals("高血压", text(again, R.id.etGood));
	}

	@Test
	public void reviewStatusScreen() {
		// The first login's started intent leads to the review screen in the submitted, waiting
		// state.
		CheckDoctorActivity check = Robolectric.buildActivity(CheckDoctorActivity.class, shadowOf(AccountJobsTest.login("13800000003", "12345678")).getNextStartedActivity()).setup().get();
		assertEquals(View.VISIBLE, check.findViewById(R.id.lySubmitting).getVisibility());
		assertEquals(View.GONE, check.findViewById(R.id.lyUnSubmit).getVisibility());
		// Logging out shows a toast, starts the login screen and closes this one.
		clickForToast(check, R.id.btnLogout);
		assertEquals("退出成功", toast());
		assertStarts(shadowOf(check).getNextStartedActivity(), LoginActivity.class);
		assertTrue(check.isFinishing());

		// The second account's login leads to the rejected state; its intent is reused for two
		// screens.
		Intent rejected = shadowOf(AccountJobsTest.login("13800000004", "12345678")).getNextStartedActivity();
		CheckDoctorActivity a = Robolectric.buildActivity(CheckDoctorActivity.class, rejected).setup().get();
		assertEquals(View.VISIBLE, a.findViewById(R.id.lyUnSubmit).getVisibility());
		a.findViewById(R.id.btnCompleteV).performClick();
		// The certificate screen is started for a result and carries drId "4".
		Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
		assertStarts(next, CompleteAttestationActivity.class);
		assertEquals("4", next.getStringExtra("drId"));
		// Feeding back 1008, as a successful submit does, closes the review screen.
		shadowOf(a).receiveResult(next, 1008, null);
		assertTrue(a.isFinishing());

		CheckDoctorActivity b = Robolectric.buildActivity(CheckDoctorActivity.class, rejected).setup().get();
		// The profile button starts a plain activity, not one for a result, and closes the review
		// screen at once.
		b.findViewById(R.id.btnCompleteP).performClick();
		next = shadowOf(b).getNextStartedActivity();
		assertStarts(next, CompleteDoctorActivity.class);
		assertEquals("4", next.getStringExtra("drId"));
		assertTrue(b.isFinishing());
	}
}
