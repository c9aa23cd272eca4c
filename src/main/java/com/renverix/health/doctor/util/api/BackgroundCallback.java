/*
 * Extends ResultCallback with a hook that RequestHandle calls on the worker thread before
 * onSuccess.
 */
package com.renverix.health.doctor.util.api;

/**
 * 后台线程数据处理接口
 * 
 *
 */
public interface BackgroundCallback<T> extends ResultCallback<T> {

	public void onBackgroundSuccess(T result);
}
