/*
 * Covers the doctor's Me tab by tapping a row of MyCenterActivity, building the screen that the
 * tap started, and driving that screen while comparing it with the records of the server from
 * TestBackend.signIn. Screens that a child screen updates are sent the child's RESULT_OK through
 * receiveResult, which makes them reload. dialog() returns only the latest dialog, so each dialog
 * step has to follow the tap that opened it, before any other dialog appears. Pickers are chosen
 * by index, so the tests wait for the option lists to load before they pick.
 */
package com.renverix.health.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renverix.health.doctor.TestBackend.pick;
import static com.renverix.health.doctor.TestBackend.row;
import static com.renverix.health.doctor.TestBackend.text;
import static com.renverix.health.doctor.TestBackend.toast;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import java.math.BigDecimal;
import java.time.YearMonth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import healthweb.HealthWebServer;

/** The Me tab (tab 3) and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobsTest {
	/**
	 * Server from TestBackend.signIn; its find and list calls return the live stored records that
	 * the screens change.
	 */
	private HealthWebServer server;

	@Before
	public void setUp() {
		server = TestBackend.signIn();
	}

	/** Taps a row of the Me tab and starts the screen it opens. */
	private static <T extends Activity> T open(int row, Class<T> screen) {
		MyCenterActivity center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
		center.findViewById(row).performClick();
		Intent next = shadowOf(center).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	private static Dialog dialog() {
		// Reads whichever dialog was shown last, so a dialog opened from another dialog, such as
		// the price picker, hides its parent from this call.
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * The cast fails if the tap opened anything other than a TimePickerDialog; hour is given on
	 * the 24-hour scale.
	 */
	private static void pickTime(View field, int hour, int minute) {
		field.performClick();
		TimePickerDialog picker = (TimePickerDialog) dialog();
		picker.updateTime(hour, minute);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void myProfile() {
		DoctorDetailsActivity activity = open(R.id.rlData, DoctorDetailsActivity.class);
		// All the fields come from one loaded profile, so waiting for the name is enough before
		// the rest is read.
		TestBackend.await(() -> text(activity.getWindow().getDecorView(), R.id.tvName).equals("张明"));
		View v = activity.getWindow().getDecorView();
		assertEquals("当前账号：13800000001", text(v, R.id.tvAcount));
		assertEquals("男", text(v, R.id.tvSex));
		assertEquals("主任医师", text(v, R.id.tvGrade));
		assertEquals("瓯江市第一人民医院", text(v, R.id.tvHospital));
		assertEquals("心血管内科", text(v, R.id.tvDept));
		assertEquals("高血压、冠心病、心律失常", text(v, R.id.tvGood));
		assertEquals("瓯江医学院临床医学博士", text(v, R.id.tvIntroduce));
	}

	@Test
	public void myDutySchedule() {
		MyDutyActivity activity = open(R.id.rlDuty, MyDutyActivity.class);
		ListView list = activity.findViewById(R.id.listView);
		// One row per weekday with 周一 at row 0, so row 3 is 周四 and matches the record with
		// serviceDay "4".
		TestBackend.await(() -> list.getAdapter().getCount() == 7);
		assertEquals("周一", text(row(list, 0), R.id.tvTime));
		assertEquals("08:00-12:00  14:00-17:30", text(row(list, 0), R.id.tvHour));

		// 周四 is off: switch it on, then off again
		JsonObject thursday = server.find("duty", "serviceDay", "4");
		// The button toggles. The wait checks both the server record and the activity's dutyList,
		// so the second tap acts on the updated state and flips the status back to "0".
		row(list, 3).findViewById(R.id.btn_Open).performClick();
		TestBackend.await(() -> thursday.get("status").getAsString().equals("1") && activity.dutyList.get(3).status.equals("1"));
		row(list, 3).findViewById(R.id.btn_Open).performClick();
		TestBackend.await(() -> thursday.get("status").getAsString().equals("0") && activity.dutyList.get(3).status.equals("0"));

		// its time slots
		shadowOf(list).performItemClick(3);
		Intent edit = shadowOf(activity).getNextStartedActivity();
		UpdateDutyActivity update = Robolectric.buildActivity(UpdateDutyActivity.class, edit).setup().get();
		assertEquals("时间：周四", text(update.getWindow().getDecorView(), R.id.tvTime));
		ViewGroup rows = update.findViewById(R.id.listLayout);
		assertEquals(2, rows.getChildCount()); // the save button, then one empty slot
		// A slot from 18:00 to 17:00 is rejected with a toast when 新增 is tapped, and no row is
		// added.
		pickTime(rows.getChildAt(1).findViewById(R.id.tvBegin), 18, 0);
		pickTime(rows.getChildAt(1).findViewById(R.id.tvEnd), 17, 0);
		rows.getChildAt(1).findViewById(R.id.tvModel).performClick();
		assertEquals("结束时间必须大于开始时间", toast());
		assertEquals(2, rows.getChildCount());
		pickTime(rows.getChildAt(1).findViewById(R.id.tvEnd), 20, 0);
		// Once the end is 20:00, 新增 accepts the slot. That row turns into a 删除 row, and a new
		// empty 新增 row is appended at index 2.
		rows.getChildAt(1).findViewById(R.id.tvModel).performClick(); // 新增
		assertEquals(3, rows.getChildCount());
		assertEquals("删除", text(rows.getChildAt(1), R.id.tvModel));
		assertEquals("18:00", text(rows.getChildAt(1), R.id.tvBegin));
		assertEquals("新增", text(rows.getChildAt(2), R.id.tvModel));
		update.findViewById(R.id.btnSave).performClick();
		// Saving finishes the screen with RESULT_OK. Thursday's timeItems now holds only the one
		// new slot.
		TestBackend.await(update::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
		JsonArray slots = thursday.getAsJsonArray("timeItems");
		assertEquals(1, slots.size());
		assertEquals("18:00", slots.get(0).getAsJsonObject().get("openTime").getAsString());
		assertEquals("20:00", slots.get(0).getAsJsonObject().get("closeTime").getAsString());

		// Passing the result back makes MyDutyActivity reload, after which row 3 shows the new
		// slot.
		shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
		TestBackend.await(() -> list.getAdapter().getCount() == 7 && text(row(list, 3), R.id.tvHour).equals("18:00-20:00"));
	}

	@Test
	public void myRatings() {
		MyEvaluateActivity activity = open(R.id.rlMyStar, MyEvaluateActivity.class);
		View v = activity.getWindow().getDecorView();
		// Each score is shown with one decimal and 分. The four scores arrive together, so waiting
		// on the first one covers them all.
		TestBackend.await(() -> text(v, R.id.tvScores).equals("4.3分"));
		assertEquals("4.7分", text(v, R.id.tvAttitude));
		assertEquals("4.0分", text(v, R.id.tvResponse));
		assertEquals("4.7分", text(v, R.id.tvLevel));
		assertTrue(((RatingBar) v.findViewById(R.id.rbAll)).getRating() >= 4f);
	}

	@Test
	public void quickReplyTemplates() {
		ReplySettingActivity activity = open(R.id.rlReply, ReplySettingActivity.class);
		RadioGroup categories = activity.findViewById(R.id.mynewsradiogroup);
		ListView list = activity.findViewById(R.id.listView);
		TestBackend.await(() -> categories.getChildCount() == 2);
		// The last adapter row is the delete footer, so the category's items number getCount() -
		// 1.
		assertEquals(2, list.getAdapter().getCount() - 1); // rows of 常用回复, then the delete footer
		assertEquals("请按时服药，注意休息。", text(row(list, 1), R.id.tvDemo));

		// add an item under a new category
		activity.findViewById(R.id.iBtnTitleRight).performClick();
		((EditText) dialog().findViewById(R.id.etRelyType)).setText("复诊提醒");
		((EditText) dialog().findViewById(R.id.etContent)).setText("请一周后复诊。");
		// A new category name creates a third category entry in templates, whose cont is the name
		// and whose children hold the item.
		dialog().findViewById(R.id.btnOrderYes).performClick();
		TestBackend.await(() -> categories.getChildCount() == 3);
		JsonObject added = server.list("templates").get(2);
		assertEquals("复诊提醒", added.get("cont").getAsString());
		assertEquals("请一周后复诊。", added.getAsJsonArray("children").get(0).getAsJsonObject().get("cont").getAsString());

		// edit the second item of 常用回复
		row(list, 1).findViewById(R.id.tvEdit).performClick();
		// The edit dialog comes filled with the item's category, and only the content is changed.
		assertEquals("常用回复", ((EditText) dialog().findViewById(R.id.etRelyType)).getText().toString());
		((EditText) dialog().findViewById(R.id.etContent)).setText("请按时服药。");
		dialog().findViewById(R.id.btnOrderYes).performClick();
		JsonObject item = server.list("templates").get(0).getAsJsonArray("children").get(1).getAsJsonObject();
		// item is the live server object, so the wait sees the change on the server and on the row
		// together.
		TestBackend.await(() -> item.get("cont").getAsString().equals("请按时服药。") && text(row(list, 1), R.id.tvDemo).equals("请按时服药。"));

		// delete the first item
		row(list, 0).findViewById(R.id.tvDelete).performClick();
		assertEquals("确认删除该回复吗？", text(dialog().getWindow().getDecorView(), R.id.tvTextInfo));
		dialog().findViewById(R.id.btnOrderYes).performClick();
		// Two items plus the footer become one item plus the footer.
		TestBackend.await(() -> list.getAdapter().getCount() == 2);
		assertEquals(1, server.list("templates").get(0).getAsJsonArray("children").size());

		// delete the whole category 常用回复
		activity.findViewById(R.id.btnDelete).performClick();
		assertEquals("确认删除此类别吗？", text(dialog().getWindow().getDecorView(), R.id.tvTextInfo));
		dialog().findViewById(R.id.btnOrderYes).performClick();
		// Removing the category deletes the template with id "1", and 饮食建议 becomes the first radio
		// button.
		TestBackend.await(() -> categories.getChildCount() == 2);
		assertNull(server.find("templates", "id", "1"));
		assertEquals("饮食建议", ((TextView) categories.getChildAt(0)).getText().toString());
	}

	@Test
	public void myPrices() {
		MyPriceSecondActivity activity = open(R.id.rlPriceSet, MyPriceSecondActivity.class);
		ListView list = activity.findViewById(R.id.listView);
		// Waits for both option lists as well as the rows, because each pick index below is only
		// meaningful once those lists are loaded.
		TestBackend.await(() -> list.getAdapter().getCount() == 2 && activity.selectedPriceInfos.size() == 5 && activity.priceInfos.size() == 4);
		assertEquals("当前定价：20元/次", text(row(list, 0), R.id.tvTextImgPrice));

		// per consultation: change 20 → 30
		row(list, 0).findViewById(R.id.tvUpdateText).performClick();
		// ivSelect opens a list dialog over the price dialog; pick(2) chooses the entry shown as
		// 30元/次.
		dialog().findViewById(R.id.ivSelect).performClick();
		pick(2);
		assertEquals("30元/次", text(dialog().getWindow().getDecorView(), R.id.tvPrice));
		dialog().findViewById(R.id.btnOrderYes).performClick();
		JsonObject perAsk = server.find("services", "pid", "1");
		TestBackend.await(() -> text(row(list, 0), R.id.tvTextImgPrice).equals("当前定价：30元/次"));
		assertEquals("30", perAsk.get("price").getAsString());
		// The counter shows one change made this month.
		assertEquals("每个月只能修改3次，本月您已经修改了1次", text(row(list, 0), R.id.tvUpdateTimes));

		// none: the service goes
		row(list, 0).findViewById(R.id.tvUpdateText).performClick();
		dialog().findViewById(R.id.ivSelect).performClick();
		// Index 4 is the "none" option, and confirming it deletes the service record with pid "1"
		// instead of repricing it.
		pick(4);
		dialog().findViewById(R.id.btnOrderYes).performClick();
		TestBackend.await(() -> text(row(list, 0), R.id.tvTextImgPrice).equals("当前定价：无"));
		assertNull(server.find("services", "pid", "1"));

		// add one again at 10
		row(list, 0).findViewById(R.id.tvUpdateText).performClick();
		dialog().findViewById(R.id.ivSelect).performClick();
		// With the service gone, index 0 creates a new record. It is stored as the second services
		// entry, with mod "1" and tid "10".
		pick(0);
		dialog().findViewById(R.id.btnOrderYes).performClick();
		TestBackend.await(() -> text(row(list, 0), R.id.tvTextImgPrice).equals("当前定价：10元/次"));
		JsonObject readded = server.list("services").get(1);
		assertEquals("1", readded.get("mod").getAsString());
		assertEquals("10", readded.get("tid").getAsString());

		// monthly package: edit 100元/30次 in UpdatePriceActivity
		ListView packages = row(list, 1).findViewById(R.id.listview);
		assertEquals(View.VISIBLE, row(packages, 0).findViewById(R.id.lyBottom).getVisibility());
		row(packages, 0).findViewById(R.id.tvUpdatePri).performClick();
		Intent edit = shadowOf(activity).getNextStartedActivity();
		UpdatePriceActivity update = Robolectric.buildActivity(UpdatePriceActivity.class, edit).setup().get();
		View u = update.getWindow().getDecorView();
		assertEquals("30", text(u, R.id.tvNumber));
		// The count of 30 comes with the intent, while maxCount and priceList load from the
		// server. btnJia then gives 31 and pick(2) the 200 price.
		TestBackend.await(() -> update.maxCount == 60 && update.priceList.size() == 4);
		update.findViewById(R.id.btnJia).performClick();
		update.findViewById(R.id.ivSelect).performClick();
		pick(2);
		update.findViewById(R.id.btnSave).performClick();
		TestBackend.await(update::isFinishing);
		JsonObject monthly = server.find("services", "pid", "2");
		assertEquals("31", monthly.get("askTimes").getAsString());
		assertEquals("200", monthly.get("price").getAsString());
		assertEquals("22", monthly.get("tid").getAsString());
		// The result makes MyPriceSecondActivity reload, so the nested row is looked up afresh
		// from the outer list and not reused.
		shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
		TestBackend.await(() -> text(row((ListView) row(list, 1).findViewById(R.id.listview), 0), R.id.tvPricePri).equals("200元/月，包含31次图文咨询"));

		// delete it
		row((ListView) row(list, 1).findViewById(R.id.listview), 0).findViewById(R.id.tvDeletePri).performClick();
		assertEquals("确定要删除200元/月套餐吗", text(dialog().getWindow().getDecorView(), R.id.tvTextInfo));
		dialog().findViewById(R.id.btnOrderYes).performClick();
		// Once the package is deleted, the nested list's only row is a placeholder that offers
		// tvNew.
		TestBackend.await(() -> text(row((ListView) row(list, 1).findViewById(R.id.listview), 0), R.id.tvNewTitle).equals("您当前还未设置过套餐"));
		assertNull(server.find("services", "pid", "2"));

		// a new one in NewPriceActivity, with the limits' stepper
		View none = row((ListView) row(list, 1).findViewById(R.id.listview), 0);
		assertEquals(View.VISIBLE, none.findViewById(R.id.lyBottom).getVisibility());
		none.findViewById(R.id.tvNew).performClick();
		NewPriceActivity create = Robolectric.buildActivity(NewPriceActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		TestBackend.await(() -> create.maxNumber == 60 && create.priceInfos.size() == 4);
		assertEquals("50", text(create.getWindow().getDecorView(), R.id.tvPrice));
		// Seventy taps stop at maxNumber, 60, and one minus tap gives the 59 that is saved.
		// pick(3) sets the price to 300.
		for (int i = 0; i < 70; i++) create.findViewById(R.id.btnJia).performClick();
		assertEquals("60", text(create.getWindow().getDecorView(), R.id.tvNumber));
		create.findViewById(R.id.btnJian).performClick();
		create.findViewById(R.id.ivSelect).performClick();
		pick(3);
		create.findViewById(R.id.btnSave).performClick();
		TestBackend.await(create::isFinishing);
		JsonObject made = server.list("services").get(1);
		assertEquals("2", made.get("mod").getAsString());
		assertEquals("59", made.get("askTimes").getAsString());
		assertEquals("300", made.get("price").getAsString());
		assertEquals("23", made.get("tid").getAsString());
	}

	@Test
	public void myMonthlyEarnings() {
		MyTotalActivity activity = open(R.id.rlTotalPrice, MyTotalActivity.class);
		ListView list = activity.findViewById(android.R.id.list);
		View v = activity.getWindow().getDecorView();
		YearMonth month = YearMonth.now();
		// Waits only for the prefix, because the amount is then compared with the value computed
		// from the settlements.
		TestBackend.await(() -> text(v, R.id.tvMonthTotal).startsWith("本月结算金额："));
		assertEquals("本月结算金额：" + total(month) + "元", text(v, R.id.tvMonthTotal));
		assertEquals(rows(month), list.getAdapter().getCount());
		// The right arrow is hidden on the current month, since there is no later month to show.
		assertEquals(View.INVISIBLE, v.findViewById(R.id.btnOptionRight).getVisibility());

		// two months in a row may show the same total (one 80.00 settlement each): wait for the answer itself
		for (int back = 1; back <= 2; back++) {
			YearMonth m = month.minusMonths(back);
			activity.findViewById(R.id.btnOptionLeft).performClick();
			TestBackend.settle();
			assertEquals("本月结算金额：" + total(m) + "元", text(v, R.id.tvMonthTotal));
			assertEquals(rows(m), list.getAdapter().getCount());
			assertEquals(m.getYear() + "年" + String.format("%02d", m.getMonthValue()) + "月", text(v, R.id.tvDateSelect));
		}
		// Steps forward from two months back to the current month; at back 0 the right arrow is
		// hidden again.
		for (int back = 1; back >= 0; back--) {
			YearMonth m = month.minusMonths(back);
			activity.findViewById(R.id.btnOptionRight).performClick();
			TestBackend.settle();
			assertEquals("本月结算金额：" + total(m) + "元", text(v, R.id.tvMonthTotal));
			assertEquals(rows(m), list.getAdapter().getCount());
		}
		assertEquals(View.INVISIBLE, v.findViewById(R.id.btnOptionRight).getVisibility());

		// or with the picker
		YearMonth last = month.minusMonths(1);
		activity.findViewById(R.id.tvDateSelect).performClick();
		DatePickerDialog picker = (DatePickerDialog) dialog();
		// DatePickerDialog months are zero-based.
		picker.updateDate(last.getYear(), last.getMonthValue() - 1, 1);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestBackend.settle();
		assertEquals("本月结算金额：" + total(last) + "元", text(v, R.id.tvMonthTotal));
		assertEquals(rows(last), list.getAdapter().getCount());
		assertEquals(last.getYear() + "年" + String.format("%02d", last.getMonthValue()) + "月", text(v, R.id.tvDateSelect));
		// Away from the current month, the right arrow is visible again.
		assertEquals(View.VISIBLE, v.findViewById(R.id.btnOptionRight).getVisibility());
	}

	/**
	 * YearMonth.toString gives the year, a hyphen and the two-digit month. Settlements whose
	 * addTime starts with that text are counted, matching the rows the screen lists for the month.
	 */
	private int rows(YearMonth m) {
		return (int) server.list("settlements").stream().filter(o -> o.get("addTime").getAsString().startsWith(m.toString())).count();
	}

	/**
	 * Each settlement adds payMoney times drRatio at two decimals, starting from 0.00, so a month
	 * without rows gives "0.00". For example, 100 × 0.80 is 80.000, becomes 80.00, and prints as
	 * "80.00", matching the screen's text. setScale(2) has no rounding mode and throws if a
	 * product needs more than two decimals.
	 */
	private String total(YearMonth m) {
		return server.list("settlements").stream().filter(o -> o.get("addTime").getAsString().startsWith(m.toString()))
				.map(o -> new BigDecimal(o.get("payMoney").getAsString()).multiply(new BigDecimal(o.get("drRatio").getAsString())).setScale(2))
				.reduce(BigDecimal.ZERO.setScale(2), BigDecimal::add).toPlainString();
	}

	@Test
	public void whoMayConsultMe() {
		ServiceRightActivity activity = open(R.id.rlServiceRight, ServiceRightActivity.class);
		// Waits for doctorInfo to load. The tick on ivCheck shows the doctor's current setting,
		// and ivAll's tick is hidden.
		TestBackend.await(() -> activity.doctorInfo != null);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ivCheck).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.ivAll).getVisibility());
		activity.findViewById(R.id.rlAll).performClick();
		// Choosing rlAll and saving sets serverPower to "0". The asserts on status, name and email
		// check that the save keeps the doctor's other fields.
		activity.findViewById(R.id.btnSave).performClick();
		TestBackend.await(activity::isFinishing);
		assertEquals("修改成功", toast());
		JsonObject doctor = server.find("doctors", "drId", "1");
		assertEquals("0", doctor.get("serverPower").getAsString());
		assertEquals("0", doctor.get("status").getAsString());
		assertEquals("张明", doctor.get("name").getAsString());
		assertEquals("zhangming@example.com", doctor.get("email").getAsString());
	}
}
