/*
 * Drives the patient's home-device activities under Robolectric against the HealthWebServer that
 * setUp starts through TestBackend.start before each test. Each test builds an activity, waits
 * with TestBackend.await for its asynchronous loads to fill the header figures, list and chart,
 * then checks text, visibility and chart series through the rows, chart and series helpers. Menu
 * and member changes go through menu and popupList, which read the popup Robolectric recorded
 * last, so each must follow the click that opened that popup. Later steps in a test depend on what
 * earlier ones left: deleted rows, a changed member, readings inserted straight into server.db.
 */
package com.renverix.health.doctor.assitant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renverix.health.doctor.TestBackend.text;
import static com.renverix.health.doctor.TestBackend.toast;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.math.BigDecimal;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYSeries;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.renverix.health.doctor.R;
import com.google.gson.JsonObject;
import com.renverix.health.doctor.TestBackend;
import com.renverix.health.doctor.assitant.custom.MenuItem;
import com.renverix.health.doctor.assitant.util.RoundProgressBar;
import com.renverix.health.doctor.util.PrefsManager;

import healthweb.HealthWebServer;

/**
 * The patient's home-device screens, opened with the patient's phone (seeded patient 101) in the
 * preference assistant_phoneNum as MyFansDetailsActivity leaves it; their figures, charts and lists come from
 * the readings the stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthDataJobsTest {
	/**
	 * Tests query rows with server.find, insert into server.db directly, and read server.port()
	 * and server.files for the web pages.
	 */
	private HealthWebServer server;

	@Before
	public void setUp() {
		server = TestBackend.start();
		// Written before any activity is built, since the screens pick their patient from this
		// preference during setup; bloodSugar overwrites it later to open a second patient's
		// screen.
		PrefsManager.getInstance(RuntimeEnvironment.getApplication()).putString("assistant_phoneNum", "13900000101");
	}

	/** Taps the title's menu button, then the popup's row with the given text. */
	static void menu(Activity a, String item) {
		// The menu button must be clicked first so that a popup exists for popupList to fetch.
		a.findViewById(R.id.ivMenue).performClick();
		ListView list = popupList();
		// Every adapter item equal to the text is clicked, so the items must be the label strings
		// themselves; with no match nothing is clicked, and the mismatch only shows in the next
		// assertion.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (item.equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
	}

	/** The list in the popup shown last. */
	static ListView popupList() {
		// Robolectric's application shadow keeps the latest popup window; lv_coupon is the list
		// inside that popup's layout.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_coupon);
	}

	/** The y values of the chart series with the given title. */
	static String series(GraphicalView chart, String title) {
		StringBuilder b = new StringBuilder();
		// Scans every series and joins the y values of those whose title matches, so an unknown
		// title or an undrawn chart gives an empty string, which the waits treat as not ready yet.
		for (int i = 0; i < chart.getDataset().getSeriesCount(); i++) {
			XYSeries s = chart.getDataset().getSeriesAt(i);
			if (title.equals(s.getTitle()))
				for (int j = 0; j < s.getItemCount(); j++) b.append(j == 0 ? "" : ",").append(new BigDecimal(String.valueOf(s.getY(j))).stripTrailingZeros().toPlainString());
		}
		return b.toString();
	}

	/**
	 * Moves to the previous period, and as soon as its ring starts again from 0 looks up a month
	 * with no readings; gives the goal percentage shown once every animation has had time to end.
	 */
	static String emptyRangeWhileRingRuns(Activity a, View report, String full) throws InterruptedException {
		a.findViewById(R.id.btnOptionLeft).performClick();
		// Waits until the goal text differs from the full value, meaning the ring has restarted
		// for the new period; the empty lookup below must land while it is still running.
		TestBackend.await(() -> !text(report, R.id.tvPlanDetails).equals(full));
		((TextView) a.findViewById(R.id.tvDateStart)).setText("2000-01-01");
		((TextView) a.findViewById(R.id.tvDateEnd)).setText("2000-01-31");
		// The dates typed above ask for January 2000, a month with no readings on the server.
		a.findViewById(R.id.btnLookUp).performClick();
		// An energy sum of "0" shows the empty result has reached the screen.
		TestBackend.await(() -> text(report, R.id.tvConsumeEnergySum).equals("0"));
		// 1.5 seconds of real time lets any ring animation still running end, and
		// TestBackend.settle is called next, so the text read is the final one and not a frame
		// mid-animation.
		Thread.sleep(1500);
		TestBackend.settle();
		return text(report, R.id.tvPlanDetails);
	}

	/** Long-presses the list's first reading, picks delete in the popup and confirms. */
	private static void deleteByLongPress(ListView list, View first) {
		// The listener is called directly with position 1 because position 0 is the list header.
		list.getOnItemLongClickListener().onItemLongClick(list, first, 1, 1);
		// Row 0 of the long-press popup is the delete entry, and the latest dialog's btnOrderYes
		// confirms it.
		popupList().performItemClick(null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnOrderYes).performClick();
	}

	@Test
	public void bloodPressure() {
		// setup() runs create, start and resume, so the screen has already started its requests
		// when it is returned.
		BloodPressureActivity a = Robolectric.buildActivity(BloodPressureActivity.class).setup().get();
		View head = a.findViewById(R.id.layoutBloodPressureHeadContainer);
		// Five readings split into 3 normal, 2 high and 0 low, as the header asserts below check.
		TestBackend.await(() -> text(head, R.id.tvBloodUploadTimes).equals("5"));
		assertEquals("(本人)", text(a, R.id.tvUser));
		assertEquals("3", text(head, R.id.tvBloodNormalTimes));
		assertEquals("2", text(head, R.id.tvBloodHighTimes));
		assertEquals("0", text(head, R.id.tvBloodLowTimes));
		ListView list = a.findViewById(android.R.id.list);
		// The list and the chart are filled separately, so the wait covers both before any series
		// is read.
		TestBackend.await(() -> rows(list) == 5 && chart(a, R.id.layoutChart) != null && series(chart(a, R.id.layoutChart), "收缩压").length() > 0);
		// Chart points run oldest to newest: the newest reading, 165/98, is the last value here
		// and the first list row further down.
		assertEquals("158,132,128,135,165", series(chart(a, R.id.layoutChart), "收缩压"));
		assertEquals("95,84,82,85,98", series(chart(a, R.id.layoutChart), "舒张压"));
		// The extremes are whole readings taken at the highest and lowest systolic value: 165/98
		// and 128/82.
		assertEquals("165/98", text(a, R.id.tvBPMax));
		assertEquals("128/82", text(a, R.id.tvBPMin));
		// 菜单：脉搏、数据列表
		menu(a, "脉搏");
		assertEquals("82,74,72,76,80", series(chart(a, R.id.layoutChart), "脉搏"));
		menu(a, "数据列表");
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.layoutBloodPressureChart).getVisibility());
		// Position 1 is the first reading, because the ListView's adapter counts the header at
		// position 0.
		View first = list.getAdapter().getView(1, null, list);
		assertEquals("165", text(first, R.id.tvBloodClosesValue));
		assertEquals("98", text(first, R.id.tvBloodOpensValue));
		// 长按删除一条（最新的 165/98）
		deleteByLongPress(list, first);
		TestBackend.await(() -> rows(list) == 4);
		assertEquals("删除成功", toast());
		// find returns null once the row with seqId 1 is gone, showing the delete reached the
		// server and not just the list.
		assertNull(server.find("bp", "seqId", "1"));
		// With 165/98 deleted, the next newest reading, 135, moves up to the first row.
		assertEquals("135", text(list.getAdapter().getView(1, null, list), R.id.tvBloodClosesValue));
		menu(a, "血压");
		assertEquals(View.VISIBLE, a.findViewById(R.id.layoutBloodPressureChart).getVisibility());
		// 家庭成员：老伴
		a.findViewById(R.id.lySelect).performClick();
		// Row 1 of the member popup is the spouse, who has one reading, a high one.
		popupList().performItemClick(null, 1, 1);
		assertEquals("(老伴)", text(a, R.id.tvUser));
		TestBackend.await(() -> text(head, R.id.tvBloodUploadTimes).equals("1") && rows(list) == 1);
		assertEquals("1", text(head, R.id.tvBloodHighTimes));
		// 时段：23:00 的读数列在标签含 23:00 的时段里
		JsonObject late = server.find("bp", "seqId", "8").deepCopy();
		late.addProperty("seqId", "11");
		late.addProperty("contractPress", "150");
		late.addProperty("collectorTime", late.get("collectorTime").getAsString().substring(0, 11) + "23:00:00");
		// Adding straight to server.db means the app sees the reading only through its next
		// request.
		server.db.getAsJsonArray("bp").add(late);
		a.findViewById(R.id.ivSelectBg).performClick();
		ListView slots = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.title_list);
		// Row 0 is skipped, so only rows whose subtitle is an hour range are parsed.
		for (int i = 1; i < slots.getCount(); i++) {
			String[] range = ((MenuItem) slots.getItemAtPosition(i)).subtitle.toString().split("-");
			// Only the first two characters of each end are read as hours, so a subtitle must
			// start each end with a two-digit hour.
			int from = Integer.parseInt(range[0].substring(0, 2)), to = Integer.parseInt(range[1].substring(0, 2));
			// A slot within one day must hold 23 in [from, to); one that wraps past midnight
			// matches if 23 ≥ from or 23 < to. Example: 21-06 matches since 21 ≤ 23, while 18-22
			// does not since 23 is not below 22.
			if (from < to ? from <= 23 && 23 < to : from <= 23 || 23 < to) slots.performItemClick(null, i, i);
		}
		// Only the inserted reading falls in that slot, so the list shows one row, 150.
		TestBackend.await(() -> rows(list) == 1 && text(list.getAdapter().getView(1, null, list), R.id.tvBloodClosesValue).equals("150"));
	}

	@Test
	public void bloodSugar() {
		BloodSugarActivity a = Robolectric.buildActivity(BloodSugarActivity.class).setup().get();
		View head = a.findViewById(R.id.layoutBloodSugarHeadContainer);
		ListView list = a.findViewById(android.R.id.list);
		// Three readings: 2 normal, 1 high, 0 low.
		TestBackend.await(() -> text(head, R.id.tvBloodUploadTimes).equals("3") && rows(list) == 3
				&& chart(a, R.id.layoutChart) != null && series(chart(a, R.id.layoutChart), "空腹").length() > 0);
		// The server's isLook turns "1" once the screen has loaded, so the wait shows the screen
		// marks readings as seen.
		TestBackend.await(() -> "1".equals(server.find("bs", "seqId", "1").get("isLook").getAsString()));
		assertEquals("2", text(head, R.id.tvBloodNormalTimes));
		assertEquals("1", text(head, R.id.tvBloodHighTimes));
		assertEquals("0", text(head, R.id.tvBloodLowTimes));
		// 空腹趋势：按时间先后 6.4、5.6；首末两次读数与变化
		assertEquals("6.4,5.6", series(chart(a, R.id.layoutChart), "空腹"));
		assertEquals("6.4", text(a, R.id.tvBPMax));
		assertEquals("5.6", text(a, R.id.tvBPMin));
		// 6.4 - 5.6 = 0.8.
		assertEquals("0.8", text(a, R.id.tvBPMaxChange));
		// 菜单：餐后2小时
		menu(a, "餐后2小时");
		TestBackend.await(() -> chart(a, R.id.layoutChart) != null && series(chart(a, R.id.layoutChart), "餐后2小时").length() > 0);
		assertEquals("7.2", series(chart(a, R.id.layoutChart), "餐后2小时"));
		assertEquals("7.2", text(a, R.id.tvBPMax));
		// 点统计头“全部”：按条件重取餐后趋势，数据区仍是餐后的
		a.findViewById(R.id.layoutBloodSugarHeadContainer).findViewById(R.id.lyTotal).performClick();
		TestBackend.await(() -> chart(a, R.id.layoutChart) != null && series(chart(a, R.id.layoutChart), "餐后2小时").length() > 0 && rows(list) == 3);
		assertEquals("7.2", series(chart(a, R.id.layoutChart), "餐后2小时"));
		assertEquals("7.2", text(a, R.id.tvBPMax));
		// 数据列表：最新一条在前
		menu(a, "数据列表");
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.layoutBloodSugarChart).getVisibility());
		View first = list.getAdapter().getView(1, null, list);
		assertEquals("5.6", text(first, R.id.tvBloodSugarValue));
		assertEquals("空腹", text(first, R.id.tvPeriodValue));
		// 长按删除这一条
		deleteByLongPress(list, first);
		TestBackend.await(() -> rows(list) == 2);
		assertEquals("删除成功", toast());
		assertNull(server.find("bs", "seqId", "1"));
		assertEquals("7.2", text(list.getAdapter().getView(1, null, list), R.id.tvBloodSugarValue));
		// 使用指南：只记下菜单项，画面不变
		menu(a, "使用指南");
		assertEquals(3, a.menuIndex);
		assertEquals(View.VISIBLE, list.getVisibility());
		menu(a, "空腹");
		assertEquals(View.VISIBLE, a.findViewById(R.id.layoutBloodSugarChart).getVisibility());
		assertEquals("6.4,5.6", series(chart(a, R.id.layoutChart), "空腹"));
		// 另一位患者：空腹先 3.6 后 8.2，最高、最低取其中的大小
		PrefsManager.getInstance(a).putString("assistant_phoneNum", "13900000102");
		BloodSugarActivity other = Robolectric.buildActivity(BloodSugarActivity.class).setup().get();
		TestBackend.await(() -> chart(other, R.id.layoutChart) != null && series(chart(other, R.id.layoutChart), "空腹").equals("3.6,8.2"));
		assertEquals("8.2", text(other, R.id.tvBPMax));
		assertEquals("3.6", text(other, R.id.tvBPMin));
	}

	@Test
	public void pedometer() throws Exception {
		PedometerActivity a = Robolectric.buildActivity(PedometerActivity.class).setup().get();
		View head = a.findViewById(R.id.layoutPedometerHeadContainer);
		ListView list = a.findViewById(android.R.id.list);
		// The energy sum starts as "0", so a non-zero value means the week's totals have arrived.
		TestBackend.await(() -> !text(head, R.id.tvConsumeEnergySum).equals("0") && rows(list) == 7
				&& chart(a, R.id.layoutChart) != null && series(chart(a, R.id.layoutChart), "实际").length() > 0);
		TestBackend.await(() -> "1".equals(server.find("motor", "mobile", "13900000101").get("isLook").getAsString()));
		// 近7天合计：49000步（万步显示）、1586千卡、34.1公里，目标56000步
		assertEquals("4.90", text(head, R.id.tvWalkStepsSum));
		assertEquals("1586", text(head, R.id.tvConsumeEnergySum));
		assertEquals("34.1", text(head, R.id.tvDistanceSum));
		// 目标完成度 87%（进度圈动画走完）
		TestBackend.await(() -> text(head, R.id.tvPlanDetails).equals("87%"));
		assertEquals("6500,8200,4300,9100,7600,10200,3100", series(chart(a, R.id.layoutChart), "实际"));
		menu(a, "距离");
		assertEquals("4.5,5.7,3,6.3,5.3,7.1,2.2", series(chart(a, R.id.layoutChart), "距离"));
		menu(a, "消耗能量");
		assertEquals("210,265,140,295,246,330,100", series(chart(a, R.id.layoutChart), "消耗能量"));
		menu(a, "数据列表");
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.layoutPedometerChart).getVisibility());
		View first = list.getAdapter().getView(1, null, list);
		assertEquals("3100", text(first, R.id.tvWalkSteps));
		// A day's goal is 56000/7 = 8000 steps, and 3100/8000 = 0.3875 shows as 38%, cut down
		// again.
		assertEquals("38%", text(first, R.id.tvPlanDetails));
		menu(a, "步数");
		assertEquals(View.VISIBLE, a.findViewById(R.id.layoutPedometerChart).getVisibility());
		assertEquals("6500,8200,4300,9100,7600,10200,3100", series(chart(a, R.id.layoutChart), "实际"));
		// 上一周期（近三月）：同样七天的记录，进度圈重新走到 87%（目标完成度由新周期的统计重新给出，先清掉旧值）
		RoundProgressBar.themeLevel = 0;
		a.findViewById(R.id.btnOptionLeft).performClick();
		TestBackend.await(() -> rows(list) == 7 && RoundProgressBar.themeLevel == 87 && text(head, R.id.tvPlanDetails).equals("87%"));
		// 进度圈还在走向 87% 时查一段没有记录的日期：进度停在 0%
		assertEquals("0%", emptyRangeWhileRingRuns(a, head, "87%"));
	}

	@Test
	public void bracelet() throws Exception {
		BraceletActivity a = Robolectric.buildActivity(BraceletActivity.class).setup().get();
		// adapter and sleepDataList are read from the activity directly; four days of bracelet
		// data are expected.
		TestBackend.await(() -> !text(a, R.id.tvConsumeEnergySum).equals("0") && a.adapter.getCount() == 4 && a.sleepDataList.size() == 4
				&& chart(a, R.id.layoutChart) != null && series(chart(a, R.id.layoutChart), "实际").length() > 0);
		// 近7天手环运动合计：30500步（万步显示）、991千卡、21.2公里
		assertEquals("3.05", text(a, R.id.tvWalkStepsSum));
		assertEquals("991", text(a, R.id.tvConsumeEnergySum));
		assertEquals("21.2", text(a, R.id.tvDistanceSum));
		// The percentage is awaited because the ring animates up to it after the totals are shown.
		TestBackend.await(() -> text(a, R.id.tvPlanDetails).equals("95%"));
		assertEquals("5200,8800,7000,9500", series(chart(a, R.id.layoutChart), "实际"));
		menu(a, "消耗能量");
		assertEquals("170,285,228,308", series(chart(a, R.id.layoutChart), "消耗能量"));
		menu(a, "距离");
		assertEquals("3.6,6.1,4.9,6.6", series(chart(a, R.id.layoutChart), "距离"));
		// 睡眠：总睡眠与深睡（小时）
		menu(a, "睡眠");
		assertEquals("6.8,7,5.8,7.5", series(chart(a, R.id.layoutChart), "睡眠"));
		assertEquals("2.5,2.8,2,3", series(chart(a, R.id.layoutChart), "深睡"));
		// 数据列表：每页6条，最新一天在前
		menu(a, "数据列表");
		assertEquals(View.VISIBLE, a.listView.getVisibility());
		assertEquals(View.GONE, a.chartLayout.getVisibility());
		// This adapter has no header offset, so position 0 is the newest day.
		View first = a.adapter.getView(0, null, a.listView);
		assertEquals("9500", text(first, R.id.tvWalkSteps));
		assertEquals("1", text(first, R.id.tvWake));
		assertEquals("7.5", text(first, R.id.tvSleepLong));
		// 进度圈还在走向 95% 时查一段没有记录的日期：进度停在 0%
		assertEquals("0%", emptyRangeWhileRingRuns(a, a.findViewById(android.R.id.content), "95%"));
	}

	@Test
	public void weightDataByPeriod() throws Exception {
		WeightDataActivity a = weightData();
		TestBackend.await(() -> a.listAdapter.getCount() == 1 && chart(a, R.id.layoutChart) != null && series(chart(a, R.id.layoutChart), "实际").length() > 0);
		assertEquals("(本人)", text(a, R.id.tvUser));
		assertEquals("62", series(chart(a, R.id.layoutChart), "实际"));
		// 下一周期（近一月）：四次称重
		a.findViewById(R.id.btnOptionRight).performClick();
		// The wait counts four chart points so that the next assertions cannot read the previous
		// period's single point.
		TestBackend.await(() -> a.listAdapter.getCount() == 4 && chart(a, R.id.layoutChart) != null && series(chart(a, R.id.layoutChart), "实际").split(",").length == 4);
		assertEquals("63.2,62.8,62.3,62", series(chart(a, R.id.layoutChart), "实际"));
		// The goal series repeats the same 58 at each weighing.
		assertEquals("58,58,58,58", series(chart(a, R.id.layoutChart), "目标"));
		// Each entry gives a radio button id name, the series title it shows and its values; the
		// last entry returns to weight, so later steps see the weight chart again.
		String[][] tabs = { { "rbFP", "脂肪率", "33.1,32.7,32.2,31.9" }, { "rbWater", "水分含量", "48.5,48.8,49.1,49.3" },
				{ "rbBone", "骨质密度", "2.2,2.2,2.2,2.3" }, { "rbBM", "基础代谢", "1180,1175,1170,1168" }, { "rbBMI", "BMI", "25.3,25.2,25,24.8" },
				{ "rbMuscle", "肌肉重量比", "38,38.2,38.4,38.5" }, { "rbWeight", "实际", "63.2,62.8,62.3,62" } };
		for (String[] tab : tabs) {
			a.findViewById(a.getResources().getIdentifier(tab[0], "id", a.getPackageName())).performClick();
			// The tab's title is the assertion message, so a mismatch names the tab.
			assertEquals(tab[1], tab[2], series(chart(a, R.id.layoutChart), tab[1]));
		}
		// 数据列表：最新一次在前
		menu(a, "数据列表");
		assertEquals(View.VISIBLE, a.listView.getVisibility());
		assertEquals(View.GONE, a.chartLayout.getVisibility());
		View first = a.listAdapter.getView(0, null, a.listView);
		// The list prints weight with one decimal and a unit, 62 as "62.0kg", while the chart
		// series reads "62".
		assertEquals("62.0kg", text(first, R.id.tvWeight));
		assertEquals("31.9%", text(first, R.id.tvPF));
		menu(a, "趋势图");
		assertEquals(View.VISIBLE, a.chartLayout.getVisibility());
		// 家庭成员：老伴没有称重记录
		a.findViewById(R.id.lySelect).performClick();
		popupList().performItemClick(null, 1, 1);
		assertEquals("(老伴)", text(a, R.id.tvUser));
		// With no weighings the page count drops to 0, yet a chart is still built, empty.
		TestBackend.await(() -> a.pageCount == 0 && chart(a, R.id.layoutChart) != null);
		assertEquals(0, a.listAdapter.getCount());
		assertEquals("", series(chart(a, R.id.layoutChart), "实际"));
	}

	@Test
	public void fatIndexPages() throws Exception {
		WeightDataActivity weight = weightData();
		TestBackend.await(() -> weight.listAdapter.getCount() == 1 && chart(weight, R.id.layoutChart) != null && series(chart(weight, R.id.layoutChart), "实际").length() > 0);
		menu(weight, "指标说明");
		// Robolectric records the intent rather than starting the activity, so the test builds it
		// from that intent next.
		Intent next = shadowOf(weight).getNextStartedActivityForResult().intent;
		assertEquals(WeightFatIndexActivity.class.getName(), next.getComponent().getClassName());
		WeightFatIndexActivity a = Robolectric.buildActivity(WeightFatIndexActivity.class, next).setup().get();
		// The body-fat pages are loaded from the local server's port, numbered 1 and 2 after the
		// base path.
		String pages = "http://127.0.0.1:" + server.port() + "/healthWeb/files/bodyfat/index";
		TestBackend.await(() -> (pages + "1.html").equals(shadowOf(a.webView).getLastLoadedUrl()));
		// Page 1 hides the left arrow and page 2 hides the right one, so only two pages can be
		// reached.
		assertEquals(View.GONE, a.findViewById(R.id.ivLeft).getVisibility());
		a.findViewById(R.id.ivRight).performClick();
		assertEquals(pages + "2.html", shadowOf(a.webView).getLastLoadedUrl());
		assertEquals(View.GONE, a.findViewById(R.id.ivRight).getVisibility());
		a.findViewById(R.id.ivLeft).performClick();
		assertEquals(pages + "1.html", shadowOf(a.webView).getLastLoadedUrl());
		// 两页由后台提供
		assertTrue(server.files.containsKey("bodyfat/index1.html") && server.files.containsKey("bodyfat/index2.html"));
		// 返回体重页：回到趋势图
		a.finish();
		// Delivering RESULT_CANCELED plays the return to the weight screen, which resets menuIndex
		// to 0 and shows the chart again.
		shadowOf(weight).receiveResult(next, Activity.RESULT_CANCELED, null);
		assertEquals(0, weight.menuIndex);
		assertEquals(View.VISIBLE, weight.chartLayout.getVisibility());
		assertEquals("62", series(chart(weight, R.id.layoutChart), "实际"));
	}

	/** The weight screen as the system starts it: in the orientation its manifest entry asks for (Robolectric leaves that to the caller). */
	static WeightDataActivity weightData() throws Exception {
		// The activity is created without running its lifecycle, so its orientation can be set
		// before onCreate.
		ActivityController<WeightDataActivity> c = Robolectric.buildActivity(WeightDataActivity.class);
		Application app = RuntimeEnvironment.getApplication();
		// The orientation comes from the manifest's ActivityInfo; getActivityInfo throws
		// NameNotFoundException, hence the throws clause.
		c.get().setRequestedOrientation(app.getPackageManager().getActivityInfo(new ComponentName(app, WeightDataActivity.class), 0).screenOrientation);
		return c.setup().get();
	}

	static int rows(ListView list) {
		// ListView.getCount includes header views, so they are subtracted to count readings only.
		return list.getCount() - list.getHeaderViewsCount();
	}

	static GraphicalView chart(Activity a, int container) {
		ViewGroup g = a.findViewById(container);
		// Returns null for an empty container; otherwise the last child, the view added most
		// recently, is cast to GraphicalView.
		return g.getChildCount() == 0 ? null : (GraphicalView) g.getChildAt(g.getChildCount() - 1);
	}
}
