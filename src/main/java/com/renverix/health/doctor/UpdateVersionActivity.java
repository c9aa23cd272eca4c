/*
 * Shows a new-version prompt with a fixed title, plus the remark of the VersionInfo in the intent
 * when it is present and non-empty. The yes and no areas get their own listener classes, while
 * onClick handles nothing. A down-press outside the window, beyond the system window touch slop,
 * is consumed instead of reaching the default Activity handling.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.bean.VersionInfo;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;

public class UpdateVersionActivity extends Activity implements View.OnClickListener {
	private PrefsManager versionChecker;
	private String userId = "";
	private String deviceId;
	private Intent intent = null;
	VersionInfo versionInfo;
	private TextView remarkView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_version_page);
		init();
	}
	
	/**
	 * Coordinates are relative to the window, so anything below -slop or beyond the decor size
	 * plus slop counts as outside. Example: with slop 16 and a 720-wide decor view, x of -20 or
	 * 740 is outside and x of 730 is not.
	 */
	private boolean isTouchOutside(Activity activity, MotionEvent event) {
		int x = (int)event.getX();
		int y = (int)event.getY();
		int slop = ViewConfiguration.get(activity).getScaledWindowTouchSlop();
		View decorView = activity.getWindow().getDecorView();
		return x < -slop || y < -slop || x > (decorView.getWidth() + slop) || y > (decorView.getHeight() + slop);
	}
	
	/**
	 * 初始化
	 */
	public void init() {
		versionChecker = PrefsManager.getInstance(this);
		userId = LoginInfo2.getDrId(this);
		deviceId = LoginInfo2.getPhoneNum(this);
		bindViews();
		showVersionRemark();
	}

	public void showVersionRemark() {
		// Without the extra, or with an empty remark, the text view keeps its layout text.
		versionInfo = (VersionInfo)getIntent().getSerializableExtra("versionInfo");
		if(versionInfo != null) {
			if(!TextUtils.isEmpty(versionInfo.remark)) {
				remarkView.setText(versionInfo.remark);
			}
		} 		
	}

	/**
	 * 绑定界面控件
	 */
	public void bindViews() {
		TextView tvHead = (TextView)findViewById(R.id.tvAppUpdataTitle);
		LinearLayout layoutNo = (LinearLayout)findViewById(R.id.linearLayAppUpNo);
		tvHead.setText("发现有新版本，是否升级？");
		remarkView = (TextView)findViewById(R.id.tvAppUpdataContext);
		LinearLayout layoutYes = (LinearLayout)findViewById(R.id.linearLayAppUpYes);
		layoutYes.setOnClickListener(new UpdateVersionDownloadClickListener(this));
		layoutNo.setOnClickListener(new UpdateVersionCloseClickListener(this));
		onViewsBound();
	}

	public void onViewsBound() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(ev.getAction() == MotionEvent.ACTION_DOWN && isTouchOutside(this, ev)) {
			return true;
		} else {
			return super.onTouchEvent(ev);
		}
	}
}
