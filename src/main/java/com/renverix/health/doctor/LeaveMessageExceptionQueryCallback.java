/*
 * Loads a page of exceptions into LeaveMessageExceptionActivity, replacing its list rather than
 * appending, and shows the first item. A null response, a null result or an empty page shows the
 * no-exception dialog instead. Page count and number are parsed from the response strings. Errors
 * dismiss the loading dialog and toast the -96 unreachable-server message or the generic failure
 * text.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.ExceptionListInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class LeaveMessageExceptionQueryCallback implements ResultCallback<ExceptionListInfo> {
    final LeaveMessageExceptionActivity activity;
    
    LeaveMessageExceptionQueryCallback(LeaveMessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ExceptionListInfo data) {
        LoadingDialogUtil.dismiss(activity);
        if (data != null && data.result != null) {
            activity.pageCount = Integer.valueOf(data.getPageCount());
            activity.pageNo = Integer.valueOf(data.getPageNo());
            // Resetting itemPosition before the list is replaced keeps the index valid for the new
            // list, which LeaveMessageExceptionSendCallback advances after each reply.
            activity.itemPosition = 0;
            activity.exceptionList.clear();
            activity.exceptionList.addAll(Arrays.asList(data.result));
            if (activity.exceptionList.size() > 0) {
                activity.exceptionInfo = activity.exceptionList.get(activity.itemPosition);
                activity.showExceptionInfo();
            } else {
                activity.showNoExceptionDialog();
			}
		} else {
		    activity.showNoExceptionDialog();
		}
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
}
