/*
 * Opens a patient's detail screen from a hand-built MyFansItem and checks the loaded profile,
 * medicine, remark and blood-pressure chart against the records of the server from
 * TestBackend.signIn. It also checks the intent that each link on that screen starts. Other tests
 * edit the remark through its dialog, open the personal profile and its message link, send a text
 * message to one patient, and double-tap the chart to open the full-screen chart and close it
 * again. Loading is asynchronous, so openDetails waits for three separately loaded parts, and the
 * chart tests draw frames before touching because the chart is sized on the first frame.
 */
package com.renverix.health.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renverix.health.doctor.TestBackend.text;
import static com.renverix.health.doctor.TestBackend.toast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Date;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.renverix.health.doctor.assitant.activity.BloodPressureActivity;
import com.renverix.health.doctor.assitant.activity.BloodSugarActivity;
import com.renverix.health.doctor.assitant.activity.BraceletActivity;
import com.renverix.health.doctor.assitant.activity.PedometerActivity;
import com.renverix.health.doctor.assitant.activity.WeightDataActivity;
import com.renverix.health.doctor.bean.ExceptionInfo;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.view.ViewLine;

import healthweb.HealthWebServer;

/** A patient's detail, remark, personal profile, a text message, the chart full-screen. */
@RunWith(RobolectricTestRunner.class)
public class PatientDetailJobsTest {
	/**
	 * Server from TestBackend.signIn; remarks, leaveMessages and the bp readings are read from it
	 * to check what the screens saved or showed.
	 */
	private HealthWebServer server;
	/**
	 * The detail screen saves the patient's mobile into these preferences under
	 * assistant_phoneNum.
	 */
	private PrefsManager prefs;

	@Before
	public void setUp() {
		server = TestBackend.signIn();
		prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
	}

	/** 王芳 as the patients list hands her on (FansDetailClickListener). */
	private static Intent fan101() {
		// Only the fields set here travel in the intent; the other fields of MyFansItem keep their
		// defaults.
		MyFansItem fan = new MyFansItem();
		fan.userId = "101";
		fan.mobile = "13900000101";
		fan.userName = "王芳";
		fan.sex = "2";
		fan.imagePath = "img/user.png";
		return new Intent(RuntimeEnvironment.getApplication(), MyFansDetailsActivity.class).putExtra("fansInfo", fan);
	}

	private MyFansDetailsActivity openDetails() {
		MyFansDetailsActivity details = Robolectric.buildActivity(MyFansDetailsActivity.class, fan101()).setup().get();
		// Medicine, height and chart data fill independently, so the screen is ready only when all
		// three are present.
		TestBackend.await(() -> !text(details, R.id.tvMedicine).isEmpty() && !text(details, R.id.tvHeight).isEmpty() && !details.bloodInfoList.isEmpty());
		return details;
	}

