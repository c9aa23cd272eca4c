package com.renverix.health.doctor.assistant.chart;

/**
 * A shaded band behind a chart: x from minX to maxX, y from minY to maxY, in the given colour.
 */
public class ChartArea {

	public final int minX;
	public final int maxX;
	public final double maxY;
	public final double minY;
	public final int color;

	public ChartArea(int minX, int maxX, double maxY, double minY, int color) {
		this.minX = minX;
		this.maxX = maxX;
		this.maxY = maxY;
		this.minY = minY;
		this.color = color;
	}
}
