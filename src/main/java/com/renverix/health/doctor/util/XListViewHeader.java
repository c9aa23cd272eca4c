/*
 * Header for pull-to-refresh that holds the inflated xlistview_header at an initial height of
 * zero. Bottom gravity keeps the content against the lower edge as the height grows.
 * setVisiableHeight grows or shrinks the header, and getVisiableHeight reports its laid-out
 * height. setState remembers the current state and acts only on a change: the arrow flips up going
 * to ready, flips back going from ready to normal, and gives way to the animated loading icon
 * during loading.
 */
package com.renverix.health.doctor.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;

public class XListViewHeader extends LinearLayout {
	private LinearLayout headerLayout;
	private ImageView arrowImage;
	private TextView hintText;
	/**
	 * Starts at 0, so a first setState(0) returns early and the layout's initial hint text stays.
	 */
	private int state = 0;
	private Animation loadAnimation;
	private Animation rotateUp;
	private Animation rotateDown;
	
	/**
	 * Used as milliseconds for both arrow flips.
	 */
	private final int rotateDuration = 180;
	
	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}
	
	private void initView(Context context) {
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		headerLayout = (LinearLayout)LayoutInflater.from(context)
				.inflate(R.layout.xlistview_header, null);
		addView(headerLayout, lp);
		setGravity(Gravity.BOTTOM);
		
		arrowImage = (ImageView)findViewById(R.id.xlistview_header_arrow);
		hintText = (TextView)findViewById(R.id.xlistview_header_hint_textview);
		
		loadAnimation = AnimationUtils.loadAnimation(context, R.anim.loadmore);
		LinearInterpolator lin = new LinearInterpolator();
		loadAnimation.setInterpolator(lin);
		rotateUp = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
		// Outside the layout editor both flips get this duration and keep their end position;
		// rotateDown is created only here.
		if (!isInEditMode()) {
			rotateUp.setDuration(rotateDuration);
		    rotateUp.setFillAfter(true);
		    
			rotateDown = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
			rotateDown.setDuration(rotateDuration);
			rotateDown.setFillAfter(true);
		}
	}
	
	/**
	 * 0: normal, 1: ready, 2: loading
	 */
	public void setState(int state) {
		// Calls with the current state do nothing, which keeps running animations from restarting.
		if (state == this.state) return ;
		
		// Cleared first so a flip or loading animation from the old state does not carry over.
		arrowImage.clearAnimation();
		if (state == 2) {
			arrowImage.setImageResource(R.drawable.icon_loading_selected);
			arrowImage.startAnimation(loadAnimation);
		} else {
			arrowImage.setImageResource(R.drawable.xlistview_arrow);
		}
		
		switch(state){
    	case 0:
			// Coming from ready, the arrow rotates back down; coming from loading, the loading
			// animation is stopped.
			if (this.state == 1) {
				arrowImage.startAnimation(rotateDown);
			}
			if (this.state == 2) {
				arrowImage.clearAnimation();
			}
		    hintText.setText(R.string.xlistview_header_hint_normal);
    		break;
    	case 1:
    		if (this.state != 1) {
    			arrowImage.clearAnimation();
    			arrowImage.startAnimation(rotateUp);
    			hintText.setText(R.string.xlistview_header_hint_ready);
    		}
    		break;
    	case 2:
    		hintText.setText(R.string.xlistview_header_hint_loading);
    		break;
    	}
		
		// Saved last because the cases above compare against the previous state.
		this.state = state;
	}
	
	public void setVisiableHeight(int h) {
		// Negative heights are clamped, so setVisiableHeight(-12) gives a height of 0.
		if (h < 0) h = 0;
		LayoutParams lp = (LayoutParams)headerLayout.getLayoutParams();
		lp.height = h;
		headerLayout.setLayoutParams(lp);
	}
	
	public int getVisiableHeight() {
		// Returns the laid-out height, which can lag behind a value just set until the next layout
		// pass.
		return headerLayout.getHeight();
	}
}
