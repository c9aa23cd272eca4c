/*
 * Handles the result of a paged exception-list request for LeaveMessageActivity. Each page is
 * appended to the activity's shared list, the selection moves to the first new entry, and that
 * entry's user name is shown. Page count and page number arrive as strings and are parsed into the
 * activity's fields. Errors only dismiss the loading dialog and show a toast.
 */
package com.renverix.health.doctor;

import android.text.TextUtils;

import com.renverix.health.doctor.bean.ExceptionListInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class ExceptionListCallback implements ResultCallback<ExceptionListInfo> {
    final LeaveMessageActivity activity;
    
    ExceptionListCallback(LeaveMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ExceptionListInfo data) {
        LoadingDialogUtil.dismiss(activity);
        if (data != null && data.result != null) {
            // Integer.valueOf throws NumberFormatException if the response holds a non-numeric
            // page count or number.
            activity.pageCount = Integer.valueOf(data.getPageCount());
            activity.pageNo = Integer.valueOf(data.getPageNo());
            activity.position = activity.exceptionList.size();
            // Appends without clearing, so the position taken before the append is the index of
            // the first entry of this page.
            activity.exceptionList.addAll(Arrays.asList(data.result));
            // For an empty page the size equals position, so the selection and the shown name stay
            // as they were.
            if (activity.exceptionList.size() > activity.position) {
                activity.exceptionInfo = activity.exceptionList.get(activity.position);
                // An empty userName clears the previous name.
                if (!TextUtils.isEmpty(activity.exceptionInfo.userName)) {
                    activity.nameText.setText(activity.exceptionInfo.userName);
                } else {
                    activity.nameText.setText("");
                }
            }
        }
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        // Code -96 selects the unreachable-server message; any other code gets the generic failure
        // text.
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
    }
}
