/*
 * Drives the period selector and the start and end date fields above a report. The previous and
 * next buttons cycle a period index over 0 to 2, and a popup list picks a period directly. A
 * look-up button sends the dates shown in the two fields. Each of these actions calls the
 * BraceletEventListener's onStateChanged(true), then onResult with the period index. Only the
 * look-up sends the two date strings. bindViews must run once before any click, since it stores
 * the activity and listener and finds every view.
 */
package com.renverix.health.doctor.assitant.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.util.DatePickerHelper;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.PaddingUtil;
import com.renverix.health.doctor.util.ToastUtil2;

import java.util.Calendar;
import java.util.Date;

/**
 * @describe: 列表筛选区域
 */
public class DateRegionCustom extends LinearLayout implements View.OnClickListener, ViewSwitcher.ViewFactory, SportsTitleSelectListener {

    /** 周期数组 **/
    private String[] periods;

    /** 周期切换控件 **/
    private TextSwitcher dateSwitcher;

    /** 周期索引 **/
    private int periodIndex = 0;

    /****************** 起始时间和结束时间的区域 ******************/

    /** 周期选择按钮 **/
    private ImageView nowWeekDateView;

    /** 上下文 **/
    private Activity activity;

    /** 开始时间，结束 **/
    private TextView startDateView, endDateView;

    /** 默认周期 **/
    private final int defaultPeriod = 4;

    /**
     * Receives the state change and result for every period or range choice.
     */
    private BraceletEventListener listener;
    /**
     * A new popup is built and stored here each time the period icon is tapped.
     */
    private SportsTitlePopupWindow periodPopup;

    public DateRegionCustom(Context context) {
        super(context);
    }

    public DateRegionCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 刷新默认的日期范围 **/
    private void refreshDateRange() {

        // Builds today's yyyy-MM-dd string with zero-padded month and day. Calendar.MONTH is
        // zero-based, hence the +1.
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String _month = PaddingUtil.padTwoDigits(month);
        String _day = PaddingUtil.padTwoDigits(day);

        StringBuilder todayBuilder = new StringBuilder();
        todayBuilder.append(year).append("-").append(_month).append("-").append(_day);

        /** 结束日期 **/
        endDateView.setText(todayBuilder);

        // Only indexes 0, 1 and 2 set an offset. Any other value, such as 3 after a look-up,
        // leaves 0, so the start date equals today.
        long diffMillins = 0;
        switch (periodIndex) {
            case 0:
                diffMillins = 6 * 86400000L;
                break;
            case 1:
                diffMillins = 30 * 86400000L;
                break;
            case 2:
                diffMillins = 90 * 86400000L;
                break;

        }

        Date todayDate = DateUtil.parseDateTime(todayBuilder.toString());
        calendar.setTime(todayDate);
        // The millisecond offset is turned back into whole days. Index 0 gives 6, so if today is
        // the 10th the start is the 4th, a seven-day span counting both ends. Calendar handles
        // month and year boundaries.
        calendar.add(Calendar.DAY_OF_MONTH, -(int) (diffMillins / 86400000L));
        String startDateStr = DateUtil.formatDateOnly(calendar.getTimeInMillis());
        startDateView.setText(startDateStr);

    }

    /** 按指定周期刷新日期范围 **/
    private void refreshDateRangeByPeriod(int periodIndex) {

        // Same steps as refreshDateRange, but driven by the argument, which shadows the field. The
        // periodIndex field and the switcher text stay as they were.
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String _month = PaddingUtil.padTwoDigits(month);
        String _day = PaddingUtil.padTwoDigits(day);

        StringBuilder todayBuilder = new StringBuilder();
        todayBuilder.append(year).append("-").append(_month).append("-").append(_day);

        /** 结束日期 **/
        endDateView.setText(todayBuilder);

        long diffMillins = 0;
        switch (periodIndex) {
            case 0:
                diffMillins = 6 * 86400000L;
                break;
            case 1:
                diffMillins = 30 * 86400000L;
                break;
            case 2:
                diffMillins = 90 * 86400000L;
                break;

        }

        Date todayDate = DateUtil.parseDateTime(todayBuilder.toString());
        calendar.setTime(todayDate);
        calendar.add(Calendar.DAY_OF_MONTH, -(int) (diffMillins / 86400000L));
        String startDateStr = DateUtil.formatDateOnly(calendar.getTimeInMillis());
        startDateView.setText(startDateStr);

    }

