/*
 * Loads the blood-info list into DoctorChatActivity's chart. On success, a non-empty result
 * replaces the contents of bloodInfos and the chart is redrawn at the screen width. A null or
 * empty result redraws the chart from whatever bloodInfos already held. Errors close the loading
 * dialog and toast a message.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoListWz;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;
import com.renverix.health.doctor.view.ListViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

class BloodInfoListCallback implements ResultCallback<ArrayList<AssistantBloodInfoListWz>> {
	
	final DoctorChatActivity activity;
	
	BloodInfoListCallback(DoctorChatActivity activity) {
		this.activity=activity;
		
	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		if(error.getCode() == -96){
			ToastUtil2.showToast(activity,activity.getString(R.string.code_unreach_server));
		}else{
			ToastUtil2.showToast(activity,activity.getString(R.string.request_fail));
		}
	}

	@Override
	public void onSuccess(ArrayList<AssistantBloodInfoListWz> result) {
		LoadingDialogUtil.dismiss(activity);
		if (result != null && result.size() > 0) {
			// Using clear then addAll keeps the activity's own list object, so any holder of that
			// reference sees the new items.
			activity.bloodInfos.clear();
			activity.bloodInfos.addAll(result);

			// Only the last entry's eatDatas is examined. When it has items, the first eat time is
			// printed, parsed and compared with the current date.
			if (activity.bloodInfos.get(activity.bloodInfos.size() - 1).eatDatas.length > 0) {
				System.out.println("time="+Arrays.asList(activity.bloodInfos.get(activity.bloodInfos.size() - 1).eatDatas).get(0).getEatTime());
				DateUtil.isOnOrAfter(new Date(), DateUtil.parseDateTime(Arrays.asList(activity.bloodInfos.get(activity.bloodInfos.size() - 1).eatDatas).get(0).getEatTime()));
			}
			// In this branch any exception thrown while setting chart data is caught and ignored,
			// so the callback returns normally.
			try {
				activity.chartView.setData(activity.bloodInfos, ListViewUtils.getScreenWidth(activity));
			} catch (Exception e) {
			}
		} else {
			// A null or empty result leaves bloodInfos unchanged, so the chart is drawn from the
			// previous data.
			activity.chartView.setData(activity.bloodInfos, ListViewUtils.getScreenWidth(activity));
		}
	}
}
