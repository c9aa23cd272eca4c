/*
 * Robolectric tests of the Patients tab of MyFansActivity. They cover the per-category counters
 * and list for a chosen month, switching category and stepping months with the arrow or the date
 * picker, the search screen, and one text-plus-voice message sent to two picked patients. Screens
 * are chained by building each started intent as the next activity. Results are checked against
 * the server's patients, medicines and leaveMessages data.
 */
package com.renverix.health.doctor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.renverix.health.doctor.TestBackend.row;
import static com.renverix.health.doctor.TestBackend.text;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renverix.health.doctor.bean.ExceptionInfo;
import com.renverix.health.doctor.bean.MyFansItem;

import healthweb.HealthWebServer;

/** The Patients tab: the list by category and month, the search, one message to several patients. */
@RunWith(RobolectricTestRunner.class)
public class PatientsJobsTest {
	/**
	 * A fresh signed-in server from setUp; tests change its birthdays and read its lists.
	 */
	private HealthWebServer server;

	@Before
	public void setUp() {
		server = TestBackend.signIn();
	}

	/** Medicine records of a patient this month, as the stand-in holds them. */
	private long medicinesThisMonth(String mobile) {
		// The current month is formatted as four-digit year, dash, two-digit month in Locale.ROOT.
		// A record counts when its eatTime string starts with that prefix and its mobile matches.
		String month = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(Calendar.getInstance().getTime());
		return server.list("medicines").stream().filter(m -> m.get("mobile").getAsString().equals(mobile)
				&& m.get("eatTime").getAsString().startsWith(month)).count();
	}

