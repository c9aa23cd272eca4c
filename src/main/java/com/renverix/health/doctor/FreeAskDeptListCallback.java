/*
 * Fills the free-question screen's department list. On success it appends a 全部 entry, then the
 * departments from the reply if there are any. On error it closes the loading dialog and shows a
 * toast.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.DeptGBInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

/**
 * 获取科室列表回调
 *
 */
class FreeAskDeptListCallback implements ResultCallback<List<DeptGBInfo>> {
	
	final FreeAskActivity  activity;
	
	FreeAskDeptListCallback(FreeAskActivity  activity) {
		  this.activity =  activity;
	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		// -96: 无法连接服务器
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }	
	}

	@Override
	public void onSuccess(List<DeptGBInfo> result) {
		
		LoadingDialogUtil.dismiss(activity);
		
		// The 全部 entry has an empty gbDeptId, so picking it in the department popup sets deptCode
		// to the empty string.
		DeptGBInfo all = new DeptGBInfo();
		all.deptName = "全部";
		all.gbDeptId = "";
		// deptList is appended to without being cleared, so this callback expects to run once per
		// screen.
		activity.deptList.add(all);
		
		if(result != null && result.size() > 0) {
			activity.deptList.addAll(result);
		}

	}
	

}
