/*
 * Handles the family-member list reply for WeightDataActivity. It replaces familyMembers, selects
 * the first member whose mbrNo is "1" and shows that member's truncated name, then starts the
 * weight data request. On error the dialog closes with a failure toast and no data request
 * follows.
 */
package com.renverix.health.doctor.assitant.activity;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.FamilyMemberInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.ArrayList;

class WeightFamilyMemberCallback implements ResultCallback<ArrayList<FamilyMemberInfo>> {
    final WeightDataActivity activity;
    WeightFamilyMemberCallback(WeightDataActivity a) { activity = a; }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
    }

    @Override
    public void onSuccess(ArrayList<FamilyMemberInfo> result) {
        LoadingDialogUtil.dismiss(activity);
        // A null or empty reply keeps the existing member list and selection.
        if (result != null && result.size() > 0) {
            activity.familyMembers.clear();
            activity.familyMembers.addAll(result);
            for (int i = 0; i < activity.familyMembers.size(); i++) {
                // The loop stops at the first match. If no member has mbrNo "1", memberSelectIndex
                // and memberNo keep their earlier values.
                if (activity.familyMembers.get(i).mbrNo.equals("1")) {
                    activity.memberSelectIndex = i;
                    activity.userNameText.setText("(" + activity.truncateName(activity.familyMembers.get(i).getMbrName()) + ")");
                    activity.memberNo = "1";
                    break;
                }
            }
        }
        // This runs even for an empty reply, so data is still requested for the current member.
        activity.requestData();
    }
}
