/*
 * Shows the doctor's verification state and routes to profile completion, verification or login.
 * readArguments runs after initViews because it toggles the two layouts that initViews looked up:
 * flag "check" shows the submitting layout, any other non-empty flag shows the unsubmitted one,
 * and a null or empty flag leaves the layout defaults. The back key opens a logout confirmation
 * dialog instead of leaving the screen.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.business.ActivityTitle;
import com.renverix.health.doctor.util.ToastUtil2;

public class CheckDoctorActivity extends Activity implements View.OnClickListener {
	private ImageView statusImage;
	private Button completeProfileButton;
	private Button completeVerifyButton;
	private LinearLayout unsubmittedLayout;
	private LinearLayout submittingLayout;
	private Button logoutButton;
	private Intent intent = null;
	private String flag = "";
	private String doctorId = "";
	private final int requestCode = 1008;
	private ActivityTitle titleBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_check);
		initViews();
		readArguments();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void initViews() {
		statusImage = (ImageView) findViewById(R.id.ivStatus);
		titleBar = (ActivityTitle) findViewById(R.id.atTitle);
		// The title bar's back button is hidden, so leaving goes through the back-key dialog or
		// the buttons.
		titleBar.getBackBtn().setVisibility(View.GONE);
		unsubmittedLayout = (LinearLayout) findViewById(R.id.lyUnSubmit);
		submittingLayout = (LinearLayout) findViewById(R.id.lySubmitting);
		completeProfileButton = (Button) findViewById(R.id.btnCompleteP);
		completeVerifyButton = (Button) findViewById(R.id.btnCompleteV);
		logoutButton = (Button) findViewById(R.id.btnLogout);
		bindClicks();
	}

	public void bindClicks() {
		completeProfileButton.setOnClickListener(this);
		completeVerifyButton.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Passes doctorId as "drId" and finishes this screen, so back from the profile page does
		// not return here.
		case R.id.btnCompleteP:
			intent = new Intent();
			intent.putExtra("drId", doctorId);
			intent.setClass(this, CompleteDoctorActivity.class);
			startActivity(intent);
			finish();
			break;
		// Opened for a result with request code 10086, and this screen stays open so
		// onActivityResult can close it later.
		case R.id.btnCompleteV:
			intent = new Intent();
			intent.putExtra("drId", doctorId);
			intent.setClass(this, CompleteAttestationActivity.class);
			startActivityForResult(intent, 10086);
			break;
		// Shows the toast, opens LoginActivity and finishes this screen.
		case R.id.btnLogout:
			ToastUtil2.showToast(CheckDoctorActivity.this, getString(R.string.logOut_success));
			intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
			finish();
			break;

		default:
			break;
		}

	}

	public void readArguments() {
		flag = this.getIntent().getStringExtra("flag");
		doctorId = this.getIntent().getStringExtra("drId");
		// A null or empty flag skips both branches and leaves the layout visibility unchanged.
		if (flag != null && !flag.equals("")) {
			if (flag.equals("check")) {
				unsubmittedLayout.setVisibility(View.GONE);
				submittingLayout.setVisibility(View.VISIBLE);
			} else {
				unsubmittedLayout.setVisibility(View.VISIBLE);
				submittingLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code, not the request code, is compared with 1008, so any started activity
		// that returns result 1008 closes this screen.
		if (resultCode == 1008) {
			System.out.println("finish checkDoctorActivity");
			CheckDoctorActivity.this.finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out.println("返回键3");
		// Only the first back press opens the dialog. Back returns true, so held-back repeats are
		// consumed here; other keys keep default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			showLogoutDialog();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	public void showLogoutDialog(){
		final Dialog dialog = new Dialog(this, R.style.dialog_common);
		// Not cancelable, so back does not close it; only the two button listeners, which each
		// receive the dialog, handle it.
		dialog.setCancelable(false);

		View view = View.inflate(this, R.layout.dialog_delete, null);
		TextView tv = (TextView) view.findViewById(R.id.tvDialogTitle);
		tv.setText("提示");
		TextView tvText=(TextView) view.findViewById(R.id.tvTextInfo);
		tvText.setText("确定要退出当前帐号吗？");
		view.findViewById(R.id.btnOrderYes).setOnClickListener(
				new CancelDialogClickListener(this, dialog));
		view.findViewById(R.id.btnOrderNo).setOnClickListener(
				new DialogDismissClickListener(this, dialog));

		dialog.setContentView(view);
		dialog.show();
	}
}
