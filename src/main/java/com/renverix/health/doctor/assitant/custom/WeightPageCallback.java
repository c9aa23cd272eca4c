/*
 * Receives one page of weight records for the owning view. On success it stores the page count,
 * appends the page's records to the owner's items and notifies the list adapter. It toasts "暂无数据"
 * when both the page and the list built so far are empty. On error it only closes the loading
 * dialog and shows a failure toast.
 */
package com.renverix.health.doctor.assitant.custom;

import android.util.Log;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.WeightPageInfoList;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class WeightPageCallback implements ResultCallback<WeightPageInfoList>{
	
	final WeightDataHorizontalView owner;
	
	WeightPageCallback(WeightDataHorizontalView owner){
		this.owner = owner;
	}

	@Override
	public void onSuccess(WeightPageInfoList result) {
		LoadingDialogUtil.dismiss(owner.activity);
		System.out.println("体脂秤数据接口成功 page horizon");
		// A null response or a null result array is ignored once the dialog closes, and pageCount
		// and items keep their values.
		if(result != null && result.result != null){
			Log.i("计步器信息列表", result.toString());
			// pageCount is replaced on every response, so the value from the latest page wins.
			owner.pageCount = Integer.valueOf(result.pageCount);
			if(result.result.length<=0 && owner.items.size() <=0){
				ToastUtil2.showToast(owner.activity, "暂无数据");
			}
			// Records are appended, not replaced, so items has to be cleared before page 1 is
			// requested again, as the member click handler does.
			owner.items.addAll(Arrays.asList(result.result));
			owner.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(owner.activity);
		ToastUtil2.showToast(owner.activity, owner.activity.getString(R.string.request_fail));
	}
	
	
}
