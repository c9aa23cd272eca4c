/*
 * Receives a chosen time, formatted by TimePickerHelper as zero-padded "HH:mm".
 */
package com.renverix.health.doctor.util;

/**
 * 选择时间之后做出相应
 */
public interface TimeSelectListener {
    public void onTimeSelected(String s);
}
