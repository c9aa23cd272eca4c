/*
 * Summarizes a list of blood pressure readings into text views: the highest and lowest
 * systolic/diastolic, the change from first to last reading, that change as a percent of the
 * first, and an arrow for its direction. bindViews must run first, since every method writes to
 * the views it finds and showValues reads resources through the stored activity. showTrend
 * computes the figures and passes them to showValues, which calls updateChangeArrows; a null list
 * goes to clearValues instead.
 */
package com.renverix.health.doctor.assitant.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoTrendItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BloodPressureData extends LinearLayout {
	private TextView maxText;
	private TextView minText;
	private TextView maxChangeText;
	private TextView minChangeText;
	private TextView maxPercentText;
	private TextView minPercentText;

	private Activity activity;

	public BloodPressureData(Context context) {
		super(context);
	}

	public BloodPressureData(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bindViews(Activity activity) {
		this.activity = activity;
		maxText = (TextView) activity.findViewById(R.id.tvBPMax);
		minText = (TextView) activity.findViewById(R.id.tvBPMin);
		maxChangeText = (TextView) activity.findViewById(R.id.tvBPMaxChange);
		minChangeText = (TextView) activity.findViewById(R.id.tvBPMinChange);
		maxPercentText = (TextView) activity.findViewById(R.id.tvBPMaxChanges);
		minPercentText = (TextView) activity.findViewById(R.id.tvBPMinChanges);
	}

	/**
	 * Readings arrive as strings, so a null or non-numeric contractPress or relaxPress throws
	 * NumberFormatException mid-loop. An empty list runs no iterations and skips showValues,
	 * leaving the previous figures on screen, whereas null clears them.
	 */
	public void showTrend(ArrayList<AssistantBloodInfoTrendItem> trend) {
		if (trend != null) {
			String endSystolic = "0";
			String endDiastolic = "0";
			String startSystolic = "0";
			String startDiastolic = "0";
			int minSystolic = 0;
			int maxSystolic = 0;
			int minDiastolic = 0;
			int maxDiastolic = 0;
			for (int i = 0; i < trend.size(); i++) {
				// Start and end come from the first and last entries and are reassigned,
				// unchanged, on every pass.
				startSystolic = trend.get(0).contractPress;
				endSystolic = trend.get(trend.size() - 1).contractPress;
				startDiastolic = trend.get(0).relaxPress;
				endDiastolic = trend.get(trend.size() - 1).relaxPress;
				// Min and max are seeded from the first reading while max is still 0, then widened
				// per entry. Systolic and diastolic are tracked separately: for systolic 120, 135,
				// 110 with diastolic 80, 90, 70, the results are 135/90 and 110/70, pairs that
				// need not come from one reading.
				if (maxSystolic == 0) {
					maxSystolic = Integer.parseInt(trend.get(0).contractPress);
					minSystolic = Integer.parseInt(trend.get(0).contractPress);
				}
				if (maxSystolic < Integer
						.parseInt(trend.get(i).contractPress)) {
					maxSystolic = Integer.parseInt(trend.get(i).contractPress);
				}
				if (minSystolic > Integer
						.parseInt(trend.get(i).contractPress)) {
					minSystolic = Integer.parseInt(trend.get(i).contractPress);
				}

				// Diastolic

				if (maxDiastolic == 0) {
					minDiastolic = Integer.parseInt(trend.get(0).relaxPress);
					maxDiastolic = Integer.parseInt(trend.get(0).relaxPress);
				}
				if (maxDiastolic < Integer.parseInt(trend.get(i).relaxPress)) {
					maxDiastolic = Integer.parseInt(trend.get(i).relaxPress);
				}
				if (minDiastolic > Integer.parseInt(trend.get(i).relaxPress)) {
					minDiastolic = Integer.parseInt(trend.get(i).relaxPress);
				}
			}
			if (trend.size() != 0) {
				showValues(startSystolic, endSystolic, startDiastolic,
						endDiastolic, maxSystolic, maxDiastolic, minSystolic,
						minDiastolic);
			}
		} else {
			clearValues();
		}
	}

	/**
	 * Empties all six texts and removes the arrows, so no direction shows for cleared figures.
	 */
	public void clearValues() {
		maxText.setText("");
		minText.setText("");
		maxChangeText.setText("");
		minChangeText.setText("");
		maxPercentText.setText("");
		minPercentText.setText("");

		maxChangeText.setCompoundDrawables(null, null, null, null);
		maxPercentText.setCompoundDrawables(null, null, null, null);
		minChangeText.setCompoundDrawables(null, null, null, null);
		minPercentText.setCompoundDrawables(null, null, null, null);
	}

	public void showValues(String startContractPress,
			String endContractPress, String startRelaxPress,
			String endRelaxPress, int maxContractPress, int maxRelaxPress,
			int minContractPress, int minRelaxPress) {

		// A change is start minus end, so a fall gives a positive number: start 120 and end 110
		// yield maxChange 10.
		int maxChange = Integer.parseInt(startContractPress)
				- Integer.parseInt(endContractPress);
		int minChange = Integer.parseInt(startRelaxPress)
				- Integer.parseInt(endRelaxPress);

		maxText.setText(maxContractPress + "/" + maxRelaxPress);
		minText.setText(minContractPress + "/" + minRelaxPress);
		// Only magnitudes are shown, and the sign is conveyed by the arrow from
		// updateChangeArrows. The diastolic figures are prefixed with " | ".
		maxChangeText.setText(String.valueOf(Math.abs(maxChange)));
		minChangeText.setText("" + " | "
				+ String.valueOf(Math.abs(minChange)));

		System.out.println(activity.getResources().getDrawable(
				R.drawable.arrow_green_up));
		updateChangeArrows(maxChange, minChange);
		// Percent is the change over the start value: 10 / 120 * 100 is formatted as 8.33. A zero
		// start makes the double division give Infinity or NaN rather than throwing, and the
		// checks below then print 0.00% instead.
		double d1 = Double.valueOf(String.valueOf(Math.abs(maxChange)))
				/ Double.valueOf(startContractPress);
		double d2 = Double.valueOf(String.valueOf(Math.abs(minChange)))
				/ Double.valueOf(startRelaxPress);
		// The pattern "#.00" keeps two decimals but drops a leading zero, so 0.5 prints as .50.
		DecimalFormat df = new DecimalFormat("#.00");

		if (Double.valueOf(startContractPress) != 0
				&& Double.valueOf(String.valueOf(Math.abs(maxChange))) != 0) {
			maxPercentText.setText(df.format(100.0 * d1) + "%");
		} else
			maxPercentText.setText("0.00" + "%");
		if (Double.valueOf(startRelaxPress) != 0
				&& Double.valueOf(String.valueOf(Math.abs(minChange))) != 0) {
			minPercentText.setText("" + " | " + df.format(100.0 * d2) + "%");
		} else
			minPercentText.setText("" + " | " + "0.00" + "%");
	}

	public void updateChangeArrows(int maxChange, int minChange) {
		Drawable drawable;
		// A positive change (value fell) shows arrow_green_down, a negative one shows
		// arrow_green_up, and zero removes the arrow. Each applies to both the number and the
		// percent view.
		if (maxChange > 0) {
			drawable = activity.getResources().getDrawable(
					R.drawable.arrow_green_down);
			// setCompoundDrawables draws using the drawable's own bounds, so without this 15 by 20
			// box the arrow would not appear.
			drawable.setBounds(0, 0, 15, 20);
			maxChangeText.setCompoundDrawables(null, null, drawable, null);
			maxPercentText.setCompoundDrawables(null, null, drawable, null);
		} else if (maxChange < 0) {
			drawable = activity.getResources().getDrawable(
					R.drawable.arrow_green_up);
			drawable.setBounds(0, 0, 15, 20);
			maxChangeText.setCompoundDrawables(null, null, drawable, null);
			maxPercentText.setCompoundDrawables(null, null, drawable, null);
		} else {
			maxChangeText.setCompoundDrawables(null, null, null, null);
			maxPercentText.setCompoundDrawables(null, null, null, null);
		}

		if (minChange > 0) {
			drawable = activity.getResources().getDrawable(
					R.drawable.arrow_green_down);
			drawable.setBounds(0, 0, 15, 20);
			minChangeText.setCompoundDrawables(null, null, drawable, null);
			minPercentText.setCompoundDrawables(null, null, drawable, null);
		} else if (minChange < 0) {
			drawable = activity.getResources().getDrawable(
					R.drawable.arrow_green_up);
			drawable.setBounds(0, 0, 15, 20);
			minChangeText.setCompoundDrawables(null, null, drawable, null);
			minPercentText.setCompoundDrawables(null, null, drawable, null);
		} else {
			minChangeText.setCompoundDrawables(null, null, null, null);
			minPercentText.setCompoundDrawables(null, null, null, null);
		}
	}
}
