/*
 * Raw ThreadLocal whose initialValue builds a new "yyyy" SimpleDateFormat the first time each
 * thread calls get.
 */
package com.renverix.health.doctor.util;

import java.text.SimpleDateFormat;

class YearFormatHolder extends ThreadLocal {
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("yyyy");
    }

    @Override
    protected Object initialValue() {
        return createFormat();
    }
}
