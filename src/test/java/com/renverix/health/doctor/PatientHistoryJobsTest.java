/*
 * Robolectric tests of a doctor's views of one patient's past: the left-message list with a voice
 * clip, the consultation list that opens a chat, the purchase list split into current and past
 * orders, and a chat photo shown full screen. Each test builds screens from intents carrying a
 * user id or mobile number. It then uses TestBackend.await to wait for the replies from the
 * signed-in HealthWebServer. Finally it compares the shown text, the started intents and the
 * downloaded bytes with the server's own data. openChat is shared by two tests and returns a chat
 * that already holds three entries.
 */
package com.renverix.health.doctor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renverix.health.doctor.TestBackend.row;
import static com.renverix.health.doctor.TestBackend.text;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.google.gson.JsonObject;
import com.renverix.health.doctor.util.AudioCache;
import com.renverix.health.doctor.util.AudioPlayer;

import healthweb.HealthWebServer;

/** A patient's message history, consultation history, purchase history and a chat image full-screen. */
@RunWith(RobolectricTestRunner.class)
public class PatientHistoryJobsTest {
	/**
	 * Set anew by setUp before each test; tests read and change its db and files directly.
	 */
	private HealthWebServer server;

	@Before
	public void setUp() {
		server = TestBackend.signIn();
	}

	@Test
	public void messageHistoryWithVoice() throws Exception {
		// The host's player takes any clip as 6 s long; the shared player starts free.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
		// AudioPlayer keeps its player in a static field, so stopping it first keeps a clip left
		// playing by an earlier test from passing the isPlaying wait below.
		AudioPlayer.stop();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaveMessageListActivity.class).putExtra("userId", "101");
		ActivityController<LeaveMessageListActivity> screen = Robolectric.buildActivity(LeaveMessageListActivity.class, intent).setup();
		LeaveMessageListActivity history = screen.get();
		ListView list = history.findViewById(android.R.id.list);
		// The list fills after the server replies, so the count is polled rather than read
		// straight after setup.
		TestBackend.await(() -> list.getAdapter().getCount() == 1);
		View message = row(list, 0);
		assertEquals("王阿姨，最近血压控制得不错，继续保持。", text(message, R.id.tvContent));
		assertEquals("6''", text(message, R.id.tv_time));
		assertEquals(View.VISIBLE, message.findViewById(R.id.lyVoice).getVisibility());

