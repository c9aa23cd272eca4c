/*
 * Shows a rating bar set from a string score. init stores the activity and finds the bar inside
 * this view, so it must run before setData.
 */
package com.renverix.health.doctor.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.renverix.health.doctor.R;

public class ChatStarView extends LinearLayout implements View.OnClickListener {
	private RatingBar ratingBar;
	private Activity activity;

	public ChatStarView(Context context) {
		super(context);
	}

	public ChatStarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(Activity activity, View root) {
		this.activity = activity;
		this.bindViews(root);
	}

	public void bindViews(View root) {
		ratingBar = (RatingBar) findViewById(R.id.rbLevel);
	}

	@Override
	public void onClick(View v) {

	}

	public void setData(String comprehensive) {
		System.out.println("comprehensive="+comprehensive);
		// The score is parsed with Float.valueOf, so "4.5" sets 4.5 stars and a non-numeric string
		// throws NumberFormatException.
		ratingBar.setRating(Float.valueOf(comprehensive));
	}
}
