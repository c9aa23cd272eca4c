/*
 * Base for achartengine XY charts. It turns lists of numeric strings into series and builds a
 * renderer whose axes fit them. A subclass sets the point count first, then fills a dataset with
 * buildDataset or the single-list addSeries, then calls buildRenderer or buildRendererWithTitles.
 * The order matters because both renderer builders read maxValue, which the dataset methods raise
 * as they parse values, and no method here resets it. The colored helpers insert fixed-color
 * series renderers at position 0.
 */
package com.renverix.health.doctor.assistant.chart;

import android.graphics.Color;
import android.graphics.Paint;

import com.renverix.health.doctor.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public abstract class AbstractColoredChart {
		/**
		 * Number of points per series; every loop and the axis window depend on it, so
		 * setPointCount must run before the dataset or renderer is built.
		 */
		private int pointCount;
		/**
		 * Half a unit of padding so the first and last visible points sit inside the axis window
		 * instead of on its edges.
		 */
		private final float offset = 0.5f;
		/**
		 * Width of the visible x window in points; xMax minus xMin in the renderer builders always
		 * equals this value.
		 */
		private int maxLabels = 10;
		private final int xStep = 2;
		private final int xOrigin = 0;
		private final int yLabelCount = 6;
		/**
		 * Headroom multiplier applied whenever a value exceeds maxValue; 1.2 leaves about 20%
		 * space above the highest point.
		 */
		private double scaleFactor = 1.2;
		
		public int getMaxLabels() {
			return maxLabels;
		}

		/**
		 * Padded maximum shared between the dataset methods, which raise it, and the renderer
		 * builders, which use it as the y-axis and pan/zoom top; it starts at 0, so negative
		 * values never raise it.
		 */
		protected double maxValue = 0;

		protected XYMultipleSeriesDataset buildDataset(String[] pointNames, List<List<String>> points) {

			XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
			
			List<double[]> x = new ArrayList<double[]>();
			for (int i = 0; i < pointNames.length; i++) {
				double[] series = new double[pointCount];
				for (int j = 0; j < pointCount; j++) {
					series[j] = j;
				}
				x.add(series);					
			}

			List<double[]> y = new ArrayList<double[]>();
			for (int i = 0; i < pointNames.length; i++) {
				double[] point = new double[pointCount];
				for (int j = 0; j < pointCount; j++) {
					// Each inner list must hold at least pointCount numeric strings, otherwise get
					// or parseDouble throws.
					point[j] = Double.parseDouble(points.get(i).get(j));

					// With scaleFactor 1.2, the values 50 then 55 give maxValue 60 after 50 (50 >
					// 0) and leave it at 60 for 55 (not above 60); a later 70 raises it to 84.
					if (point[j] > maxValue)
					{
						maxValue = point[j] * scaleFactor;
					}
				}
				y.add(point);
			}
			
			this.addSeries(dataset, pointNames, x, y, 0);
			
			return dataset;
		}

		protected XYMultipleSeriesRenderer buildRenderer(int[] colors,
				PointStyle[] styles, final List<String> labels, String title) {
			XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();

			// Panning and zooming are bounded to x from -1 to pointCount and y from 0 to maxValue,
			// so the dataset must be built before this runs.
			renderer.setPanLimits(new double[] {
					-1,
					pointCount + xOrigin, 0, maxValue });
			renderer.setZoomLimits(new double[] {
					-1,
					pointCount + xOrigin, 0, maxValue });

			applyDefaultStyle(renderer, colors, styles);

			if (labels == null) {
				for (int i = 0; i < pointCount; i++) {
					renderer.addXTextLabel(i, "" + i);
				}
			} else {
				for (int i = 0; i < pointCount; i++) {
					// With xStep 2 only even indices get a month-day label; odd indices get an
					// empty string, so every point still has an entry. labels needs at least
					// pointCount items.
					if (i % xStep == 0) {
						renderer.addXTextLabel(i, DateUtil.formatMonthDay(labels.get(i)));
					} else {
						renderer.addXTextLabel(i, "");
					}
				}
			}

			int margin = 0;
			// With fewer points than maxLabels, the margin shifts the window so the points sit
			// near its middle. For example, 4 points give margin ceil(3.0) = 3 and a window from
			// -3.5 to 6.5 around indices 0..3. 15 points give margin 0 and a window from 4.5 to
			// 14.5, showing the last ten.
			if (pointCount < maxLabels)
				margin = (int)Math.ceil((maxLabels - pointCount) / 2.0);

			// title becomes the Y-axis title; the chart title and the X title stay null.
			configureAxes(renderer, null, null, title,
					xOrigin + pointCount - maxLabels - offset + margin,
					xOrigin + (pointCount - offset) + margin,
					0,
					maxValue,
					Color.LTGRAY,
					Color.BLACK);

			return renderer;
		}

		/**
		 * Same as buildRenderer, except dates go through DateUtil.extractMonthDay and label
		 * becomes the X-axis title.
		 */
		protected XYMultipleSeriesRenderer buildRendererWithTitles(int[] colors,
				PointStyle[] styles, final List<String> labels, String title, String label) {
			XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();

			renderer.setPanLimits(new double[] {
					-1,
					pointCount + xOrigin, 0, maxValue });
			renderer.setZoomLimits(new double[] {
					-1,
					pointCount + xOrigin, 0, maxValue });

			applyDefaultStyle(renderer, colors, styles);

			if (labels == null) {
				for (int i = 0; i < pointCount; i++) {
					renderer.addXTextLabel(i, "" + i);
				}
			} else {
				for (int i = 0; i < pointCount; i++) {
					if (i % xStep == 0) {
						renderer.addXTextLabel(i, DateUtil.extractMonthDay(labels.get(i)));
					} else {
						renderer.addXTextLabel(i, "");
					}
				}
			}

			int margin = 0;
			if (pointCount < maxLabels)
				margin = (int)Math.ceil((maxLabels - pointCount) / 2.0);

			configureAxes(renderer, null, label, title,
					xOrigin + pointCount - maxLabels - offset + margin,
					xOrigin + (pointCount - offset) + margin,
					0,
					maxValue,
					Color.LTGRAY,
					Color.BLACK);

			return renderer;
		}

		public void setScaleFactor(double scaleFactor)
		{
			this.scaleFactor = scaleFactor;
		}
		
		public void setPointCount(int count) {
			pointCount = count;
		}

		/**
		 * Adds one series from a string list with x = 0..pointCount-1, raising maxValue the same
		 * way buildDataset does; values needs at least pointCount numeric strings.
		 */
		protected void addSeries(XYMultipleSeriesDataset dataset, String title,
				List<String> values) {
			XYSeries series = new XYSeries(title);

			for (int i = 0; i < pointCount; i++) {
				double v = Double.parseDouble(values.get(i));
				series.add(i, v);

				if (v > maxValue)
				{
					maxValue = v * scaleFactor;
				}
			}

			int scaleNumber = 0;
			// 0 is passed as the position argument, so this series is inserted at the front of the
			// dataset.
			dataset.addSeries(scaleNumber, series);
		}

		protected void addGreenSeriesRenderer(XYMultipleSeriesRenderer renderer,
				int scaleNumber)
		{
			XYSeriesRenderer r = new XYSeriesRenderer();
			// Alpha 250 of 255, so the fill is nearly opaque.
			r.setColor(Color.argb(250, 0x65, 0x88, 0x1B));
			r.setDisplayChartValues(true);
			r.setChartValuesTextSize(15);
			r.setChartValuesTextAlign(Paint.Align.CENTER);
			// Inserts at position 0 rather than appending, so it goes ahead of any renderers
			// already added.
			renderer.addSeriesRenderer(0, r);
		}

		protected void addOrangeSeriesRenderer(XYMultipleSeriesRenderer renderer,
				int scaleNumber)
		{
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(Color.argb(250, 0xE8, 0x92, 0x1));
			r.setDisplayChartValues(true);
			r.setChartValuesTextSize(15);

			renderer.addSeriesRenderer(0, r);
		}

		protected void addBlueSeriesRenderer(XYMultipleSeriesRenderer renderer,
				int scaleNumber)
		{
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(Color.argb(250, 0x0, 0xD2, 0xFA));
			r.setDisplayChartValues(true);
			r.setChartValuesTextSize(15);

			renderer.addSeriesRenderer(0, r);
		}

		public int getPointCount() {
			return pointCount;
		}

    /**
     * Builds one XYSeries per title, tagged with scaleNumber, pairing x[k] with y[k]; each y array
     * must be at least as long as its x array, and both lists need an entry per title.
     */
    public void addSeries(XYMultipleSeriesDataset dataset, String[] titles,
        List<double[]> xValues, List<double[]> yValues, int scaleNumber) {
      int length = titles.length;
      for (int i = 0; i < length; i++) {
        XYSeries series = new XYSeries(titles[i], scaleNumber);
        double[] x = xValues.get(i);
        double[] y = yValues.get(i);
        int seriesLength = x.length;
        for (int k = 0; k < seriesLength; k++) {
          series.add(x[k], y[k]);
        }
        dataset.addSeries(series);
      }
    }
		
		protected void configureAxes(XYMultipleSeriesRenderer renderer,
				String title, String xTitle, String yTitle, double xMin,
				double xMax, double yMin, double yMax, int axesColor,
				int labelsColor) {
			renderer.setChartTitle(title);
			renderer.setXTitle(xTitle);
			renderer.setYTitle(yTitle);
			renderer.setXAxisMin(xMin);
			renderer.setXAxisMax(xMax);
			renderer.setYAxisMin(yMin);
			renderer.setYAxisMax(yMax);

			renderer.setAxesColor(axesColor);
			renderer.setLabelsColor(labelsColor);
		}

		protected void applyDefaultStyle(XYMultipleSeriesRenderer renderer,
				int[] colors, PointStyle[] styles) {
			renderer.setAxisTitleTextSize(20);
			renderer.setChartTitleTextSize(20);
			renderer.setLabelsTextSize(18);
			renderer.setLegendTextSize(15);
			renderer.setPointSize(5.5f);
			// Margins in achartengine order: top, left, bottom, right.
			renderer.setMargins(new int[] { 20, 40, 15, 20 });
			renderer.setXLabels(3);
			renderer.setYLabels(yLabelCount);

			renderer.setZoomButtonsVisible(false);
			renderer.setBarSpacing(0.5);

			// One series renderer per color, appended in order so the i-th renderer styles the
			// i-th series; styles needs at least colors.length entries.
			for (int i = 0; i < colors.length; i++) {
				XYSeriesRenderer r = new XYSeriesRenderer();
				r.setColor(colors[i]);
				r.setPointStyle(styles[i]);
				r.setLineWidth(2.0f);
				r.setFillPoints(true);
				r.setDisplayChartValues(true);
				renderer.addSeriesRenderer(r);
			}
		}

  }
