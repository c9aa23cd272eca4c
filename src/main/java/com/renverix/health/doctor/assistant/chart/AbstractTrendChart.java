/*
 * Base for achartengine trend charts. It parses per-series lists of numeric strings into a dataset
 * and tracks a padded maximum in maxValue. It then builds a renderer whose pan, zoom and axis
 * ranges come from pointCount and that maximum. Call setPointCount first, then buildDataset, then
 * buildRenderer, since the renderer reads the maxValue the dataset step leaves behind and no
 * method here resets it.
 */
package com.renverix.health.doctor.assistant.chart;

import android.graphics.Color;

import com.renverix.health.doctor.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public abstract class AbstractTrendChart {
		/**
		 * Points per series; it drives every loop and the axis window, so it must be set before
		 * building.
		 */
		private int pointCount;
		private final float offset = 0.5f;
		/**
		 * Width of the visible x window; xMax minus xMin in buildRenderer always equals it.
		 */
		private int maxLabels = 10;
		private final int xStep = 2;
		private final int xOrigin = 0;
		private final int yLabelCount = 6;
		private double scaleFactor = 1.2;

		/**
		 * Padded maximum raised by buildDataset and read by buildRenderer as the top of the y-axis
		 * and of the pan/zoom limits.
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
					// Each inner list needs at least pointCount numeric strings, otherwise get or
					// parseDouble throws.
					point[j] = Double.parseDouble(points.get(i).get(j));

					// With scaleFactor set to 1.5, the values 10, 12, 20 give maxValue 15, then
					// leave it at 15 (12 is not above it), then raise it to 30.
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
				PointStyle[] styles, final List<String> labels, String title, String label) {
			XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();

			// Bounds panning and zooming to x from -1 to pointCount and y from 0 to maxValue.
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
					// Even indices get a month-day label; odd indices stay blank. labels needs at
					// least pointCount items.
					if (i % 2 == 0) {
						renderer.addXTextLabel(i, DateUtil.extractMonthDay(labels.get(i)));						
					} else {
						renderer.addXTextLabel(i, "");
					}
				}
			}

			int margin = 0;
			// For example, 7 points give margin ceil(1.5) = 2, so the window runs from -1.5 to 8.5
			// and the points sit near its middle.
			if (pointCount < maxLabels)
				margin = (int)Math.ceil((maxLabels - pointCount) / 2.0);
			
			// title becomes the Y-axis title and label the X-axis title; the chart title stays
			// null.
			configureAxes(renderer, null, label, title,
					xOrigin + pointCount - maxLabels - offset + margin,
					xOrigin +(pointCount - offset) + margin,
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
     * Builds one XYSeries per title, tagged with scaleNumber; each y array must be at least as
     * long as its x array.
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
			renderer.setMargins(new int[] { 20, 40, 15, 20 });
			renderer.setXLabels(3);
			renderer.setYLabels(yLabelCount);

			renderer.setZoomButtonsVisible(false);
			renderer.setBarSpacing(0.5);

			// Renderers are appended in color order so the i-th one styles the i-th series; styles
			// needs at least colors.length entries.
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
