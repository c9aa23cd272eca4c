package com.renverix.health.doctor.assistant.chart;

/**
 * A line drawn over a chart from (x1, y1) to (x2, y2) in the given colour.
 */
public class ThresholdLine {

	public final int x1;
	public final float y1;
	public final int x2;
	public final float y2;
	public final int color;

	public ThresholdLine(int x1, float y1, int x2, float y2, int color) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.color = color;
	}
}
