/*
 * Switches LoginActivity to verification-code login: sets loginType to "1", shows the code layout
 * in place of the password field, relabels the login-type view, clears both inputs and dismisses
 * the chooser popup.
 */
package com.renverix.health.doctor;

import android.annotation.SuppressLint;
import android.view.View;

class LoginCheckCodeClickListener implements android.view.View.OnClickListener {
    final LoginActivity activity;
    
    LoginCheckCodeClickListener(LoginActivity activity) {
        this.activity = activity;
    }
    
    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {
        activity.loginType = "1";
        activity.checkCodeLayout.setVisibility(View.VISIBLE);
        activity.pwdEdit.setVisibility(View.GONE);
        activity.loginTypeView.setText(activity.getString(R.string.check_code)+"：");
        activity.pwdEdit.setText("");
        activity.checkCodeEdit.setText("");
        activity.loginTypePopup.dismiss();
    }
}
