/*
 * Checks the server's version against the installed app. It compares the server's version code
 * with the installed package's versionCode and opens UpdateVersionActivity with the VersionInfo
 * when the server's code is greater. An equal or lower code, or a null result, opens nothing, and
 * errors are only logged.
 */
package com.renverix.health.doctor;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.renverix.common.util.LogUtil;
import com.renverix.health.doctor.bean.VersionInfo;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

/**
 * 检查版本更新回调
 *
 */
class HealthMainVersionCallback implements ResultCallback<VersionInfo> {
	
	final HealthMainTabHost host;
	
	HealthMainVersionCallback(HealthMainTabHost host) {
		this.host = host; 
	}

	@Override
	public void onSuccess(VersionInfo result) {
		if (result != null) {
			PackageManager pm = host.getPackageManager();
			PackageInfo pi = null;
			try {
				pi = pm.getPackageInfo(host.getPackageName(), PackageManager.GET_CONFIGURATIONS);
				System.out.println("pi.versionCode=" + pi.versionCode);
				// For example, a server code of 12 against an installed versionCode of 11 opens
				// the update screen, while 11 does not.
				int newVersionCode = Integer.valueOf(result.code).intValue();
				if (newVersionCode > pi.versionCode) {
					Intent intent = new Intent(host, UpdateVersionActivity.class);
					intent.putExtra("versionInfo", result);
					host.startActivity(intent);
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			
		}
	}

	@Override
	public void onError(ApiError error) {
		LogUtil.log("Update_version", error.toString());
	}
	

}
