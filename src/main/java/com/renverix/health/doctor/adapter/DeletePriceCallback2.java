/*
 * Handles the result of the delete request started by MyPriceAdapter3.deletePrice. On both paths
 * it first dismisses the loading dialog that deletePrice acquired, then shows a toast; on success
 * it also calls loadData on the adapter's activity.
 */
package com.renverix.health.doctor.adapter;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class DeletePriceCallback2 implements ResultCallback<Void> {
  final MyPriceAdapter3 adapter;

  DeletePriceCallback2(MyPriceAdapter3 adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onError(ApiError error) {
    LoadingDialogUtil.dismiss(adapter.activity);
    // Error code -96 selects the code_unreach_server message; every other code gets the generic
    // request_fail message.
    if (error.getCode() == -96) {
      ToastUtil2.showToast(
          adapter.activity,
          adapter.activity.getString(R.string.code_unreach_server));
    } else {
      ToastUtil2.showToast(adapter.activity,
          adapter.activity.getString(R.string.request_fail));
    }
  }

  @Override
  public void onSuccess(Void v) {
    LoadingDialogUtil.dismiss(adapter.activity);
    ToastUtil2.showToast(adapter.activity,
        adapter.activity.getString(R.string.delete_success));
    adapter.activity.loadData();
  }
}
