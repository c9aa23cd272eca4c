/*
 * Applies the family member list loaded for the blood pressure screen. On error it closes the
 * loading dialog and shows a failure toast without reloading. On success, a non-empty list
 * replaces familyMembers, and the first member whose mbrNo equals the current memberNo becomes
 * selected with its abbreviated name shown. reloadAll then runs even when the list is null or
 * empty, keeping the old members.
 */
package com.renverix.health.doctor.assitant.activity;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.FamilyMemberInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.ArrayList;

class FamilyMemberLoadCallback implements ResultCallback<ArrayList<FamilyMemberInfo>>{

final BloodPressureActivity activity;
	
	FamilyMemberLoadCallback(BloodPressureActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		ToastUtil2.showToast(activity,
				activity.getString(R.string.request_fail));
	}

	@Override
	public void onSuccess(ArrayList<FamilyMemberInfo> info) {
		LoadingDialogUtil.dismiss(activity);
		if (info!=null){
			if (info.size()>0){
				activity.familyMembers.clear();
				activity.familyMembers.addAll(info);
				for (int i=0;i<activity.familyMembers.size();i++){
					// When no member matches memberNo, selectedIndex and the shown name keep their
					// previous values.
					if (activity.familyMembers.get(i).mbrNo.equals(activity.memberNo)){
						activity.selectedIndex=i;
						activity.userText.setText("("+activity.abbreviate(activity.familyMembers.get(i).getMbrName())+")");
						break;
					}
				}
			}
		}
		activity.reloadAll();
		
	}
	
}
