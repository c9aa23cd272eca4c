/*
 * Handles the family-member list response for the owning view. On success it replaces the owner's
 * member list and preselects the member whose number is "1", then starts the owner's data load. On
 * error it only closes the loading dialog and shows a failure toast.
 */
package com.renverix.health.doctor.assitant.custom;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.FamilyMemberInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.ArrayList;

class FamilyMemberCallback implements ResultCallback<ArrayList<FamilyMemberInfo>>{
	
	final WeightDataHorizontalView owner;
	
	FamilyMemberCallback(WeightDataHorizontalView owner){
		this.owner = owner;
	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(owner.activity);
		ToastUtil2.showToast(owner.activity, owner.activity.getString(R.string.request_fail));
	}

	@Override
	public void onSuccess(ArrayList<FamilyMemberInfo> arrayList) {
		LoadingDialogUtil.dismiss(owner.activity);
		// A null or empty response leaves the current members and selection as they were, but
		// loadData below still runs.
		if(arrayList != null && arrayList.size()>0){
			owner.members.clear();
			owner.members.addAll(arrayList);
			// 默认选中成员序号为 "1" 的成员
			for(int i=0;i<owner.members.size();i++){
				if(owner.members.get(i).mbrNo.equals("1")){
					owner.popupIndex = i;
					owner.userName.setText("("+owner.shortenText(owner.members.get(i).getMbrName())+")");
					owner.mbrNo = "1";
					break;
				}
			}
		}
		// This runs on every success path, so data loading follows the member request even when no
		// members came back.
		owner.loadData();
	}
	
}
