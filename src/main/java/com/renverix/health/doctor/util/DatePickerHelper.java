/*
 * Shows a date picker dialog as soon as it is constructed. When the user sets a date, it stores
 * the year, month and day, then branches on the id of the view it was given. The start and end
 * date fields are filled with hyphenated text once isValidDate accepts the pick. The other ids
 * check the pick against now with DateUtil.isOnOrAfter and hand DateUtil.formatDate output to the
 * listener. setListener has to be called before the user confirms, or those branches skip the
 * callback. A rejected pick shows a toast through ToastUtil2.
 */
package com.renverix.health.doctor.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.renverix.health.doctor.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择器
 *
 */
@SuppressLint("SimpleDateFormat")
public class DatePickerHelper implements DatePickerDialog.OnDateSetListener {
    /**
     * Holds the last picked year, the 0-based month as DatePickerDialog reports it, and the day of
     * month. onDateSet writes them and isValidDate reads them.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Its id chooses what onDateSet does; the branches that write text cast it to TextView.
     */
    private View view;
    /**
     * Stays null until setListener is called; each branch that notifies checks for null first.
     */
    private OnDatePickedListener listener;
    private Activity activity;


    /**
     * 构造器，创建时即弹出日期选择控件
     */
    public DatePickerHelper(Activity activity, View view) {
        this.view = view;
        this.activity = activity;

        // Opens on today using the stock DatePickerDialog rather than the Plain or Titled
        // subclasses, so the platform's own onStop runs.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this.activity, this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /*
     * 展示控件及初始化初始值
     */
    public DatePickerHelper(Activity activity, View view, Date date) {
        // Year, month and day are pulled out of date by formatting single fields and parsing them
        // back to ints. "M" gives a 1-based month, so one is subtracted for the dialog: a date in
        // month 3 formats as "3" and is passed as 2.
        SimpleDateFormat yearsdf = new SimpleDateFormat("yyyy");
        SimpleDateFormat monthsdf = new SimpleDateFormat("M");
        SimpleDateFormat daysdf = new SimpleDateFormat("d");
        this.activity = activity;
        this.view = view;
        PlainDatePickerDialog dialog = new PlainDatePickerDialog(this.activity, this,
                Integer.parseInt(yearsdf.format(date)),
                Integer.parseInt(monthsdf.format(date)) - 1,
                Integer.parseInt(daysdf.format(date)));
        dialog.show();
    }

    /*
     * 展示控件及初始化初始值
     */
    public DatePickerHelper(Activity activity, View view, Date date, boolean hideDateTitle) {
        SimpleDateFormat yearsdf = new SimpleDateFormat("yyyy");
        SimpleDateFormat monthsdf = new SimpleDateFormat("M");
        SimpleDateFormat daysdf = new SimpleDateFormat("d");
        this.activity = activity;
        this.view = view;
        // False picks the titled dialog and hides one picker column; true picks the plain dialog
        // with nothing hidden.
        if (!hideDateTitle) {
            TitledDatePickerDialog dialog = new TitledDatePickerDialog(this.activity, this,
                    Integer.parseInt(yearsdf.format(date)),
                    Integer.parseInt(monthsdf.format(date)) - 1,
                    Integer.parseInt(daysdf.format(date)));
            dialog.show();

            // The search runs after show, once the dialog's views are in place. The hide below
            // reaches the column by child position, so it relies on the picker's first child's
            // first child holding the columns; if no DatePicker is found, nothing is hidden.
            DatePicker dp = findDatePicker((ViewGroup) dialog.getWindow().getDecorView());

            if (dp != null) {
                // 隐藏第三个选择列
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(
                        View.GONE);
            }
        } else {
            PlainDatePickerDialog dialog = new PlainDatePickerDialog(this.activity, this,
                    Integer.parseInt(yearsdf.format(date)),
                    Integer.parseInt(monthsdf.format(date)) - 1,
                    Integer.parseInt(daysdf.format(date)));
            dialog.show();
        }
    }

    /**
     * Searches in child order and descends into each nested ViewGroup before moving to the next
     * sibling. Returns the first DatePicker found, or null when group is null or holds none.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

    /**
     * @return 是否正确的日期
     */
    private boolean isValidDate() {
        // Accepts only a date strictly before today. With today on day 15, picking day 15 of the
        // current month gives false and day 14 gives true. The deprecated getters are used:
        // getYear counts from 1900, and getMonth is 0-based like the stored month.
        Date date = new Date();
        int currYear = 1900 + date.getYear();
        int currMonth = date.getMonth();
        int currDay = date.getDate();

        if (currYear < 1900 || currDay < 1)
            return false;

        if (year == currYear) { // 起始年相同
            if (month == currMonth) { // 起始月相同
                return day < currDay;
            } else {
                // month differs from currMonth here, so only an earlier month of the current year
                // passes.
                return month <= currMonth;
            }
        } else {
            // The years differ here, so only an earlier year passes.
            return year <= currYear;
        }
    }

    public void setListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDateSet(DatePicker view2, int year, int monthOfYear,
                          int dayOfMonth) {
        // Stored before the switch because isValidDate reads these fields rather than taking
        // parameters.
        this.year = year;
        this.month = monthOfYear;
        this.day = dayOfMonth;

        // Ids not listed below match no case, and the pick is ignored.
        switch (view.getId()) {
            case R.id.tvDateStart:
                if (isValidDate()) {
                    // The stored month is 0-based, so one is added for display; the text reads
                    // year-month-day joined by hyphens.
                    String m = PaddingUtil.padTwoDigits(month + 1);
                    String d = PaddingUtil.padTwoDigits(day);
                    String date = new StringBuilder().append(year).append("-").append(m)
                            .append("-").append(d).toString();
                    ((TextView) view).setText(date);
                } else {
                    ToastUtil2.showToast(activity, activity.getString(R.string.setting_date_fail));
                }
                break;
            // Same as the start branch except for the failure message.
            case R.id.tvDateEnd:
                if (isValidDate()) {
                    String m = PaddingUtil.padTwoDigits(month + 1);
                    String d = PaddingUtil.padTwoDigits(day);
                    String date = new StringBuilder().append(year).append("-").append(m)
                            .append("-").append(d).toString();
                    ((TextView) view).setText(date);
                } else {
                    ToastUtil2.showToast(activity, activity.getString(R.string.setting_date_fail2));
                }
                break;
            case R.id.tvDate: // 日期
                // Local midnight of the picked day. It is accepted only if DateUtil.isOnOrAfter
                // reports the current moment as not before it: today or earlier.
                Date date = new Date(year - 1900, month, day);

                if (DateUtil.isOnOrAfter(date, new Date())) {
                    int displayMonth = monthOfYear + 1;
                    if (listener != null) {
                        System.out.println("mOnPickerDate");
                        // The listener gets DateUtil.formatDate output, not the hyphenated text
                        // built in the start and end branches.
                        listener.onDatePicked(DateUtil.formatDate(date));
                    }
                } else {

                    ToastUtil2.showToast(activity, activity.getString(R.string.setting_date_fail3));
                }
                break;
            // Same check and callback as tvDate, but nothing is written to the view.
            case R.id.selectDate:
                Date dt = new Date(year - 1900, month, day);

                if (DateUtil.isOnOrAfter(dt, new Date())) {
                    if (listener != null) {
                        listener.onDatePicked(DateUtil.formatDate(dt));

                    }
                } else {
                    ToastUtil2.showToast(activity, activity.getString(R.string.setting_date_fail3));
                }
                break;
            case R.id.tvDateSelect:
                // Like tvDate, but on success it first writes the year and padded month with 年 and
                // 月 into the view, leaving out the day.
                Date mDate = new Date(year - 1900, month, day);

                if (DateUtil.isOnOrAfter(mDate, new Date())) {
                    ((TextView) view).setText(new StringBuilder().append(year).append("年")
                            .append(PaddingUtil.padTwoDigits(month + 1)).append("月").toString());
                    if (listener != null) {
                        System.out.println("mOnPickerDate");
                        listener.onDatePicked(DateUtil.formatDate(mDate));

                    }
                } else {
                    ToastUtil2.showToast(activity, activity.getString(R.string.setting_date_fail3));
                }
                break;

        }
    }
}
