/*
 * Alarm-driven receiver that fetches the doctor's to-do summary through DoctorApi. When something
 * new has arrived, QueryMessageCallback has it post a single status-bar notification with a custom
 * layout. The NotificationManager is cached on the receiver instance during onReceive, and
 * showNotification does nothing until it is set.
 */
package com.renverix.health.doctor.component;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.renverix.common.util.LogUtil;
import com.renverix.health.doctor.HealthMainTabHost;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.MessageInfo;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.Date;

public class QueryMessageReceiver extends BroadcastReceiver {

    private NotificationManager notificationManager;

    @Override
    public void onReceive(final Context context, final Intent intent) {

        LogUtil.debug("QueryMessageReceiver", "start message query.");
        System.out.println("开始访问接口");
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        final PrefsManager prefs = PrefsManager.getInstance(context);

        String drId = LoginInfo2.getDrId(context);
        // Without a logged-in doctor id no request is made.
        if (!TextUtils.isEmpty(drId)) {
            DoctorApi.toDoListNotify(drId, new QueryMessageCallback(this, prefs, context));
        }
    }

    final void showNotification(Context context, MessageInfo info) {
        if (notificationManager != null) {
            System.out.println("notificationManager--------------");
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_layout);

            Notification notification = new Notification();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.contentView = remoteViews;

            notification.icon = R.drawable.logo;

            //设置时间显示
            Date dateInfo = DateUtil.parseWithPattern(info.timeNew, "yyyy-MM-dd HH:mm:ss");
            Date currentDate = new Date();
            boolean isSameDate = DateUtil.isSameDate(currentDate,dateInfo);
            String time = DateUtil.formatMonthDayTime(info .timeNew);
            if(isSameDate){
                time= "今天  " + DateUtil.formatHourMinute(info.timeNew);
            }else if(dateInfo.getYear() != currentDate.getYear()){
                time = DateUtil.formatToMinute(info.timeNew);
            }
            remoteViews.setTextViewText(R.id.tvTime, time);
            remoteViews.setTextColor(R.id.tvTime, Color.WHITE);

            remoteViews.setTextColor(R.id.tvTitle, Color.WHITE);
            remoteViews.setTextColor(R.id.tvContent, Color.WHITE);

            remoteViews.setImageViewResource(R.id.ivLogo, R.drawable.logo);

            Intent resultIntent = new Intent(context, HealthMainTabHost.class);
            resultIntent.putExtra("messageInfo", info);
            notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE
                    | Notification.DEFAULT_LIGHTS;
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras, so a tap always opens HealthMainTabHost with the newest info.
            notification.contentIntent = PendingIntent.getActivity(context, 0,
                    resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // A fixed id means each new notification replaces the previous one instead of
            // stacking; FLAG_AUTO_CANCEL removes it once tapped.
            notificationManager.notify(101110, notification);
        }
    }
}
