/*
 * Handles the result of an ask-history page request for AskHistoryActivity. On success it closes
 * the loading dialog, stores the page counters, appends the page's records to the activity's item
 * list and toggles the no-data layout. On error it only closes the dialog and shows a toast.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.ChatListInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class AskHistoryCallback implements ResultCallback<ChatListInfo> {
	final AskHistoryActivity activity;

	AskHistoryCallback(AskHistoryActivity askHistoryActivity) {
		activity = askHistoryActivity;
	}

	@Override
	public void onSuccess(ChatListInfo result) {
		LoadingDialogUtil.dismiss(activity);
		activity.noDataLayout.setVisibility(View.GONE);
		// A null response or a null record array shows the no-data layout without touching items,
		// even if earlier pages are already listed.
		if (result != null && result.result != null) {
			// Page count and page number arrive as strings, so a non-numeric value makes
			// Integer.valueOf throw.
			activity.maxPage = Integer.valueOf(result.getPageCount());
			activity.pageIndex = Integer.valueOf(result.getPageNo());
			// Appends rather than replaces, so items holds every page received so far.
			activity.items.addAll(Arrays.asList(result.result));
			if (activity.items.size() <= 0) {
				activity.noDataLayout.setVisibility(View.VISIBLE);
			} else {
				activity.noDataLayout.setVisibility(View.GONE);
			}
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.noDataLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		// A -96 code selects the code_unreach_server message, and every other code selects
		// request_fail.
		if (error.getCode() == -96) {
			ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
		} else {
			ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
		}
	}
}
