// Stand-in for AChartEngine (served by no registry): only the members the app calls.
package org.achartengine.chart;

public enum PointStyle {
	POINT, CIRCLE
}
