/*
 * Loads the medication records for the report screen into activity.medicineList. A non-empty
 * result is copied in and rendered through showMedicine, while an empty or null one clears the
 * medicine text. Errors close the loading dialog, print a line and show a toast.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.UseMedicineInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

/**
 * 获取吃药记录回调
 *
 */
class EditReportMedicineCallback implements ResultCallback<List<UseMedicineInfo>> {
	
	final EditReportActivity activity;
	
	EditReportMedicineCallback(EditReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		
		System.out.println("吃药记录请求失败");
		
		// -96: 无法连接服务器
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
        
	}

	@Override
	public void onSuccess(List<UseMedicineInfo> result) {
		
		LoadingDialogUtil.dismiss(activity);
		
		// The list is cleared before the result is checked, so a null or empty reply also drops
		// records left from an earlier request.
		activity.medicineList.clear();
		if(result != null && result.size() > 0) {
			activity.medicineList.addAll(result);
			activity.showMedicine(activity.medicineList);
		} else {
			 activity.medicineText.setText("");
		}
	}

	

}
