/*
 * Appends one page of free questions to the screen's askList and refreshes its adapter. The page
 * number and page count are taken from the reply. The empty-state layout shows when the list is
 * empty or the reply has no results. Errors close the loading dialog and show a toast.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.AskListInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

/**
 * 自由提问列表回调
 *
 */
class FreeAskListCallback implements ResultCallback<AskListInfo> {
	
	final FreeAskActivity activity;
	
	FreeAskListCallback(FreeAskActivity activity) {
		this.activity  = activity;
	}

	@Override
	public void onSuccess(AskListInfo result) {
		LoadingDialogUtil.dismiss(activity);
		// The empty-state layout is hidden first and shown again only by the checks below.
		activity.noBloodLayout.setVisibility(View.GONE);
		if (result != null && result.result != null) {
			
			activity.pageCount = Integer.valueOf(result.getPageCount()).intValue();
			activity.pageIndex  = Integer.valueOf(result.getPageNo()).intValue();
			
			// askList is never cleared here, so successive pages accumulate; a refresh must empty
			// askList before it requests page one.
			activity.askList.addAll(Arrays.asList(result.result));
			
			// The check looks at the whole accumulated list, so an empty later page keeps the
			// earlier items visible.
			if(activity.askList.size() <= 0) {
				activity.noBloodLayout.setVisibility(View.VISIBLE);
			} else {
				activity.noBloodLayout.setVisibility(View.GONE);
			}
			
			activity.adapter.notifyDataSetChanged();
			
		} else {
			activity.noBloodLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		// -96: 无法连接服务器
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
	}
}
