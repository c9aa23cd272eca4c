/*
 * Shows a step, energy and distance report from string figures and starts a progress count toward
 * the plan percentage. bindViews takes the text views from a given parent view, but the round bar
 * from this view's own children, and must run before showReport. Each showReport call resets
 * pendingCount and animator, formats large totals into scaled units and rewrites every text. It
 * then sets the shared RoundProgressBar.themeLevel and starts a new ProgressThread.
 * setProgressValue writes the percent text for a given level.
 */
package com.renverix.health.doctor.assitant.custom;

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
public class PedometerReport extends LinearLayout {

    /**
     * 报告各项文本
     **/
    private TextView walkBuView, walkKaView, walkMiView, walkStepsSumView, consumeEnergySumView, distanceSumView, planDetailsView, planWalkStepsSumView;

    RoundProgressBar progressBar;// 自定义的圆形进度条

    int pendingCount = 0;

    /** The one thread that may still move pendingCount; a new report replaces it. */
    volatile ProgressThread animator;

    Handler handler = new ProgressHandler(this);

    public PedometerReport(Context context) {
        super(context);
    }

    public PedometerReport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置进度条百分比
     **/
    final void setProgressValue(int level) {
        // For example, level 40 shows "40%". The method is package-private, so other classes in
        // this package can call it.
        this.planDetailsView.setText(level + "%");
    }

    public void bindViews(View view) {

        this.walkBuView = (TextView) view.findViewById(R.id.tvWalkBu);
        this.walkKaView = (TextView) view.findViewById(R.id.tvWalkKa);
        this.walkMiView = (TextView) view.findViewById(R.id.tvWalkMi);
        this.walkStepsSumView = (TextView) view.findViewById(R.id.tvWalkStepsSum);
        this.consumeEnergySumView = (TextView) view.findViewById(R.id.tvConsumeEnergySum);
        this.distanceSumView = (TextView) view.findViewById(R.id.tvDistanceSum);
        this.planDetailsView = (TextView) view.findViewById(R.id.tvPlanDetails);
        this.planWalkStepsSumView = (TextView) view.findViewById(R.id.tvPlanWalkStepsSum);
        // This bar is found among this view's children, not in the view passed in.
        this.progressBar=(RoundProgressBar) findViewById(R.id.roundBar2);

    }

    /**
     * 显示报告内容
     */
    public void showReport(String walkSteps, String consumeEnergy, String distance, String planWalkSteps, int planDetails) {

        // Clearing animator here and assigning it at the end means it only ever holds the thread
        // started by the latest call. pendingCount restarts from zero.
        animator = null;
        this.pendingCount = 0;

        /** 总步数转换 **/
        double l_walkSteps = Double.valueOf(walkSteps);
        // Worked example: "25000" gives 2.5, which "#.00" formats as "2.50", and walkBuView is
        // shown. Below 10000 the raw text is kept and the label is hidden. Non-numeric text makes
        // Double.valueOf throw NumberFormatException.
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
        // Distance switches at 1000 with one decimal: "1234" becomes "1.2" and walkMiView is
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
        // Either branch overwrites the text set above. "12000" shows "1.2" with walk_wan_bu, while
        // "6000" keeps walk_bu.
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

        // Set through the class, so every RoundProgressBar sees this report's level.
        RoundProgressBar.themeLevel = planDetails;
        animator = new ProgressThread(PedometerReport.this, planDetails);
        animator.start();
    }
}
