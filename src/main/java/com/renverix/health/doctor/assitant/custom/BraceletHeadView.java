/*
 * Head section of the bracelet screen: init finds the report view in the activity, binds it, and
 * stores the listener. setReportData passes the walking figures on to that report. init must come
 * first, because setReportData uses the report it assigns.
 */
package com.renverix.health.doctor.assitant.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.renverix.health.doctor.R;

/**
 * 手环头部数据
 */
public class BraceletHeadView extends LinearLayout{

	private TailActionListener headListener;

	private BraceletReport report;
	public BraceletHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BraceletHeadView(Context context) {
		super(context);
	}
	
	public void init(Activity ac, TailActionListener reportListener) {
		this.headListener = reportListener;
		report = (BraceletReport) ac.findViewById(R.id.layout_bracelet_report);
		report.bindViews(ac);
	}
	/**
	 * 设置柱状图相关
	 * @param walkKaRatio
	 * @param walkMiRatio
	 * @param sumStepCount
	 * @param walkStepsRatio
	 * @param statisticCount
	 */
	public void setReportData(String walkKaRatio, String walkMiRatio, String sumStepCount, String walkStepsRatio, String statisticCount ) {
		
		// statisticCount is parsed with Integer.parseInt, so a null or non-numeric value throws
		// before the report changes; the other four values are passed on as strings.
		report.showReport(walkKaRatio,walkMiRatio,sumStepCount,walkStepsRatio,Integer.parseInt(statisticCount));
	}
	
	public void setOnHeadViewListener(TailActionListener headListener) {
		this.headListener =headListener;
	}
	

}
