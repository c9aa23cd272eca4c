// Stand-in for AChartEngine (served by no registry): only the members the app calls.
package org.achartengine.chart;

public class LineChart {
	public static final String TYPE = "Line";
}
