// Stand-in for AChartEngine (served by no registry): only the members the app calls.
package org.achartengine.chart;

public class BarChart {
	public static final String TYPE = "Bar";
}
