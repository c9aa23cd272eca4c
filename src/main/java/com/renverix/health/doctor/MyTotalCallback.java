/*
 * Appends one page of settlement records to MyTotalActivity's items and records the page number
 * and page count. It then shows this month's settled amount and refreshes the adapter.
 * DatePickCallback clears items before requesting another month, so months are not mixed. Errors
 * only show a toast.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.MyPageList;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class MyTotalCallback implements ResultCallback<MyPageList> {
    final MyTotalActivity activity;

    MyTotalCallback(MyTotalActivity myTotalActivity) {
        this.activity = myTotalActivity;
    }

    @Override
    public void onSuccess(MyPageList data) {
        LoadingDialogUtil.dismiss(this.activity);
        this.activity.noBloodLayout.setVisibility(View.GONE);
        // data, data.page and data.page.result must all be present; otherwise the no-data layout
        // is shown and items is left as it was.
        if (data != null && data.page != null && data.page.result != null) {
            this.activity.pageCount = Integer.valueOf(data.page.getPageCount());
            this.activity.pageIndex = Integer.valueOf(data.page.getPageNo());
            this.activity.items.addAll(Arrays.asList(data.page.result));
            if (this.activity.items.size() <= 0) {
                this.activity.noBloodLayout.setVisibility(View.VISIBLE);
            } else {
                this.activity.noBloodLayout.setVisibility(View.GONE);
            }
            // The label reads "this month's settled amount: … yuan" (本月结算金额 … 元), with monthTotal
            // inserted exactly as received.
            this.activity.monthTotalText.setText("本月结算金额：" + data.monthTotal + "元");
            this.activity.totalAdapter.notifyDataSetChanged();
            return;
        }
        this.activity.noBloodLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(this.activity);
        if (error.getCode() == -96) {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.request_fail));
        }
    }
}
