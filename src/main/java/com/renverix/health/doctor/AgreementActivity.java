/*
 * Shows the agreement_page layout and sets it up through initViews and bindListeners. The activity
 * is its own click listener, and its onClick switch dispatches on the view id.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class AgreementActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agreement_page);
		initViews();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void initViews() {
		bindListeners();
	}

	public void bindListeners() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		default:
			break;
		}
	}

}
