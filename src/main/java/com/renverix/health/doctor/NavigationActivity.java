/*
 * Splash screen that waits two seconds, then runs NavigateHomeRunnable when a doctor id is stored
 * and NavigateLoginRunnable when it is empty.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * 显示闪屏页面。
 */
public class NavigationActivity extends Activity {
	/**
	 * 工程数据存取类实例
	 */
	public com.renverix.health.doctor.util.PrefsManager appConfig;

	public String userId;

	private Handler handler = new Handler();

	public void navigateNext() {
		// userId must be non-null here, as equals is called on it.
		if (!userId.equals("")) {

			handler.postDelayed(new NavigateHomeRunnable(this), 2000);

		} else {

			handler.postDelayed(new NavigateLoginRunnable(this), 2000);

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flash_wz);
		appConfig=com.renverix.health.doctor.util.PrefsManager.getInstance(this);
		userId=com.renverix.health.doctor.util.LoginInfo2.getDrId(this);
		navigateNext();

	}

	@Override
	protected void onDestroy() {
		// Drops the pending delayed runnable so navigation does not fire after the screen is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
