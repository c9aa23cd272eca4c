package com.renverix.health.doctor.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可拖动、缩放的图片: one finger drags, two fingers zoom (ImageTouchListener), a tap closes the
 * activity. The screen size bounds the dragging.
 */
public class DragImageView extends ImageView {
	private Activity mActivity;
	int screen_W;
	int screen_H;

	public DragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(new ImageTouchListener(this));
	}

	public void setmActivity(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public void setScreen_W(int screen_W) {
		this.screen_W = screen_W;
	}

	public void setScreen_H(int screen_H) {
		this.screen_H = screen_H;
	}

	@Override
	public boolean setFrame(int l, int t, int r, int b) {
		return super.setFrame(l, t, r, b);
	}

	void close() {
		if (mActivity != null) {
			mActivity.finish();
		}
	}
}
