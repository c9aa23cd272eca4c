/*
 * Switches LoginActivity back to password login: sets loginType to "0", hides the code layout,
 * shows the password field, relabels the login-type view, clears both inputs and dismisses the
 * popup.
 */
package com.renverix.health.doctor;

import android.view.View;

class LoginPasswordClickListener implements android.view.View.OnClickListener {
    final LoginActivity activity;
    
    LoginPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loginType = "0";
        activity.checkCodeLayout.setVisibility(View.GONE);
        activity.pwdEdit.setVisibility(View.VISIBLE);
        activity.loginTypeView.setText(activity.getString(R.string.login_password_show)+"：");
        activity.pwdEdit.setText("");
        activity.checkCodeEdit.setText("");
        activity.loginTypePopup.dismiss();
    }
}