    /**
     * 绑定视图和处理事件
     *
     * @param activity 当前Activity
     */
    public void bindViews(Activity activity, BraceletEventListener listener) {

        // activity must be set before setFactory below, because TextSwitcher calls makeView at
        // once to build its two child views.
        this.activity = activity;
        this.listener = listener;

        /** 周期描述区域 **/
        periods = (activity.getResources()).getStringArray(R.array.period);

        this.dateSwitcher = (TextSwitcher) activity.findViewById(R.id.tsRecentDate);
        this.dateSwitcher.setFactory(this);

        Animation in = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
        Animation out = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);

        // periods must be loaded before this lookup. periodIndex is 0 on the first bind, so the
        // first period name shows.
        this.dateSwitcher.setText(periods[periodIndex]);
        this.dateSwitcher.setInAnimation(in);
        this.dateSwitcher.setOutAnimation(out);

        activity.findViewById(R.id.btnOptionLeft).setOnClickListener(this);
        activity.findViewById(R.id.btnOptionRight).setOnClickListener(this);

        /** 查询按钮 **/
        activity.findViewById(R.id.btnLookUp).setOnClickListener(this);

        /** 周期选择按钮 **/
        nowWeekDateView = (ImageView) activity.findViewById(R.id.imageViewNowWeedDate);
        nowWeekDateView.setOnClickListener(this);

        /** 日期开始和结束 **/
        startDateView = (TextView) activity.findViewById(R.id.tvDateStart);
        startDateView.setOnClickListener(this);
        endDateView = (TextView) activity.findViewById(R.id.tvDateEnd);
        endDateView.setOnClickListener(this);

        // Fills both date fields for the current period, so they hold text before any click.
        refreshDateRange();
    }

    @Override
    public void onItemSelected(MenuItem item, int position) {
        // position is the row index in the popup list and is passed on unchanged as the period.
        // Rows above 2 give a start date of today.
        listener.onStateChanged(true);
        listener.onResult(position, "", "");

        refreshDateRangeByPeriod(position);
    }

    @Override
    public View makeView() {
        // The TextSwitcher calls this for each child. It uses the stored activity as context.
        TextView tv = new TextView(activity);
        tv.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        tv.setTextColor(getResources().getColor(R.color.black));
        tv.setTextSize(18f);

        return tv;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageViewNowWeedDate: {
                /** 弹出周期选择列表 **/
                periodPopup = new SportsTitlePopupWindow(activity, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                String[] periodNames = getResources().getStringArray(R.array.period);
                for (int index = 0; index < periodNames.length; index++) {
                    periodPopup.addItem(new MenuItem(activity, periodNames[index], -1));
                }
                periodPopup.setOnSelectListener(this);
                periodPopup.showAtAnchor(view);
                break;
            }

            case R.id.btnOptionLeft:
                listener.onStateChanged(true);
                /** 上一周期 **/
                periodIndex--;
                // Java's % keeps the sign, so stepping back from 0 gives -1 % 3 = -1, which the
                // next line turns into 2. From 3, after a look-up, it gives 2.
                periodIndex = periodIndex % 3;
                periodIndex = periodIndex < 0 ? periodIndex + 3 : periodIndex;
                dateSwitcher.setText(periods[periodIndex]);
                listener.onResult(periodIndex, "", "");

                /** 刷新时间区域 **/
                refreshDateRange();
                break;

            case R.id.btnOptionRight:
                listener.onStateChanged(true);
                /** 下一周期 **/
                periodIndex++;
                // Stepping forward wraps 2 to 0. From 3 it gives 4 % 3 = 1.
                periodIndex = periodIndex % 3;
                dateSwitcher.setText(periods[periodIndex]);
                listener.onResult(periodIndex, "", "");

                /** 刷新时间区域 **/
                refreshDateRange();
                break;

            case R.id.tvDateStart:
                new DatePickerHelper(activity,view);
                break;

            case R.id.tvDateEnd:
                new DatePickerHelper(activity,view);
                break;


            case R.id.btnLookUp:
                // Index 3 marks a custom range. It is stored even when the check below fails, so
                // the next arrow press starts from 3.
                periodIndex = 3;
                /** 查询 **/
                String startDate = startDateView.getText().toString();
                String endDate = endDateView.getText().toString();

                /** 开始时间晚于结束时间时提示 **/
                if (DateUtil.parseDateTime(startDate).getTime() > DateUtil.parseDateTime(endDate).getTime()) {
                    ToastUtil2.showToast(activity, activity.getString(R.string.setting_date_fail));
                    return;
                }
                listener.onStateChanged(true);
                // Only this path sends the date texts; the period paths send empty strings.
                listener.onResult(periodIndex, startDate, endDate);
                break;



        }
    }
}
