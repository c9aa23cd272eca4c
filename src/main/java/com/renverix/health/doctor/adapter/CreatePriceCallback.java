/*
 * Handles the result of DoctorApi.addOneService, started by MyPriceAdapter2.createPrice. Both
 * outcomes dismiss the loading dialog acquired there and show a toast; success also reloads the
 * activity's data.
 */
package com.renverix.health.doctor.adapter;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class CreatePriceCallback implements ResultCallback<Void> {

    final MyPriceAdapter2 owner;

    CreatePriceCallback(MyPriceAdapter2 owner) {
        this.owner = owner;
    }

	@Override
    public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(owner.activity);
		// -96: server unreachable
		if (error.getCode() == -96) {
			ToastUtil2.showToast(owner.activity, owner.activity.getString(R.string.code_unreach_server));
		} else {
			// Any other error code falls back to the generic request-failure message.
			ToastUtil2.showToast(owner.activity, owner.activity.getString(R.string.request_fail));
		}

	}

	@Override
    public void onSuccess(Void res) {
		LoadingDialogUtil.dismiss(owner.activity);
		ToastUtil2.showToast(owner.activity, owner.activity.getString(R.string.update_success));
        // The reload refreshes the activity's lists, so the row shows the price just created.
        owner.activity.loadData();
	}

}
