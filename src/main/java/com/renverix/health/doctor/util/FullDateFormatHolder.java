/*
 * Raw ThreadLocal whose initialValue builds a new "yyyy-MM-dd HH:mm:ss" SimpleDateFormat the first
 * time each thread calls get.
 */
package com.renverix.health.doctor.util;

import java.text.SimpleDateFormat;

class FullDateFormatHolder extends ThreadLocal {
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected Object initialValue() {
        return createFormat();
    }
}
