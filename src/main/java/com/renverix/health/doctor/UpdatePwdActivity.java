/*
 * Changes the logged-in doctor's password. Tapping save runs validateInput, which reads the three
 * fields into oldPwd, newPwd and surePwd and stops at the first failing rule with a toast. Only
 * when every rule passes are the old and new passwords hashed with Md5Util and sent to
 * modifyPassword under the loading dialog.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.Md5Util;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.DoctorApi;

public class UpdatePwdActivity extends Activity implements View.OnClickListener {
	private EditText oldPwdEdit;
	private EditText newPwdEdit;
	private EditText surePwdEdit;
	private Button saveButton;
	/**
	 * These fields hold the values last read by validateInput, and onClick hashes them right after
	 * a passing validation.
	 */
	private String oldPwd = "";
	private String newPwd = "";
	private String surePwd = "";
	private String userId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_pwd_page);
		userId = LoginInfo2.getDrId(this);
		bindViews();
	}

	public void bindViews() {
		oldPwdEdit = (EditText)findViewById(R.id.etOldPwd);
		newPwdEdit = (EditText)findViewById(R.id.etPwd);
		surePwdEdit = (EditText)findViewById(R.id.etSurePwd);
		saveButton = (Button)findViewById(R.id.btnSave);
		bindListeners();
	}

	public void changePassword(String userId, String oldPwd, String newPwd) {
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		DoctorApi.modifyPassword(userId, oldPwd, newPwd, new UpdatePwdCallback(this));
	}

	public void bindListeners() {
		saveButton.setOnClickListener(this);
	}

	public boolean validateInput() {
		boolean flag = false;
		oldPwd = oldPwdEdit.getText().toString();
		newPwd = newPwdEdit.getText().toString();
		surePwd = surePwdEdit.getText().toString();
		// Rules are checked in this order: the old password must be non-empty and at least 8
		// characters, the new password the same, the confirmation non-empty and at least 8, and
		// the confirmation must equal the new password. Example: old "abcdefgh", new "12345678"
		// and confirmation "12345679" pass every length check and fail only on equality.
		if (TextUtils.isEmpty(oldPwd)) {
			ToastUtil2.showToast(UpdatePwdActivity.this, getString(R.string.please_input_old_set_pwd_two));
		} else if (oldPwd.length() < 8) {
			ToastUtil2.showToast(UpdatePwdActivity.this, getString(R.string.pass_specifications));
		} else if (TextUtils.isEmpty(newPwd)) {
			ToastUtil2.showToast(UpdatePwdActivity.this, getString(R.string.please_input_new_set_pwd));
		} else if (newPwd.length() < 8) {
			ToastUtil2.showToast(UpdatePwdActivity.this, getString(R.string.pass_specifications));
		} else if (TextUtils.isEmpty(surePwd)) {
			ToastUtil2.showToast(UpdatePwdActivity.this, getString(R.string.please_input_sure_register_password));
		} else if(surePwd.length() < 8) {
			ToastUtil2.showToast(UpdatePwdActivity.this, getString(R.string.input_sure_register_password_failed));
		} else if(!surePwd.equals(newPwd)) {
			ToastUtil2.showToast(UpdatePwdActivity.this, getString(R.string.input_sure_register_password_failed));
		} else {
			flag = true;
		}
		return flag;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnSave:
				if(validateInput()) {
					// Only the MD5 digests of the two passwords are passed to changePassword,
					// together with the userId read from LoginInfo2.
					changePassword(userId, Md5Util.md5(oldPwd), Md5Util.md5(newPwd));
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
