/*
 * Shares one loading dialog across callers by reference count. acquire shows the dialog only when
 * none is open and then counts one use. dismiss counts one use down, and when the count reaches
 * zero or below it closes and forgets the dialog and resets the count to zero. With two acquires
 * the count is 2: the first dismiss leaves the dialog open and the second closes it. show alone
 * replaces the stored dialog and leaves refCount as is.
 */
package com.renverix.health.doctor.util;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.constants.AppConstants;

/**
 * 显示进度条
 * 
 */
public class LoadingDialogUtil {
	public static Dialog dialog;
	public static int refCount = 0; // 当前对话框引用

	/**
	 * 显示带文字的等待框
	 * 
	 * @param message
	 *            提示文字
	 */
	public static Dialog show(Context context, String message) {
		// 创建并显示进度对话框
		dialog = new Dialog(context, R.style.dialog_common);
		View layout = View.inflate(context, R.layout.dialog_loading_progress,
				null);
		TextView tvMessage = (TextView) layout.findViewById(R.id.tvMessage);
		tvMessage.setText(message);
		dialog.setContentView(layout);
		dialog.setOnCancelListener(new DialogCancelListener(context));
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		return dialog;
	}

	public static void dismiss(Context context) {
		// 如果当前对话框引用为0
		if (--refCount <= 0) {
			if (null != dialog) {
				try {
					dialog.dismiss();
				} catch (Exception e) {
					Log.e("BaseDialog", "对话框有问题！！");
				}
				dialog = null;
			}
			boolean debugEnabled = AppConstants.debugEnabled;
			refCount = 0;
		}
	}

	/**
	 * 获取一个使用计数
	 */
	public static void acquire(Context context, String message) {
		try {
			if (dialog == null) {
				// message is used only when a new dialog is created; later acquires keep the open
				// dialog's text.
				show(context, message);
			}
			refCount++;
		} catch (Exception e) {
			// If show throws, the count is not raised and the reference is dropped, so the next
			// acquire tries again.
			dialog = null;
		}
	}

	
}
