/*
 * Replaces SelectGradeActivity's grades with the received list and refreshes its adapter. The
 * empty-state layout is shown when the list is null or empty, and on any error, where a toast
 * picked by error code also appears.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.GradeInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

class GradeListCallback implements ResultCallback<List<GradeInfo>> {
    final SelectGradeActivity activity;

    GradeListCallback(SelectGradeActivity activity) {
        this.activity = activity;
    }

	@Override
    public void onError(ApiError error) {
		activity.noDataLayout.setVisibility(View.VISIBLE);
		LoadingDialogUtil.dismiss(activity);
		if (error.getCode() == -96) {
			ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
		} else {
			ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
		}
    }

    @Override
    public void onSuccess(List<GradeInfo> hospitalListInfo) {
		LoadingDialogUtil.dismiss(activity);
		// Clearing comes before the check, so an empty response wipes the old grades and the
		// adapter refresh below shows an empty list.
		activity.grades.clear();
        if (hospitalListInfo != null && hospitalListInfo.size() > 0) {
			activity.noDataLayout.setVisibility(View.GONE);
            activity.grades.addAll(hospitalListInfo);
        } else {
			activity.noDataLayout.setVisibility(View.VISIBLE);
		}
        activity.adapter.notifyDataSetChanged();
    }
}
