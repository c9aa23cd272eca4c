/*
 * Appends one page of hospitals to SelectHospitalActivity's hospitals, stores pageCount and
 * pageNumber from the response strings, and toggles the empty-state layout. Errors always show
 * that layout along with a toast chosen by error code.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.HospitalListInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class HospitalListCallback implements ResultCallback<HospitalListInfo> {
    final SelectHospitalActivity activity;

    HospitalListCallback(SelectHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HospitalListInfo hospitalListInfo) {
        LoadingDialogUtil.dismiss(activity);
        activity.noDataLayout.setVisibility(View.GONE);
        if (hospitalListInfo != null && hospitalListInfo.result != null) {
            // Both page values are parsed from strings; a non-numeric value throws
            // NumberFormatException before the new rows are added.
            activity.pageCount = Integer.parseInt(hospitalListInfo.getPageCount());
            activity.pageNumber = Integer.parseInt(hospitalListInfo.getPageNo());
            // Pages accumulate: after pages 1 and 2 with 20 rows each, hospitals holds 40.
            activity.hospitals.addAll(Arrays.asList(hospitalListInfo.result));

            // The size check covers the whole accumulated list, so an empty later page still hides
            // the empty layout if earlier pages had rows.
            if (activity.hospitals.size() > 0) {
                activity.noDataLayout.setVisibility(View.GONE);
            } else {
                activity.noDataLayout.setVisibility(View.VISIBLE);
            }

            activity.adapter.notifyDataSetChanged();
        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        activity.noDataLayout.setVisibility(View.VISIBLE);
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
    }
}
