/*
 * Exercises the work tab's health-report panel and the poll for new work against the signed-in
 * test server. The first test filters the unsent reports, opens one in EditReportActivity, and
 * sends written and voice advice. It then follows "next" to the end of the list and sends the
 * remaining two at once, checking each step on the screen and in the server's report rows. The
 * second test starts the tab host and the poll service and fires the poll alarm by hand. It checks
 * that badges, the host's count and a notification appear, and that visiting every sub-tab clears
 * them.
 */
package com.renverix.health.doctor;

import static com.renverix.health.doctor.WorkTabAskJobsTest.holdToTalk;
import static com.renverix.health.doctor.TestBackend.pick;
import static com.renverix.health.doctor.TestBackend.text;
import static com.renverix.health.doctor.TestBackend.toast;
import static com.renverix.health.doctor.WorkTabReviewJobsTest.row;
import static com.renverix.health.doctor.WorkTabReviewJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renverix.health.doctor.component.PullService;
import com.renverix.health.doctor.util.PrefsManager;

import healthweb.HealthWebServer;

/** Interpreting and sending health reports, and the badges of new work. */
@RunWith(RobolectricTestRunner.class)
public class WorkTabReportJobsTest {
	private HealthWebServer server;
	private PrefsManager prefs;

	@Before
	public void setUp() {
		server = TestBackend.signIn();
		prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void interpretAndSendReports() throws Exception {
		// The controller is kept so that the screen can later be paused and resumed, which reloads
		// the list.
		ActivityController<MyDoActivity> controller = Robolectric.buildActivity(MyDoActivity.class).setup();
		MyDoActivity activity = controller.get();
		activity.reportRadio.performClick();
		View panel = activity.reportLayout;
		ListView list = activity.reportLayout.listView;
		TestBackend.await(() -> rows(list).getCount() == 3); // unsent, last month: 王芳, 赵敏, 李强
		// The panel's count of unhandled reports matches the 3 rows loaded.
		assertEquals("尚有3份未处理", text(panel, R.id.tvLeaveCount));
		panel.findViewById(R.id.lyType).performClick();
		pick(1); // 月报
		TestBackend.await(() -> rows(list).getCount() == 1);
		assertEquals("李强", text(row(list, 0), R.id.tvNickName));
		assertEquals("月报", text(row(list, 0), R.id.tvType));
		panel.findViewById(R.id.lyType).performClick();
		pick(2); // 全部
		TestBackend.await(() -> rows(list).getCount() == 3);
		panel.findViewById(R.id.lyDate).performClick();
		pick(0); // 最近一周
		TestBackend.await(() -> rows(list).getCount() == 2);
		panel.findViewById(R.id.lyStatus).performClick();
		pick(1); // 有异常
		TestBackend.await(() -> rows(list).getCount() == 1);

		// Clicking the row expands it, and only then are its edit actions visible.
		row(list, 0).findViewById(R.id.lyClick).performClick(); // open the row, then 解读
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.lyEdit).getVisibility());
		row(list, 0).findViewById(R.id.tvEdit).performClick();
		// Built by hand from the recorded intent, as Robolectric does not launch it.
		EditReportActivity edit = Robolectric.buildActivity(EditReportActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		// Name, medicine text and blood data arrive separately, so all three are awaited.
		TestBackend.await(() -> "王芳".equals(text(edit, R.id.tvNickName)) && edit.medicineText.getText().length() > 0 && edit.bloodInfoList.size() > 0);
		assertEquals("阿司匹林 2次，硝苯地平 3次。", edit.medicineText.getText().toString());
		assertEquals("本周测量血压6次，其中偏高2次，最高165/98mmHg。", text(edit, R.id.tvReport));

		((EditText) edit.findViewById(R.id.etContent)).setText("注意低盐饮食。");
		// The press-and-release records a 2 s clip, which then appears in voiceLayout.
		holdToTalk(edit, edit.voiceButtonLayout, () -> edit.recordStartTime);
		assertEquals(View.VISIBLE, edit.voiceLayout.getVisibility());
		edit.findViewById(R.id.lySend).performClick();
		// The screen's send label turning to 已发送 marks that the server has taken both pieces of
		// advice.
		TestBackend.await(() -> "已发送".equals(edit.sendText.getText().toString()));
		JsonObject report = server.find("reports", "id", "1");
		assertEquals("1", report.get("sendState").getAsString());
		// The text advice is stored first and the voice advice second; the voice entry has
		// adviseType "2", a size of "2", and an adviseCont that names a stored 6-byte file.
		JsonArray advice = report.getAsJsonArray("adviseList");
		assertEquals("注意低盐饮食。", advice.get(0).getAsJsonObject().get("adviseCont").getAsString());
		JsonObject voice = advice.get(1).getAsJsonObject();
		assertEquals("2", voice.get("adviseType").getAsString());
		assertEquals("2", voice.get("size").getAsString());
		assertEquals(6, server.files.get(voice.get("adviseCont").getAsString()).length);

		edit.findViewById(R.id.lyNext).performClick(); // the list's end: page 1 again, with its filters
		// Past the last report the screen shows a dialog instead of opening another, so the test
		// waits until that dialog holds its success layout.
		TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.linearLayOrderSuccess) != null);
		assertEquals("暂无报告信息", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvTextInfo));

		controller.pause().resume(); // back on the list: the two left, sent at once
		TestBackend.await(() -> rows(list).getCount() == 2);
		// The panel's own checkbox selects every listed row for the send-all action.
		panel.findViewById(R.id.cbSelect).performClick();
		ShadowToast.reset(); // the report screen's own "发送成功" is still the latest toast
		panel.findViewById(R.id.tvSendAll).performClick();
		// The send-all is finished only once its toast shows and the empty view replaces the list;
		// both reports then have sendState "1" on the server.
		TestBackend.await(() -> "发送成功".equals(toast()) && panel.findViewById(R.id.layoutNoBloodDate).getVisibility() == View.VISIBLE);
		assertEquals("1", server.find("reports", "id", "2").get("sendState").getAsString());
		assertEquals("1", server.find("reports", "id", "3").get("sendState").getAsString());
	}

	@Test
	public void pollShowsBadgesAndListsClearThem() throws Exception {
		HealthMainTabHost host = Robolectric.buildActivity(HealthMainTabHost.class).setup().get();
		// Creating the host starts PullService, which Robolectric records but does not run, so the
		// service is built by hand below.
		assertEquals(PullService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		MyDoActivity work = Robolectric.buildActivity(MyDoActivity.class).setup().get(); // its tab 0 (the host's tabs are not run here)
		TestBackend.await(() -> rows(work.exceptionLayout.listView).getCount() == 4);

		Robolectric.buildService(PullService.class).create(); // every 30 s: toDoListNotify
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		// Creating the service schedules a repeating alarm every 30000 ms; sending its
		// PendingIntent runs one poll at once.
		ShadowAlarmManager.ScheduledAlarm poll = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(30000, poll.getIntervalMs());
		poll.operation.send();
		// The poll reports new work on all four sub-tabs, so each radio shows its badge and the
		// host shows its total.
		TestBackend.await(() -> work.askIcon.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, work.checkIcon.getVisibility());
		assertEquals(View.VISIBLE, work.reportIcon.getVisibility());
		assertEquals(View.VISIBLE, work.extremeIcon.getVisibility());
		assertEquals(View.VISIBLE, host.findViewById(R.id.tvAmounts).getVisibility());
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(notifications).getNotification(101110);
		// The posted notification opens the tab host.
		assertEquals(HealthMainTabHost.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		work.checkUserRadio.performClick();
		TestBackend.await(() -> work.checkIcon.getVisibility() == View.GONE);
		// Clearing one sub-tab's badge leaves the host's total visible while other badges remain.
		assertEquals(View.VISIBLE, host.findViewById(R.id.tvAmounts).getVisibility());
		work.askHistoryRadio.performClick();
		work.extremeRadio.performClick();
		work.reportRadio.performClick();
		// Once all four sub-tabs have been visited, the host's total hides, along with the
		// remaining badges.
		TestBackend.await(() -> host.findViewById(R.id.tvAmounts).getVisibility() == View.GONE);
		assertEquals(View.GONE, work.askIcon.getVisibility());
		assertEquals(View.GONE, work.reportIcon.getVisibility());
		work.askHistoryRadio.performClick(); // the report panel leaves with its tab
		assertEquals(View.GONE, work.reportLayout.getVisibility());
	}
}
