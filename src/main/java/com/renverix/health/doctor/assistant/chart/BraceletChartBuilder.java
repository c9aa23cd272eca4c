/*
 * Turns wristband records into achartengine chart views, one method each for steps, sleep, energy
 * and distance. Each method first stores the point count and scale factor in inherited state. It
 * then copies one string per record into parallel lists alongside the x labels, builds a dataset
 * and a renderer through inherited helpers, and hands both to ChartFactory.getCombinedXYChartView
 * with one chart type per series. The sleep chart also inserts a light-sleep range series at index
 * 0 and adds two shaded chart areas whose span depends on the point count set earlier in the same
 * call.
 */
package com.renverix.health.doctor.assistant.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.renverix.health.doctor.assitant.bean.BraceletSleepData;
import com.renverix.health.doctor.assitant.bean.BraceletSportInfoListItem;
import com.renverix.health.doctor.assitant.util.DoubleArithmetic;
import com.renverix.health.doctor.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.chart.LineChart;
import org.achartengine.chart.PointStyle;
import org.achartengine.chart.RangeBarChart;
import org.achartengine.model.RangeCategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class BraceletChartBuilder extends AbstractColoredChart {
	/**
	 * Plan and actual steps are read from each record in list order, so x position i refers to the
	 * same record in both series and in the label list; a null list throws NullPointerException at
	 * size().
	 */
	public GraphicalView createStepChart(Context context,
			ArrayList<BraceletSportInfoListItem> braceletSportInfoListItems) {
		setPointCount(braceletSportInfoListItems.size());
		setScaleFactor(1.15);
		List<String> steps1List1 = new ArrayList();
		List<String> steps2List1 = new ArrayList();
		List<String> xTextList1 = new ArrayList();
		for (BraceletSportInfoListItem walkSteps : braceletSportInfoListItems) {
			steps1List1.add(walkSteps.planWalkSteps);
			steps2List1.add(walkSteps.walkSteps);
			xTextList1.add(walkSteps.getCollectorTimeCountString());
		}

		List<List<String>> stepsList = new ArrayList();
		stepsList.add(steps1List1);
		// addSeries puts the actual value added next at index 0, ahead of the plan, and the green
		// renderer goes ahead of the grey dashed one the same way. The chart types array below is
		// matched to the series by index and must have the same length.
		XYMultipleSeriesDataset dataset1 = buildDataset(
				new String[] {"计划" }, stepsList);
		

		addSeries(dataset1, "实际", steps2List1);

		XYMultipleSeriesRenderer renderer = buildRenderer(
				new int[] { Color.GRAY},
				new PointStyle[] { PointStyle.POINT},
				xTextList1, "步数(步)");
		// Index 0 is the renderer buildRenderer made from Color.GRAY, read and dashed before
		// addGreenSeriesRenderer adds the second one; the cast throws ClassCastException if it is
		// not an XYSeriesRenderer.
		XYSeriesRenderer renderer1 = (XYSeriesRenderer) renderer
				.getSeriesRendererAt(0);
		// DashPathEffect draws 5 units on, 5 off, repeating, with the pattern shifted by 2 units.
		renderer1.setPathEffect(new DashPathEffect(
				new float[] { 5.0f, 5.0f, 5.0f, 5.0f }, 2));

		addGreenSeriesRenderer(renderer, Color.argb(250, 0, 210, 250));
		
		

		// Two types for two series: bars for the actual steps, a line for the plan.
		return ChartFactory.getCombinedXYChartView(context, dataset1,
				renderer, new String[] { BarChart.TYPE, LineChart.TYPE });
	}
	
	/**
	 * Total sleep (deep plus shallow) and deep sleep are the two series from buildDataset, and a
	 * third range series is inserted under them at index 0.
	 */
	public GraphicalView createSleepChart(Context context,
			List<BraceletSleepData> braceletSleepDatas) {
		setPointCount(braceletSleepDatas.size());
		setScaleFactor(1.4);
		List<String> steps1List1 = new ArrayList();
		List<String> steps2List1 = new ArrayList();
		List<String> xTextList1 = new ArrayList();
		// Index 0 of each array holds the largest value seen and index 1 the smallest; both start
		// at 0.
		int[] totalRange = new int[2];
		int[] deepRange = new int[2];
		int total = 0, deep = 0;
		
		for (BraceletSleepData bd : braceletSleepDatas) {
			// Total is summed from deepsleep and shallowsleep rather than read from totalsleep:
			// "120" and "300" give 420.0, which becomes the string "420.0" before minutesToHours.
			// Double.valueOf throws on a null or non-numeric field.
			steps1List1.add(DateUtil.minutesToHours(DoubleArithmetic.add2(Double.valueOf(bd.deepsleep),
					Double.valueOf(bd.shallowsleep)) + ""));
			steps2List1.add(DateUtil.minutesToHours(bd.deepsleep));
			xTextList1.add(bd.getCollectorTime());
			
			// Seeds the minimum with the current value when the previous total was 0, as on the
			// first record; otherwise index 1 would stay at its initial 0, since no sleep value is
			// below it.
			if (total == 0){
				totalRange[1] = Integer.parseInt(bd.totalsleep);
			}
			
			if (deep == 0){
				deepRange[1] = Integer.parseInt(bd.deepsleep);
			}
			
			// Integer.parseInt throws NumberFormatException for a value such as "420.5" or null,
			// which ends the whole call.
			total = Integer.parseInt(bd.totalsleep);
			if (totalRange[0] < total){
				totalRange[0] = total;
			}
			if (totalRange[1] > total){
				totalRange[1] = total;
			}
			
			deep = Integer.parseInt(bd.deepsleep);
			if (deepRange[0] < deep){
				deepRange[0] = deep;
			}
			if (deepRange[1] > deep){
				deepRange[1] = deep;
			}
		}

		// Index 0 is the total and index 1 is deep, matching the titles and colours; the range
		// series inserted at 0 later shifts them to 1 and 2.
		List<List<String>> stepsList = new ArrayList();
		stepsList.add(steps1List1);
		stepsList.add(steps2List1);
		XYMultipleSeriesDataset dataset1 = buildDataset(
				new String[] { "睡眠","深睡" }, stepsList);
		// light sleep is drawn as the range between deep sleep and total sleep
		RangeCategorySeries s = new RangeCategorySeries("浅睡");
		for (int i = 0; i < steps2List1.size(); i++){

			// Both lists were filled in the same loop, so index i of each describes the same
			// record; the minutesToHours strings must be numeric or parseDouble throws.
			s.add(Double.parseDouble(steps2List1.get(i)), Double.parseDouble(steps1List1.get(i)));
		}
		dataset1.addSeries(0, s.toXYSeries());

		XYMultipleSeriesRenderer renderer = buildRendererWithTitles(
				new int[] { Color.argb(250, 101, 136, 27),
						Color.argb(250, 98, 183, 196)},
				new PointStyle[] { PointStyle.CIRCLE,
						PointStyle.CIRCLE}, xTextList1,
				"小时(h)", "");
		
		
		SimpleSeriesRenderer r = new SimpleSeriesRenderer();
		r.setColor(Color.rgb(0xe8, 0x92, 0x01));
		// Inserted at index 0 to line up with the range series at dataset index 0 and with
		// RangeBarChart, the first type below; the two buildRendererWithTitles renderers move to 1
		// and 2.
		renderer.addSeriesRenderer(0, r);
		
		
		int k =(totalRange[1] - deepRange[1])>>2;
		// n and m stretch both areas getMaxLabels() positions past each end of the 0..pointCount
		// range: with 7 points and 5 max labels they run from -5 to 12.
		int  n = -getMaxLabels();
		int  m = getPointCount() + getMaxLabels();
		List<ChartArea> areas = new ArrayList<ChartArea>();
		areas.add(new ChartArea(n, m, 120.0, 90.0, Color.rgb(0xd9, 0xf1, 0xa4)));
		areas.add(new ChartArea(n, m, 80.0, 60.0, Color.rgb(0xd8, 0xeb, 0xed)));
		renderer.setAreas(areas);

		return ChartFactory.getCombinedXYChartView(context, dataset1,
				renderer, new String[] { RangeBarChart.TYPE,
						LineChart.TYPE, LineChart.TYPE });
	}
	
	/**
	 * Builds a one-series bar chart of consumed energy. Empty colour and style arrays go to
	 * buildRenderer, and addOrangeSeriesRenderer adds the renderer afterwards, matching the single
	 * dataset series and the single BarChart type.
	 */
	public GraphicalView createEnergyChart(Context context,
			ArrayList<BraceletSportInfoListItem> braceletSportInfoListItems) {
		setPointCount(braceletSportInfoListItems.size());
		setScaleFactor(1.15);
		List<String> energyList = new ArrayList();
		List<String> xTextList1 = new ArrayList();
		for (BraceletSportInfoListItem walkSteps : braceletSportInfoListItems) {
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
	 * Same shape as the energy chart, using getDistance values and addBlueSeriesRenderer; the
	 * series and label lists stay aligned by record order.
	 */
	public GraphicalView createDistanceChart(Context context,
			ArrayList<BraceletSportInfoListItem> braceletSportInfoListItems) {
		setPointCount(braceletSportInfoListItems.size());
		setScaleFactor(1.15);
		List<String> distanceList = new ArrayList();
		List<String> xTextList1 = new ArrayList();
		for (BraceletSportInfoListItem walkSteps : braceletSportInfoListItems) {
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
