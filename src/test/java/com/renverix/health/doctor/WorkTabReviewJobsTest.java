/*
 * Exercises three work-tab panels against the signed-in test server. The first is abnormal
 * readings: filters, a group message, and ignoring one row or all of them. The second is service
 * applications: approving one, a refused reject on an expired order, and a reject from the detail
 * screen. The third messages abnormal patients one by one with text and voice. Static helpers
 * unwrap the header-and-footer adapter to reach the data rows, find a row by order number and
 * confirm the latest dialog. Private helpers read the server's exception and leave-message tables.
 */
package com.renverix.health.doctor;

import static com.renverix.health.doctor.WorkTabAskJobsTest.holdToTalk;
import static com.renverix.health.doctor.TestBackend.pick;
import static com.renverix.health.doctor.TestBackend.text;
import static com.renverix.health.doctor.TestBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renverix.health.doctor.bean.DoctorCheckInfo;

import healthweb.HealthWebServer;

/** Abnormal readings, service applications and messages to abnormal patients on the work tab. */
@RunWith(RobolectricTestRunner.class)
public class WorkTabReviewJobsTest {
	private HealthWebServer server;

	@Before
	public void setUp() {
		server = TestBackend.signIn();
	}

	/** The rows behind a list with a pull header and a load-more footer. */
	static BaseAdapter rows(ListView list) {
		// The list wraps its adapter once a header and footer are added; the wrapped adapter
		// counts data rows only, so its position 0 is the first row, while ListView positions
		// count the header first.
		return (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	static View row(ListView list, int i) {
		return rows(list).getView(i, null, list);
	}

	/**
	 * Searches the data rows linearly for the order number and fails with that number when no row
	 * matches.
	 */
	private static int at(ListView list, String ordNo) {
		for (int i = 0; i < rows(list).getCount(); i++)
			if (((DoctorCheckInfo) rows(list).getItem(i)).ordNo.equals(ordNo)) return i;
		throw new AssertionError(ordNo);
	}

	static void confirm() {
		// Assumes the latest dialog is the app's yes/no confirmation that holds btnOrderYes.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnOrderYes).performClick();
	}

	private List<String> ignored() {
		// Patients whose exceptions are flagged ignored, with each id listed once and sorted, so
		// that a patient with several exceptions compares equal to a single entry.
		return server.list("exceptions").stream().filter(e -> "1".equals(e.get("ignored").getAsString()))
				.map(e -> e.get("userId").getAsString()).distinct().sorted().collect(Collectors.toList());
	}

	private List<JsonObject> messages(String userId) {
		return server.list("leaveMessages").stream().filter(m -> m.get("userId").getAsString().equals(userId)).collect(Collectors.toList());
	}

	/**
	 * The last leave message stored for the patient; it throws when there is none.
	 */
	private JsonObject last(String userId) {
		List<JsonObject> l = messages(userId);
		return l.get(l.size() - 1);
	}

	@Test
	public void reviewIgnoreAndMessageAbnormalReadings() {
		// The exceptions panel is the tab's default, so no radio is clicked before it loads.
		MyDoActivity activity = Robolectric.buildActivity(MyDoActivity.class).setup().get();
		ListView list = activity.exceptionLayout.listView;
		TestBackend.await(() -> rows(list).getCount() == 4); // last month: 王芳, 李强, 赵敏, 陈刚
		View first = row(list, 0);
		assertEquals("王芳", text(first, R.id.tvNickName));
		assertEquals("血压偏高 165/98mmHg", text(first, R.id.tvRecent));
		assertEquals("本周异常：2条", text(first, R.id.tvWeek));
		// The date column shows the reading's day and time, separated by two spaces.
		assertEquals(LocalDate.now() + "  08:00:00", text(first, R.id.tvDate));

		View panel = activity.exceptionLayout;
		panel.findViewById(R.id.lyType).performClick();
		pick(2); // 血糖
		TestBackend.await(() -> rows(list).getCount() == 1);
		assertEquals("李强", text(row(list, 0), R.id.tvNickName));
		panel.findViewById(R.id.lyType).performClick();
		// 全部 is the sixth entry of the type drop-down, at position 5.
		pick(5); // 全部
		TestBackend.await(() -> rows(list).getCount() == 4);
		panel.findViewById(R.id.lyDate).performClick();
		pick(0); // 最近一周
		TestBackend.await(() -> rows(list).getCount() == 3);

		row(list, 0).findViewById(R.id.cbSelect).performClick();
		row(list, 1).findViewById(R.id.cbSelect).performClick();
		panel.findViewById(R.id.tvLeaveMsg).performClick(); // message 王芳 and 李强
		// Sending a group message opens a new screen at once, without a request, so the recorded
		// intent is read immediately.
		Intent next = shadowOf(activity).getNextStartedActivity();
		LeaveMessageAllSayActivity say = Robolectric.buildActivity(LeaveMessageAllSayActivity.class, next).setup().get();
		assertEquals("已选2人", text(say, R.id.tvCounts));
		assertEquals("李强", text(say, R.id.tvName2));
		((EditText) say.findViewById(R.id.etContent)).setText("请注意复测。");
		say.findViewById(R.id.btnSend).performClick();
		// The screen closes itself only after the server has accepted the message, and the toast
		// is checked after that.
		TestBackend.await(say::isFinishing);
		assertEquals("留言成功", toast());
		for (String id : List.of("101", "102"))
			assertEquals("请注意复测。", last(id).getAsJsonArray("msWordContent").get(0).getAsJsonObject().get("content").getAsString());

		row(list, 2).findViewById(R.id.tvForget).performClick(); // ignore 赵敏
		confirm();
		// The test waits for both the toast and the reloaded list, and then checks that only
		// patient 103 is flagged.
		TestBackend.await(() -> "忽略成功".equals(toast()) && rows(list).getCount() == 3);
		assertEquals(List.of("103"), ignored());

		// The panel checkbox selects every remaining row, so one ignore covers them all and the
		// empty view appears.
		panel.findViewById(R.id.cbSelect).performClick(); // ignore all the rest
		panel.findViewById(R.id.tvForget).performClick();
		confirm();
		TestBackend.await(() -> panel.findViewById(R.id.layoutNoBloodDate).getVisibility() == View.VISIBLE);
		assertEquals(0, rows(list).getCount());
		assertEquals(List.of("101", "102", "103", "104"), ignored());
	}

	@Test
	public void approveOrRejectServiceApplications() {
		// The copy is deep, and the same object is added to the server's table, so later
		// assertions on fresh read the server's state directly.
		JsonObject fresh = server.find("orders", "ordNo", "D20250614005").deepCopy();
		fresh.addProperty("ordNo", "D-NEW");
		// The current time in the table's own format places this application inside the window
		// where it can still be handled.
		fresh.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
		server.db.getAsJsonArray("orders").add(fresh);
		MyDoActivity activity = Robolectric.buildActivity(MyDoActivity.class).setup().get();
		activity.checkUserRadio.performClick();
		ListView list = activity.userCheckLayout.listView;
		// The list shows 7 rows: the seeded ones plus the copy.
		TestBackend.await(() -> rows(list).getCount() == 7);
		assertEquals("已同意", text(row(list, at(list, "D20250615002")), R.id.tvResult));
		View pending = row(list, at(list, "D20250614005")); // 赵敏
		assertEquals("申请100元/月私人医生服务", text(pending, R.id.tvContent));
		assertEquals("留言：想请张医生长期指导我的运动康复。", text(pending, R.id.tvMessage));

		pending.findViewById(R.id.tvCheck).performClick();
		TestBackend.await(() -> "审核成功".equals(toast()) && rows(list).getCount() == 7);
		assertEquals("已同意", text(row(list, at(list, "D20250614005")), R.id.tvResult));
		// On the server, approval sets validateState to "3".
		assertEquals("3", server.find("orders", "ordNo", "D20250614005").get("validateState").getAsString());

		row(list, at(list, "D20250610006")).findViewById(R.id.tvReject).performClick(); // more than 48 h old
		TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvOrderSuccessTips) != null);
		// The server refuses this reject, and the order keeps validateState "2".
		assertEquals("对不起，该订单已过期", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvOrderSuccessTips).trim());
		assertEquals("2", server.find("orders", "ordNo", "D20250610006").get("validateState").getAsString());

