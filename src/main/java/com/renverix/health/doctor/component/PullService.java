/*
 * Background service that, while a doctor is logged in, schedules a repeating broadcast to
 * QueryMessageReceiver to poll for new messages, and cancels that alarm when destroyed.
 */
package com.renverix.health.doctor.component;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.renverix.common.util.LogUtil;
import com.renverix.health.doctor.util.LoginInfo2;

public class PullService extends Service {

    PendingIntent alarmIntent;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        LogUtil.debug("PullService", "service create");
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // No doctor id means no alarm, and alarmIntent stays null so onDestroy skips cancelling.
        if (!TextUtils.isEmpty(LoginInfo2.getDrId(this))) {
            Intent intent = new Intent(this, QueryMessageReceiver.class);
            alarmIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The first poll fires at once, then one follows every 30000 ms (30 s); RTC_WAKEUP
            // wakes the device for each one.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 30000, alarmIntent);
        }
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        LogUtil.debug("PullService", "onDestroy");
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmIntent != null) {
            alarmManager.cancel(alarmIntent);
        }
        super.onDestroy();
    }
}
