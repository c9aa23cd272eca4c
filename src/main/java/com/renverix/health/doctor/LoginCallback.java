/*
 * Routes LoginActivity's login response by its result code. 0 saves the doctor id and opens the
 * main tab host, 2 opens CompleteDoctorActivity with the id, and 3 and 4 open CheckDoctorActivity
 * flagged "check" or "reject"; 1 and 5 only show failure toasts. Each branch that navigates clears
 * the phone and password fields and finishes the login screen. A non-empty imagePre is stored in
 * preferences under imgUrl before the code is checked. Errors toast the -96 unreachable-server
 * message or the generic failure text.
 */
package com.renverix.health.doctor;

import android.content.Intent;

import com.renverix.health.doctor.bean.LoginInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class LoginCallback implements ResultCallback<LoginInfo> {
    final LoginActivity activity;
    
    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginInfo data) {
        LoadingDialogUtil.dismiss(activity);
        if (data != null) {
            // This runs before the result check, so the image prefix is stored even when the login
            // fails.
            if (data.imagePre != null && (!data.imagePre.equals(""))) {
                PrefsManager.getInstance(activity).putString("imgUrl", data.imagePre);
            }
            // result is compared as a string; a null result throws here, and an unknown code
            // matches no branch and shows nothing.
            if (data.result.equals("0")) {//登录成功
                // Only this branch saves the id; branches 2 to 4 pass it on as the drId extra
                // instead.
                LoginInfo2.setDrId(activity, data.drId);//保存用户id
                ToastUtil2.showToast(activity, activity.getString(R.string.login_success));
                activity.startActivity(new Intent(activity, HealthMainTabHost.class));
                activity.phoneEdit.setText("");
                activity.pwdEdit.setText("");
                activity.finish();
            } else if (data.result.equals("1")) {//登录失败
                ToastUtil2.showToast(activity, activity.getString(R.string.login_fail));
            } else if (data.result.equals("2")) {//完善信息
                // Result 2 also shows the login-success text before leaving the screen.
                ToastUtil2.showToast(activity, activity.getString(R.string.login_success));
                activity.intent = new Intent(activity, CompleteDoctorActivity.class);
                activity.intent.putExtra("drId", data.drId);
                activity.phoneEdit.setText("");
                activity.pwdEdit.setText("");
                activity.startActivity(activity.intent);
                activity.finish();
            } else if (data.result.equals("3")) {//审核中
                activity.intent = new Intent(activity, CompleteDoctorActivity.class);
                activity.intent = new Intent();
                activity.intent.putExtra("flag", "check");
                activity.intent.putExtra("drId", data.drId);
                // setClass gives the intent its target after the extras have been added.
                activity.intent.setClass(activity, CheckDoctorActivity.class);
                activity.startActivity(activity.intent);
                activity.phoneEdit.setText("");
                activity.pwdEdit.setText("");
                activity.finish();
                // Branches 3 and 4 show the login-success toast after finish has been called.
                ToastUtil2.showToast(activity, activity.getString(R.string.login_success));
            } else if (data.result.equals("4")) {//被驳回
                activity.intent = new Intent(activity, CompleteDoctorActivity.class);
                activity.intent = new Intent();
                activity.intent.putExtra("flag", "reject");
                activity.intent.putExtra("drId", data.drId);
                activity.intent.setClass(activity, CheckDoctorActivity.class);
                activity.phoneEdit.setText("");
                activity.pwdEdit.setText("");
                activity.startActivity(activity.intent);
                activity.finish();
                ToastUtil2.showToast(activity, activity.getString(R.string.login_success));
            } else if (data.result.equals("5")) {//账号密码不匹配
                ToastUtil2.showToast(activity, activity.getString(R.string.pwd_acount_fails));
            }
        }
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
    }    
}
