/*
 * Replaces SelectAreaActivity's provinces with the received list and refreshes areaAdapter;
 * SelectAreaItemClickListener then reads provinces by clicked position. Errors show the
 * empty-state layout and a toast picked by error code.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.ProvinceInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

class ProvinceCallback implements ResultCallback<List<ProvinceInfo>> {
    final SelectAreaActivity activity;

    ProvinceCallback(SelectAreaActivity activity) {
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
        // The list is cleared and the empty layout hidden before the response is checked. A null
        // or empty list therefore leaves provinces empty, and the else branch shows the layout
        // again.
        activity.provinces.clear();
        activity.noDataLayout.setVisibility(View.GONE);
        if (proviences != null && proviences.size() > 0) {
            activity.provinces.addAll(proviences);
        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
        activity.areaAdapter.notifyDataSetChanged();
    }
}
