/*
 * Exercises the work tab's "my consultations" list and the chat screen behind it, against the test
 * server that signIn resets and signs doctor 1 into before each test. One helper opens the tab and
 * waits for its first load; another also opens the first unanswered consultation's chat and waits
 * for its messages, medicine text, blood-pressure days and templates. Tests act through clicks,
 * drop-down picks and raw touch events, wait with TestBackend.await for the list or chat to
 * change, and then check both the screen and the server's JSON. holdToTalk is shared with the
 * report and review tests.
 */
package com.renverix.health.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renverix.health.doctor.TestBackend.pick;
import static com.renverix.health.doctor.TestBackend.text;
import static com.renverix.health.doctor.TestBackend.toast;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.function.LongSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.renverix.health.doctor.util.AudioCache;

import healthweb.HealthWebServer;

/** My consultations on the work tab, and replying to one in the chat. */
@RunWith(RobolectricTestRunner.class)
public class WorkTabAskJobsTest {
	/**
	 * The server from signIn; tests read and change its JSON tables directly, and the app sees
	 * those changes on its next request.
	 */
	private HealthWebServer server;

	@Before
	public void setUp() {
		server = TestBackend.signIn();
	}

	/** The work tab on "my consultations", after its first load. */
	private MyDoActivity askTab() {
		MyDoActivity activity = Robolectric.buildActivity(MyDoActivity.class).setup().get();
		// Clicking the radio starts the first request; the await then runs the looper until
		// showLoading drops, which marks the first page as handled.
		activity.askHistoryRadio.performClick();
		TestBackend.await(() -> !activity.showLoading);
		return activity;
	}

