/*
 * Compares the version reported by the server with the installed app's versionCode. It shows the
 * update dialog when the server's is higher, or a toast saying the app is current. On error it
 * toasts the message ErrorMessages maps from the error code.
 */
package com.renverix.health.doctor;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.renverix.health.doctor.bean.VersionInfo;
import com.renverix.health.doctor.util.ErrorMessages;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.UpdateDialogHelper;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class VersionCheckCallback implements ResultCallback<VersionInfo> {
	final MyCenterActivity activity;

	VersionCheckCallback(MyCenterActivity myCenterActivity) {
		activity = myCenterActivity;
	}

	@Override
	public void onSuccess(VersionInfo result) {
		LoadingDialogUtil.dismiss(activity);
		// A null result only closes the loading dialog.
		if (result != null) {
			final PackageManager pm = activity.getPackageManager();
			PackageInfo pi;
			try {
				pi = pm.getPackageInfo(activity.getPackageName(),
						PackageManager.GET_CONFIGURATIONS);
				System.out.println("pi.versionCode=" + pi.versionCode);
				// The server code is a string parsed to int. For example, "12" against installed
				// 11 opens the update dialog, and "11" shows the latest-version toast.
				if (Integer.valueOf(result.code) > pi.versionCode) {
					UpdateDialogHelper.showUpdateDialog(result, activity, activity);
				} else {
					ToastUtil2.showToast(activity, activity.getString(R.string.already_is_lastest_version));
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onError(ApiError apiError) {
		LoadingDialogUtil.dismiss(activity);
		// Appending "" turns the mapped message into a String, which reads "null" if no message is
		// mapped.
		ToastUtil2.showToast(activity, ErrorMessages.getErrorMessage(apiError.getCode()) + "");
	}
}
