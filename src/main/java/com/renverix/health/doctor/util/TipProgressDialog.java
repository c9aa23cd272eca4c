/*
 * Progress dialog in the TipDialogStyle theme that uses the loading layout as its content. It
 * shows the message passed to the constructor and hides the text view when that message is null or
 * empty.
 */
package com.renverix.health.doctor.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renverix.health.doctor.R;

/**
 * @Description: 进度对话框
 */
public class TipProgressDialog extends ProgressDialog {

	private String message;


	public TipProgressDialog(Context context, String message) {
		super(context, R.style.TipDialogStyle);
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Called after super.onCreate so this layout replaces the content ProgressDialog sets up,
		// and tvMessage is looked up in it.
		setContentView(R.layout.dialog_loading_progress);

        TextView tvMessage = (TextView) findViewById(R.id.tvMessage);
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }
	}
}
