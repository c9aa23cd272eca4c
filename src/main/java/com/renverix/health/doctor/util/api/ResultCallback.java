/*
 * Receives each request's outcome: RequestHandle calls onSuccess or onError from onPostExecute.
 */
package com.renverix.health.doctor.util.api;

/**
 * 
 * 统一回调接口
 *
 */
public interface ResultCallback<T> {

	public void onSuccess(T result);

	public void onError(ApiError error);

}
