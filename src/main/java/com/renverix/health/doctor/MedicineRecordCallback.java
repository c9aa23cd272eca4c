/*
 * Refreshes DoctorChatActivity's medicine records. On success the list is always cleared, then
 * filled and shown if the result has items. For a null or empty result, the label is reset to the
 * bare heading instead. Errors close the loading dialog and toast a message.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.UseMedicineInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

class MedicineRecordCallback implements ResultCallback<List<UseMedicineInfo>> {

	final DoctorChatActivity activity;

	MedicineRecordCallback(DoctorChatActivity activity) {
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
	public void onSuccess(List<UseMedicineInfo> result) {
		LoadingDialogUtil.dismiss(activity);
		// Clearing happens before the null check, so a null or empty result still wipes the
		// previous records.
		activity.medicineList.clear();
		System.out.println("获取吃药记录");
		if (result != null && result.size() > 0) {
			activity.medicineList.addAll(result);
			activity.showMedicineRecord(activity.medicineList);
		} else {
			// Only the label text is reset here; showMedicineRecord is not called for an empty
			// result.
			activity.chartView_TvMedicine.setText("吃药记录：");
		}
	}
}
