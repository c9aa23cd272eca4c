/*
 * Login screen for doctors with two modes, a password login and an SMS check-code login, kept in
 * loginType and offered through a drop-down popup under the login-type label. onCreate sets the
 * layout, then init looks up the views, routes each clickable view to onClick, builds the popup
 * and creates a 60-second countdown timer. On the login button, onClick runs the validator for the
 * current mode; if it passes, it sends the phone, the mode and the MD5 digest of the password
 * field to DoctorApi.login. Each validator copies the trimmed input into the phone, password or
 * validCode fields and toasts the first problem it finds, and onClick reads those fields right
 * after validating.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.health.doctor.bean.DoctorCheckCodeInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.Md5Util;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.DoctorApi;
import com.renverix.health.doctor.util.api.RequestHandle;

public class LoginActivity extends Activity implements View.OnClickListener {
	
	private String phone = "";
	private String password = "";
	private String checkPwd = "";
	private String validCode = "";
	private RequestHandle requestHandle = null;
	Intent intent = null;
	/**
	 * Server reply to the last check-code request; validateCheckCodeLogin compares the typed code
	 * with its code field and refuses a check-code login while it is null.
	 */
	DoctorCheckCodeInfo checkCodeInfo = null;
	EditText phoneEdit;
	EditText pwdEdit;
	EditText checkCodeEdit;
	private Button loginButton;
	/**
	 * Result code that makes this screen hand the same code back to its own caller and close; see
	 * onActivityResult.
	 */
	private final int requestCode = 1008;
	private Button registerButton;
	TextView loginTypeView;
	Button getCodeButton;
	RelativeLayout checkCodeLayout;
	PopupWindow loginTypePopup;
	private TextView contactView;
	private String userType = "0";
	private String codeType = "6";
	/**
	 * loginType holds one of these two values; it picks the validator run on login and is also
	 * sent to the server as the login type.
	 */
	private final String codeLoginType = "1";
	private final String pwdLoginType = "0";
	String loginType = pwdLoginType;
	private String extra = "";
	private DoctorCheckCodeInfo cachedCheckCodeInfo = null;
	
	/**
	 * Created in init with a 60000 ms total and a 1000 ms tick, and cancelled in onDestroy.
	 */
	LoginCountdownTimer checkCodeTimer;
	
	private PrefsManager sessionHelper;
	
	
	/**
	 * Builds the popup but does not show it: the business-password entry gets the check-code
	 * listener and the login-password entry gets the password listener. The transparent
	 * background, together with the final setFocusable(true) and setOutsideTouchable(true), lets a
	 * touch outside close the popup; the earlier setOutsideTouchable(false) is overridden by the
	 * later call.
	 */
	private void createLoginTypePopup() {
		View popView = LayoutInflater.from(this).inflate(R.layout.popup_assistant_login_type, null);
		TextView businessPwdTxt = (TextView) popView.findViewById(R.id.tvBusinessPwd);
		TextView loginPwdTxt = (TextView) popView.findViewById(R.id.tvloginPwd);
		businessPwdTxt.setOnClickListener(new LoginCheckCodeClickListener(LoginActivity.this));
		loginPwdTxt.setOnClickListener(new LoginPasswordClickListener(LoginActivity.this));
		loginTypePopup = new PopupWindow(popView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// 设置背景
		loginTypePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		loginTypePopup.setOutsideTouchable(false);
		loginTypePopup.setAnimationStyle(android.R.style.Animation_Dialog);
		loginTypePopup.update();
		loginTypePopup.setTouchable(true);
		loginTypePopup.setFocusable(true);
		loginTypePopup.setOutsideTouchable(true);

	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
		init();
	}
	
	
	/**
	 * Called from onCreate after setContentView, because findViews looks up views in
	 * activity_login and must finish before any click reaches onClick.
	 */
	public void init() {
		sessionHelper = PrefsManager.getInstance(this);
		findViews();
		createLoginTypePopup();
		
		// 60 * 1000 = 60000 ms in total with a 1000 ms interval, so 60 ticks.
		checkCodeTimer = new LoginCountdownTimer(this, 60 * 1000, 1000);
	}
	
	/**
	 * 向服务器请求短信验证码
	 */
	public void requestCheckCode(String tel, String type) {
		// The loading dialog goes up before the request starts; LoginCheckCodeCallback handles the
		// reply, and the returned handle is kept in requestHandle.
		LoadingDialogUtil.acquire(LoginActivity.this, getString(R.string.loading));
		requestHandle = DoctorApi.validateCode(tel, type, "", "", new LoginCheckCodeCallback(this));
	}
	
	/**
	 * 发起登录请求
	 */
	public void login(String number,String type, String pwd) {
		// pwd is expected to be a digest already, since onClick passes Md5Util.md5(password);
		// LoginCallback handles the reply.
		LoadingDialogUtil.acquire(LoginActivity.this, getString(R.string.login_loading));
		DoctorApi.login(number, type, pwd, new LoginCallback(this));
	}
	
	public void findViews() {
		phoneEdit = (EditText) findViewById(R.id.etPhoneNum);
		pwdEdit = (EditText) findViewById(R.id.etPwd);
		checkCodeEdit = (EditText) findViewById(R.id.etCheckCode);
		loginTypeView = (TextView) findViewById(R.id.tvLoginType);
		contactView = (TextView) findViewById(R.id.tvContact);
		loginButton = (Button)findViewById(R.id.btnLogin);
		registerButton = (Button)findViewById(R.id.btnRegister);
		getCodeButton = (Button) findViewById(R.id.btnGetCode);
		checkCodeLayout = (RelativeLayout) findViewById(R.id.rlCheckCode);
		bindListeners();
	}
	
	public void bindListeners() {
		registerButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		loginTypeView.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		contactView.setOnClickListener(this);
	}
	
	/**
	 * 获取短信验证码校验手机号
	 */
	public boolean validatePhone() {
		// Side effect: the trimmed number is stored in phone, which onClick then passes to
		// requestCheckCode. Only the length is checked, not the characters: an 11-character entry
		// such as 12345678901 passes, and a 10-character one shows the correct-number toast.
		boolean result = false;
		phone = phoneEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil2.showToast(this, this.getString(R.string.toast_input_phonenum));
		} else if (phone.length() != 11) {
			ToastUtil2.showToast(this, this.getString(R.string.toast_input_phonenum_right));
		} else {
			result = true;
		}
		return result;
	}
	
	/**
	 * 业务密码登录数据校验
	 */
	public boolean validateCheckCodeLogin() {
		// Checks run in order and stop at the first failure: phone present, phone of 11
		// characters, code present, code of at least 4 characters, then an exact match with
		// checkCodeInfo.code. For example, 123 fails on length before any comparison, and 1234
		// passes only if the stored code is 1234. If no code info has arrived yet, the
		// not-requested toast is shown.
		boolean result = false;
		phone = phoneEdit.getText().toString().trim();
		validCode = checkCodeEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil2.showToast(this, this.getString(R.string.toast_input_phonenum));
		} else if (phone.length() != 11) {
			ToastUtil2.showToast(this, this.getString(R.string.toast_input_phonenum_right));
		} else if (TextUtils.isEmpty(validCode)) {
			ToastUtil2.showToast(this, this.getString(R.string.please_input_validcode));
		} else if (validCode.length() < 4) {
			ToastUtil2.showToast(this, this.getString(R.string.please_input_validcode_error));
		} else if (checkCodeInfo != null) {
			if (!validCode.equals(checkCodeInfo.code)) {
				ToastUtil2.showToast(this, this.getString(R.string.please_input_validcode_error));
			} else {
				result = true;
			}
		} else {
			ToastUtil2.showToast(this, this.getString(R.string.please_input_validcode_error_not));
		}
		return result;
	}
	
	/**
	 * 登录密码登录数据校验
	 */
	public boolean validatePwdLogin() {
		// In password mode the trimmed password must be non-empty and at least 8 characters long,
		// so abc12345 passes and abc1234 fails. In code mode only checkPwd must be non-empty. Each
		// early return yields false.
		boolean result = false;
		phone = phoneEdit.getText().toString().trim();
		password = pwdEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil2.showToast(this, this.getString(R.string.toast_input_phonenum));
		} else if (phone.length() != 11) {
			ToastUtil2.showToast(this, this.getString(R.string.toast_input_phonenum_right));
		} else {
			if (loginType.equals(pwdLoginType)) {
				if (TextUtils.isEmpty(password)) {
					ToastUtil2.showToast(this, this.getString(R.string.please_input_login_pwd));
					return result;
				}
				if (password.length() < 8) {
					ToastUtil2.showToast(this, this.getString(R.string.login_pwd_at_least_eight));
					return result;
				}
			} else if (loginType.equals(codeLoginType)){
				if (TextUtils.isEmpty(checkPwd)) {
					ToastUtil2.showToast(this, this.getString(R.string.please_input_check_pwd));
					return result;
				}
			}
			result = true;
		}
		return result;
	}
	
	/**
	 * The check is on resultCode, not requestCode: any activity that finishes with 1008 makes this
	 * screen return 1008 to its own caller and close.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The parameter requestCode shadows the field, so this.requestCode is the constant 1008.
		if (resultCode == this.requestCode) {
			this.setResult(this.requestCode);
			this.finish();
		}
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnRegister:
			startActivity(new Intent(this, RegisterActivity.class));
			break;
		case R.id.btnLogin:
			if (loginType.equals(pwdLoginType)) {
				// In both modes, the value sent as the password is the MD5 of the password field.
				if (validatePwdLogin())
					login(phone, loginType, Md5Util.md5(password));
			} else if (loginType.equals(codeLoginType)) {
				if (validateCheckCodeLogin())
					login(phone, loginType, Md5Util.md5(password));
			}
			break;
		case R.id.tvLoginType:
			// The soft keyboard is hidden using the focused view's window token before the popup
			// drops below the label, 100 pixels to the left.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS); 
			if (loginTypePopup != null) {
				loginTypePopup.showAsDropDown(loginTypeView, -100, 0);
			}
			break;
		case R.id.btnGetCode:
			// The SMS request is sent only for a phone that passes validation, with codeType as
			// the type.
			if (validatePhone()) {
				requestCheckCode(phone, codeType);
			}
			break;
		case R.id.tvContact:
			startActivity(new Intent(this, ContactUsActivity.class));
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling stops the countdown from ticking after the activity is destroyed.
		if (checkCodeTimer != null)
			checkCodeTimer.cancel();
		super.onDestroy();
	}
	
}
