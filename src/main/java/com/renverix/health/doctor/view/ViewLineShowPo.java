/*
 * Overlay view that draws one red vertical line at x = sx, between the top and bottom margins.
 * Setting sx does not redraw, so callers must invalidate afterwards, as the popup dismiss listener
 * does. With sx at 0 or no config set, nothing is drawn.
 */
package com.renverix.health.doctor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewLineShowPo extends View {

	ChartConfig configUtil;

	float sx = 0;
	Context context;
	Paint paint;

	public ViewLineShowPo(Context context) {
		super(context);

		this.context = context;
	}

	public ViewLineShowPo(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public ChartConfig getConfigUtil() {
		return configUtil;
	}

	public float getSx() {
		return sx;
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (configUtil != null && sx != 0) {

			// The line width is lineStrokeWidth, which ChartConfig converts from 1 dp to pixels.
			paint = new Paint();
			paint.setColor(Color.RED);
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(configUtil.lineStrokeWidth);

			canvas.drawLine(sx, configUtil.marginVertical, sx,
					getHeight() - configUtil.marginVertical, paint);

		}
	}

	public void setConfigUtil(ChartConfig configUtil) {
		this.configUtil = configUtil;
	}

	public void setSx(float sx) {
		this.sx = sx;
	}

}
