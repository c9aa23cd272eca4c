/*
 * Callback that receives a tap position together with one reading (two pressures, pulse and time)
 * to display.
 */
package com.renverix.health.doctor.view;

public interface PopupCallback {

    public void showPopup(float sx, float sy, float xQ, int overdraught, int underdraught, int pulse, String time);
}
