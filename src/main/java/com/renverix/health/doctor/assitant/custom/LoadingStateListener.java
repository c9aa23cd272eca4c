/*
 * Callback taking a boolean that tells whether loading is in progress.
 */
package com.renverix.health.doctor.assitant.custom;

public interface LoadingStateListener {
	public void onLoadingChanged(boolean isLoading);
}
