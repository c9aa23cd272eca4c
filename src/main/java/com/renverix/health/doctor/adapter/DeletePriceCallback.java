/*
 * Handles the result of a delete tied to a MyPriceAdapter. It dismisses the loading dialog and
 * shows a failure toast that tells an unreachable server apart from other errors; on success it
 * shows the delete message and reloads.
 */
package com.renverix.health.doctor.adapter;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class DeletePriceCallback implements ResultCallback<Void> {
    final MyPriceAdapter owner;

    DeletePriceCallback(MyPriceAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(owner.activity);
        // -96: server unreachable
        if (error.getCode() == -96) {
            ToastUtil2.showToast(owner.activity, owner.activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(owner.activity, owner.activity.getString(R.string.request_fail));
        }
    }

    @Override
    public void onSuccess(Void data) {
        LoadingDialogUtil.dismiss(owner.activity);
        ToastUtil2.showToast(owner.activity, owner.activity.getString(R.string.delete_success));
        // Unlike the MyPriceAdapter2 callbacks, it reloads through loadMyPrices with the adapter's
        // userId instead of loadData.
        owner.activity.loadMyPrices(owner.userId);
    }
}
