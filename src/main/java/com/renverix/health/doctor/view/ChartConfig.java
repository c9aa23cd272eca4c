/*
 * Holds the drawing settings that the chart views share: colors, axis maxima, day layout and
 * sizes. Sizes start as dp defaults and the constructor converts them to pixels through
 * DensityUtil, so a config matches the density of the Context it was built with. Callers may
 * change the public fields before drawing.
 */
package com.renverix.health.doctor.view;

import android.content.Context;
import android.graphics.Color;

public class ChartConfig {

	/**
	 * The first eight defaults are dp sizes that the constructor converts; the last four repeat
	 * the starting values of the matching public fields.
	 */
	private final int defaultPointRadius = 4;
	private final int defaultLineStroke = 1;
	private final int defaultBaseOffset = 10;
	private final int defaultEatTextSize = 6;
	private final int defaultMarginLeft = 0;
	private final int defaultMarginVertical = 60;
	private final int defaultStrokeWidth = 1;
	private final int defaultTextSize = 10;
	private final int defaultOverdraughtMax = 210;
	private final int defaultPulseMax = 150;
	private final int defaultDayPad = 30;
	private final int defaultDayColumns = 2;

	public int textColor = Color.parseColor("#424e4a");

	public int pointColor = Color.parseColor("#ff8181");

	public int bandColorOdd = Color.parseColor("#f7f7f7");
	public int bandColorEven = Color.WHITE;

	/**
	 * These axis maxima and day settings are plain numbers and are not converted. ViewLine divides
	 * by overdraughtMax, pulseMax and dayColumns, so none of them may be zero.
	 */
	public int pulseMax = 150;
	public int overdraughtMax = 210;
	public int dayPad = 30;
	public int dayColumns = 2;
	public int pulseTextColor = Color.BLACK;

	/**
	 * 1 while the chart shows a stored history (ChartViewActivity); 0 otherwise.
	 */
	public int historyLog;

	public int overdraughtFill = Color.parseColor("#0eff518a");
	public int underdraughtFill = Color.parseColor("#27fff7a4");
	public int pulseFill = Color.parseColor("#27abd6f1");

	public int strokeWidth;

	public int textSize;

	public int eatTextSize;
	public int marginLeft;
	public int marginVertical;
	public int pointRadius;
	/**
	 * The constructor replaces this starting 10 with 10 dp converted to pixels.
	 */
	public int baseOffset = 10;
	public int lineStrokeWidth = defaultLineStroke;
	public ChartConfig(Context ctx) {
		baseOffset = DensityUtil.dip2px(ctx, defaultBaseOffset);
		lineStrokeWidth = DensityUtil.dip2px(ctx, defaultLineStroke);
		textSize = DensityUtil.dip2px(ctx, defaultTextSize);
		this.eatTextSize = DensityUtil.dip2px(ctx, defaultEatTextSize);
		this.strokeWidth = DensityUtil.dip2px(ctx, defaultStrokeWidth);
		this.marginLeft = DensityUtil.dip2px(ctx, defaultMarginLeft);
		this.marginVertical = DensityUtil.dip2px(ctx, defaultMarginVertical);
		this.pointRadius = DensityUtil.dip2px(ctx, defaultPointRadius);

	}

}
