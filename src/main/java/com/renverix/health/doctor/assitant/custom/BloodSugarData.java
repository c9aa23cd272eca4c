/*
 * Shows the highest and lowest reading in a blood sugar trend, plus the change between the first
 * and last reading as an absolute value, a percentage and an arrow. bindViews must run first; it
 * finds the six text views in the activity. setData scans the readings and calls showRange, which
 * sets the texts and calls setChangeStatue for the arrow. A null list clears all texts and arrows.
 */
package com.renverix.health.doctor.assitant.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.AssistantBloodSugarInfoTrendItem;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 血糖数据范围组合
 */
public class BloodSugarData extends LinearLayout {

	private Activity activity;
	
	private TextView maxValueText;
	private TextView minValueText;
	
	private TextView maxChangeText;
	private TextView minChangeText;
	
	private TextView maxChangePercentText;
	private TextView minChangePercentText;
	
	public BloodSugarData(Context context) {
		super(context);
	}

	public BloodSugarData(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Each double goes through its shortest decimal string before subtracting, so 0.3 - 0.1 gives
	 * 0.2 instead of the binary result 0.19999999999999998.
	 */
	public double subtract2(double d1,double d2){
		 BigDecimal b1 = new BigDecimal(Double.toString(d1));  
		 BigDecimal b2 = new BigDecimal(Double.toString(d2));  
		 return  b1.subtract(b2).doubleValue();  
	}
	public void clearViews() {
		maxValueText.setText("");
		minValueText.setText("");
		
		maxChangeText.setText("");
		minChangeText.setText("");
		
		maxChangePercentText.setText("");
		minChangePercentText.setText("");
		
		// Arrows are removed as well as texts, so the arrow from an earlier change does not remain
		// next to blank fields.
		maxChangeText.setCompoundDrawables(null, null, null, null);
		maxChangePercentText.setCompoundDrawables(null, null, null, null);
		minChangeText.setCompoundDrawables(null, null, null, null);
		minChangePercentText.setCompoundDrawables(null, null, null, null);
	}
	
	public void bindViews(Activity ac) {
		this.activity = ac;
		maxValueText = (TextView) activity.findViewById(R.id.tvBPMax);
		minValueText = (TextView) activity.findViewById(R.id.tvBPMin);
		maxChangeText = (TextView) activity.findViewById(R.id.tvBPMaxChange);
		minChangeText = (TextView) activity.findViewById(R.id.tvBPMinChange);
		maxChangePercentText = (TextView) activity.findViewById(R.id.tvBPMaxChanges);
		minChangePercentText = (TextView) activity.findViewById(R.id.tvBPMinChanges);
	}
	
	/**
	 * As setData calls it, maxNum holds the first reading, minNum the last, and the two doubles
	 * are the true extremes. The change is first minus last; its absolute value is shown, while
	 * its sign picks the arrow.
	 */
	public void showRange(String maxNum,String minNum,double maxCloseVal, double minCloseVal) {
		maxValueText.setText(String.valueOf(maxCloseVal));
		minValueText.setText(String.valueOf(minCloseVal));
		System.out.println("最大值："+maxNum);
		System.out.println("最小值："+minNum);
	
		
		System.out.println("maxCloseChange："+subtract2(Double.parseDouble(maxNum),Double.parseDouble(minNum)));
		maxChangeText.setText(String.valueOf(Math.abs(subtract2(Double.parseDouble(maxNum),Double.parseDouble(minNum)))));
		Drawable up = activity.getResources().getDrawable(R.drawable.arrow_green_up);
		System.out.println(up);

		setChangeStatue(subtract2(Double.parseDouble(maxNum),Double.parseDouble(minNum)));
		//设置百分比

		double a=subtract2(Double.parseDouble(maxNum),Double.parseDouble(minNum)) /Double.valueOf(maxNum) ;
	    // With "#.00" the integer part may be blank: 0.5 formats as ".50" and -20 as "-20.00".
	    DecimalFormat df=new DecimalFormat("#.00");    
	    
	    
	    // Gives a percentage only when the first reading and the difference are both non-zero. For
	    // first 6.0 and last 5.4: (6.0 - 5.4) / 6.0 * 100 = 10.00%. A zero first reading falls to
	    // "0.00%" instead of dividing by zero.
	    if(Double.valueOf(maxNum) !=0.0&&Double.valueOf(String.valueOf(Math.abs(subtract2(Double.parseDouble(maxNum),Double.parseDouble(minNum)))))!=0.0){
	    	maxChangePercentText.setText(df.format(a*100)+"%");
	    }else{
	    	maxChangePercentText.setText("0.00%");
	    }
	}


	
	public void setData(ArrayList<AssistantBloodSugarInfoTrendItem> data) {
		if(data!=null){
		double max=0;
		double min=0;
		String minNum="0";
		String maxNum="0";
		for (int i = 0; i < data.size(); i++) {
			 
	    	
			 // Each pass sets minNum to the first item and maxNum to the last, whatever i is.
			 minNum=data.get(0).bloodSugar;
			System.out.println("zao:  "+minNum);
			 maxNum=data.get(data.size()-1).bloodSugar;
			 
			 // max stays 0 until seeded from the first reading. If the readings are themselves 0,
			 // it is seeded again on later passes, which changes nothing.
			 if(max==0){
				 max=Double.parseDouble(minNum);
				 min=Double.parseDouble(minNum);
			 }
			 if(max<Double.parseDouble(data.get(i).bloodSugar)){
				 max=Double.parseDouble(data.get(i).bloodSugar);
			 }
			 if(min>Double.parseDouble(data.get(i).bloodSugar)){
				 min=Double.parseDouble(data.get(i).bloodSugar);
			 }
			
		
		}
		// An empty list skips showRange, so the previous texts stay on screen.
		if(data.size()!=0){
			showRange(minNum,maxNum,max,min);
		}
		
		}else{
			clearViews();
		}
		
		
	}
	
	
	public void setChangeStatue(double val) {
		
		// A positive change (first above last) gets the down arrow, a negative one the up arrow,
		// and zero gets no arrow.
		if(val>0.0){
			Drawable up = activity.getResources().getDrawable(R.drawable.arrow_green_down);
			// setCompoundDrawables draws only within the drawable's bounds, so a 15 by 20 pixel
			// box is set first.
			up.setBounds(0,0,15,20);
			maxChangeText.setCompoundDrawables(null, null, up, null);
			maxChangePercentText.setCompoundDrawables(null, null, up, null);
		}else if(val<0.0){
			Drawable up = activity.getResources().getDrawable(R.drawable.arrow_green_up);
			up.setBounds(0,0,15,20);
			maxChangeText.setCompoundDrawables(null, null, up, null);
			maxChangePercentText.setCompoundDrawables(null, null, up, null);
		}else{
			maxChangeText.setCompoundDrawables(null, null, null, null);
			maxChangePercentText.setCompoundDrawables(null, null, null, null);
		}
	}
	
}