	/** Taps the view and returns the screen that it starts. */
	private static Intent click(Activity screen, int id) {
		// getNextStartedActivity returns null if the tap started nothing, and callers that then
		// read its component would throw.
		screen.findViewById(id).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void patientDetail() {
		// Her birthday 30 years ago, ten days from now: she is 29.
		LocalDate birthday = LocalDate.now().plusDays(10).minusYears(30);
		// The birthday is stored before the screen opens, so the loaded age uses it. It falls ten
		// days after today in the current year, so thirty years back gives 29.
		TestBackend.setBirthday(server, "101", birthday);
		MyFansDetailsActivity details = openDetails();
		assertEquals("13900000101", prefs.getString("assistant_phoneNum"));
		assertEquals("阿司匹林 2次，硝苯地平 3次。", text(details, R.id.tvMedicine));
		assertEquals("王芳", text(details, R.id.tvNickName));
		assertEquals("性别：女", text(details, R.id.tvSex));
		assertEquals("年龄：29岁", text(details, R.id.tvAge));
		assertEquals("身高：158cm", text(details, R.id.tvHeight));
		assertEquals("体重：62kg", text(details, R.id.tvWeight));
		assertEquals("文化程度：高中", text(details, R.id.tvEdu));
		assertEquals("婚姻状况：已婚", text(details, R.id.tvMarry));
		assertEquals("高血压病史三年，偶有头晕。", text(details, R.id.tvSaySelf));
		assertEquals("备注：高血压三年，服用硝苯地平", text(details, R.id.tvRemark));
		// The chart holds the days of the last three months with a reading, the last one today.
		String lastDay = server.list("bp").stream().filter(b -> b.get("mobile").getAsString().equals("13900000101"))
				.map(b -> b.get("collectorTime").getAsString().substring(0, 10)).max(String::compareTo).get();
		assertEquals(lastDay, details.bloodInfoList.get(details.bloodInfoList.size() - 1).getDate());

		Intent personal = click(details, R.id.tvLookMore);
		assertEquals(MyFansPersonalActivity.class.getName(), personal.getComponent().getClassName());
		assertEquals("101", ((MyFansItem) personal.getSerializableExtra("fansInfo")).userId);
		assertEquals("13900000101", click(details, R.id.rlAskHistory).getStringExtra("userMobile"));
		assertEquals("13900000101", click(details, R.id.rlBuyistory).getStringExtra("userMobile"));
		Intent message = click(details, R.id.tvLeftMs);
		assertEquals(LeaveMessageExceptionActivity.class.getName(), message.getComponent().getClassName());
		assertEquals("101", ((ExceptionInfo) message.getSerializableExtra("exceptionInfo")).userId);
		Map<Integer, Class<?>> data = Map.of(R.id.rlBloodPressureData, BloodPressureActivity.class, R.id.rlBloodSugarData, BloodSugarActivity.class,
				R.id.rlSportData, PedometerActivity.class, R.id.rlBracelet, BraceletActivity.class, R.id.rlFatData, WeightDataActivity.class);
		// Each data row must start the screen it is paired with in the map.
		data.forEach((id, screen) -> assertEquals(screen.getName(), click(details, id).getComponent().getClassName()));

		// On her 30th birthday she is 30.
		TestBackend.setBirthday(server, "101", LocalDate.now().minusYears(30));
		// A birthday that falls today counts as passed, so the age is 30. openDetails builds a new
		// screen that loads the changed birthday.
		assertEquals("年龄：30岁", text(openDetails(), R.id.tvAge));
	}

	@Test
	public void editRemark() {
		MyFansDetailsActivity details = openDetails();
		details.findViewById(R.id.tvUpdateRemark).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText remark = dialog.findViewById(R.id.etContent);
		// The dialog comes filled with the current remark.
		assertEquals("高血压三年，服用硝苯地平", remark.getText().toString());
		remark.setText("血压已稳定");
		dialog.findViewById(R.id.btnOrderYes).performClick();
		TestBackend.await(() -> text(details, R.id.tvRemark).equals("备注：血压已稳定"));
		assertEquals("保存成功", toast());
		assertEquals("血压已稳定", server.find("remarks", "userId", "101").get("remark").getAsString());
	}

	@Test
	public void personalProfileAndItsMessageLink() {
		Intent intent = click(openDetails(), R.id.tvLookMore);
		MyFansPersonalActivity personal = Robolectric.buildActivity(MyFansPersonalActivity.class, intent).setup().get();
		TestBackend.await(() -> !text(personal, R.id.tvName).isEmpty());
		assertEquals("王芳", text(personal, R.id.tvName));
		assertEquals("女", text(personal, R.id.tvSex));
		// The expected text is formatted in the test JVM's default time zone from the same
		// instant.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(-372600000000L)), text(personal, R.id.tvborn));
		assertEquals("158cm", text(personal, R.id.tvHeight));
		assertEquals("62kg", text(personal, R.id.tvWeight));
		assertEquals("高中", text(personal, R.id.tvEdu));
		assertEquals("退休教师", text(personal, R.id.tvJob));
		assertEquals("已婚", text(personal, R.id.tvMarry));
		assertEquals("是", text(personal, R.id.tvHighCholesterol));
		assertEquals("是", text(personal, R.id.tvHighBlood));
		assertEquals("是", text(personal, R.id.tvSport));
		assertEquals("否", text(personal, R.id.tvDrinkWine));
		assertEquals("否", text(personal, R.id.tvSmoke));
		Intent message = click(personal, R.id.tvLeftMs);
		assertEquals(LeaveMessageActivity.class.getName(), message.getComponent().getClassName());
		assertEquals("101", ((ExceptionInfo) message.getSerializableExtra("exceptionInfo")).userId);
	}

	@Test
	public void textMessageToOnePatient() {
		// Reuses the fixture's item but opens the personal screen directly, without the detail
		// screen.
		MyFansItem fan = (MyFansItem) fan101().getSerializableExtra("fansInfo");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFansPersonalActivity.class).putExtra("fansInfo", fan);
		MyFansPersonalActivity personal = Robolectric.buildActivity(MyFansPersonalActivity.class, intent).setup().get();
		LeaveMessageActivity screen = Robolectric.buildActivity(LeaveMessageActivity.class, click(personal, R.id.tvLeftMs)).setup().get();
		assertEquals("王芳", text(screen, R.id.tvName));
		((EditText) screen.findViewById(R.id.etContent)).setText("记得按时量血压");
		screen.findViewById(R.id.btnSend).performClick();
		// leaveMessages already holds one record, so the new message is at index 1 and the count
		// becomes 2.
		TestBackend.await(() -> server.list("leaveMessages").size() == 2);
		JsonObject sent = server.list("leaveMessages").get(1);
		assertEquals("101", sent.get("userId").getAsString());
		assertEquals("1", sent.get("drId").getAsString());
		assertEquals("记得按时量血压", sent.getAsJsonArray("msWordContent").get(0).getAsJsonObject().get("content").getAsString());
		// The toast appears only after the send completes, and the null check keeps toast() from
		// being read before any toast exists.
		TestBackend.await(() -> ShadowToast.getLatestToast() != null && toast().equals("留言成功"));
	}

