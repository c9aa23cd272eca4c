/*
 * Handles the poll result for four message kinds: asks, exceptions, user check requests and
 * reports. For each kind it compares the server's last time with the time stored in prefs; when
 * the kind is new it stores the server time and raises a static MyDoActivity flag. It then records
 * the latest of the four times in timeNew. Only if at least one kind is new does it broadcast the
 * info inside the app and ask QueryMessageReceiver to post the notification. A new instance is
 * made per poll, so state carries between polls only through prefs and the static flags.
 */
package com.renverix.health.doctor.component;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renverix.common.util.LogUtil;
import com.renverix.health.doctor.MyDoActivity;
import com.renverix.health.doctor.bean.MessageInfo;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class QueryMessageCallback implements ResultCallback<MessageInfo> {
    private final PrefsManager prefs;
    private final Context context;
    /**
     * Receiver that owns the NotificationManager used by showNotification.
     */
    final QueryMessageReceiver receiver;

    QueryMessageCallback(QueryMessageReceiver receiver, PrefsManager prefs, Context context) {
        this.receiver = receiver;
        this.prefs = prefs;
        this.context = context;
    }

    @Override
    public void onSuccess(MessageInfo messageInfo) {
        // A null result does nothing; prefs and flags stay as they were.
        if (messageInfo != null) {
            LogUtil.debug("QueryMessageReceiver", "recent message :" + messageInfo);
            //初始化
            String preAskTime = prefs.getStringOrDefault("askTime", "");
            String preExtremeTime = prefs.getStringOrDefault("extremeTime", "");
            String preCheckTime = prefs.getStringOrDefault("checkTime", "");
            String preReportTime = prefs.getStringOrDefault("reportTime", "");

            // All four kinds follow the same pattern. An empty server time clears the flag, and
            // with no stored time the kind counts as new. Otherwise the kind is new only when
            // DateUtil.isAfter(stored, server) returns true. The stored time changes only when the
            // kind is new, so an unchanged server time is not reported twice.
            if (!TextUtils.isEmpty(messageInfo.askRecordLastTime)) {
                if (!TextUtils.isEmpty(preAskTime)) {
                    if (DateUtil.isAfter(DateUtil.parseDateTime(preAskTime), DateUtil.parseDateTime(messageInfo.askRecordLastTime))){
                        prefs.putString("askTime", messageInfo.askRecordLastTime);
                        messageInfo.ask = true;
                        // This class only sets these static flags to true, never back to false.
                        MyDoActivity.showAsk = true;
                        System.out.println("咨询记录有红点");
                    }else{
                        messageInfo.ask = false;
                        System.out.println("咨询记录无红点");
                    }
                } else {
                    messageInfo.ask = true;
                    MyDoActivity.showAsk = true;
                    System.out.println("咨询记录有红点");
                    prefs.putString("askTime", messageInfo.askRecordLastTime);
                }
            } else {
                messageInfo.ask = false;
                System.out.println("咨询记录无红点");
            }

            if (!TextUtils.isEmpty(messageInfo.exceptionLastTime)) {
                if (!TextUtils.isEmpty(preExtremeTime)) {
                    if (DateUtil.isAfter(DateUtil.parseDateTime(preExtremeTime), DateUtil.parseDateTime(messageInfo.exceptionLastTime))){
                        prefs.putString("extremeTime", messageInfo.exceptionLastTime);
                        messageInfo.exception = true;
                        MyDoActivity.showExtreme = true;
                    }else{
                        messageInfo.exception = false;
                    }
                } else {
                    messageInfo.exception = true;
                    MyDoActivity.showExtreme = true;
                    prefs.putString("extremeTime", messageInfo.exceptionLastTime);
                }
            } else {
                messageInfo.exception = false;
            }

            if (!TextUtils.isEmpty(messageInfo.userRequestLastTime)) {
                System.out.println("checkTime="+preCheckTime+",info.userRequestLastTime="+messageInfo.userRequestLastTime);
                if (!TextUtils.isEmpty(preCheckTime)) {
                    if (DateUtil.isAfter(DateUtil.parseDateTime(preCheckTime), DateUtil.parseDateTime(messageInfo.userRequestLastTime))){
                        System.out.println("checkTime="+preCheckTime+",info.userRequestLastTime="+messageInfo.userRequestLastTime);
                        System.out.println("---------用户审核10086----------");
                        prefs.putString("checkTime", messageInfo.userRequestLastTime);
                        messageInfo.userCheck = true;
                        MyDoActivity.showCheck = true;
                    }else{
                        System.out.println("2121checkTime="+preCheckTime+",info.userRequestLastTime="+messageInfo.userRequestLastTime);
                        messageInfo.userCheck = false;
                    }
                } else {
                    messageInfo.userCheck = true;
                    MyDoActivity.showCheck = true;
                    prefs.putString("checkTime", messageInfo.userRequestLastTime);
                }
            } else {
                messageInfo.userCheck = false;
            }

            if (!TextUtils.isEmpty(messageInfo.reportLastTime)) {
                System.out.println("reportTime="+preReportTime+",info.reportLastTime="+messageInfo.reportLastTime);
                if (!TextUtils.isEmpty(preReportTime)) {
                    if (DateUtil.isAfter(DateUtil.parseDateTime(preReportTime), DateUtil.parseDateTime(messageInfo.reportLastTime))) {
                        System.out.println("reportTime="+preReportTime+",info.reportLastTime="+messageInfo.reportLastTime);
                        System.out.println("---------用户审核10086----------");
                        prefs.putString("reportTime", messageInfo.reportLastTime);
                        messageInfo.report = true;
                        MyDoActivity.showReport = true;
                    }else{
                        System.out.println("2121checkTime="+preCheckTime+",info.userRequestLastTime="+messageInfo.userRequestLastTime);
                        messageInfo.report = false;
                    }
                } else {
                    messageInfo.report = true;
                    MyDoActivity.showReport = true;
                    prefs.putString("reportTime", messageInfo.reportLastTime);
                }
            } else {
                messageInfo.report = false;
            }
            //集合，获取时间最新的
            List<String> list = new ArrayList();
            list.add(new String(""));
            if (!TextUtils.isEmpty(messageInfo.userRequestLastTime)) {
                list.add(messageInfo.userRequestLastTime);
            }
            if (!TextUtils.isEmpty(messageInfo.askRecordLastTime)) {
                list.add(messageInfo.askRecordLastTime);
            }
            if (!TextUtils.isEmpty(messageInfo.exceptionLastTime)) {
                list.add(messageInfo.exceptionLastTime);
            }
            if (!TextUtils.isEmpty(messageInfo.reportLastTime)) {
                list.add(messageInfo.reportLastTime);
            }
            // This compares strings, not dates, so the result is the latest time only while every
            // value shares one fixed-width pattern such as yyyy-MM-dd HH:mm:ss, where text order
            // matches time order.
            String maxNew= Collections.max(list);
            messageInfo.timeNew = maxNew;
            // With no new kind there is no broadcast and no notification, which also keeps an
            // empty timeNew away from the date parsing in showNotification.
            if (!messageInfo.ask && !messageInfo.exception && !messageInfo.userCheck && !messageInfo.report) {
                return;
            }
            System.out.println("------------发送广播--------------");
            Intent mIntent = new Intent();
            mIntent.setAction("com.action.refresh.view");
            // setPackage limits the broadcast to receivers in this app's own package.
            mIntent.setPackage(context.getPackageName());
            mIntent.putExtra("messageInfo", messageInfo);
            context.sendBroadcast(mIntent);
            //构建通知
            this.receiver.showNotification(context, messageInfo);
        }

    }

    @Override
    public void onError(ApiError err) {
        LogUtil.error("QueryMessageReceiver", err.toString());
        err.printStackTrace();
    }
}
