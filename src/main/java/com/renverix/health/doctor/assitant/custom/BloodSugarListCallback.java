/*
 * Applies one page of blood sugar records to the tail view: it closes the loading dialog, shows
 * the no-data layout when totalCount is "0", and otherwise reports pageCount to requestListener
 * and appends the records to dataList.
 */
package com.renverix.health.doctor.assitant.custom;

import android.view.View;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.AssistantBloodSugarInfoList;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class BloodSugarListCallback implements
		ResultCallback<AssistantBloodSugarInfoList> {

	final BloodSugarTailView view;
	private final int pageNumber;

	BloodSugarListCallback(BloodSugarTailView bloodSugarTailView, int number) {
		this.view = bloodSugarTailView;
		this.pageNumber = number;
	}

	@Override
	public void onSuccess(AssistantBloodSugarInfoList result) {
		LoadingDialogUtil.dismiss(view.activity);
		// A null result leaves the list and the no-data layout untouched.
		if (result == null) {

		} else if (result.totalCount.equals("0")) {
			view.dataList.clear();
			view.adapter.notifyDataSetChanged();
			view.findViewById(R.id.layoutNoBloodDate)
					.setVisibility(View.VISIBLE);
		} else if (result != null && result.result != null) {
			view.findViewById(R.id.layoutNoBloodDate).setVisibility(View.GONE);
			// pageCount comes as a string; non-numeric text makes Integer.valueOf throw.
			int pageCount = Integer.valueOf(result.pageCount);
			if (view.requestListener != null)
				view.requestListener.onPageCountChanged(pageCount);
			if (view.listView != null) {
				// With a listView present, page 1 clears old rows first and page 2 onward appends,
				// so after pages 1 and 2 both sets show.
				if (pageNumber == 1) {
					view.dataList.clear();
				}
				view.adapter.notifyDataSetChanged();
			}
			view.dataList.addAll(Arrays.asList(result.result));
			view.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(view.activity);
	}

}
