/*
 * Refreshes MyFansDetailsActivity.medicineList from the medication response, clearing it on every
 * success. A null or empty result blanks the medicine text; otherwise the new entries are passed
 * to showMedicineList.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.UseMedicineInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

class UseMedicineCallback implements ResultCallback<List<UseMedicineInfo>> {
    final MyFansDetailsActivity activity;

    UseMedicineCallback(MyFansDetailsActivity activity) {
        super();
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
    public void onSuccess(List<UseMedicineInfo> info) {
        LoadingDialogUtil.dismiss(activity);
        // Clearing before the size check means a null or empty response also drops the previous
        // entries.
        activity.medicineList.clear();
        System.out.println("info.size()=" + (info == null ? 0 : info.size()));
        if (info == null || info.size() <= 0) {
            activity.medicine.setText("");
        } else {
            activity.medicineList.addAll(info);
            // showMedicineList receives the activity's own list, not the response object.
            activity.showMedicineList(activity.medicineList);
        }
    }
}
