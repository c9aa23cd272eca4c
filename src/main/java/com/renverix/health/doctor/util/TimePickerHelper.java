/*
 * Shows a 24-hour time picker preset to a given time. When a time is chosen, it writes the time as
 * zero-padded "HH:mm" into the target TextView and passes the same string to an optional listener.
 * The dialog opens inside the constructor, so setListener must be called before the user confirms
 * a time for the listener to receive it.
 */
package com.renverix.health.doctor.util;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.renverix.health.doctor.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 选择时间辅助类
 */
public class TimePickerHelper implements TimePickerDialog.OnTimeSetListener {
    private Activity activity;
    private View targetView;
    private TimeSelectListener listener;

    /**
     * 构造函数
     *
     * @param activity
     * @param v
     * @param mMealTime
     */
    public TimePickerHelper(Activity activity, View v, Date mMealTime) {
        this.targetView = v;
        this.activity = activity;
        Calendar calendar = Calendar.getInstance();
        // Only the hours and minutes of mMealTime are used, and true selects 24-hour mode.
        TimePickerDialog dialog = new TimePickerDialog(this.activity, this,
                mMealTime.getHours(), mMealTime.getMinutes(), true);
        dialog.show();
    }

    /**
     * 设置接口监听
     */
    public void setListener(TimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // Only views with the id tvBegin or tvEnd get a result, and both branches do the same
        // thing; other ids are ignored. Those views must be TextViews for the cast. Example: hour
        // 9 and minute 5 give "09:05".
        switch (targetView.getId()) {
            case R.id.tvBegin:
                String time = "";
                time = PaddingUtil.padTwoDigits(hour) + ":"
                        + PaddingUtil.padTwoDigits(minute);
                if (listener != null) {
                    listener.onTimeSelected(time);
                }
                ((TextView) targetView).setText(PaddingUtil.padTwoDigits(hour)
                        + ":" + PaddingUtil.padTwoDigits(minute));
                break;
            case R.id.tvEnd:
                time = "";
                time = PaddingUtil.padTwoDigits(hour) + ":"
                        + PaddingUtil.padTwoDigits(minute);
                if (listener != null) {
                    listener.onTimeSelected(time);
                }
                ((TextView) targetView).setText(PaddingUtil.padTwoDigits(hour)
                        + ":" + PaddingUtil.padTwoDigits(minute));
                break;

            default:
                break;
        }


    }

}
