/*
 * Builds the same steps, energy and distance charts as the wristband builder, but reads
 * AssistantPedometersCalTrendItem getters. Each method first stores the point count and scale
 * factor in inherited state. It then fills one string list per series plus an x-label list in
 * record order, and pairs a dataset and a renderer in ChartFactory.getCombinedXYChartView with one
 * chart type per series.
 */
package com.renverix.health.doctor.assistant.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.renverix.health.doctor.assitant.bean.AssistantPedometersCalTrendItem;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.chart.LineChart;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class PedometerChartBuilder extends AbstractColoredChart {
	/**
	 * Plan comes from getPlanWalkSteps and actual from getWalkSteps, both read per item so index i
	 * matches the label list; a null trendList throws NullPointerException at size().
	 */
	public GraphicalView createStepChart(Context context,
			ArrayList<AssistantPedometersCalTrendItem> trendList) {
		setPointCount(trendList.size());
		setScaleFactor(1.15);
		List<String> steps1List1 = new ArrayList();
		List<String> steps2List1 = new ArrayList();
		List<String> xTextList1 = new ArrayList();
		for (AssistantPedometersCalTrendItem walkSteps : trendList) {
			steps1List1.add(walkSteps.getPlanWalkSteps());
			steps2List1.add(walkSteps.getWalkSteps());
			xTextList1.add(walkSteps.getCollectorTimeCountString());
		}

		List<List<String>> stepsList = new ArrayList();
		stepsList.add(steps1List1);
		// addSeries puts the actual value added next at index 0, ahead of the plan, and the green
		// renderer goes ahead of the grey dashed one the same way. The chart types below are
		// matched by index and must have the same length.
		XYMultipleSeriesDataset dataset1 = buildDataset(
				new String[] {"计划" }, stepsList);
		

		addSeries(dataset1, "实际", steps2List1);

		XYMultipleSeriesRenderer renderer = buildRenderer(
				new int[] { Color.GRAY},
				new PointStyle[] { PointStyle.POINT},
				xTextList1, "步数(步)");
		// Index 0 is the grey renderer from buildRenderer, read before addGreenSeriesRenderer adds
		// another; the cast throws ClassCastException if it is not an XYSeriesRenderer.
		XYSeriesRenderer renderer1 = (XYSeriesRenderer) renderer
				.getSeriesRendererAt(0);
		// 5 units on, 5 off, with the dash pattern shifted by 2 units.
		renderer1.setPathEffect(new DashPathEffect(
				new float[] { 5.0f, 5.0f, 5.0f, 5.0f }, 2));

		addGreenSeriesRenderer(renderer, Color.argb(250, 0, 210, 250));
		
		

		return ChartFactory.getCombinedXYChartView(context, dataset1,
				renderer, new String[] { BarChart.TYPE, LineChart.TYPE });
	}
	
	/**
	 * One bar series of getConsumeEnergy values; buildRenderer gets empty colour and style arrays,
	 * and addOrangeSeriesRenderer adds the renderer that pairs with the single BarChart type.
	 */
	public GraphicalView createEnergyChart(Context context,
			ArrayList<AssistantPedometersCalTrendItem> trendList) {
		setPointCount(trendList.size());
		setScaleFactor(1.15);
		List<String> energyList = new ArrayList();
		List<String> xTextList1 = new ArrayList();
		for (AssistantPedometersCalTrendItem walkSteps : trendList) {
			energyList.add(walkSteps.getConsumeEnergy());
			xTextList1.add(walkSteps.getCollectorTimeCountString());
		}

		
		
		
		XYMultipleSeriesDataset dataset1 = new XYMultipleSeriesDataset();

		addSeries(dataset1, "消耗能量", energyList);

		XYMultipleSeriesRenderer renderer = buildRenderer(
				new int[] {}, new PointStyle[] {}, xTextList1,
				"消耗能量(千卡)");
		
		addOrangeSeriesRenderer(renderer, Color.argb(250, 232, 146, 1));

		return ChartFactory.getCombinedXYChartView(context, dataset1,
				renderer, new String[] { BarChart.TYPE });
	}

	/**
	 * Same shape as the energy chart, with getDistance values and addBlueSeriesRenderer supplying
	 * the renderer for the one bar series.
	 */
	public GraphicalView createDistanceChart(Context context,
			ArrayList<AssistantPedometersCalTrendItem> trendList) {
		setPointCount(trendList.size());
		setScaleFactor(1.15);
		List<String> distanceList = new ArrayList();
		List<String> xTextList1 = new ArrayList();
		for (AssistantPedometersCalTrendItem walkSteps : trendList) {
			distanceList.add(walkSteps.getDistance());
			xTextList1.add(walkSteps.getCollectorTimeCountString());
		}

		
		
		
		XYMultipleSeriesDataset dataset1 = new XYMultipleSeriesDataset();

		addSeries(dataset1, "距离", distanceList);

		XYMultipleSeriesRenderer renderer = buildRenderer(
				new int[] {}, new PointStyle[] {}, xTextList1,
				"距离(米)");
		
		addBlueSeriesRenderer(renderer, Color.argb(250, 101, 136, 27));

		return ChartFactory.getCombinedXYChartView(context, dataset1,
				renderer, new String[] { BarChart.TYPE });
	}	
}
