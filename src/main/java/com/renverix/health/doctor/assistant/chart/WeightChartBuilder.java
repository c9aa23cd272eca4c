/*
 * Draws target and actual weight as two circle-marked lines over collection times. Each record
 * adds targetWeight, getWeight() and collectorTime at the same index, so the three lists stay
 * aligned. The point count comes from the actual list before the dataset and renderer are built
 * and passed to ChartFactory.
 */
package com.renverix.health.doctor.assistant.chart;

import android.content.Context;
import android.graphics.Color;

import com.renverix.health.doctor.assitant.bean.WeightHistoryData;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.LineChart;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class WeightChartBuilder extends AbstractTrendChart {

	public GraphicalView createWeightChart(Context context,
			List<WeightHistoryData> weightHistoryDatas) {
		List<String> weight0List = new ArrayList<String>();
		List<String> weight1List = new ArrayList<String>();
		List<String> timeList = new ArrayList<String>();

		for (WeightHistoryData data : weightHistoryDatas){
			weight0List.add(data.targetWeight);
			weight1List.add(data.getWeight());
			timeList.add(data.collectorTime);
		}

		setPointCount(weight1List.size());
		setScaleFactor(1.4);
		List<List<String>> stepsList = new ArrayList();
		
		stepsList.add(weight0List);
		stepsList.add(weight1List);
		// Titles, the colours below and the two LineChart types match by position: index 0 is the
		// grey target line, index 1 the green actual line.
		XYMultipleSeriesDataset dataset1 = buildDataset(new String[] { "目标", "实际" }, stepsList);
		XYMultipleSeriesRenderer renderer = buildRenderer(new int[] { Color.argb(250, 205, 205, 205),
				Color.argb(250, 164, 217, 113) }, new PointStyle[] { PointStyle.CIRCLE, PointStyle.CIRCLE },
				timeList, "体重(kg)", "");

		return ChartFactory
				.getCombinedXYChartView(context, dataset1, renderer, new String[] { LineChart.TYPE, LineChart.TYPE });
	}
}
