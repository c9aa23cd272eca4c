/*
 * Raw ThreadLocal whose initialValue builds a new "yyyy-MM-dd" SimpleDateFormat the first time
 * each thread calls get.
 */
package com.renverix.health.doctor.util;

import java.text.SimpleDateFormat;

class DateFormatHolder extends ThreadLocal {
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected Object initialValue() {
        return createFormat();
    }
}
