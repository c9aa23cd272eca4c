/*
 * Builds AChartEngine line charts of blood-sugar readings, one for fasting values and one for
 * values two hours after a meal. Both methods follow the same path. They set the point count and
 * scale factor on the inherited chart state and fill a reading list and a time-label list in step.
 * While filling them they track the highest and lowest reading. The lists then go to the inherited
 * buildDataset and buildRenderer helpers. Two horizontal ThresholdLines are then drawn, 0.5 below
 * the lowest and 0.5 above the highest reading, spanning getMaxLabels() past both ends of the x
 * range.
 */
package com.renverix.health.doctor.assistant.chart;

import android.content.Context;
import android.graphics.Color;

import com.renverix.health.doctor.assitant.bean.AssistantBloodSugarInfoTrendItem;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * 血糖图表构建
 */
public class BloodSugarChartBuilder extends AbstractColoredChart {

	/**
	 * 空腹血糖曲线
	 */
	public GraphicalView createFastingBloodSugarChart(Context context,
			ArrayList<AssistantBloodSugarInfoTrendItem> trendItems) {
		// Set first because getPointCount() is read later to size the threshold lines; an empty
		// list gives 0, and the min/max pair then stays at its array defaults of 0.
		setPointCount(trendItems.size());
		setScaleFactor(1.8);
		List<String> valueList1 = new ArrayList<String>(); // 空腹 血糖值
		List<String> timeList2 = new ArrayList<String>(); // 空腹
		float[] max = new float[2];// [最大值, 最小值]
		float mark = 0;
		for (AssistantBloodSugarInfoTrendItem trendItem : trendItems) {
			valueList1.add(trendItem.getBloodSugar());
			timeList2.add(trendItem.getCollectorTimeString());
			// mark is still 0 before the first reading is parsed, so the minimum starts from the
			// first value rather than the array default of 0, which would never be beaten.
			if (mark == 0) {
				// Float.parseFloat throws NumberFormatException on a non-numeric reading and
				// NullPointerException on null, and nothing here catches either.
				max[1] = Float.parseFloat(trendItem.getBloodSugar());// 初始化最小值为第一天的血糖值
			}
			mark = Float.parseFloat(trendItem.getBloodSugar());
			// Example: readings 5.2, 7.8, 6.1 leave max[0] = 7.8 and max[1] = 5.2.
			if (max[0] < mark) {
				max[0] = mark;// 最大值
			}
			if (max[1] > mark) {
				max[1] = mark;// 最小值
			}
		}
		List<List<String>> multiList = new ArrayList<List<String>>();
		multiList.add(valueList1);
		// A single series name, so the dataset holds one series whose points pair with timeList2
		// labels by list index.
		XYMultipleSeriesDataset dataset = buildDataset(new String[] { "空腹" }, multiList);
		XYMultipleSeriesRenderer multipleRenderer = buildRenderer(
				new int[] { Color.argb(250, 0x62, 0xb7, 0xc4) }, new PointStyle[] { PointStyle.CIRCLE }, timeList2, "血糖(空腹mmol/L)");
		List<ThresholdLine> areas = new ArrayList<ThresholdLine>();
		// With the example minimum of 5.2 this line sits at y = 4.7 and runs from x =
		// -getMaxLabels() to pointCount + getMaxLabels(), so it covers the whole visible range.
		areas.add(new ThresholdLine(-getMaxLabels(), max[1] - 0.5F, getPointCount() + getMaxLabels(), max[1] - 0.5F,
				android.graphics.Color.rgb(145, 202, 255)));
		areas.add(new ThresholdLine(-getMaxLabels(), max[0] + 0.5F, getPointCount() + getMaxLabels(), max[0] + 0.5F,
				android.graphics.Color.rgb(241, 146, 152)));
		multipleRenderer.setmQuad(areas);
		// One chart type per series in the dataset, so "Line" matches the single series.
		return ChartFactory.getCombinedXYChartView(context, dataset, multipleRenderer, new String[] { "Line" });
	}

	/**
	 * 餐后血糖
	 */
	public GraphicalView createPostprandialBloodSugarChart(Context context,
			ArrayList<AssistantBloodSugarInfoTrendItem> trendItems) {
		// Same steps as the fasting chart; only the series name, colour and axis title differ.
		setPointCount(trendItems.size());
		setScaleFactor(1.8);
		List<String> valueList2 = new ArrayList<String>(); // 餐后血糖值
		List<String> timeList2 = new ArrayList<String>(); // 餐后
		float[] max = new float[2];// [最大值, 最小值]
		float mark = 0;
		for (AssistantBloodSugarInfoTrendItem trendItem : trendItems) {
			valueList2.add(trendItem.getBloodSugar());
			timeList2.add(trendItem.getCollectorTimeString());
			if (mark == 0) {
				max[1] = Float.parseFloat(trendItem.getBloodSugar());// 初始化最小值为第一天的血糖值
			}
			mark = Float.parseFloat(trendItem.getBloodSugar());
			if (max[0] < mark) {
				max[0] = mark;// 最大值
			}
			if (max[1] > mark) {
				max[1] = mark;// 最小值
			}
		}
		List<List<String>> multiList = new ArrayList<List<String>>();
		multiList.add(valueList2);
		XYMultipleSeriesDataset dataset = buildDataset(new String[] { "餐后2小时" }, multiList);
		XYMultipleSeriesRenderer multipleRenderer = buildRenderer(
				new int[] { Color.argb(250, 0xe8, 0x92, 0x01) }, new PointStyle[] { PointStyle.CIRCLE }, timeList2, "血糖(餐后2小时mmol/L)");
		List<ThresholdLine> areas = new ArrayList<ThresholdLine>();
		areas.add(new ThresholdLine(-getMaxLabels(), max[1] - 0.5F, getPointCount() + getMaxLabels(), max[1] - 0.5F,
				android.graphics.Color.rgb(145, 202, 255)));
		// With postprandial readings 8.0 and 11.2 the lines fall at 7.5 and 11.7.
		areas.add(new ThresholdLine(-getMaxLabels(), max[0] + 0.5F, getPointCount() + getMaxLabels(), max[0] + 0.5F,
				android.graphics.Color.rgb(241, 146, 152)));
		multipleRenderer.setmQuad(areas);
		return ChartFactory.getCombinedXYChartView(context, dataset, multipleRenderer, new String[] { "Line" });
	}
}
