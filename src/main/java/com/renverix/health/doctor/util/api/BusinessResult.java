package com.renverix.health.doctor.util.api;

/**
 * Carries one request's outcome from doInBackground to onPostExecute: a success flag, the parsed
 * result, or the ApiError.
 */
class BusinessResult {

	boolean success;
	Object result;
	ApiError exception;
	
	@Override
	public String toString() {
		return "BusinessResult [returnObject=" + result + ", success=" + success + ", exception=" + exception + "]";
	}
}
