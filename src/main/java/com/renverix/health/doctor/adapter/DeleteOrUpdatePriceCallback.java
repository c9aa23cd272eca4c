/*
 * Handles the result of DoctorApi.delOneService, started by MyPriceAdapter2.deletePrice. The
 * isDelete flag only picks the success toast, because a delete is also how the edit dialog saves a
 * price changed to none.
 */
package com.renverix.health.doctor.adapter;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class DeleteOrUpdatePriceCallback implements ResultCallback<Void> {

    final MyPriceAdapter2 owner;
    /**
     * true when the call comes from the delete dialog; false when the edit dialog sets a saved
     * price to none.
     */
    private final boolean isDelete;

    DeleteOrUpdatePriceCallback(MyPriceAdapter2 owner, boolean isDelete) {
        this.owner = owner;
        this.isDelete = isDelete;
    }

	@Override
    public void onError(ApiError error) {
		// Dismissed first on both paths, so the loading dialog acquired by deletePrice does not
		// stay up.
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
		if (isDelete) {
			ToastUtil2.showToast(owner.activity, owner.activity.getString(R.string.delete_success));
			
		} else {
			ToastUtil2.showToast(owner.activity, owner.activity.getString(R.string.update_success));
		}

        // The reload runs on both branches, so the removed price disappears from the list.
        owner.activity.loadData();
	}

}