	@Test
	public void browseFilterPageAndOpenMyConsultations() {
		for (int i = 0; i < 40; i++) { // 45 of doctor 1's consultations: 40 a page
			// Each copy is deep, so that changing its askId leaves the seed row intact; i from 0
			// to 39 gives ids "90" to "939".
			JsonObject ask = server.find("asks", "askId", "2").deepCopy();
			ask.addProperty("askId", "9" + i);
			server.db.getAsJsonArray("asks").add(ask);
		}
		MyDoActivity activity = askTab();
		assertEquals("2", activity.currentTab);
		assertEquals(40, activity.adapter.getCount());
		// Position 41 comes after the header at 0 and rows 1 to 40, so getView returns the
		// load-more footer; clicking it fetches page 2 with the remaining 5.
		activity.listView.getAdapter().getView(41, null, activity.listView).performClick(); // 加载更多
		TestBackend.await(() -> activity.adapter.getCount() == 45);

		activity.findViewById(R.id.lyStatus).performClick();
		pick(0); // 待回复
		TestBackend.await(() -> activity.adapter.getCount() == 2);
		assertEquals("待回复", text(activity, R.id.tvStatus));
		activity.findViewById(R.id.lyPayType).performClick();
		pick(1); // 付费咨询
		// This filter leaves the count at 2, so the test waits on the loading flag rather than on
		// the count.
		TestBackend.await(() -> !activity.showLoading);
		assertEquals(2, activity.adapter.getCount());
		activity.findViewById(R.id.lyDate).performClick();
		pick(0); // 最近一周: not the one of 26 days ago
		TestBackend.await(() -> activity.adapter.getCount() == 1);
		assertEquals("1", activity.chatDoctorList.get(0).askId);

		// pull to refresh: every filter back to its start
		long t = SystemClock.uptimeMillis();
		// A down at y 10, a drag to y 400 and an up, all with one timestamp, form the pull
		// gesture; the release refreshes page 1 with every filter reset, which gives 40 rows
		// again.
		activity.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		activity.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 400, 0));
		shadowOf(Looper.getMainLooper()).idle(); // the header is laid out at its pulled height
		activity.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 400, 0));
		TestBackend.await(() -> activity.adapter.getCount() == 40);
		assertEquals("全部状态", text(activity, R.id.tvStatus));

		activity.findViewById(R.id.lyPayType).performClick();
		pick(0); // 免费咨询
		TestBackend.await(() -> activity.adapter.getCount() == 1);
		activity.findViewById(R.id.lyDate).performClick();
		pick(3); // 自定义: 3 days ago
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months are zero-based, hence the month minus one on the next line.
		LocalDate day = LocalDate.now().minusDays(3);
		picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestBackend.await(() -> activity.adapter.getCount() == 1);
		// The screen shows the picked day as yyyy-MM-dd, which is the form LocalDate.toString
		// produces.
		assertEquals(day.toString(), text(activity, R.id.tvDate));
		View row = activity.adapter.getView(0, null, activity.listView);
		assertEquals("免费", text(row, R.id.tvPayType));

		shadowOf(activity.listView).performItemClick(1); // free: hasAnswered first
		// A free row starts the chat only after a request has come back, so the test waits for the
		// started intent instead of reading it at once.
		TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent chat = shadowOf(activity).getNextStartedActivity();
		assertEquals(DoctorChatActivity.class.getName(), chat.getComponent().getClassName());
		// Consultation 4 is the free, already answered one that the filters left in the list.
		assertEquals("4", chat.getStringExtra("askId"));
		assertEquals("mydo", chat.getStringExtra("flag"));
	}

	/** The chat of the first unanswered consultation, opened from the list filtered on 待回复. */
	private DoctorChatActivity openUnanswered() {
		MyDoActivity list = askTab();
		list.findViewById(R.id.lyStatus).performClick();
		pick(0); // 待回复: 1 (today) and 7 (no longer valid)
		TestBackend.await(() -> list.adapter.getCount() == 2);
		shadowOf(list.listView).performItemClick(1); // paid: straight to the chat
		// Robolectric only records started activities, so the chat is built by hand from the
		// intent that the row click recorded.
		DoctorChatActivity chat = Robolectric.buildActivity(DoctorChatActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		// Messages, medicine text, blood-pressure days and the two templates come from separate
		// requests, so all four are awaited before a test reads them.
		TestBackend.await(() -> chat.chatList.size() == 3 && chat.chartView_TvMedicine.getText().length() > 5 && !chat.bloodInfos.isEmpty() && chat.modelList.size() == 2);
		return chat;
	}

	/** Holds the talk button for 2 s with a recorded clip, then lets go. */
	static void holdToTalk(Activity activity, View button, LongSupplier start) throws Exception {
		int[] at = new int[2];
		button.getLocationInWindow(at);
		// The button must lie inside the decor view; otherwise the touches below would miss it.
		assertTrue(at[1] + button.getHeight() <= activity.getWindow().getDecorView().getHeight()); // on screen
		long t = SystemClock.uptimeMillis();
		// The screen stores its recording start time on this down event, so the supplier is read
		// only after the event has been dispatched.
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
		// The clip goes where the screen looks for it: the voice directory followed by that start
		// time and ".amr".
		File clip = new File(AudioCache.getVoiceDir(activity) + start.getAsLong() + ".amr");
		clip.getParentFile().mkdirs();
		// These 6 bytes are what the tests later find stored on the server, checked by their
		// length of 6.
		Files.write(clip.toPath(), new byte[] {'#', '!', 'A', 'M', 'R', '\n'});
		// Real time passes between press and release, so the screen measures a clip the tests see
		// as length "2".
		Thread.sleep(2100);
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
	}

	@Test
	public void replyWithTextTemplateAndVoice() throws Exception {
		DoctorChatActivity chat = openUnanswered();
		JsonObject ask = server.find("asks", "askId", "1");
		// The title is 回复 followed by the name of patient 101, the owner of consultation 1.
		assertEquals("回复" + server.find("patients", "userId", "101").get("userName").getAsString(), text(chat, R.id.tvTitle));
		assertEquals("吃药记录：阿司匹林 2次，硝苯地平 3次。", chat.chartView_TvMedicine.getText().toString());
		assertTrue(chat.bloodInfos.size() > 0); // the blood-pressure chart's days
		// The send button stays hidden until there is text to send, as the next two lines show.
		assertEquals(View.GONE, chat.sendButton.getVisibility());

		chat.inputEdit.setText("血压偏高，请按时服药。");
		assertEquals(View.VISIBLE, chat.sendButton.getVisibility());
		chat.sendButton.performClick();
		// Both the server's message array and the chat list must reach 4 before the reply is
		// checked; answering also moves askState to "2".
		TestBackend.await(() -> ask.getAsJsonArray("messages").size() == 4 && chat.chatList.size() == 4);
		assertEquals("血压偏高，请按时服药。", message(ask, 3).get("talkContent").getAsString());
		assertEquals("2", ask.get("askState").getAsString());

		chat.moreImage.performClick(); // templates: 常用回复 first
		assertEquals(View.VISIBLE, chat.findViewById(R.id.lyMenueOfen).getVisibility());
		// Position 1 is the first template row, and picking it copies its text into the input
		// field.
		shadowOf((ListView) chat.findViewById(R.id.listView)).performItemClick(1);
		assertEquals("请按时服药，注意休息。", chat.inputEdit.getText().toString());
		chat.sendButton.performClick();
		TestBackend.await(() -> chat.chatList.size() == 5);
		assertEquals("请按时服药，注意休息。", message(ask, 4).get("talkContent").getAsString());

		chat.findViewById(R.id.ivVoice).performClick(); // hold to talk, 2 s
		holdToTalk(chat, chat.voiceText, () -> chat.recordStartTime);
		TestBackend.await(() -> chat.chatList.size() == 6);
		JsonObject voice = message(ask, 5);
		// A voice reply is stored with contentType "3", and talkContent is the key of the uploaded
		// file.
		assertEquals("3", voice.get("contentType").getAsString());
		assertEquals("2", voice.get("lgth").getAsString());
		assertEquals(6, server.files.get(voice.get("talkContent").getAsString()).length);

		// a press and release on the title, away from the talk button, sends nothing
		int[] at = new int[2];
		chat.findViewById(R.id.tvTitle).getLocationInWindow(at);
		long t = SystemClock.uptimeMillis();
		chat.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
		chat.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
		// settle lets any request the touches might have sent finish, so the unchanged count of 6
		// is a real result.
		TestBackend.settle();
		assertEquals(6, ask.getAsJsonArray("messages").size());
	}

	/**
	 * The message at index i of the consultation's array on the server; it throws if i is out of
	 * range.
	 */
	private static JsonObject message(JsonObject ask, int i) {
		return ask.getAsJsonArray("messages").get(i).getAsJsonObject();
	}

	@Test
	public void nextConsultationNoLongerValidShowsExpiredDialog() {
		DoctorChatActivity chat = openUnanswered();
		chat.findViewById(R.id.tvNext).performClick();
		// Next loads consultation 7, whose chat holds a single message, with the same patient's
		// name in the title.
		TestBackend.await(() -> "7".equals(chat.askId) && chat.chatList.size() == 1);
		assertEquals("回复" + server.find("patients", "userId", "101").get("userName").getAsString(), text(chat, R.id.tvTitle));

		chat.inputEdit.setText("您好");
		chat.sendButton.performClick();
		// The server turns down the send for this consultation, and the screen answers with a
		// dialog; the test waits until it holds the tips view.
		TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvOrderSuccessTips) != null);
		assertEquals("对不起，该咨询已失效", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvOrderSuccessTips)).getText().toString());
		// Closing the dialog also closes the chat.
		ShadowDialog.getLatestDialog().findViewById(R.id.lyBack).performClick();
		assertTrue(chat.isFinishing());
	}

	@Test
	public void resolvedConsultationIsNotSent() {
		MyDoActivity list = askTab();
		list.findViewById(R.id.lyStatus).performClick();
		pick(2); // 已解决
		TestBackend.await(() -> list.adapter.getCount() == 1);
		shadowOf(list.listView).performItemClick(1);
		DoctorChatActivity chat = Robolectric.buildActivity(DoctorChatActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		// The rows come from a request, so the test waits for all 4 before reading them.
		TestBackend.await(() -> chat.chatList.size() == 4); // its 3 messages and the rating
		// The first row is the patient's message, shown on the left side.
		View first = chat.chatAdapter.getView(0, null, null);
		assertEquals(View.VISIBLE, first.findViewById(R.id.chat_left).getVisibility());
		assertTrue(text(first, R.id.tvLeft).endsWith("跑步后膝盖疼，需要拍片吗？"));
		chat.inputEdit.setText("还有问题吗？");
		chat.sendButton.performClick();
		// The refusal is checked right after the click without waiting, so the toast is shown
		// before any reply could arrive, and the server still holds 3 messages.
		assertEquals("该问题已经解决", toast());
		assertEquals(3, server.find("asks", "askId", "3").getAsJsonArray("messages").size());
	}
}
