// Stand-in for AChartEngine (served by no registry): only the members the app calls.
package org.achartengine.renderer;

import com.renverix.health.doctor.assistant.chart.ChartArea;
import com.renverix.health.doctor.assistant.chart.ThresholdLine;

import java.util.ArrayList;
import java.util.List;

/**
 * The renderers of a chart's series, in series order. The chart-wide settings only tell how to
 * draw, and this stand-in draws nothing, so it does not keep them.
 */
public class XYMultipleSeriesRenderer {

	private final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();

	public void addSeriesRenderer(SimpleSeriesRenderer r) {
		renderers.add(r);
	}

	/** Inserts at index, moving the renderers from there on one place up. */
	public void addSeriesRenderer(int index, SimpleSeriesRenderer r) {
		renderers.add(index, r);
	}

	public SimpleSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}

	public void setPanLimits(double[] limits) {
	}

	public void setZoomLimits(double[] limits) {
	}

	public void addXTextLabel(double x, String text) {
	}

	public void setChartTitle(String title) {
	}

	public void setXTitle(String title) {
	}

	public void setYTitle(String title) {
	}

	public void setXAxisMin(double min) {
	}

	public void setXAxisMax(double max) {
	}

	public void setYAxisMin(double min) {
	}

	public void setYAxisMax(double max) {
	}

	public void setAxesColor(int color) {
	}

	public void setLabelsColor(int color) {
	}

	public void setAxisTitleTextSize(float size) {
	}

	public void setChartTitleTextSize(float size) {
	}

	public void setLabelsTextSize(float size) {
	}

	public void setLegendTextSize(float size) {
	}

	public void setPointSize(float size) {
	}

	public void setMargins(int[] margins) {
	}

	public void setXLabels(int count) {
	}

	public void setYLabels(int count) {
	}

	public void setZoomButtonsVisible(boolean visible) {
	}

	public void setBarSpacing(double spacing) {
	}

	public void setShowGridY(boolean show) {
	}

	/** Shaded bands behind the series. */
	public void setAreas(List<ChartArea> areas) {
	}

	/** Horizontal threshold lines over the series. */
	public void setmQuad(List<ThresholdLine> lines) {
	}
}
