/*
 * Registers a new doctor account in two steps. The get-code button checks name, phone and both
 * passwords, then asks DoctorApi.validateCode for a type "5" code, keeping the returned handle in
 * pendingRequest; CheckCodeCallback handles the reply. The next button repeats the checks, adds a
 * phone pattern and a code of at least 4 characters that equals checkCodeInfo.code, and requires a
 * ticked agreement box. It then sends the phone, the MD5 hash of the password and the real name to
 * DoctorApi.register through RegisterCallback. The agreement text opens AgreementActivity.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renverix.health.doctor.bean.DoctorCheckCodeInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.Md5Util;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.DoctorApi;
import com.renverix.health.doctor.util.api.RequestHandle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	private EditText nameEdit;
	private EditText confirmPwdEdit;
	private EditText pwdEdit;
	private EditText phoneEdit;
	private EditText codeEdit;
	private CheckBox agreeCheck;
	private Button nextButton;
	Button getCodeButton;
	private RadioButton femaleRadio;
	private RadioButton maleRadio;
	private RadioGroup genderGroup;
	private TextView agreementText;
	private RequestHandle pendingRequest;
	private PrefsManager appConfig;
	/**
	 * Built in init with a 60000 ms total and 1000 ms ticks, giving 60 one-second steps.
	 */
	RegisterCountDownTimer countDownTimer;
	private String realName = "";
	private String confirmPwd = "";
	private String password = "";
	private String code = "";
	private String phone = "";
	Intent intent = null;
	/**
	 * Must be non-null and hold the entered code before validateRegisterStep can pass; while null,
	 * the next step fails with its own toast.
	 */
	DoctorCheckCodeInfo checkCodeInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist_page);
		init();
	}

	public void init() {
		appConfig = PrefsManager.getInstance(this);
		findViews();
		countDownTimer = new RegisterCountDownTimer(this, 60000, 1000);
	}

	/**
	 * Passes vlidType through unchanged, with the get-code button using "5", and sends two empty
	 * strings for the remaining arguments.
	 */
	public void sendRegisterRequest(String mobile, String vlidType) {
			LoadingDialogUtil.acquire(this, getString(R.string.loading));
			pendingRequest = DoctorApi.validateCode(mobile, vlidType, "", "", new CheckCodeCallback(this));
	}

	/**
	 * 发送注册请求
	 */
	public void requestSmsCode(String phoneNum, String password, String realName) {
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		DoctorApi.register(phoneNum, password, realName, new RegisterCallback(this));
	}

	public void findViews() {
		nameEdit = (EditText) findViewById(R.id.etRealName);
		phoneEdit = (EditText) findViewById(R.id.etPhoneNum);
		confirmPwdEdit = (EditText) findViewById(R.id.etSurePwd);
		pwdEdit = (EditText) findViewById(R.id.etPwd);
		codeEdit = (EditText) findViewById(R.id.etCheckCode);
		nextButton = (Button) findViewById(R.id.btnNext);
		getCodeButton = (Button) findViewById(R.id.btnGetCode);
		agreementText = (TextView) findViewById(R.id.tvData);
		agreeCheck = (CheckBox) findViewById(R.id.cbSelect);
		femaleRadio = (RadioButton) findViewById(R.id.rbFemale);
		maleRadio = (RadioButton) findViewById(R.id.rbMale);
		genderGroup = (RadioGroup) findViewById(R.id.mynewsradiogroup);
		genderGroup.setOnCheckedChangeListener(this);
		setListeners();
	}

	public void setListeners() {
		nextButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		agreementText.setOnClickListener(this);
	}

	/**
	 * Reads every field into the member strings, then toasts the first failing rule and returns
	 * false. Checks run in this order: name, phone presence, phone length 11, password presence
	 * and length of at least 8, then the confirmation. The code field is read but not checked
	 * here.
	 */
	public boolean validateSmsStep() {
		boolean b = false;
		phone = phoneEdit.getText().toString();
		password = pwdEdit.getText().toString();
		realName = nameEdit.getText().toString();
		confirmPwd = confirmPwdEdit.getText().toString();
		code = codeEdit.getText().toString();

		if (TextUtils.isEmpty(realName)) {
			ToastUtil2.showToast(this, getString(R.string.please_real_name_register));
		} else if (TextUtils.isEmpty(phone)) {
			ToastUtil2.showToast(this, getString(R.string.toast_input_phonenum));
		} else if (phone.length() != 11) {
			ToastUtil2.showToast(this, getString(R.string.toast_input_phonenum_right));
		} else if (TextUtils.isEmpty(password)) {
			ToastUtil2.showToast(this, getString(R.string.please_input_set_pwd));
		} else if (password.length() < 8) {
			ToastUtil2.showToast(this, getString(R.string.pass_specifications));
		} else if (TextUtils.isEmpty(confirmPwd)) {
			ToastUtil2.showToast(this, getString(R.string.please_input_sure_register_password));
		} else if (confirmPwd.length() < 8) {
			// A short confirmation and a mismatched one share the same message.
			ToastUtil2.showToast(this, getString(R.string.input_sure_register_password_failed));
		} else if (!confirmPwd.equals(password)) {
			ToastUtil2.showToast(this, getString(R.string.input_sure_register_password_failed));
		} else {
			b = true;
		}
		return b;

	}

	/**
	 * Same field capture as validateSmsStep, but phone is checked first and must also pass
	 * isValidPhone. Example: "12345678901" has 11 characters yet fails the pattern, so this
	 * returns false with the phone-error toast.
	 */
	public boolean validateRegisterStep() {
		boolean b = false;
		phone = phoneEdit.getText().toString();
		password = pwdEdit.getText().toString();
		realName = nameEdit.getText().toString();
		confirmPwd = confirmPwdEdit.getText().toString();
		code = codeEdit.getText().toString();

		if (TextUtils.isEmpty(phone)) {
			ToastUtil2.showToast(this, getString(R.string.toast_input_phonenum));
		} else if (phone.length() != 11) {
			ToastUtil2.showToast(this, getString(R.string.toast_input_phonenum_right));
		}else if (!isValidPhone(phone)) {
			ToastUtil2.showToast(this, getString(R.string.toast_input_phonenum_error));
		}else if (TextUtils.isEmpty(realName)) {
			ToastUtil2.showToast(this, getString(R.string.please_real_name_register));
		} else if (TextUtils.isEmpty(password)) {
			ToastUtil2.showToast(this, getString(R.string.please_input_set_pwd));
		} else if (password.length() < 8) {
			ToastUtil2.showToast(this, getString(R.string.pass_specifications));
		} else if (TextUtils.isEmpty(confirmPwd)) {
			ToastUtil2.showToast(this, getString(R.string.please_input_sure_register_password));
		} else if (confirmPwd.length() < 8) {
			ToastUtil2.showToast(this, getString(R.string.input_sure_register_password_failed));
		} else if (!confirmPwd.equals(password)) {
			ToastUtil2.showToast(this, getString(R.string.input_sure_register_password_failed));
		} else if (TextUtils.isEmpty(code)) {
			ToastUtil2.showToast(this, getString(R.string.please_input_validcode));
		} else if (code.length() < 4) {
			ToastUtil2.showToast(this, getString(R.string.please_input_validcode_error));
		} else if (checkCodeInfo != null) {
			if (!code.equals(checkCodeInfo.code)) {

				ToastUtil2.showToast(this, getString(R.string.please_input_validcode_error));

			} else if (!agreeCheck.isChecked()) {
				ToastUtil2.showToast(this, getString(R.string.please_select_health));
			} else {
				b = true;
			}

		} else {
			ToastUtil2.showToast(this, getString(R.string.please_input_validcode_error_not));
		}
		return b;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvData:

			startActivity(new Intent(this, AgreementActivity.class));
			break;
		case R.id.btnNext:
			if (validateRegisterStep()) {
				// Relies on the fields set by validateRegisterStep just above; the password is
				// hashed with Md5Util before it is sent.
				requestSmsCode(phone, Md5Util.md5(password), realName);
			}

			break;
		case R.id.btnGetCode:
			if (validateSmsStep()) {
				// Uses the phone just captured by validateSmsStep, with "5" passed as the
				// validation type.
				sendRegisterRequest(phone,"5");
			}

			break;

		default:
			break;
		}

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	}

	/**
	 * Accepts exactly 11 digits: 13, 14, 17 or 18 followed by any digit, or 15 followed by any
	 * digit but 4, then 8 more digits. Example: "13812345678" and "15912345678" match, while
	 * "15412345678" and "16012345678" do not.
	 */
	public static boolean isValidPhone(String phoneNo) {
		boolean flag = false;
		String patten = "^((13[0-9])|(14[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$";

		Pattern pattern = Pattern.compile(patten);
		Matcher matcher = pattern.matcher(phoneNo);
		flag = matcher.matches();

		return flag;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
