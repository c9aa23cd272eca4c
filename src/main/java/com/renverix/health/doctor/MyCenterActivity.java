/*
 * Doctor's personal-center menu: each row opens a settings or information screen, one row asks the
 * server for a newer release, and the exit button logs out. onCreate gets the PrefsManager
 * instance before findViews, so onClick can write to it. The back key does not close the screen;
 * it opens a confirmation dialog whose two buttons are handled by ExitCancelListener and
 * DismissDialogListener.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.health.doctor.business.ActivityTitle;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.DoctorApi;

public class MyCenterActivity extends Activity implements View.OnClickListener {
	private RelativeLayout dataLayout;
	private RelativeLayout pwdLayout;
	private RelativeLayout priceSetLayout;
	private RelativeLayout totalPriceLayout;
	private RelativeLayout starLayout;
	private RelativeLayout dutyLayout;
	private RelativeLayout serviceRightLayout;
	private RelativeLayout searchNewLayout;
	private RelativeLayout replyLayout;
	private Button exitButton;
	private PrefsManager sessionHelper;
	private ActivityTitle titleBar;
	
	/**
	 * Shows the loading dialog, then sends the platform and user values; VersionCheckCallback
	 * handles the reply.
	 */
	private void requestSearchNew(String platform, String user) {
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		DoctorApi.getNewRelease(platform, user, new VersionCheckCallback(this));
	}
	
	public void findViews() {
		dataLayout = (RelativeLayout)findViewById(R.id.rlData);
		pwdLayout = (RelativeLayout)findViewById(R.id.rlPwd);
		exitButton = (Button)findViewById(R.id.btnExit);
		priceSetLayout = (RelativeLayout)findViewById(R.id.rlPriceSet);
		totalPriceLayout = (RelativeLayout)findViewById(R.id.rlTotalPrice);
		starLayout = (RelativeLayout)findViewById(R.id.rlMyStar);
		dutyLayout = (RelativeLayout) findViewById(R.id.rlDuty);
		serviceRightLayout = (RelativeLayout)findViewById(R.id.rlServiceRight);
		replyLayout = (RelativeLayout)findViewById(R.id.rlReply);
		searchNewLayout = (RelativeLayout)findViewById(R.id.rlSeachNew);
		titleBar = (ActivityTitle) findViewById(R.id.atTitle);
		// The title's back button is hidden because leaving this screen goes through the exit
		// dialog opened by the back key.
		titleBar.getBackBtn().setVisibility(View.GONE);
		bindListeners();
	}
	
	public void bindListeners() {
		dataLayout.setOnClickListener(this);
		pwdLayout.setOnClickListener(this);
		priceSetLayout.setOnClickListener(this);
		totalPriceLayout.setOnClickListener(this);
		starLayout.setOnClickListener(this);
		dutyLayout.setOnClickListener(this);
		serviceRightLayout.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		searchNewLayout.setOnClickListener(this);
		replyLayout.setOnClickListener(this);
	}
	
	/**
	 * setCancelable(false) keeps the back key from dismissing the dialog, so it closes only
	 * through its yes or no button. The title reads Notice and the text asks whether the user
	 * really wants to exit.
	 */
	public void showExitDialog() {
		Dialog dialog = new Dialog(this, R.style.dialog_common);
		dialog.setCancelable(false);
		View view = View.inflate(this, R.layout.dialog_delete, null);
		TextView titleTextView = (TextView) view.findViewById(R.id.tvDialogTitle);
		titleTextView.setText("提示");
		TextView infoTextView = (TextView) view.findViewById(R.id.tvTextInfo);
		infoTextView.setText("您确定要退出吗");
		view.findViewById(R.id.btnOrderYes).setOnClickListener(new ExitCancelListener(this, dialog));
		view.findViewById(R.id.btnOrderNo).setOnClickListener(new DismissDialogListener(this, dialog));
		dialog.setContentView(view);
		dialog.show();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnExit:
			// Logout blanks the stored doctor id and the three time keys, clears the three static
			// MyDoActivity flags, starts LoginActivity and only then finishes this screen.
			sessionHelper.putString("drId_doctor", "");
			sessionHelper.putString("askTime", "");
			sessionHelper.putString("extremeTime", "");
			sessionHelper.putString("checkTime", "");
			MyDoActivity.showAsk = false;
			MyDoActivity.showCheck = false;
			MyDoActivity.showExtreme = false;
			this.startActivity(new Intent(this, LoginActivity.class));
			ToastUtil2.showToast(MyCenterActivity.this, "注销成功");
			this.finish();
			break;
		case R.id.rlData:
			this.startActivity(new Intent(this, DoctorDetailsActivity.class));
			break;
		case R.id.rlDuty:
			this.startActivity(new Intent(this, MyDutyActivity.class));
			break;
		case R.id.rlMyStar:
			this.startActivity(new Intent(this, MyEvaluateActivity.class));
			break;
		case R.id.rlReply:
			this.startActivity(new Intent(this, ReplySettingActivity.class));
			break;
		case R.id.rlPriceSet:
			this.startActivity(new Intent(this, MyPriceSecondActivity.class));
			break;
		case R.id.rlTotalPrice:
			this.startActivity(new Intent(this, MyTotalActivity.class));
			break;
		case R.id.rlServiceRight:
			this.startActivity(new Intent(this, ServiceRightActivity.class));
			break;
		case R.id.rlPwd:
			this.startActivity(new Intent(this, UpdatePwdActivity.class));
			break;
		case R.id.rlSeachNew:
			// Sends android as the platform and 2 as the user value.
			requestSearchNew("android", "2");
			break;
		default:
			break;
		}	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_center_page);
		sessionHelper = PrefsManager.getInstance(this);
		findViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Only the first back event, with repeat count 0, opens the dialog. Every back event returns
	 * true, including repeats from a held key, so the system never finishes the activity; other
	 * keys go to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Prints to standard output on every key press.
		System.out.println("返回键3");
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			showExitDialog();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

}
