/*
 * Footer for a pull-up-to-load list that inflates xlistview_footer into itself and works on its
 * content block. hideContent collapses the block to zero height and showContent restores a
 * wrap-content height. The block's bottom margin can be read and set. setState switches the hint
 * text and icon between ready, loading and normal; only loading starts the animation on the icon,
 * and the other two clear it.
 */
package com.renverix.health.doctor.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;

/**
 * 上拉加载  提示控件
 *
 */
public class XListViewFooter extends LinearLayout {
	private Context context;

	private View footerContent;
	private TextView hintText;
	private ImageView loadingIcon;
	/**
	 * Loaded once in initView with a linear interpolator, so it advances at a constant rate, and
	 * reused on each switch to loading.
	 */
	private Animation loadAnimation;
	
	public XListViewFooter(Context context) {
		super(context);
		initView(context);
	}
	
	private void initView(Context context) {
		this.context = context;
		
		LinearLayout moreView = (LinearLayout)LayoutInflater.from(this.context)
				.inflate(R.layout.xlistview_footer, null);
		addView(moreView);
		// Set after addView so the inflated layout fills the footer's width and wraps its content
		// height.
		moreView.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		footerContent = moreView.findViewById(R.id.xlistview_footer_content);
		hintText = (TextView)moreView.findViewById(R.id.xlistview_footer_hint_textview);
		loadingIcon = (ImageView) moreView.findViewById(R.id.iv_load);

		loadAnimation = AnimationUtils.loadAnimation(this.context, R.anim.loadmore);
		LinearInterpolator lin = new LinearInterpolator();
		loadAnimation.setInterpolator(lin);
	}


	public void hideContent() {
		// The cast expects footerContent's parent to be a LinearLayout, since LayoutParams here is
		// LinearLayout.LayoutParams.
		LayoutParams lp = (LayoutParams)footerContent.getLayoutParams();
		lp.height = 0;
		footerContent.setLayoutParams(lp);
	}


	/**
	 * after hideContent() called, then call this method to display the content again.
	 */
    public void showContent(){
    	LayoutParams lp = (LayoutParams)footerContent.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		footerContent.setLayoutParams(lp);
    }	

    /**
     * Reads the value from the layout params, so it returns the last margin set even before the
     * next layout pass.
     */
    public int getBottomMargin() {
    	LayoutParams lp = (LayoutParams)footerContent.getLayoutParams();
    	return lp.bottomMargin;
    }
    
    /** 
     * 设置底部边距，负值忽略
     */
    public void setBottomMargin(int height) {
    	if (height < 0) return ;
        LayoutParams lp = (LayoutParams)footerContent.getLayoutParams();
        lp.bottomMargin = height;
        footerContent.setLayoutParams(lp);
    }
    
    /**
     * 1: ready, 2: loading, other: normal
     */
    public void setState(int state){
    	// No state is remembered, so each call reapplies its look; calling 2 twice restarts the
    	// animation.
    	if (state == 1) {
    		loadingIcon.clearAnimation();
    		loadingIcon.setImageResource(R.drawable.icon_loading_not_selected);
    		hintText.setText(R.string.xlistview_footer_hint_ready);
		} else if (state == 2) {
			// The loading hint uses the header's loading string.
			hintText.setText(R.string.xlistview_header_hint_loading);
			loadingIcon.setImageResource(R.drawable.icon_loading_selected);
			loadingIcon.startAnimation(loadAnimation);
		} else {
			// Every value other than 1 and 2, such as 0 or 5, lands here and stops the animation.
			loadingIcon.clearAnimation();
			hintText.setText(R.string.xlistview_footer_hint_normal);
			loadingIcon.setImageResource(R.drawable.icon_loading_not_selected);
		}
    }
}