		// ListView positions count the header, so 1 is added to the data-row index.
		shadowOf(list).performItemClick(1 + at(list, "D-NEW")); // the new application, in detail
		MyFansCheckDetailsActivity details = Robolectric.buildActivity(MyFansCheckDetailsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("赵敏", text(details, R.id.tvNickName));
		assertEquals("申请100元/月私人医生服务", text(details, R.id.tvContent));
		// A pending application shows its approve and reject controls on the detail screen.
		assertEquals(View.VISIBLE, details.findViewById(R.id.lyCheck).getVisibility());
		details.findViewById(R.id.btnReject).performClick();
		TestBackend.await(details::isFinishing);
		assertEquals("已驳回", toast());
		// After the reject the screen finishes with RESULT_OK, and the order's validateState
		// becomes "4" and its ordState "3".
		assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
		assertEquals("4", fresh.get("validateState").getAsString());
		assertEquals("3", fresh.get("ordState").getAsString());
	}

	@Test
	public void messageAbnormalPatientsOneByOne() throws Exception {
		MyDoActivity activity = Robolectric.buildActivity(MyDoActivity.class).setup().get();
		ListView list = activity.exceptionLayout.listView;
		TestBackend.await(() -> rows(list).getCount() == 4);
		// The row's own message button opens the one-by-one screen on that patient; after each
		// send it moves to the next.
		row(list, 2).findViewById(R.id.tvLeaveMsg).performClick(); // 赵敏, then 陈刚
		LeaveMessageExceptionActivity say = Robolectric.buildActivity(LeaveMessageExceptionActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("赵敏", text(say, R.id.tvName));
		assertEquals("连续3天运动量不足", text(say, R.id.tvRecent));

		say.contentEdit.setText("每天走30分钟。");
		say.findViewById(R.id.btnSend).performClick();
		// The screen has moved on once it shows 陈刚, and by then 赵敏's message (patient 103) is
		// stored.
		TestBackend.await(() -> "陈刚".equals(text(say, R.id.tvName)));
		assertEquals("每天走30分钟。", last("103").getAsJsonArray("msWordContent").get(0).getAsJsonObject().get("content").getAsString());
		assertEquals("本月异常：1条", text(say, R.id.tvMonth));

		holdToTalk(say, say.sayVoiceLayout, () -> say.recordStartTime);
		assertEquals(View.VISIBLE, say.voiceLayout.getVisibility());
		// After the 2 s hold, the recorded clip's length shows as 2''.
		assertEquals("2''", text(say, R.id.tv_time));
		say.findViewById(R.id.btnSend).performClick(); // the last one: back to the first of page 1
		// Sending on the last patient wraps back to the first row of page 1, so the test waits for
		// both the stored message and the name 王芳.
		TestBackend.await(() -> messages("104").size() == 1 && "王芳".equals(text(say, R.id.tvName)));
		JsonElement voice = last("104").getAsJsonArray("msWordContent").get(0);
		// A voice message has ctype "2" and lgth "2", and its content names a stored 6-byte file.
		assertEquals("2", voice.getAsJsonObject().get("ctype").getAsString());
		assertEquals("2", voice.getAsJsonObject().get("lgth").getAsString());
		assertEquals(6, server.files.get(voice.getAsJsonObject().get("content").getAsString()).length);
	}
}
