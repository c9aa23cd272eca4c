/*
 * Shows a step, energy and distance report built from string figures, and starts a progress count
 * for the plan percentage. bindViews must run first. It takes the text views from the activity and
 * the round bar from this view's own children. Each showReport call resets pendingCount and
 * animator, rewrites every text and sets the shared RoundProgressBar.themeLevel. It then starts a
 * new BraceletProgressThread. setProgressValue writes the percent text for a given level.
 */
package com.renverix.health.doctor.assitant.custom;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.util.RoundProgressBar;

import java.text.DecimalFormat;

/**
 * 报告说明
 */
public class BraceletReport extends LinearLayout {

	/** 报告各项文本 **/
	private TextView walkBuView,walkKaView,walkMiView,walkStepsSumView,consumeEnergySumView,distanceSumView,planDetailsView,planWalkStepsSumView;

	 RoundProgressBar progressBar;// 自定义的圆形进度条

	int pendingCount = 0;

	/** The one thread that may still move pendingCount; a new report replaces it. */
	volatile BraceletProgressThread animator;

	Handler handler = new BraceletReportHandler(this);

	public BraceletReport(Context context) {
		super(context);
	}

	public BraceletReport(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 设置进度条百分比 **/
	final void setProgressValue(int level) {
		// For example, level 75 shows "75%". The method is package-private, so other classes in
		// this package can call it.
		this.planDetailsView.setText(level + "%");
	}

	public void bindViews(Activity activity) {

		this.walkBuView = (TextView) activity.findViewById(R.id.tvWalkBu);
		this.walkKaView = (TextView) activity.findViewById(R.id.tvWalkKa);
		this.walkMiView = (TextView) activity.findViewById(R.id.tvWalkMi);
		this.walkStepsSumView = (TextView) activity.findViewById(R.id.tvWalkStepsSum);
		this.consumeEnergySumView = (TextView) activity.findViewById(R.id.tvConsumeEnergySum);
		this.distanceSumView = (TextView) activity.findViewById(R.id.tvDistanceSum);
		this.planDetailsView = (TextView) activity.findViewById(R.id.tvPlanDetails);
		this.planWalkStepsSumView = (TextView) activity.findViewById(R.id.tvPlanWalkStepsSum);
		// Unlike the text views above, the bar is looked up among this view's own children, not in
		// the activity.
		this.progressBar=(RoundProgressBar) findViewById(R.id.roundBar2);

	}
	/**
	 * 显示报告内容
	 */
	public void showReport(String walkSteps, String consumeEnergy, String distance, String planWalkSteps, int planDetails) {

		// Reset at the start of every report so each one starts its count from zero; the previous
		// report's thread stops first.
		animator = null;
		this.pendingCount = 0;

		/** 总步数转换 **/
		double l_walkSteps = Double.valueOf(walkSteps);
		// Worked example: "12345" gives 1.2345, which "#.00" formats as "1.23", and walkBuView is
		// shown. Below 10000 the raw string is kept and the label is hidden. Non-numeric text
		// makes Double.valueOf throw NumberFormatException.
		if (l_walkSteps >= 10000) {
			DecimalFormat df = new DecimalFormat("#.00");
			walkSteps = df.format(l_walkSteps / 10000);
			walkBuView.setVisibility(View.VISIBLE);
		} else {
			walkBuView.setVisibility(View.GONE);
		}

		/** 消耗千卡转换 **/
		double l_consumeEnergy = Double.valueOf(consumeEnergy);
		if (l_consumeEnergy >= 10000) {
			DecimalFormat df = new DecimalFormat("#.00");
			consumeEnergy = df.format(l_consumeEnergy / 10000);
			walkKaView.setVisibility(View.VISIBLE);
		} else {
			walkKaView.setVisibility(View.GONE);
		}

		/** 总距离转换 **/
		double l_distance = Double.valueOf(distance);
		// Distance switches at 1000 and keeps one decimal: "2500" becomes "2.5" and walkMiView is
		// shown.
		if (l_distance >= 1000) {
			DecimalFormat df = new DecimalFormat("#.0");
			distance = df.format(l_distance / 1000);
			walkMiView.setVisibility(View.VISIBLE);
		} else {
			walkMiView.setVisibility(View.GONE);
		}

		/** 总步数 **/
		walkStepsSumView.setText(walkSteps);

		/** 消耗热量 **/
		consumeEnergySumView.setText(consumeEnergy);

		/** 总距离显示 **/
		distanceSumView.setText(distance);

		/** 步数目标显示 **/
		planWalkStepsSumView.setText(planWalkSteps + getContext().getString(R.string.walk_bu));

		/** 步数目标转换 **/
		double l_planWalkSteps = Double.valueOf(planWalkSteps);
		// This replaces the text set just above. "15000" shows "1.5" with walk_wan_bu, while
		// "8000" keeps the walk_bu suffix.
		if (l_planWalkSteps >= 10000) {
			DecimalFormat df = new DecimalFormat("#.0");
			planWalkSteps = df.format(l_planWalkSteps / 10000);
			planWalkStepsSumView.setText(planWalkSteps + getContext().getString(R.string.walk_wan_bu));
		} else {
			planWalkStepsSumView.setText(planWalkSteps + getContext().getString(R.string.walk_bu));
		}

		if(planDetails==0){
	        // For a zero plan, the handler gets one message while the count is already zero,
	        // before the thread below starts.
	        pendingCount = 0; handler.sendMessage(handler.obtainMessage());
		}

		// themeLevel is set through the class, so every RoundProgressBar sees the latest report's
		// level.
		RoundProgressBar.themeLevel = planDetails;
        animator = new BraceletProgressThread(BraceletReport.this, planDetails);
        animator.start();
	}
}
