/*
 * Callback with a single method, onDone, which takes no arguments and returns nothing.
 */
package com.renverix.health.doctor.util;

/**
 * 无参数回调接口
 */
public interface VoidCallback {
    public void onDone();
}
