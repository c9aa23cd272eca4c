/*
 * Builds AChartEngine charts for body measurements. Blood pressure and pulse come from
 * AssistantBloodInfoTrendItem. Fat percentage, body water, bone density, basal metabolism, BMI and
 * muscle mass come from WeightHistoryData fields. Each method sets the point count and scale
 * factor on inherited state, fills value and time-label lists in step, builds a dataset and
 * renderer, and adds shaded ChartArea bands spanning getMaxLabels() beyond both x ends. The blood
 * pressure chart also inserts a range series between diastolic and systolic values at series index
 * 0.
 */
package com.renverix.health.doctor.assistant.chart;

import android.content.Context;
import android.graphics.Color;

import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoTrendItem;
import com.renverix.health.doctor.assitant.bean.WeightHistoryData;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.RangeCategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class BodyChartBuilder extends AbstractColoredChart {

	/**
	 * 血压
	 */
	public GraphicalView createBloodPressureChart(Context context,
			ArrayList<AssistantBloodInfoTrendItem> trendItems) {
		// Uses 1.4 where every other chart here passes 1.8.
		setPointCount(trendItems.size());
		setScaleFactor(1.4);
		List<String> contList = new ArrayList<String>(); // 收缩压
		List<String> relaxList = new ArrayList<String>(); // 舒张压
		List<String> dateList = new ArrayList<String>();
		int[] max = new int[2]; // 舒张压 [最大值, 最小值]
		int[] min = new int[2]; // 收缩压 [最大值, 最小值]
		int mark = 0;
		int markw = 0;
		for (AssistantBloodInfoTrendItem trendItem : trendItems) {
			contList.add(trendItem.getContractPress());
			relaxList.add(trendItem.getRelaxPress());
			dateList.add(trendItem.getCollectorTimeString());
			// mark and markw are still 0 only before the first item, so both minimums start from
			// the first reading instead of the array default of 0.
			if (mark == 0) {
				min[1] = Integer.parseInt(trendItem.getContractPress());// 初始化最小值为第一天的收缩压
			}
			if (markw == 0) {
				max[1] = Integer.parseInt(trendItem.getRelaxPress());// 初始化舒张压最小值为第一天的舒张压
			}
			mark = Integer.parseInt(trendItem.getContractPress());
			// Example: systolic 130, 120, 140 and diastolic 85, 80, 90 end with min = {140, 120}
			// and max = {90, 80}.
			if (min[0] < mark) {
				min[0] = mark;// 最大值为收缩压最大值
			}
			if (min[1] > mark) {
				min[1] = mark;// 求最小值，即收缩压的的最小值
			}
			markw = Integer.parseInt(trendItem.getRelaxPress());
			if (max[0] < markw) {
				max[0] = markw;// 舒张压最大值
			}
			if (max[1] > markw) {
				max[1] = markw;
			}
		}
		List<List<String>> multiList = new ArrayList<List<String>>();
		multiList.add(contList);
		multiList.add(relaxList);
		XYMultipleSeriesDataset dataset = buildDataset(new String[] { "收缩压",
				"舒张压" }, multiList);
		// Each range point spans the diastolic value (low) to the systolic value (high) at the
		// same index; both lists were filled together, so their sizes match.
		RangeCategorySeries series1 = new RangeCategorySeries("脉压差");
		for (int i = 0; i < relaxList.size(); i++) {
			series1.add(Double.parseDouble(relaxList.get(i)),
					Double.parseDouble(contList.get(i)));
		}
		// Inserted at index 0, ahead of the two line series; the renderer below also goes to index
		// 0 and "RangeBar" is the first chart type, keeping series, renderer and type aligned by
		// index.
		dataset.addSeries(0, series1.toXYSeries());
		XYMultipleSeriesRenderer multipleRenderer = buildRenderer(
				new int[] { Color.argb(250, 0x65, 0x88, 0x1b),
						Color.argb(250, 0x62, 0xb7, 0xc4) }, new PointStyle[] {
						PointStyle.CIRCLE, PointStyle.CIRCLE }, dateList, "血压(mmHg)");
		SimpleSeriesRenderer Renderer4 = new SimpleSeriesRenderer();
		Renderer4.setColor(Color.rgb(0xe8, 0x92, 0x01));
		multipleRenderer.addSeriesRenderer(0, Renderer4);
		multipleRenderer.setShowGridY(true);
		int distan = (min[1] - max[1]) >> 2;
		List<ChartArea> areas = new ArrayList<ChartArea>();
		// Fixed bands at y 120 to 90 and 80 to 60, independent of the readings.
		areas.add(new ChartArea(-getMaxLabels(), getPointCount()
				+ getMaxLabels(), 120, 90, android.graphics.Color.rgb(0xd9,
				0xf1, 0xa4)));
		areas.add(new ChartArea(-getMaxLabels(), getPointCount()
				+ getMaxLabels(), 80, 60, android.graphics.Color.rgb(216, 235,
				237)));
		multipleRenderer.setAreas(areas);

		// Three types for three series: the range bar at index 0, then the systolic and diastolic
		// lines.
		return ChartFactory.getCombinedXYChartView(context, dataset,
				multipleRenderer, new String[] { "RangeBar", "Line", "Line" });
	}

	/**
	 * 脂肪率
	 */
	public GraphicalView createFatPercentageChart(Context context,
			List<WeightHistoryData> trendItems) {
		// Values are passed on as strings without being parsed here, and no min/max is tracked.
		setPointCount(trendItems.size());
		setScaleFactor(1.8);
		List<String> valueList1 = new ArrayList<String>();
		List<String> timeList = new ArrayList<String>();
		for (WeightHistoryData trendItem : trendItems) {
			// collectorTime is used directly as the label, unlike the formatted
			// getCollectorTimeString of the blood items.
			valueList1.add(trendItem.fatPercentage);
			timeList.add(trendItem.collectorTime);
		}
		List<List<String>> multiList = new ArrayList<List<String>>();
		multiList.add(valueList1);
		XYMultipleSeriesDataset dataset = buildDataset(new String[] { "脂肪率" },
				multiList);
		XYMultipleSeriesRenderer multipleRenderer = buildRenderer(
				new int[] { Color.argb(250, 0xe8, 0x92, 0x01) },
				new PointStyle[] { PointStyle.CIRCLE }, timeList, "脂肪率(%)");
		List<ChartArea> areas = new ArrayList<ChartArea>();
		// Both y bounds are 0, as in every WeightHistoryData chart here; only the pressure and
		// pulse charts pass fixed nonzero ranges.
		areas.add(new ChartArea(-getMaxLabels(), getPointCount()
				+ getMaxLabels(), 0, 0, android.graphics.Color.rgb(0xe0, 0xf5,
				0xb2)));
		multipleRenderer.setAreas(areas);
		return ChartFactory.getCombinedXYChartView(context, dataset,
				multipleRenderer, new String[] { "Line", });
	}

	/**
	 * 脉搏
	 */
	public GraphicalView createPulseChart(Context context,
			ArrayList<AssistantBloodInfoTrendItem> trendItems) {
		setPointCount(trendItems.size());
		setScaleFactor(1.8);
		int[] max = new int[2]; // [最大值, 最小值]
		List<String> pluseList = new ArrayList<String>();
		List<String> pluseList3 = new ArrayList<String>(); // 脉搏
		int mark = 0;
		for (AssistantBloodInfoTrendItem trendItem : trendItems) {
			pluseList3.add(trendItem.getPulseRate());
			pluseList.add(trendItem.getCollectorTimeString());
			// Seeds the minimum with the first pulse reading, since the array default of 0 would
			// never be exceeded downward.
			if (mark == 0) {
				max[1] = Integer.parseInt(trendItem.getPulseRate());// 初始化最小值为第一天的脉搏
			}
			mark = Integer.parseInt(trendItem.getPulseRate());
			// Example: pulse 72, 65, 88 ends with max = {88, 65}.
			if (max[0] < mark) {
				max[0] = mark;// 最大值为脉搏最大值
			}
			if (max[1] > mark) {
				max[1] = mark;// 求最小值，即脉搏的最小值
			}
		}
		List<List<String>> multiList = new ArrayList<List<String>>();
		multiList.add(pluseList3);
		XYMultipleSeriesDataset dataset = buildDataset(new String[] { "脉搏" },
				multiList);
		XYMultipleSeriesRenderer multipleRenderer = buildRenderer(
				new int[] { Color.argb(250, 0xe8, 0x92, 0x01) },
				new PointStyle[] { PointStyle.CIRCLE }, pluseList, "脉搏(次/分)");
		List<ChartArea> areas = new ArrayList<ChartArea>();
		// Y grid lines are turned on here and in the pressure chart; the WeightHistoryData charts
		// leave the renderer default.
		multipleRenderer.setShowGridY(true);
		// Fixed band from y 100 to 60 regardless of the readings.
		areas.add(new ChartArea(-getMaxLabels(), getPointCount()
				+ getMaxLabels(), 100, 60, android.graphics.Color.rgb(0xe0,
				0xf5, 0xb2)));
		multipleRenderer.setAreas(areas);
		return ChartFactory.getCombinedXYChartView(context, dataset,
				multipleRenderer, new String[] { "Line", });

	}

	/**
	 * 体水率
	 */
	public GraphicalView createBodyWaterChart(Context context,
			List<WeightHistoryData> trendItems) {
		// Same steps as the fat percentage chart, reading bodyWaterRatio.
		setPointCount(trendItems.size());
		setScaleFactor(1.8);
		List<String> bodylist = new ArrayList<String>(); // 体水率
		List<String> bodylist2 = new ArrayList<String>();
		for (WeightHistoryData trendItem : trendItems) {
			bodylist.add(trendItem.bodyWaterRatio);
			bodylist2.add(trendItem.collectorTime);
		}
		List<List<String>> multiList = new ArrayList<List<String>>();
		multiList.add(bodylist);
		XYMultipleSeriesDataset dataset = buildDataset(new String[] { "水分含量" },
				multiList);
		XYMultipleSeriesRenderer multipleRenderer = buildRenderer(
				new int[] { Color.argb(250, 0xe8, 0x92, 0x01) },
				new PointStyle[] { PointStyle.CIRCLE }, bodylist2, "水分含量(%)");
		List<ChartArea> areas = new ArrayList<ChartArea>();
		areas.add(new ChartArea(-getMaxLabels(), getPointCount()
				+ getMaxLabels(), 0, 0, android.graphics.Color.rgb(0xe0, 0xf5,
				0xb2)));
		multipleRenderer.setAreas(areas);
		return ChartFactory.getCombinedXYChartView(context, dataset,
				multipleRenderer, new String[] { "Line", });
	}

	/**
	 * 骨质密度图表
	 */
	public GraphicalView createBoneDensityChart(Context context,
			List<WeightHistoryData> trendItems) {
		// Same steps, reading boneDensity.
		setPointCount(trendItems.size());
		setScaleFactor(1.8);
		List<String> bonelist = new ArrayList<String>(); // 骨密度
		List<String> bonelist2 = new ArrayList<String>();
		for (WeightHistoryData trendItem : trendItems) {
			bonelist.add(trendItem.boneDensity);
			bonelist2.add(trendItem.collectorTime);
		}
		List<List<String>> multiList = new ArrayList<List<String>>();
		multiList.add(bonelist);
		XYMultipleSeriesDataset dataset = buildDataset(new String[] { "骨质密度" },
				multiList);
		XYMultipleSeriesRenderer multipleRenderer = buildRenderer(
				new int[] { Color.argb(250, 0xe8, 0x92, 0x01) },
				new PointStyle[] { PointStyle.CIRCLE }, bonelist2, "骨质密度(kg)");
		List<ChartArea> areas = new ArrayList<ChartArea>();
		areas.add(new ChartArea(-getMaxLabels(), getPointCount()
				+ getMaxLabels(), 0, 0, android.graphics.Color.rgb(0xe0, 0xf5,
				0xb2)));
		multipleRenderer.setAreas(areas);
		return ChartFactory.getCombinedXYChartView(context, dataset,
				multipleRenderer, new String[] { "Line", });
	}

	/**
	 * 基础代谢图表
	 */
	public GraphicalView createBasalMetabolismChart(Context context,
			List<WeightHistoryData> trendItems) {
		// Same steps, reading basalMetabolism.
		setPointCount(trendItems.size());
		setScaleFactor(1.8);
		List<String> jichulist = new ArrayList<String>(); // 基础代谢
		List<String> jichulist2 = new ArrayList<String>();
		for (WeightHistoryData trendItem : trendItems) {
			jichulist.add(trendItem.basalMetabolism);
			jichulist2.add(trendItem.collectorTime);
		}
		List<List<String>> multiList = new ArrayList<List<String>>();
		multiList.add(jichulist);
		XYMultipleSeriesDataset dataset = buildDataset(new String[] { "基础代谢" },
				multiList);
		XYMultipleSeriesRenderer multipleRenderer = buildRenderer(
				new int[] { Color.argb(250, 0xe8, 0x92, 0x01) },
				new PointStyle[] { PointStyle.CIRCLE }, jichulist2, "基础代谢(cal)");
		List<ChartArea> areas = new ArrayList<ChartArea>();
		areas.add(new ChartArea(-getMaxLabels(), getPointCount()
				+ getMaxLabels(), 0, 0, android.graphics.Color.rgb(0xe0, 0xf5,
				0xb2)));
		multipleRenderer.setAreas(areas);
		return ChartFactory.getCombinedXYChartView(context, dataset,
				multipleRenderer, new String[] { "Line", });
	}

	/**
	 * BMI图表
	 */
	public GraphicalView createBmiChart(Context context,
			List<WeightHistoryData> trendItems) {
		// Same steps, reading bodyMassIndex; the axis title has no unit.
		setPointCount(trendItems.size());
		setScaleFactor(1.8);
		List<String> bmilist = new ArrayList<String>(); // BMI
		List<String> bmilist2 = new ArrayList<String>();
		for (WeightHistoryData trendItem : trendItems) {
			bmilist.add(trendItem.bodyMassIndex);
			bmilist2.add(trendItem.collectorTime);
		}
		List<List<String>> multiList = new ArrayList<List<String>>();
		multiList.add(bmilist);
		XYMultipleSeriesDataset dataset = buildDataset(new String[] { "BMI" },
				multiList);
		XYMultipleSeriesRenderer multipleRenderer = buildRenderer(
				new int[] { Color.argb(250, 0xe8, 0x92, 0x01) },
				new PointStyle[] { PointStyle.CIRCLE }, bmilist2, "BMI");
		List<ChartArea> areas = new ArrayList<ChartArea>();
		areas.add(new ChartArea(-getMaxLabels(), getPointCount()
				+ getMaxLabels(), 0, 0, android.graphics.Color.rgb(0xe0, 0xf5,
				0xb2)));
		multipleRenderer.setAreas(areas);
		return ChartFactory.getCombinedXYChartView(context, dataset,
				multipleRenderer, new String[] { "Line", });
	}

	/**
	 * 肌肉重量比图表
	 */
	public GraphicalView createMuscleMassChart(Context context,
			List<WeightHistoryData> trendItems) {
		// Same steps, reading muscleMassRatio.
		setPointCount(trendItems.size());
		setScaleFactor(1.8);
		List<String> musclelist = new ArrayList<String>(); // 肌肉重量比
		List<String> musclelist2 = new ArrayList<String>();
		for (WeightHistoryData trendItem : trendItems) {
			musclelist.add(trendItem.muscleMassRatio);
			musclelist2.add(trendItem.collectorTime);
		}
		List<List<String>> multiList = new ArrayList<List<String>>();
		multiList.add(musclelist);
		XYMultipleSeriesDataset dataset = buildDataset(
				new String[] { "肌肉重量比" }, multiList);
		XYMultipleSeriesRenderer multipleRenderer = buildRenderer(
				new int[] { Color.argb(250, 0xe8, 0x92, 0x01) },
				new PointStyle[] { PointStyle.CIRCLE }, musclelist2, "肌肉重量比(%)");
		List<ChartArea> areas = new ArrayList<ChartArea>();
		areas.add(new ChartArea(-getMaxLabels(), getPointCount()
				+ getMaxLabels(), 0, 0, android.graphics.Color.rgb(0xe0, 0xf5,
				0xb2)));
		multipleRenderer.setAreas(areas);
		return ChartFactory.getCombinedXYChartView(context, dataset,
				multipleRenderer, new String[] { "Line", });
	}

}
