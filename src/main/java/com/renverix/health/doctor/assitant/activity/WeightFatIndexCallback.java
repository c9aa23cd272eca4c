/*
 * Handles the fat-index info reply for WeightFatIndexActivity. It stores the result and loads
 * imagePath1 into the activity's WebView when that path is present. The activity's own
 * loadingDialog is closed on both success and error. Errors show either the unreachable-server
 * message or a generic failure.
 */
package com.renverix.health.doctor.assitant.activity;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.WeightFatIndexInfo;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class WeightFatIndexCallback implements ResultCallback<WeightFatIndexInfo> {
    final WeightFatIndexActivity activity;
    WeightFatIndexCallback(WeightFatIndexActivity a) { activity = a; }

    @Override
    public void onSuccess(WeightFatIndexInfo result) {
        activity.loadingDialog.dismiss();
        if (result != null) {
            System.out.println("xing");
            activity.fatIndexInfo = result;
            // A null or empty imagePath1 leaves the WebView unloaded, though the result is still
            // stored in fatIndexInfo.
            if (activity.fatIndexInfo.imagePath1 != null && !activity.fatIndexInfo.imagePath1.equals("")) {
                activity.loadWebPage(activity.webView, activity.fatIndexInfo.imagePath1);
            }
        }
    }

    @Override
    public void onError(ApiError error) {
        activity.loadingDialog.dismiss();
        // -96: server could not be reached
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
    }
}
