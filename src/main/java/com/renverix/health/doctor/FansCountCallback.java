/*
 * Fills MyFansActivity's four count labels from the summary response, each shown as the number
 * followed by 人. A null response shows 0人 on all four, and errors only toast.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.MyFansCountInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class FansCountCallback implements ResultCallback<MyFansCountInfo> {
    final MyFansActivity activity;

    FansCountCallback(MyFansActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(MyFansCountInfo fansCount) {
        LoadingDialogUtil.dismiss(activity);
        if (fansCount != null) {
            // Field-to-label mapping: nonPersonalNowCount to tvTextUsers, personalthisMonthCount
            // to tvNewUsers, personalLastMonthCount to tvGoneUsers, personalNowCount to
            // tvNowUsers. For example, a count of 12 displays as 12人.
            activity.tvTextUsers.setText(fansCount.nonPersonalNowCount + "人");
            activity.tvNewUsers.setText(fansCount.personalthisMonthCount + "人");
            activity.tvGoneUsers.setText(fansCount.personalLastMonthCount + "人");
            activity.tvNowUsers.setText(fansCount.personalNowCount + "人");

        } else {
            activity.tvTextUsers.setText("0人");
            activity.tvNewUsers.setText("0人");
            activity.tvGoneUsers.setText("0人");
            activity.tvNowUsers.setText("0人");
        }
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        // Code -96 shows code_unreach_server and others show request_fail, while the labels keep
        // their previous text.
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
    }
}
