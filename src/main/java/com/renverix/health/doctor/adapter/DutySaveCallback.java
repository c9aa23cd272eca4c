/*
 * Receives the result of a duty on/off save started by DutySettingAdapter.saveDuty. On success it
 * writes the new status into the row at the stored position and refreshes the list. On failure it
 * closes the loading dialog and shows a toast: error code -96 gets the unreachable-server message,
 * and any other code gets the generic failure message.
 */
package com.renverix.health.doctor.adapter;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class DutySaveCallback implements ResultCallback<Void> {
    final DutySettingAdapter adapter;
    
    private final int position;
    private final String status;
    
    DutySaveCallback(DutySettingAdapter adapter, int position, String status) {
        this.adapter = adapter;
        
        this.position = position;
        this.status = status;
    }
    
    @Override
    public void onSuccess(Void result) {
        adapter.duties.get(position).setStatus(status);
        adapter.notifyDataSetChanged();
    }
    
    @Override
    public void onError(ApiError e) {
        LoadingDialogUtil.dismiss(adapter.activity);
        if (e.getCode() == -96) {
            ToastUtil2.showToast(adapter.activity, adapter.activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(adapter.activity, adapter.activity.getString(R.string.request_fail));
        }
    }
}
