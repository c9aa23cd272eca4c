/*
 * Handles the result of DoctorApi.editOneService, started by MyPriceAdapter2.modifyPrice. It works
 * like CreatePriceCallback: it dismisses the loading dialog, shows an unreachable-server or
 * generic failure toast, and on success shows the update toast and reloads.
 */
package com.renverix.health.doctor.adapter;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class ModifyPriceCallback implements ResultCallback<Void> {

    final MyPriceAdapter2 owner;

    ModifyPriceCallback(MyPriceAdapter2 owner) {
        this.owner = owner;
    }

	@Override
    public void onError(ApiError error) {
		// Dismiss runs before the toast on both paths, which balances the acquire made in
		// modifyPrice.
		LoadingDialogUtil.dismiss(owner.activity);
		// -96: server unreachable
		if (error.getCode() == -96) {
			ToastUtil2.showToast(owner.activity, owner.activity.getString(R.string.code_unreach_server));
		} else {
            ToastUtil2.showToast(owner.activity, owner.activity.getString(R.string.request_fail));
		}

	}

	@Override
    public void onSuccess(Void res) {
		LoadingDialogUtil.dismiss(owner.activity);
        ToastUtil2.showToast(owner.activity, owner.activity.getString(R.string.update_success));
        owner.activity.loadData();
	}

}