	@Test
	public void browsePatientsByCategoryAndMonth() {
		// Today is 王芳's 30th birthday.
		TestBackend.setBirthday(server, "101", LocalDate.now().minusYears(30));
		// With no extras the tab opens on the current month.
		MyFansActivity tab = Robolectric.buildActivity(MyFansActivity.class).setup().get();
		ListView list = tab.findViewById(android.R.id.list);
		// The list and the counters come from separate updates, so both are awaited before the
		// other counters are read.
		TestBackend.await(() -> list.getAdapter().getCount() == 2 && text(tab, R.id.tvNowUsers).equals("2人"));
		// This month: 赵敏 bought one consultation, 王芳 and 李强 have a monthly service (李强's is new), 陈刚's ended.
		assertEquals("1人", text(tab, R.id.tvTextUsers));
		assertEquals("1人", text(tab, R.id.tvNewUsers));
		assertEquals("1人", text(tab, R.id.tvGoneUsers));
		// The birthday set above makes the age label read exactly 30.
		View first = row(list, 0);
		assertEquals("王芳", text(first, R.id.tvNickName));
		assertEquals("年龄：30岁", text(first, R.id.tvAge));
		// The expected count is taken from the server at run time, so it holds whatever day the
		// test runs.
		assertEquals("本月吃药记录：" + medicinesThisMonth("13900000101") + "次", text(first, R.id.tvEatMedicine));
		assertEquals("李强", text(row(list, 1), R.id.tvNickName));
		// The head area opens the patient's details, passing the row's MyFansItem as a
		// serializable extra.
		first.findViewById(R.id.rlHead).performClick();
		Intent next = shadowOf(tab).getNextStartedActivity();
		assertEquals(MyFansDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("101", ((MyFansItem) next.getSerializableExtra("fansInfo")).userId);
		// The leave-message link passes an ExceptionInfo for the same user instead.
		first.findViewById(R.id.tvLeave).performClick();
		Intent message = shadowOf(tab).getNextStartedActivity();
		assertEquals(LeaveMessageExceptionActivity.class.getName(), message.getComponent().getClassName());
		assertEquals("101", ((ExceptionInfo) message.getSerializableExtra("exceptionInfo")).userId);

		// Switches the list to the single-consultation buyers.
		tab.findViewById(R.id.lyText).performClick();
		TestBackend.await(() -> list.getAdapter().getCount() == 1);
		assertEquals("赵敏", text(row(list, 0), R.id.tvNickName));
		tab.findViewById(R.id.lyMonthGone).performClick();
		// The count was already 1 under the previous category, so the name is awaited too, or the
		// wait could pass before the new list loads.
		TestBackend.await(() -> list.getAdapter().getCount() == 1 && text(row(list, 0), R.id.tvNickName).equals("陈刚"));

		// The left arrow steps back one month; the label uses the year-and-month pattern built
		// below.
		tab.findViewById(R.id.btnOptionLeft).performClick();
		Calendar previous = Calendar.getInstance();
		previous.add(Calendar.MONTH, -1);
		assertEquals(new SimpleDateFormat("yyyy年MM月", Locale.ROOT).format(previous.getTime()), text(tab, R.id.tvDateSelect));
		// Nobody bought a single consultation last month.
		TestBackend.await(() -> text(tab, R.id.tvTextUsers).equals("0人"));
		assertEquals(View.VISIBLE, tab.findViewById(R.id.btnOptionRight).getVisibility());

		// Back to this month through the date picker: the counters of this month again.
		tab.findViewById(R.id.tvDateSelect).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar today = Calendar.getInstance();
		// Day 1 is picked. Only the year and month matter to the counters checked next.
		picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestBackend.await(() -> text(tab, R.id.tvTextUsers).equals("1人"));
		assertEquals(View.INVISIBLE, tab.findViewById(R.id.btnOptionRight).getVisibility());
	}

	@Test
	public void searchPatients() {
		MyFansActivity tab = Robolectric.buildActivity(MyFansActivity.class).setup().get();
		// The title's right button opens the search screen.
		tab.findViewById(R.id.iBtnTitleRight).performClick();
		Intent intent = shadowOf(tab).getNextStartedActivity();
		assertEquals(SearchFansActivity.class.getName(), intent.getComponent().getClassName());
		SearchFansActivity search = Robolectric.buildActivity(SearchFansActivity.class, intent).setup().get();
		ListView list = search.findViewById(android.R.id.list);
		((EditText) search.findViewById(R.id.etKeyWords)).setText("139000001");
		((Button) search.findViewById(R.id.btnSearch)).performClick();
		// Every patient with an order or a consultation with doctor 1.
		TestBackend.await(() -> list.getAdapter().getCount() == 5);
		((EditText) search.findViewById(R.id.etKeyWords)).setText("李");
		((Button) search.findViewById(R.id.btnSearch)).performClick();
		// The second keyword must narrow the same list from five rows to one.
		TestBackend.await(() -> list.getAdapter().getCount() == 1);
		list.performItemClick(row(list, 0), 0, 0);
		Intent next = shadowOf(search).getNextStartedActivity();
		assertEquals(MyFansDetailsActivity.class.getName(), next.getComponent().getClassName());
		// The details screen gets the found patient as a MyFansItem, with name and mobile filled
		// in.
		MyFansItem fan = (MyFansItem) next.getSerializableExtra("fansInfo");
		assertEquals("李强", fan.userName);
		assertEquals("13900000102", fan.mobile);
	}

	@Test
	public void oneMessageTextAndVoiceToSeveralPatients() throws Exception {
		MyFansActivity tab = Robolectric.buildActivity(MyFansActivity.class).setup().get();
		// With no patient ticked, the message button opens the patient picker.
		tab.findViewById(R.id.tvLeftMs).performClick();
		// The picker is built from the intent the tab started; nothing is ticked yet.
		SearchFansListActivity picker = Robolectric.buildActivity(SearchFansListActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
		ListView list = picker.findViewById(android.R.id.list);
		// All five of the doctor's patients are listed to pick from.
		TestBackend.await(() -> list.getAdapter().getCount() == 5);
		for (int position : new int[] {0, 1})
			list.performItemClick(row(list, position), position, position);
		// Confirming opens the compose screen for the ticked patients, in list order.
		picker.findViewById(R.id.tvSure).performClick();
		LeaveMessageAllSayActivity say = Robolectric.buildActivity(LeaveMessageAllSayActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
		// The compose screen shows how many are picked and each name in its own slot.
		assertEquals("已选2人", text(say, R.id.tvCounts));
		assertEquals("王芳", text(say, R.id.tvName1));
		assertEquals("李强", text(say, R.id.tvName2));

		((EditText) say.findViewById(R.id.etContent)).setText("本周请按时复诊");
		// Hold the talk button for two seconds.
		View talk = say.findViewById(R.id.tvSayVoice);
		// The centre of the talk button is worked out in window coordinates, so the touch events
		// land inside it.
		int[] at = new int[2];
		talk.getLocationInWindow(at);
		float x = at[0] + talk.getWidth() / 2f, y = at[1] + talk.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		talk.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// A real sleep, so the recording lasts past two seconds; 2.1 s is shown as 2''.
		Thread.sleep(2100);
		talk.dispatchTouchEvent(MotionEvent.obtain(down, down + 2100, MotionEvent.ACTION_UP, x, y, 0));
		assertEquals("2''", text(say, R.id.tv_time));
		// The host's recorder writes nothing: the clip is put where the recorder was told to write it.
		Field clip = LeaveMessageAllSayActivity.class.getDeclaredField("voiceFile");
		clip.setAccessible(true);
		Files.write(((File) clip.get(say)).toPath(), new byte[] {'#', '!', 'A', 'M', 'R', '\n'});

		// Sending uploads the clip and posts the text and voice parts for each picked patient,
		// then closes the screen.
		say.findViewById(R.id.btnSend).performClick();
		TestBackend.await(say::isFinishing);
		for (String userId : new String[] {"101", "102"}) {
			// reduce keeps the last matching record, so the check sees the message just sent for
			// each user.
			JsonObject sent = server.list("leaveMessages").stream().filter(m -> m.get("userId").getAsString().equals(userId)).reduce((a, b) -> b).get();
			// Part 0 holds the text. Part 1 is the voice, with ctype "2", length "2", and content
			// set to the server file key that holds the uploaded bytes.
			JsonArray parts = sent.getAsJsonArray("msWordContent");
			assertEquals("本周请按时复诊", parts.get(0).getAsJsonObject().get("content").getAsString());
			JsonObject voice = parts.get(1).getAsJsonObject();
			assertEquals("2", voice.get("ctype").getAsString());
			assertEquals("2", voice.get("lgth").getAsString());
			assertArrayEquals(new byte[] {'#', '!', 'A', 'M', 'R', '\n'}, server.files.get(voice.get("content").getAsString()));
		}
		// The total pins how many records the send created beside those already held.
		assertEquals(3, server.list("leaveMessages").size());
	}
}
