// Stand-in for AChartEngine (served by no registry): only the members the app calls.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/** One (min, max) range per category; category i sits at x = i. */
public class RangeCategorySeries {

	private final String title;
	private final List<double[]> ranges = new ArrayList<double[]>();

	public RangeCategorySeries(String title) {
		this.title = title;
	}

	public void add(double min, double max) {
		ranges.add(new double[] { min, max });
	}

	/** Each range becomes two points at its category's x: (i, min) then (i, max). */
	public XYSeries toXYSeries() {
		XYSeries series = new XYSeries(title);
		for (int i = 0; i < ranges.size(); i++) {
			series.add(i, ranges.get(i)[0]);
			series.add(i, ranges.get(i)[1]);
		}
		return series;
	}
}
