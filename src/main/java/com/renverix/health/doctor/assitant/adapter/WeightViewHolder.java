package com.renverix.health.doctor.assitant.adapter;

import android.widget.TextView;

/**
 * 
 * 
 * 体重信息记录表中每一行的视图表示类
 * 
 * 
 */
class WeightViewHolder {
	/**
	 * 体重
	 */
	TextView weightView;
	/**
	 * 脂肪比例
	 */
	TextView fatPercentageView;
	/**
	 * 肌肉比例
	 */
	TextView muscleMassView;
	/**
	 * 基础代谢
	 */
	TextView basalMetabolismView;
	/**
	 * 日期
	 */
	TextView dateView;
	/**
	 * 水分比例
	 */
	TextView bodyWaterView;

	/**
	 * 骨骼密度
	 */
	TextView boneDensityView;
	/**
	 * 身体质量指数
	 */
	TextView bodyMassIndexView;

}
