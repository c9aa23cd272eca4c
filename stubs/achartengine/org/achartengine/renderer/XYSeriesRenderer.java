// Stand-in for AChartEngine (served by no registry): only the members the app calls.
package org.achartengine.renderer;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import org.achartengine.chart.PointStyle;

/** How one XY series is drawn. This stand-in draws nothing, so it keeps no drawing settings. */
public class XYSeriesRenderer extends SimpleSeriesRenderer {

	public void setPointStyle(PointStyle style) {
	}

	public void setLineWidth(float width) {
	}

	public void setFillPoints(boolean fill) {
	}

	public void setDisplayChartValues(boolean display) {
	}

	public void setChartValuesTextSize(float size) {
	}

	public void setChartValuesTextAlign(Paint.Align align) {
	}

	public void setPathEffect(DashPathEffect effect) {
	}
}
