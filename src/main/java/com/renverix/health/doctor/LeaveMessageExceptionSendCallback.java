/*
 * After a reply is sent from LeaveMessageExceptionActivity, shows a confirmation and then either
 * closes the screen, when it was opened from myFansDetail, or clears the reply inputs and moves
 * on. If the current item was the last in the list, page 1 is requested again with the activity's
 * filters and LeaveMessageExceptionQueryCallback replaces the list. Otherwise itemPosition
 * advances by one and that item is shown.
 */
package com.renverix.health.doctor;

import android.text.TextUtils;
import android.view.View;

import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class LeaveMessageExceptionSendCallback implements ResultCallback<Void> {
    final LeaveMessageExceptionActivity activity;
    
    LeaveMessageExceptionSendCallback(LeaveMessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
    }

    @Override
    public void onSuccess(Void data) {
        LoadingDialogUtil.dismiss(activity);
        ToastUtil2.showToast(activity, activity.getString(R.string.leave_message_success));
        // TextUtils.isEmpty guards the equals call against a null intentFrom.
        if (!TextUtils.isEmpty(activity.intentFrom) && activity.intentFrom.equals("myFansDetail")) {
            activity.finish();
        } else {
            // 发送成功之后请求下一个异常
            System.out.println("itemPosition + 1=" + (activity.itemPosition + 1) + ",listException.size()=" + activity.exceptionList.size());
            // Clears the previous reply's text and recorded voice and shows the record
            // button again for the next item.
            activity.contentEdit.setText("");
            activity.voiceFile = null;
            activity.hasVoice = false;
            activity.sayVoiceLayout.setVisibility(View.VISIBLE);
            activity.voiceLayout.setVisibility(View.GONE);
            // Example: with 3 items and itemPosition 2, 2 + 1 >= 3 triggers the reload; at
            // itemPosition 1 the item at index 2 is shown.
            if (activity.itemPosition + 1 >= activity.exceptionList.size()) {
                // 重新请求第一页数据
                activity.pageNo = 1;
                // Reuses userId, serverCode, dateType, the date range and pageSize, so only the
                // page number changes.
                activity.queryExceptions(activity.userId, activity.serverCode, activity.dateType, activity.startDate, activity.endDate, activity.pageNo, activity.pageSize);
            } else if (activity.exceptionList.size() > 0) {
                // 显示下一个
                activity.itemPosition = activity.itemPosition + 1;
                System.out.println("显示下一个");
                activity.exceptionInfo = activity.exceptionList.get(activity.itemPosition);
                activity.showExceptionInfo();
            }
        }
    }
}