		// Clicking the voice text downloads the clip into the app's voice folder under the server
		// file's own name, then plays it.
		message.findViewById(R.id.tv_voice_content).performClick();
		File voice = new File(AudioCache.getVoiceDir(history) + "voice1.amr");
		// The player is private and static, so it is read by reflection; null on that field means
		// nothing is playing.
		Field field = AudioPlayer.class.getDeclaredField("player");
		field.setAccessible(true);
		// Polled until the download has finished and playback has started. The lambda cannot throw
		// the checked IllegalAccessException, so it is rethrown as AssertionError.
		TestBackend.await(() -> {
			try {
				MediaPlayer player = (MediaPlayer) field.get(null);
				return player != null && player.isPlaying();
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
		// The cached file must match the served bytes in full, not just exist.
		assertArrayEquals(server.files.get("chat/voice1.amr"), Files.readAllBytes(voice.toPath()));
		// Leaving the screen stops the playback.
		screen.pause().stop();
		// Pausing and stopping the screen must also clear the static player.
		assertEquals(null, field.get(null));
	}

	/** 王芳's consultation history, opened from her detail screen, and its newest consultation opened into the chat. */
	private DoctorChatActivity openChat() {
		// The history screen finds the patient by mobile number, not by user id.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskHistoryActivity.class).putExtra("userMobile", "13900000101");
		AskHistoryActivity history = Robolectric.buildActivity(AskHistoryActivity.class, intent).setup().get();
		ListView list = history.findViewById(android.R.id.list);
		// Her two consultations with doctor 1, the newest first.
		TestBackend.await(() -> list.getAdapter().getCount() == 2);
		// Newest first: consultation 1 comes before 7.
		assertEquals("1", history.items.get(0).askId);
		assertEquals("7", history.items.get(1).askId);
		list.performItemClick(row(list, 0), 0, 0);
		Intent chat = shadowOf(history).getNextStartedActivity();
		assertEquals(DoctorChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("1", chat.getStringExtra("askId"));
		// The chat is opened with flag "mydo" as well as the consultation id.
		assertEquals("mydo", chat.getStringExtra("flag"));
		DoctorChatActivity screen = Robolectric.buildActivity(DoctorChatActivity.class, chat).setup().get();
		// chatImageFullScreen depends on this count: entry 1 of the three is the patient's photo.
		TestBackend.await(() -> screen.chatAdapter.getCount() == 3);
		return screen;
	}

	@Test
	public void consultationHistoryIntoTheChat() {
		// Runs the first patient's checks first, then a second patient with a different kind of
		// consultation.
		openChat();
		// 陈刚's free consultation, taken by doctor 1, opens after the check that it is still his.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskHistoryActivity.class).putExtra("userMobile", "13900000104");
		AskHistoryActivity history = Robolectric.buildActivity(AskHistoryActivity.class, intent).setup().get();
		ListView list = history.findViewById(android.R.id.list);
		TestBackend.await(() -> list.getAdapter().getCount() == 1);
		list.performItemClick(row(list, 0), 0, 0);
		// Unlike in openChat, the start is awaited here because the click first asks the server
		// whether doctor 1 still holds this consultation.
		TestBackend.await(() -> shadowOf(history).peekNextStartedActivity() != null);
		assertEquals("4", shadowOf(history).getNextStartedActivity().getStringExtra("askId"));
	}

	@Test
	public void purchaseHistory() {
		// A deep copy of order 1 with a new number and state "7" gives the same patient a past
		// order without changing the current one.
		JsonObject past = server.find("orders", "ordId", "1").deepCopy();
		past.addProperty("ordNo", "D20250101009");
		past.addProperty("ordState", "7");
		server.db.getAsJsonArray("orders").add(past);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyBuyHistoryActivity.class).putExtra("userMobile", "13900000101");
		MyBuyHistoryActivity history = Robolectric.buildActivity(MyBuyHistoryActivity.class, intent).setup().get();
		ExpandableListView list = history.findViewById(R.id.listExpand);
		// Two groups are expected: current orders, then past ones.
		TestBackend.await(() -> list.getExpandableListAdapter().getGroupCount() == 2);
		ExpandableListAdapter groups = list.getExpandableListAdapter();
		assertEquals("当前购买的服务：", text(groups.getGroupView(0, true, null, list), R.id.tvGroupName));
		assertEquals("曾经购买的服务：", text(groups.getGroupView(1, true, null, list), R.id.tvGroupName));
		// Both groups open expanded, with no click.
		assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));
		// A null convertView makes the adapter inflate a fresh child row each time.
		View current = groups.getChildView(0, 0, true, null, list);
		assertEquals("订单编号：D20250420001", text(current, R.id.tvOrderId));
		assertEquals("包月图文咨询30次", text(current, R.id.tvTitle));
		assertEquals("100元/月", text(current, R.id.tvPrice));
		assertEquals("订单编号：D20250101009", text(groups.getChildView(1, 0, true, null, list), R.id.tvOrderId));
		assertEquals(1, groups.getChildrenCount(0));
		assertEquals(1, groups.getChildrenCount(1));
	}

	@Test
	public void chatImageFullScreen() {
		DoctorChatActivity chat = openChat();
		ListView list = chat.findViewById(android.R.id.list);
		// Entry 1 is drawn in the left-hand bubble, the patient's side, and its image view is the
		// one that opens.
		View image = chat.chatAdapter.getView(1, null, list).findViewById(R.id.chat_left).findViewById(R.id.ivContent);
		image.performClick();
		TestBackend.await(() -> shadowOf(chat).peekNextStartedActivity() != null);
		Intent intent = shadowOf(chat).getNextStartedActivity();
		assertEquals(HealthCassLookPicture.class.getName(), intent.getComponent().getClassName());
		// The full-screen URL is the server's files path followed by the chat photo's key.
		assertEquals("http://127.0.0.1:" + server.port() + "/healthWeb/files/chat/photo.png", intent.getStringExtra("url"));
		HealthCassLookPicture picture = Robolectric.buildActivity(HealthCassLookPicture.class, intent).setup().get();
		View big = picture.findViewById(R.id.iv_big);
		TestBackend.await(() -> ((ImageView) big).getDrawable() != null);
		BitmapDrawable shown = (BitmapDrawable) ((ImageView) big).getDrawable();
		// A bitmap one pixel wide shows that the served photo was decoded, not some other
		// drawable.
		assertEquals(1, shown.getBitmap().getWidth());
		// A tap closes it.
		long t = SystemClock.uptimeMillis();
		// A down and an up at the same point 80 ms apart make a single tap.
		big.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
		big.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 50, 50, 0));
		assertTrue(picture.isFinishing());
	}
}
