/*
 * Fills SelectCityActivity's provinces list, whose entries SelectCityItemClickListener returns as
 * the chosen city, and refreshes its adapter. Errors show the empty-state layout and a toast
 * picked by error code.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.ProvinceInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

class ProvinceListCallback implements ResultCallback<List<ProvinceInfo>> {
    final SelectCityActivity activity;

    ProvinceListCallback(SelectCityActivity activity) {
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
    public void onSuccess(List<ProvinceInfo> proviences) {
        LoadingDialogUtil.dismiss(activity);
        // Clearing and hiding the empty layout happen first. A null or empty response then ends
        // with an empty list and the layout visible, and notifyDataSetChanged below still runs to
        // drop the old rows.
        activity.provinces.clear();
        activity.noDataLayout.setVisibility(View.GONE);
        if (proviences != null && proviences.size() > 0) {
            activity.provinces.addAll(proviences);
        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
