/*
 * Shows the doctor's evaluation scores. onCreate builds the views, then requests the evaluation
 * for the id from LoginInfo2.getDrId, with EvaluateCallback given the activity. showEvaluation
 * fills four labels and four rating bars from the result, or sets them all to zero when the result
 * is null.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renverix.health.doctor.bean.EvaluatInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.api.DoctorApi;

public class MyEvaluateActivity extends Activity implements View.OnClickListener {

	private RatingBar scoreBar, attitudeBar, levelBar, responseBar;
	private TextView scoresText, attitudeText, levelText, responseText;
	private String userId = "";
	
	public void initViews() {
		scoreBar = (RatingBar) findViewById(R.id.rbAll);
		attitudeBar = (RatingBar) findViewById(R.id.rbAttitude);
		responseBar = (RatingBar) findViewById(R.id.rbResponse);
		levelBar = (RatingBar) findViewById(R.id.rbLevel);

		scoresText = (TextView) findViewById(R.id.tvScores);
		attitudeText = (TextView) findViewById(R.id.tvAttitude);
		responseText = (TextView) findViewById(R.id.tvResponse);
		levelText = (TextView) findViewById(R.id.tvLevel);

		// 事件
		bindListeners();
	}
	
	public void bindListeners() {

	}

	public void showEvaluation(EvaluatInfo info) {
		
		// A null result sets every label to "0分" and every bar to 0 instead of reading any fields.
		if (null != info) {
            System.out.println("0");
			// Each label shows its value followed by 分; the bars get the same fields through
			// Float.valueOf, with major driving levelBar and manner driving attitudeBar.
			scoresText.setText(info.comprehensive + "分");
			attitudeText.setText(info.manner + "分");
			responseText.setText(info.response+ "分");
			levelText.setText(info.major + "分");

			scoreBar.setRating(Float.valueOf(info.comprehensive));
			attitudeBar.setRating(Float.valueOf(info.manner));
			levelBar.setRating(Float.valueOf(info.major));
			responseBar.setRating(Float.valueOf(info.response));
		} else {

			scoresText.setText("0分");
			attitudeText.setText("0分");
			responseText.setText("0分");
			levelText.setText("0分");

			scoreBar.setRating(0);
			attitudeBar.setRating(0);
			levelBar.setRating(0);
			responseBar.setRating(0);
		}
	}

	public void loadEvaluation(String userId) {
		// The loading dialog is raised here and is not closed by this method.
		LoadingDialogUtil.acquire(MyEvaluateActivity.this, getString(R.string.loading));
		DoctorApi.getDoctorEvaluation(userId, new EvaluateCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_evaluate_page);
		
		// userId must be set before loadEvaluation, because it is the id sent in the request.
		userId = LoginInfo2.getDrId(this);
		initViews();
	    loadEvaluation(userId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
