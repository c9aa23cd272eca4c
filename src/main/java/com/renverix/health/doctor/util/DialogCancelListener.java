/*
 * Runs when a loading dialog is cancelled, for example by the back key, and releases one use
 * through LoadingDialogUtil.dismiss.
 */
package com.renverix.health.doctor.util;

import android.content.Context;
import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

	private final Context context;

	DialogCancelListener(Context context) {
		this.context = context;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		LoadingDialogUtil.dismiss(context);
	}
}
