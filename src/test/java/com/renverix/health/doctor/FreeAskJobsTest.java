/*
 * Checks the free-question pool screen and its search screen through Robolectric, comparing what
 * they show with the records of the server that TestBackend.signIn returns in setUp. The first
 * test filters the pool by department and then by a custom date through the pickers. The second
 * searches by keyword and checks the chat intent that a result row starts. The third takes a
 * question in the chat and sends a reply, then reads the server's ask record to see the doctor id
 * and the new message. Lists fill asynchronously, so every tap is followed by TestBackend.await on
 * the resulting state.
 */
package com.renverix.health.doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.renverix.health.doctor.TestBackend.pick;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import healthweb.HealthWebServer;

/** The pool of free questions (tab 2), its search, and taking one in the chat. */
@RunWith(RobolectricTestRunner.class)
public class FreeAskJobsTest {
	/**
	 * Server returned by TestBackend.signIn; tests read its collections with find so that
	 * expectations such as the patient's name come from the stored data.
	 */
	private HealthWebServer server;

	@Before
	public void setUp() {
		server = TestBackend.signIn();
	}

	/**
	 * Builds the row through the adapter rather than reading the ListView's children, so the check
	 * does not depend on which rows the ListView has laid out; id must name a TextView in that
	 * row's layout, or the cast throws.
	 */
	private static String text(ListView list, int row, int id) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void browseFreeQuestionsByDepartmentAndDate() {
		FreeAskActivity activity = Robolectric.buildActivity(FreeAskActivity.class).setup().get();
		ListView list = activity.findViewById(android.R.id.list);
		// 最近一个月: the two unclaimed free questions, newest first
		TestBackend.await(() -> list.getAdapter().getCount() == 2 && activity.deptList.size() == 7);
		assertEquals("儿科", text(list, 0, R.id.tvDept));
		assertEquals("孩子发烧38.5度需要去医院吗？", text(list, 0, R.id.tvQuestions));
		assertEquals("咨询者：" + server.find("patients", "userId", "103").get("userName").getAsString(), text(list, 0, R.id.tvUser));

		// The department dialog lists 全部 at index 0, so index 1 is the first real department.
		activity.findViewById(R.id.lyType).performClick();
		pick(1); // 内科
		TestBackend.await(() -> list.getAdapter().getCount() == 1);
		assertEquals("内科", ((TextView) activity.findViewById(R.id.tvType)).getText().toString());
		assertEquals("最近总是失眠，怎么办？", text(list, 0, R.id.tvQuestions));

		activity.findViewById(R.id.lyType).performClick();
		pick(0); // 全部
		TestBackend.await(() -> list.getAdapter().getCount() == 2);

		// Index 3 of the date dialog opens a DatePickerDialog in place of a fixed range.
		activity.findViewById(R.id.lyDate).performClick();
		pick(3); // 自定义: today only
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		LocalDate today = LocalDate.now();
		// DatePickerDialog takes a zero-based month, hence getMonthValue() - 1.
		picker.updateDate(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestBackend.await(() -> list.getAdapter().getCount() == 1);
		// The date label shows the picked day in ISO form, which is what LocalDate.toString
		// produces.
		assertEquals(today.toString(), ((TextView) activity.findViewById(R.id.tvDate)).getText().toString());
		assertEquals("孩子发烧38.5度需要去医院吗？", text(list, 0, R.id.tvQuestions));
	}

	@Test
	public void searchFreeQuestions() {
		FreeAskActivity tab = Robolectric.buildActivity(FreeAskActivity.class).setup().get();
		// The title's right button starts the search screen, whose intent is reused to build that
		// screen.
		tab.findViewById(R.id.iBtnTitleRight).performClick();
		Intent next = shadowOf(tab).getNextStartedActivity();
		SearchFreeActivity activity = Robolectric.buildActivity(SearchFreeActivity.class, next).setup().get();
		ListView list = activity.findViewById(android.R.id.list);
		((EditText) activity.findViewById(R.id.etKeyWords)).setText("失眠");
		activity.findViewById(R.id.btnSearch).performClick();
		TestBackend.await(() -> list.getAdapter().getCount() == 1);
		assertEquals("最近总是失眠，怎么办？", text(list, 0, R.id.tvQuestions));

		// Tapping the single match starts the chat with flag "free" and the askId of that
		// question.
		shadowOf(list).performItemClick(0);
		Intent chat = shadowOf(activity).getNextStartedActivity();
		assertEquals(DoctorChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("free", chat.getStringExtra("flag"));
		assertEquals("5", chat.getStringExtra("askId"));
	}

	@Test
	public void takeAndAnswerFreeQuestion() {
		FreeAskActivity tab = Robolectric.buildActivity(FreeAskActivity.class).setup().get();
		ListView pool = tab.findViewById(android.R.id.list);
		TestBackend.await(() -> pool.getAdapter().getCount() == 2);
		// Row 1 is the older of the two questions, because the pool lists newest first.
		shadowOf(pool).performItemClick(1); // 最近总是失眠 (askId 5)
		DoctorChatActivity chat = Robolectric.buildActivity(DoctorChatActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
		// Before the question is taken, the chat shows the take layout and hides the input bar.
		assertEquals(View.VISIBLE, chat.findViewById(R.id.lyCheck).getVisibility());
		assertEquals(View.GONE, chat.findViewById(R.id.lySendMessage).getVisibility());
		TestBackend.await(() -> chat.chatList.size() == 1);

		// Taking the question swaps the layouts, and on the server the ask record's drId becomes
		// "1", the signed-in doctor's id.
		chat.findViewById(R.id.btnCheck).performClick();
		EditText input = chat.findViewById(R.id.etKeyWords);
		TestBackend.await(() -> chat.findViewById(R.id.lySendMessage).getVisibility() == View.VISIBLE);
		assertEquals("请30分钟内回复，超时会失效", input.getHint().toString());
		assertEquals(View.GONE, chat.findViewById(R.id.lyCheck).getVisibility());
		// ask is the server's record object itself, so the await below sees the reply as soon as
		// the server stores it.
		JsonObject ask = server.find("asks", "askId", "5");
		assertEquals("1", ask.get("drId").getAsString());

		input.setText("注意作息规律，睡前少看手机。");
		chat.findViewById(R.id.btnSend).performClick();
		// The first message is the patient's question, so a count of 2 means the reply has
		// arrived; it is stored with talkType "2".
		TestBackend.await(() -> ask.getAsJsonArray("messages").size() == 2);
		JsonObject reply = ask.getAsJsonArray("messages").get(1).getAsJsonObject();
		assertEquals("2", reply.get("talkType").getAsString());
		assertEquals("注意作息规律，睡前少看手机。", reply.get("talkContent").getAsString());
		TestBackend.await(() -> chat.chatList.size() == 2);
	}
}
