// Stand-in for AChartEngine (served by no registry): only the members the app calls.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/** A titled series of (x, y) points, kept in the order they were added. */
public class XYSeries {

	private final String title;
	private final List<double[]> points = new ArrayList<double[]>();

	public XYSeries(String title) {
		this.title = title;
	}

	/** scaleNumber picks the y scale the series is drawn against; this stand-in draws none. */
	public XYSeries(String title, int scaleNumber) {
		this(title);
	}

	public void add(double x, double y) {
		points.add(new double[] { x, y });
	}

	public String getTitle() {
		return title;
	}

	public int getItemCount() {
		return points.size();
	}

	public double getX(int index) {
		return points.get(index)[0];
	}

	public double getY(int index) {
		return points.get(index)[1];
	}
}
