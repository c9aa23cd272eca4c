/*
 * Receives the blood pressure readings for the report screen and hands them to its chart view,
 * drawn at the screen's width. Errors close the loading dialog and show a toast.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoListWz;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;
import com.renverix.health.doctor.view.ListViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * 血压数据回调
 *
 */
class EditReportBloodCallback implements ResultCallback<ArrayList<AssistantBloodInfoListWz>> {
	
	final EditReportActivity activity;
	
	EditReportBloodCallback(EditReportActivity activity) {
		this.activity = activity;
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

	@Override
	public void onSuccess(ArrayList<AssistantBloodInfoListWz> result) {
		LoadingDialogUtil.dismiss(activity);
		if(result != null && result.size() > 0) {
			
			// Clearing and refilling keeps the same list object, so anything else holding
			// activity.bloodInfoList sees the new readings.
			activity.bloodInfoList.clear();
			activity.bloodInfoList.addAll(result);
			
			// Only the last reading is examined, and only when its eatDatas array is non-empty, so
			// get(0) below always has an element.
			if(activity.bloodInfoList.get(activity.bloodInfoList.size()-1).eatDatas.length > 0){
				System.out.println("time="+Arrays.asList(activity.bloodInfoList.get(activity.bloodInfoList.size()-1).eatDatas).get(0).getEatTime());
				DateUtil.isOnOrAfter(new Date(), DateUtil.parseDateTime(Arrays.asList(activity.bloodInfoList.get(activity.bloodInfoList.size()-1).eatDatas).get(0).getEatTime()));
			}
			
			// Any exception that setData throws in this branch is caught here, so the callback
			// still returns normally.
			try {
				activity.charView.setData(activity.bloodInfoList,ListViewUtils.getScreenWidth(activity));
			}catch (Exception e){
				
			}
		} else {
			// With a null or empty result, the list is left as it was and the chart is redrawn
			// from what bloodInfoList already holds.
			activity.charView.setData(activity.bloodInfoList,ListViewUtils.getScreenWidth(activity));
		}
	}

	

}