	/**
	 * Draws the screen twice, as the device does before the user can touch the chart (the first frame sizes the chart).
	 * The canvas has no bitmap: the chart draws its pill icons across the edge, which Robolectric's legacy canvas can't
	 * copy into one; so no native graphics (not shipped for every host) are needed.
	 */
	private static void draw(Activity screen) {
		View root = screen.getWindow().getDecorView();
		// After each frame, the main looper runs 100 ms of posted work, so layout and sizing done
		// after a frame take effect before the next one.
		for (int frame = 0; frame < 2; frame++) {
			root.draw(new Canvas());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** Two taps on a view, 100 ms apart, as the finger gives them. */
	private static void doubleTap(View view) {
		long t = SystemClock.uptimeMillis();
		// Both taps land at (40, 40) in the view's coordinates, each down followed by up 50 ms
		// later, and the second down comes 100 ms after the first.
		for (long at : new long[] {t, t + 100}) {
			view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 40, 40, 0));
			view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 40, 40, 0));
		}
	}

	@Test
	public void bloodPressureChartFullScreen() {
		MyFansDetailsActivity details = openDetails();
		draw(details);
		doubleTap(details.findViewById(R.id.charView).findViewById(R.id.backLine));
		Intent intent = shadowOf(details).getNextStartedActivity();
		assertEquals(ChartViewActivity.class.getName(), intent.getComponent().getClassName());
		// Position 0 identifies the chart that was tapped.
		assertEquals(0, intent.getIntExtra("position", -1));
		ChartViewActivity chart = Robolectric.buildActivity(ChartViewActivity.class, intent).setup().get();
		ViewLine line = chart.findViewById(R.id.charView).findViewById(R.id.backLine);
		draw(chart);
		// The full-screen chart holds the same days, in the same order, as the detail screen's
		// bloodInfoList.
		assertEquals(details.bloodInfoList.size(), line.getDayDates().size());
		assertEquals(details.bloodInfoList.get(0).getDate(), line.getDayDates().get(0).getDate());
		doubleTap(line);
		// A double tap on the full-screen chart finishes that screen.
		assertTrue(chart.isFinishing());
	}
}
