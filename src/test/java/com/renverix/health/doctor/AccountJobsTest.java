/*
 * Runs account flows end to end under Robolectric against the HealthWebServer that TestBackend
 * starts for each test, whose JSON db is read and changed to check what the app sent. Each step
 * types into the real layout, clicks, waits for the resulting toast or started activity, and then
 * asserts on toast text, the next Intent, saved prefs and server records. Tests that need a
 * logged-in doctor put drId_doctor into prefs before building the activity.
 */
package com.renverix.health.doctor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renverix.health.doctor.TestBackend.toast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.renverix.health.doctor.util.DownFile;
import com.renverix.health.doctor.util.Md5Util;
import com.renverix.health.doctor.util.PrefsManager;

import healthweb.HealthWebServer;

/** Account jobs: log in, register, agreement, contact us, log out, password, new version. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	private HealthWebServer server;
	private PrefsManager prefs;

	@Before
	public void setUp() {
		// The server for this test; the assertions below read its port and db.
		server = TestBackend.start();
		// The app's PrefsManager for the Robolectric application, read back to check login state.
		prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
	}

	/**
	 * Replaces the whole text of the EditText with the given id.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Clicks the view and waits for the toast that the answer shows. */
	static void clickForToast(Activity a, int id) {
		// Reset first, so a toast left from an earlier step cannot end the wait.
		ShadowToast.reset();
		a.findViewById(id).performClick();
		// Blocks in TestBackend.await until a toast exists, since the answer comes back from the
		// server asynchronously.
		TestBackend.await(() -> ShadowToast.getLatestToast() != null);
	}

	static void assertStarts(Intent next, Class<?> cls) {
		// Compares only the target class name; callers check the extras.
		assertEquals(cls.getName(), next.getComponent().getClassName());
	}

	/**
	 * Builds a new LoginActivity on each call and returns it, so one attempt's state does not
	 * carry over.
	 */
	static LoginActivity login(String phone, String password) {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(a, R.id.etPhoneNum, phone);
		type(a, R.id.etPwd, password);
		clickForToast(a, R.id.btnLogin);
		return a;
	}

	private String code(String phone) {
		// Reads the code the server stored for the phone, so the test can type the code that was
		// sent.
		return server.db.getAsJsonObject("codes").get(phone).getAsString();
	}

	/**
	 * Each account is set up to give a different login answer, noted at the end of its line; the
	 * checks show where each answer leads and that only success saves the doctor id.
	 */
	@Test
	public void eachLoginAnswerLeadsWhereLoginCallbackSendsIt() {
		// The prefix the app saves as imgUrl, built from this server's port.
		String pre = "http://127.0.0.1:" + server.port() + "/healthWeb/files/";
		LoginActivity a = login("13800000005", "12345678"); // "1"
		assertEquals("登录失败", toast());
		assertNull(shadowOf(a).getNextStartedActivity());
		// imgUrl is saved even when login fails, while drId_doctor stays empty.
		assertEquals(pre, prefs.getString("imgUrl"));
		assertEquals("", prefs.getStringOrDefault("drId_doctor", ""));

		a = login("13800000001", "87654321"); // "5"
		assertEquals("账号或密码错误", toast());
		assertNull(shadowOf(a).getNextStartedActivity());

		Intent next = shadowOf(login("13800000002", "12345678")).getNextStartedActivity(); // "2"
		assertStarts(next, CompleteDoctorActivity.class);
		assertEquals("2", next.getStringExtra("drId"));
		// Two answers both open CheckDoctorActivity and differ only in the flag extra.
		for (String[] c : new String[][] {{"3", "check"}, {"4", "reject"}}) {
			next = shadowOf(login("1380000000" + c[0], "12345678")).getNextStartedActivity();
			assertStarts(next, CheckDoctorActivity.class);
			assertEquals(c[0], next.getStringExtra("drId"));
			assertEquals(c[1], next.getStringExtra("flag"));
		}
		// None of the answers other than success stored a doctor id.
		assertEquals("", prefs.getStringOrDefault("drId_doctor", ""));

		a = login("13800000001", "12345678"); // "0"
		assertEquals("登录成功", toast());
		assertStarts(shadowOf(a).getNextStartedActivity(), HealthMainTabHost.class);
		// A successful login starts the main tabs and finishes the login screen.
		assertTrue(a.isFinishing());
		assertEquals("1", prefs.getString("drId_doctor"));
		assertEquals(pre, prefs.getString("imgUrl"));
	}

	/**
	 * Switches login to SMS code, sees an unknown phone refused, then logs in with the code the
	 * server issued.
	 */
	@Test
	public void loginWithSmsCode() {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		shadowOf(a).setCurrentFocus(a.findViewById(R.id.etPhoneNum)); // 输入框有焦点（Robolectric 把焦点记在 shadow 里）
		// Picking the other login type in the popup swaps the password field for the code row.
		a.findViewById(R.id.tvLoginType).performClick();
		a.loginTypePopup.getContentView().findViewById(R.id.tvBusinessPwd).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.rlCheckCode).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.etPwd).getVisibility());

		type(a, R.id.etPhoneNum, "13800000099");
		clickForToast(a, R.id.btnGetCode);
		assertEquals("该账号不存在", toast());

		type(a, R.id.etPhoneNum, "13800000001");
		clickForToast(a, R.id.btnGetCode);
		// The get-code button is disabled right after a code is sent.
		assertFalse(a.findViewById(R.id.btnGetCode).isEnabled());
		type(a, R.id.etCheckCode, code("13800000001"));
		clickForToast(a, R.id.btnLogin);
		assertStarts(shadowOf(a).getNextStartedActivity(), HealthMainTabHost.class);
		assertEquals("1", prefs.getString("drId_doctor"));
		// The server no longer holds the code once it has been used to log in.
		assertFalse(server.db.getAsJsonObject("codes").has("13800000001"));
	}

	/**
	 * Each click changes one field, so the next toast shows the next check that fails, ending with
	 * a successful registration.
	 */
	@Test
	public void registerWithSmsCode() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.btnRegister).performClick();
		Intent start = shadowOf(login).getNextStartedActivity();
		assertStarts(start, RegisterActivity.class);
		RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, start).setup().get();
		type(a, R.id.etPhoneNum, "13800000009");
		type(a, R.id.etPwd, "abcd1234");
		type(a, R.id.etSurePwd, "abcd1234");
		clickForToast(a, R.id.btnGetCode);
		assertEquals("请输入真实姓名", toast());
		type(a, R.id.etRealName, "周敏");
		// The password mismatch is reported once the name is filled in.
		type(a, R.id.etSurePwd, "abcd12345");
		clickForToast(a, R.id.btnGetCode);
		assertEquals("两次输入的密码不一致", toast());
		type(a, R.id.etSurePwd, "abcd1234");

		type(a, R.id.etPhoneNum, "13800000001");
		clickForToast(a, R.id.btnGetCode);
		assertEquals("该手机号已注册", toast());
		// This number is refused as a phone number by the next button as well.
		type(a, R.id.etPhoneNum, "12800000009");
		clickForToast(a, R.id.btnNext);
		assertEquals(a.getString(R.string.toast_input_phonenum_error), toast());

		type(a, R.id.etPhoneNum, "17700000009");
		clickForToast(a, R.id.btnGetCode);
		type(a, R.id.etCheckCode, code("17700000009"));
		clickForToast(a, R.id.btnNext);
		assertEquals("请阅读并同意服务协议", toast());
		// The agreement box must be ticked before registration goes through.
		a.findViewById(R.id.cbSelect).performClick();
		clickForToast(a, R.id.btnNext);
		assertEquals("注册成功", toast());

		JsonObject d = server.find("doctors", "acctNbr", "17700000009");
		assertEquals("周敏", d.get("name").getAsString());
		// The server stores the MD5 of the password, not the text.
		assertEquals(Md5Util.md5("abcd1234"), d.get("password").getAsString());
		Intent next = shadowOf(a).getNextStartedActivity();
		assertStarts(next, CompleteDoctorActivity.class);
		// The new doctor's id from the server is passed on to profile completion.
		assertEquals(d.get("drId").getAsString(), next.getStringExtra("drId"));
	}

	/**
	 * Opens the agreement from the register screen and checks the page layout: a title view first,
	 * then a container whose first child holds non-empty text.
	 */
	@Test
	public void readAgreement() {
		RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		r.findViewById(R.id.tvData).performClick();
		Intent next = shadowOf(r).getNextStartedActivity();
		assertStarts(next, AgreementActivity.class);
		AgreementActivity a = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
		ViewGroup page = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("服务协议", ((TextView) page.getChildAt(0)).getText().toString());
		assertTrue(((TextView) ((ViewGroup) page.getChildAt(1)).getChildAt(0)).getText().length() > 0);
	}

	/**
	 * An empty message is refused; a filled one is sent, closes the screen, and becomes the last
	 * feedback record with its phone and content.
	 */
	@Test
	public void contactUs() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tvContact).performClick();
		Intent next = shadowOf(login).getNextStartedActivity();
		assertStarts(next, ContactUsActivity.class);
		ContactUsActivity a = Robolectric.buildActivity(ContactUsActivity.class, next).setup().get();
		type(a, R.id.etPhoneNum, "13800000009");
		clickForToast(a, R.id.btnSend);
		assertEquals(a.getString(R.string.send_data_empty), toast());
		type(a, R.id.etContent, "无法收到验证码");
		clickForToast(a, R.id.btnSend);
		assertEquals("发送成功", toast());
		assertTrue(a.isFinishing());
		// The newest entry is last in the feedback list.
		JsonObject f = server.list("feedback").get(server.list("feedback").size() - 1);
		assertEquals("13800000009", f.get("answerNbr").getAsString());
		assertEquals("无法收到验证码", f.get("compContent").getAsString());
	}

	/**
	 * Logging out clears drId_doctor and askTime but keeps reportTime, and resets the static
	 * MyDoActivity.showAsk.
	 */
	@Test
	public void logOut() {
		prefs.putString("drId_doctor", "1");
		prefs.putString("askTime", "t");
		prefs.putString("reportTime", "t");
		MyDoActivity.showAsk = true;
		MyCenterActivity a = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
		// Reset by hand because this click is not followed by clickForToast's wait; the toast is
		// expected at once.
		ShadowToast.reset();
		a.findViewById(R.id.btnExit).performClick();
		assertEquals("注销成功", toast());
		assertStarts(shadowOf(a).getNextStartedActivity(), LoginActivity.class);
		assertTrue(a.isFinishing());
		assertEquals("", prefs.getString("drId_doctor"));
		assertEquals("", prefs.getString("askTime"));
		assertEquals("t", prefs.getString("reportTime"));
		assertFalse(MyDoActivity.showAsk);
	}

	/**
	 * A wrong confirmation, then a wrong old password, then success; afterwards the old password
	 * is refused and the new one logs in.
	 */
	@Test
	public void changePassword() {
		prefs.putString("drId_doctor", "1");
		MyCenterActivity me = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
		me.findViewById(R.id.rlPwd).performClick();
		Intent start = shadowOf(me).getNextStartedActivity();
		assertStarts(start, UpdatePwdActivity.class);
		UpdatePwdActivity a = Robolectric.buildActivity(UpdatePwdActivity.class, start).setup().get();
		type(a, R.id.etOldPwd, "11112222");
		type(a, R.id.etPwd, "abcd1234");
		type(a, R.id.etSurePwd, "abcd4321");
		clickForToast(a, R.id.btnSave);
		assertEquals("两次输入的密码不一致", toast());
		type(a, R.id.etSurePwd, "abcd1234");
		clickForToast(a, R.id.btnSave);
		assertEquals("原密码错误", toast());

		type(a, R.id.etOldPwd, "12345678");
		clickForToast(a, R.id.btnSave);
		assertEquals("修改成功", toast());
		assertTrue(a.isFinishing());
		// The server's record now holds the MD5 of the new password.
		assertEquals(Md5Util.md5("abcd1234"), server.find("doctors", "drId", "1").get("password").getAsString());

		login("13800000001", "12345678");
		assertEquals("账号或密码错误", toast());
		assertStarts(shadowOf(login("13800000001", "abcd1234")).getNextStartedActivity(), HealthMainTabHost.class);
	}

	/**
	 * Opening the main tabs checks for a version and opens the update screen; accepting starts
	 * DownFile, which the test then runs to compare the saved file with the served bytes.
	 */
	@Test
	public void newVersionOnStartAndDownload() throws Exception {
		prefs.putString("drId_doctor", "1");
		HealthMainTabHost host = Robolectric.buildActivity(HealthMainTabHost.class).setup().get();
		// peek leaves the intent in place, so getNextStartedActivity below still returns it.
		TestBackend.await(() -> shadowOf(host).peekNextStartedActivity() != null);
		Intent next = shadowOf(host).getNextStartedActivity();
		assertStarts(next, UpdateVersionActivity.class);
		UpdateVersionActivity a = Robolectric.buildActivity(UpdateVersionActivity.class, next).setup().get();
		assertEquals("1. 聊天支持快捷回复模板\n2. 修复已知问题", ((TextView) a.findViewById(R.id.tvAppUpdataContext)).getText().toString());
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices(); // 主界面启动的 PullService
		a.findViewById(R.id.linearLayAppUpYes).performClick();
		assertTrue(a.isFinishing());
		Intent service = shadowOf(a).getNextStartedService();
		assertStarts(service, DownFile.class);
		assertEquals("http://127.0.0.1:" + server.port() + "/healthWeb/files/app/doctor-1.1.0.apk", service.getStringExtra("url"));

		// startCommand(0, 1) passes start id 1, which the service later hands to stopSelf.
		DownFile down = Robolectric.buildService(DownFile.class, service).create().startCommand(0, 1).get();
		byte[] served = server.files.get("app/doctor-1.1.0.apk");
		File file = new File(down.getFilesDir(), "doctor-1.1.0.apk");
		// Waits for the whole file and for the service to stop itself, since the copy runs on its
		// own thread.
		TestBackend.await(() -> file.length() == served.length && shadowOf(down).isStoppedBySelf());
		assertArrayEquals(served, Files.readAllBytes(file.toPath()));
	}

	/**
	 * From the Me page the update shows in a dialog instead of an activity; accepting closes it
	 * and starts the download service.
	 */
	@Test
	public void checkForNewVersionFromMe() {
		prefs.putString("drId_doctor", "1");
		MyCenterActivity a = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
		a.findViewById(R.id.rlSeachNew).performClick();
		// Waits until the latest dialog holds the update text view, skipping any earlier dialog
		// without it.
		TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvAppUpdataContext) != null);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("1. 聊天支持快捷回复模板\n2. 修复已知问题", ((TextView) d.findViewById(R.id.tvAppUpdataContext)).getText().toString());
		d.findViewById(R.id.linearLayAppUpYes).performClick();
		assertFalse(d.isShowing());
		assertTrue(shadowOf(a).getNextStartedService().getStringExtra("url").endsWith("/healthWeb/files/app/doctor-1.1.0.apk"));

		// 只剩当前版本（code 1）时提示已是最新版本
		server.db.getAsJsonArray("versions").remove(1);
		// With only the current version left, the same click gets a toast instead of a dialog.
		clickForToast(a, R.id.rlSeachNew);
		assertEquals("已是最新版本", toast());
	}
}
