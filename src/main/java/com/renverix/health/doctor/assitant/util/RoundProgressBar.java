/*
 * Draws a round progress indicator under a TextView's text: an optional full background circle,
 * then an arc from the top (-90 degrees) sweeping clockwise by progress/max of 360. Filled mode
 * draws pie wedges; otherwise it draws stroked rings. The two-argument constructor applies XML
 * attributes, onSizeChanged fits the arc to the view, and the setters clamp progress and
 * invalidate. ProgressHandler animates it through the package-private fields.
 */
package com.renverix.health.doctor.assitant.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.renverix.health.doctor.R;

import java.util.Timer;

public class RoundProgressBar extends TextView {
	private Paint backgroundPaint;
	private Paint progressPaint;
	private Paint strokePaint;
	private RectF arcBounds;
	private int strokeWidth;
	private int startAngle;
	private int progress;
	/**
	 * Package-private so ProgressHandler can reset it to defaultMax when an animation ends.
	 */
	int max;
	private int inset;
	private int progressColor;
	/**
	 * if true then the view is filled with color and looks like a pie chart.
	 * otherwise the view just shows an outlined circle and an arc within.
	 */
	private boolean filled;
	/**
	 * if true a background circle is drawn as well.
	 */
	private boolean showBackground;
	private int updateInterval;
	/**
	 * the default max value of {@link #max}.
	 */
	int defaultMax;
	/**
	 * the animated progress.
	 */
	float animatedProgress;
	/**
	 * the progress step for each update.
	 */
	float progressStep;
	boolean running;
	Handler handler;
	private Timer timer;
	ProgressTask progressTask;
	/** Not recycled: setProgress reads the progress color (index 3) from it on every step. */
	TypedArray styledAttributes;
	/**
	 * Reads R.styleable.RoundProgressBar by index: 0 max (100), 1 filled (true), 2 stroke width
	 * (10), 4 background (true), 5 inset (0); the colour at 3 is read only by setProgress.
	 */
	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();

		styledAttributes = context.obtainStyledAttributes(attrs,
				R.styleable.RoundProgressBar);
		max = styledAttributes.getInt(0, 100);
		defaultMax = max;
		filled = styledAttributes.getBoolean(1, true);
		if (!filled) {
			progressPaint.setStyle(Style.STROKE);
			backgroundPaint.setStyle(Style.STROKE);
		}
		inset = styledAttributes.getInt(5, 0);
		showBackground = styledAttributes.getBoolean(4, true);
		strokeWidth = styledAttributes.getInt(2, 10);
		// Filled mode discards the XML width for 0, so onSizeChanged leaves no half-stroke margin.
		if (filled) {
			strokeWidth = 0;
		}
		progressPaint.setStrokeWidth(strokeWidth);
		backgroundPaint.setStrokeWidth(strokeWidth);
		// progressColor is still init's default here.
		progressPaint.setColor(progressColor);
	}

	public RoundProgressBar(Context context) {
		super(context);
		init();
	}

	/**
	 * Defaults for both constructors; the one-argument constructor keeps them all and leaves
	 * styledAttributes null.
	 */
	private void init() {
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Style.STROKE);
		strokePaint.setStrokeWidth(0);
		strokeWidth = 0;
		progressColor = 0xffffcc00;
		progressPaint = new Paint();
		progressPaint.setAntiAlias(true);
		progressPaint.setStyle(Style.FILL);
		progressPaint.setStrokeWidth(strokeWidth);
		progressPaint.setColor(progressColor);
		backgroundPaint = new Paint();
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setStyle(Style.FILL);
		backgroundPaint.setStrokeWidth(strokeWidth);
		backgroundPaint.setColor(0xffe5e5e5);
		startAngle = -90;
		progress = 0;
		max = 100;
		defaultMax = 100;
		filled = true;
		showBackground = true;
		inset = 0;
		arcBounds = new RectF(0, 0, 0, 0);
		updateInterval = 25;
		animatedProgress = 0;
		progressStep = 1;
		running = false;
		handler = new ProgressHandler(this);
	}
	/**
	 * Static, so shared by every bar.
	 */
	public static int themeLevel;
	/**
	 * Like setProgress but takes its colour from act's resources, not the styled attributes.
	 */
	public synchronized void setProgressForActivity(int progress, Activity act) {
		this.progress = progress;
		//change progress color.
		if (themeLevel >= 100) {
			progressPaint.setColor(act.getResources().getColor(R.color.text_sleep_loading));
		} else {
			progressPaint.setColor(act.getResources().getColor(R.color.text_sleep_loading));
		}
		if (this.progress < 0)
			this.progress = 0;
		if (this.progress > this.max)
			this.progress = this.max;
		invalidate();
	}
	public synchronized int getMax() {
		return max;
	}

	public synchronized int getProgress() {
		return progress;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (showBackground)
			canvas.drawArc(arcBounds, 0, 360, filled, backgroundPaint);
		// Example: progress 25 of max 100 sweeps 90 degrees, from the top to the 3 o'clock point.
		float angle = 360f * ((float) progress / (float) max);
		canvas.drawArc(arcBounds, startAngle, angle, filled, progressPaint);
	}

	@Override
	protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
		super.onSizeChanged(xNew, yNew, xOld, yOld);
		Log.i("", "W = " + xNew + ", H = " + yNew);
		// A non-zero inset replaces padding; integer halves of the stroke keep it inside the view,
		// e.g. 200x200 with inset 10 and stroke 10 gives 15,15 to 185,185.
		if (inset != 0)
			arcBounds.set(inset + strokeWidth / 2, inset + strokeWidth / 2,
					xNew - strokeWidth / 2 - inset,
					yNew - strokeWidth / 2 - inset);
		else {
			int left = getPaddingLeft();
			int right = getPaddingRight();
			int top = getPaddingTop();
			int bottom = getPaddingBottom();
			arcBounds.set(left + strokeWidth / 2, top + strokeWidth / 2, xNew
					- right - strokeWidth / 2, yNew - bottom - strokeWidth / 2);
		}
	}

	/**
	 * Values of 0 or less are ignored; defaultMax follows, so ProgressHandler's reset after an
	 * animation returns to this value.
	 */
	public synchronized void setMax(int max) {
		if (max > 0) {
			this.max = max;
			if (this.progress > max) {
				this.progress = max;
			}
			defaultMax = this.max;
			invalidate();
		}
	}

	/**
	 * themeLevel only picks the fallback colour, used when attribute 3 is unset or
	 * styledAttributes is null; progress is then clamped, e.g. -5 to 0 and 150 to 100 when max is
	 * 100.
	 */
	public synchronized void setProgress(int progress) {
		this.progress = progress;
		//change progress color.
		if (themeLevel >= 100) {
			progressColor = styledAttributes != null ? styledAttributes.getColor(3, 0xffaabf7a) : 0xffaabf7a;
		} else {
			progressColor = styledAttributes != null ? styledAttributes.getColor(3, 0xffef9d63) : 0xffef9d63;
		}
		progressPaint.setColor(progressColor);
		if (this.progress < 0)
			this.progress = 0;
		if (this.progress > this.max)
			this.progress = this.max;
		invalidate();
	}

}
