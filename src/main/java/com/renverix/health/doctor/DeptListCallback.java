/*
 * Fills SelectDeptActivity's deptGroups from the department list response and refreshes its
 * adapter. Errors close the loading dialog and show a toast chosen by error code.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.DeptGBInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

class DeptListCallback implements ResultCallback<List<DeptGBInfo>> {
    final SelectDeptActivity activity;

    DeptListCallback(SelectDeptActivity activity) {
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
    public void onSuccess(List<DeptGBInfo> deptInfos) {
		LoadingDialogUtil.dismiss(activity);
		// The list is cleared before the null and size check, so a null or empty response leaves
		// deptGroups empty instead of keeping the old entries.
		activity.deptGroups.clear();
        if (deptInfos != null && deptInfos.size() > 0) {
            activity.deptGroups.addAll(deptInfos);
        }
        // Runs on every success, empty ones included, so the list view drops any rows it showed
        // before.
        activity.adapter.notifyDataSetChanged();
    }
}
