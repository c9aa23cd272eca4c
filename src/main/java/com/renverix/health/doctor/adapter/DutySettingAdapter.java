/*
 * Lists a doctor's weekly duty days, one row per MyDutyInfo, each with the weekday label, the
 * day's time ranges and an on/off button. Tapping the button runs a DutyToggleListener that
 * gathers the day's open and close times and calls saveDuty. saveDuty sends the change through
 * DoctorApi.editScheduling, and DutySaveCallback then stores the new status and refreshes the
 * rows. openTimes, closeTimes and timeItems are shared scratch lists for every row: getView and
 * the listener each clear and refill them, so their contents reflect only the latest bind or
 * click.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.renverix.health.doctor.MyDutyActivity;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.MyDutyInfo;
import com.renverix.health.doctor.bean.MyDutyItemInfo;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//出诊时间adapter
public class DutySettingAdapter extends BaseAdapter {
    MyDutyActivity activity;
    private final int maxTimeSlots = 2;
    private LayoutInflater inflater;
    List<MyDutyInfo> duties;

    /**
     * Read once from the login info in the constructor and sent with every save.
     */
    String userId = "";

    List<String> openTimes = new ArrayList<String>();
    List<String> closeTimes = new ArrayList<String>();
    List<MyDutyItemInfo> timeItems = new ArrayList<MyDutyItemInfo>();

    public DutySettingAdapter(MyDutyActivity context, List<MyDutyInfo> dpts) {
        activity = context;
        this.duties = dpts;

        userId = LoginInfo2.getDrId(context);
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Maps "1" to "7" onto the Monday to Sunday labels; any other string falls back to Monday.
     * number must not be null, since equals is called on it.
     */
    public String weekdayName(String number) {
        String name = "周一";

        if (number.equals("1")) {
            name = "周一";
        } else if (number.equals("2")) {
            name = "周二";
        } else if (number.equals("3")) {
            name = "周三";
        } else if (number.equals("4")) {
            name = "周四";
        } else if (number.equals("5")) {
            name = "周五";
        } else if (number.equals("6")) {
            name = "周六";
        } else if (number.equals("7")) {
            name = "周日";
        }

        return name;
    }

    /**
     * Joins each item as "open-close", separating items with two spaces. Example: 08:00-12:00 and
     * 14:00-17:00 give "08:00-12:00  14:00-17:00"; a null or empty list gives "".
     */
    public String formatTimeItems(List<MyDutyItemInfo> items) {
        int i = 0;
        StringBuffer sb = new StringBuffer();
        if (items != null && items.size() > 0) {
            for (i = 0; i < items.size(); i++) {
                // An empty buffer means this is the first item, which gets no leading separator.
                if (sb.toString().equals("")) {
                    sb.append(items.get(i).getOpenTime() + "-"
                            + items.get(i).getCloseTime());
                } else {
                    sb.append("  " + items.get(i).getOpenTime() + "-"
                            + items.get(i).getCloseTime());
                }

            }
        }
        return sb.toString().trim();
    }

    public void saveDuty(String ver, String userId, String status, String day,
            List<String> openTime, List<String> closeTime, String switches, int position) {
        // switches is both sent to the server and handed to the callback as the status to store on
        // success.
        DoctorApi.editScheduling(ver, userId, status, day, openTime, closeTime,
                switches,
                new DutySaveCallback(this, position, switches));
    }

    @Override
    public int getCount() {
        return duties.size();
    }

    @Override
    public Object getItem(int i) {
        return duties.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View v = view;
        DutySettingViewHolder holder;
        if (view == null) {
            v = inflater.inflate(R.layout.list_duty_setting, null);
            holder = new DutySettingViewHolder(this);
            holder.dutyTimeView = (TextView) v.findViewById(R.id.tvTime);
            holder.hourView = (TextView) v.findViewById(R.id.tvHour);
            holder.toggleButton = (Button) v.findViewById(R.id.btn_Open);

            v.setTag(holder);
        } else {
            holder = (DutySettingViewHolder) v.getTag();
        }
        final MyDutyInfo item = duties.get(position);

        holder.dutyTimeView.setText(weekdayName(item.serviceDay));
        if (item.timeItems != null && item.timeItems.length > 0) {
            holder.hourView.setText(formatTimeItems(Arrays
                    .asList(item.timeItems)));
            // Overwrites the shared timeItems with this row's items, so the list holds whichever
            // row was bound last.
            timeItems.clear();
            timeItems.addAll(Arrays.asList(item.timeItems));
        } else {
            holder.hourView.setText("");
        }
        // Only status "0" shows the off image; any other status shows the on image.
        if (item.status.equals("0")) {
            holder.toggleButton.setBackgroundResource(R.drawable.no);
        } else {
            holder.toggleButton.setBackgroundResource(R.drawable.yes);
        }

        // A new listener is attached on each bind, so a recycled button acts on the row's current
        // item and position.
        holder.toggleButton.setOnClickListener(new DutyToggleListener(this, item, position));

        return v;
    }
}
