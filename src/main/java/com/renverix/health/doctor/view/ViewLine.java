/*
 * Custom view that draws blood-pressure and pulse readings across day-wide columns. Each onDraw
 * derives the vertical scales from the view height and draws the day bands with medicine markers.
 * It then rebuilds pointLists and pointXByKey from dayDates through computePoints and draws the
 * pressure pairs and pulse points, joining them across gaps. Nothing is drawn until setConfigUtil
 * is called. Every horizontal position comes from withSize, which setWithSize supplies and which
 * is not read from the view. Taps go through a GestureDetector to ViewLineGestureListener, which
 * reads pointXByKey to find the reading under the finger.
 */
package com.renverix.health.doctor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoListItemWz;
import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoListWz;
import com.renverix.health.doctor.assitant.bean.AssistantEatMedicineListItem;
import com.renverix.health.doctor.assitant.bean.Point;
import com.renverix.health.doctor.assitant.bean.PointList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class ViewLine extends View {

	/**
	 * The "##" pattern prints whole numbers with no fraction digits, e.g. 72.6 becomes "73".
	 */
	DecimalFormat decimalFormat = new DecimalFormat("##");

	/**
	 * Width in pixels used for all horizontal layout; setWithSize sets it, rather than it being
	 * taken from the view's measured width.
	 */
	int withSize;
	ChartConfig configUtil;

	ArrayList<AssistantBloodInfoListWz> dayDates = new ArrayList<AssistantBloodInfoListWz>();

	private Paint paint;
	/**
	 * Pixels per unit of pressure and per beat of pulse. onDraw recomputes both, so values passed
	 * to setLeft_d_h or setRight_d_h last only until the next draw.
	 */
	public float overdraughtScale;
	public float pulseScale;
	/**
	 * Width of one hour within a day column, i.e. the column width divided by 24, computed in
	 * onDraw.
	 */
	public float hourWidth;
	Context context;
	Bitmap pillBitmap;

	/**
	 * Holds one entry per slot of each day's time data, in day order. A null slot gets an entry
	 * whose three points are null, so the indexes stay aligned with the slots.
	 */
	ArrayList<PointList> pointLists;

	/**
	 * Maps a "day-slot" key, e.g. "2-1", to the x of that reading. ViewLineGestureListener reads
	 * it for hit tests, and computePoints only adds or overwrites entries.
	 */
	HashMap<String, Float> pointXByKey = new HashMap<String, Float>();
	GestureDetector gestureDetector;
	GestureDetector.SimpleOnGestureListener gestureListener;
	boolean visible = true;
	TapListener tapListener;

	PopupCallback onTouchCallBack;
	/**
	 * Bottom edge of the plot: the view height minus marginVertical. The date labels are drawn
	 * just below it.
	 */
	public int baseY;

	public ViewLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Runs on every onDraw, so each frame starts with a new paint set to the config's text color
	 * and text size, and with a new gesture detector.
	 */
	private void initPaint() {
		if (configUtil != null) {

			gestureListener = new ViewLineGestureListener(this);

			gestureDetector = new GestureDetector(gestureListener);

			paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(configUtil.strokeWidth);
			paint.setTextSize(configUtil.textSize);
			paint.setColor(configUtil.textColor);
			paint.setAntiAlias(true);
		}
	}

	/**
	 * Walks pointLists with j as the last point kept and i as the candidate. A j with no pulse
	 * (null or 0) is dropped by moving j to i. When both j and i have a pulse, j's label and dot
	 * are drawn and a line joins j to i, which becomes the new j. Otherwise only i advances, so
	 * gaps are bridged. For example, pulses 70, 0, 75 give one line from the first point to the
	 * third.
	 */
	private void drawPulse(Canvas canvas) {

		if (pointLists.size() > 0) {
			// connect each point to the next one that has a pulse value
			int j = 0;
			int i = 1;
			while (j < pointLists.size() - 1 && i < pointLists.size()) {

				if (pointLists.get(j).getPointpulse() == null
						|| pointLists.get(j).getPointpulse().v == 0) {
					j = i;
					i++;
					continue;
				}

				if (pointLists.get(i).getPointpulse() != null
						&& pointLists.get(j).getPointpulse() != null
						&& pointLists.get(i).getPointpulse().v != 0
						&& pointLists.get(j).getPointpulse().v != 0) {

					// The label call leaves the paint in pointColor, so the connecting line is
					// drawn in that color.
					drawPulseLabel(canvas, j);

					int y = i;
					canvas.drawLine(pointLists.get(j).getPointpulse().x,
							pointLists.get(j).getPointpulse().y, pointLists.get(y)
									.getPointpulse().x, pointLists.get(y)
									.getPointpulse().y, paint);

					j = i;
					i++;
					continue;
				}
				i++;
			}

			// The final j is labelled here, because inside the loop a point is labelled only when
			// a later point connects to it; with a single entry the loop does not run at all.
			if (pointLists.get(j).getPointpulse() != null) {
				drawPulseLabel(canvas, j);
			}
		}
	}

	private void drawPulseLabel(Canvas canvas, int j) {
		float length4 = paint.measureText(decimalFormat.format(pointLists
				.get(j).getPointpulse().v));

		paint.setColor(configUtil.pulseTextColor);

		canvas.drawText(decimalFormat.format(pointLists.get(j).getPointpulse().v),
				pointLists.get(j).getPointpulse().x - length4 / 2,
				pointLists.get(j).getPointpulse().y - configUtil.textSize / 2,
				paint);
		paint.setColor(configUtil.pointColor);
		canvas.drawCircle(pointLists.get(j).getPointpulse().x,
				pointLists.get(j).getPointpulse().y, configUtil.pointRadius,
				paint);
	}

	/**
	 * Uses the same j/i walk as drawPulse, keyed on the upper value. For each connected pair it
	 * draws j's two dots and labels, then lines joining the two lower points and the two upper
	 * points. It draws in whatever color the paint holds, which drawDayBands leaves as textColor.
	 */
	private void drawPressure(Canvas canvas) {
		if (pointLists.size() > 0) {
			// connect each point to the next one that has a pressure value
			int j = 0;
			int i = 1;
			while (j < pointLists.size() - 1 && i < pointLists.size()) {

				if (pointLists.get(j).getPointup() == null
						|| pointLists.get(j).getPointup().v == 0) {
					j = i;
					i++;
					continue;
				}

				if (pointLists.get(i).getPointun() != null
						&& pointLists.get(j).getPointup() != null
						&& pointLists.get(j).getPointup().v != 0
						&& pointLists.get(i).getPointun().v != 0) {

					drawPressurePoint(canvas, j);

					int y = i;

					canvas.drawLine(pointLists.get(j).getPointun().x,
							pointLists.get(j).getPointun().y, pointLists.get(y)
									.getPointun().x, pointLists.get(y)
									.getPointun().y, paint);
					canvas.drawLine(pointLists.get(j).getPointup().x,
							pointLists.get(j).getPointup().y, pointLists.get(y)
									.getPointup().x, pointLists.get(y)
									.getPointup().y, paint);

					j = i;
					i++;
					continue;
				}
				i++;
			}

			// As in drawPulse, the last j is marked after the loop.
			if (pointLists.get(j).getPointup() != null) {
				drawPressurePoint(canvas, j);
			}

		}
	}

	/**
	 * Draws both dots of entry j. The upper label goes above its dot, the lower label is shifted
	 * 36 px down so it sits under its dot, and a line joins the pair; the line is vertical because
	 * computePoints gives both points the same x.
	 */
	private void drawPressurePoint(Canvas canvas, int j) {
		canvas.drawCircle(pointLists.get(j).getPointup().x,
				pointLists.get(j).getPointup().y, configUtil.pointRadius,
				paint);
		float length1 = paint.measureText(decimalFormat.format(pointLists
				.get(j).getPointup().v));

		canvas.drawText(decimalFormat.format(pointLists.get(j).getPointup().v),
				pointLists.get(j).getPointup().x - length1 / 2,
				pointLists.get(j).getPointup().y - configUtil.textSize / 2,
				paint);

		float length2 = paint.measureText(decimalFormat.format(pointLists
				.get(j).getPointun().v));

		canvas.drawText(decimalFormat.format(pointLists.get(j).getPointun().v),
				pointLists.get(j).getPointun().x - length2 / 2,
				pointLists.get(j).getPointun().y - configUtil.textSize / 2
						+ 36, paint);

		canvas.drawCircle(pointLists.get(j).getPointun().x,
				pointLists.get(j).getPointun().y, configUtil.pointRadius,
				paint);

		canvas.drawLine(pointLists.get(j).getPointup().x,
				pointLists.get(j).getPointup().y, pointLists.get(j).getPointun().x, pointLists.get(j)
						.getPointun().y, paint);
	}

	/**
	 * i runs from 1 to dayDates.size(), so the callees use i - 1 as the day index and i as the
	 * multiplier for the band's right edge.
	 */
	private void drawDayBands(Canvas canvas) {
		for (int i = 1; i < dayDates.size() + 1; i++) {

			drawEatMedicine(canvas, i);

			drawDayBand(canvas, i);
		}
		// Leaves the paint in textColor, the color drawPressure then draws with.
		paint.setColor(configUtil.textColor);
	}

	/**
	 * With width 720, marginLeft 0 and 2 columns, each column is 360 wide. For i = 2 the date is
	 * centered at 360 + 180 = 540, and the band runs from x 360 to 720. The text sits below baseY,
	 * so the band drawn afterwards does not cover it.
	 */
	private void drawDayBand(Canvas canvas, int i) {
		// 绘制日期的字体
		paint.setColor(configUtil.textColor);
		float lenth = paint.measureText(dayDates.get(i - 1).getDateMD());
		canvas.drawText(
				dayDates.get(i - 1).getDateMD(),
				configUtil.marginLeft
						+ (i - 1)
						* (getWithSize() - configUtil.marginLeft - configUtil.marginLeft) / configUtil.dayColumns
						+ ((getWithSize() - configUtil.marginLeft - configUtil.marginLeft) / (configUtil.dayColumns * 2))
						- lenth / 2, baseY + configUtil.textSize, paint);

		// 绘制背景颜色

		if (i % 2 == 1) {
			// Odd i, which means days 0, 2, 4 and so on, gets bandColorOdd, so neighbouring days
			// alternate colors.
			paint.setColor(configUtil.bandColorOdd);
		} else {
			paint.setColor(configUtil.bandColorEven);
		}

		// The band spans from marginVertical down to baseY. Its left edge uses i - 1 and its right
		// edge uses i, so consecutive bands touch.
		canvas.drawRect(new Rect(
				configUtil.marginLeft
						+ (i - 1)
						* (getWithSize() - configUtil.marginLeft - configUtil.marginLeft) / configUtil.dayColumns,
				configUtil.marginVertical, configUtil.marginLeft
						+ ((getWithSize() - configUtil.marginLeft - configUtil.marginLeft))
						* i / configUtil.dayColumns,

				baseY), paint);
	}

	/**
	 * Spreads a day's medicine entries evenly across its column. With n entries the column is cut
	 * into n + 1 gaps, and entry j (counted from 1) sits j gaps in; a 360 px column with 2 entries
	 * puts pill icons at 120 and 240. A null entry still takes its slot, because j advances
	 * anyway. The icons sit above the top margin, with the time text above them.
	 */
	private void drawEatMedicine(Canvas canvas, int i) {

		// 绘制用药数据
		if (dayDates.get(i - 1).getEatDatas() != null) {
			AssistantEatMedicineListItem[] emli = dayDates.get(i - 1)
					.getEatDatas();
			int j = 1;
			for (AssistantEatMedicineListItem item : emli) {

				if (item != null) {
					paint.setColor(configUtil.textColor);

					float dayEatPadding = (float) ((getWithSize()
							- configUtil.marginLeft - configUtil.marginLeft) * 1.0 / configUtil.dayColumns);

					float itemPadding = dayEatPadding
							/ (dayDates.get(i - 1).getEatDatas().length + 1);

					canvas.drawBitmap(pillBitmap, configUtil.marginLeft
							+ (i - 1) * dayEatPadding + j * itemPadding
							- pillBitmap.getWidth() / 2, (float) (configUtil.marginVertical - pillBitmap
							.getHeight() * 1.5), paint);

					paint.setTextSize(configUtil.eatTextSize);
					float lenth2 = paint
							.measureText(item.getEatTimeShort());
					canvas.drawText(item.getEatTimeShort(), itemPadding * j
							+ (dayEatPadding * (i - 1) + configUtil.marginLeft)
							- lenth2 / 2, (float) (configUtil.marginVertical - pillBitmap
							.getHeight() * 1.5 - configUtil.eatTextSize), paint);

					// Restores the normal text size for the date labels and readings drawn after
					// this.
					paint.setTextSize(configUtil.textSize);
				}
				j++;
			}
		}
	}

	/**
	 * Turns dayDates into pointLists and stores each reading's x in pointXByKey. Slots are spaced
	 * like the medicine entries: k slots cut a day column into k + 1 gaps, so a 360 px column with
	 * 3 slots gives x = 90, 180, 270 within the day. Y is baseY minus value times scale, so a
	 * higher value is drawn higher. onDraw must set overdraughtScale and pulseScale before this
	 * runs.
	 */
	public void computePoints(ArrayList<AssistantBloodInfoListWz> dayDates) {
		pointLists = new ArrayList<PointList>();

		float dayPadding = (float) ((getWithSize() - configUtil.marginLeft * 2) * 1.0 / configUtil.dayColumns);
		int i = 0;
		for (AssistantBloodInfoListWz dateWz : dayDates) {
			int j = 0;
			float timePadding = dayPadding / (dateWz.getTimeDatas().length + 1);
			for (AssistantBloodInfoListItemWz item : dateWz.getTimeDatas()) {
				if (item != null) {
					PointList pointlist = new PointList();

					Point point = new Point();
					point.x = configUtil.marginLeft + i * dayPadding
							+ (j + 1) * timePadding;
					point.y = getHeight() - configUtil.marginVertical
							- (item.getOverdraught() * overdraughtScale);
					point.v = item.getOverdraught();
					// Tags the item with the same key used in pointXByKey, e.g. "1-0" for the
					// first slot of the second day, so a tap can find its x.
					item.setKey(i + "-" + j);
					pointXByKey.put(i + "-" + j, point.x);
					pointlist.setPointup(point);

					Point point2 = new Point();
					point2.x = configUtil.marginLeft + i * dayPadding
							+ (j + 1) * timePadding;
					point2.y = getHeight() - configUtil.marginVertical
							- (item.getUnderdraught() * overdraughtScale);
					point2.v = item.getUnderdraught();
					item.setKey(i + "-" + j);
					pointXByKey.put(i + "-" + j, point2.x);
					pointlist.setPointun(point2);

					Point point3 = new Point();
					point3.x = configUtil.marginLeft + i * dayPadding
							+ (j + 1) * timePadding;
					point3.y = getHeight() - configUtil.marginVertical
							- (item.getPulse() * pulseScale);
					point3.v = item.getPulse();
					item.setKey(i + "-" + j);
					pointXByKey.put(i + "-" + j, point3.x);
					pointlist.setPointpulse(point3);
					pointLists.add(pointlist);
				} else {
					PointList pointlist = new PointList();
					pointlist.setPointup(null);
					pointlist.setPointun(null);
					pointlist.setPointpulse(null);
					pointLists.add(pointlist);
				}
				j++;
			}
			i++;
		}
	}

	public ChartConfig getConfigUtil() {
		return configUtil;
	}

	public ArrayList<AssistantBloodInfoListWz> getDayDates() {
		return dayDates;
	}

	public PopupCallback getOnTouchCallBack() {
		return onTouchCallBack;
	}

	public int getWithSize() {
		return withSize;
	}

	/**
	 * Does nothing until a config is set. Order matters here: baseY and both scales must be set
	 * before computePoints, and drawDayBands must run before drawPressure because it leaves the
	 * paint in textColor.
	 */
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		if (configUtil != null) {
			initPaint();

			baseY = this.getHeight() - configUtil.marginVertical;
			// Maps 0 to overdraughtMax onto the plot height. For example, height 600 and
			// marginVertical 60 give baseY 540 and (540 - 60) / 210 ≈ 2.29 px per unit.
			overdraughtScale = (float) ((baseY - configUtil.marginVertical) * 1.0 / configUtil.overdraughtMax);
			// Sets the pulse scale to 60 / pulseMax of the pressure scale, e.g. 60 * 2.29 / 150 ≈
			// 0.91 px per beat, so a pulse of pulseMax rises as high as 60 pressure units.
			pulseScale = (float) (60.0F * overdraughtScale * 1.0 / configUtil.pulseMax);

			// One day column width split into 24 hours.
			hourWidth = (float) ((getWithSize() - configUtil.marginLeft - configUtil.marginLeft)
					* 1.0 / configUtil.dayColumns / 24);

			// Pill icon that drawEatMedicine uses; it is decoded again on every draw.
			pillBitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.small_pill_ico);

			drawDayBands(canvas);
			computePoints(dayDates);
			drawPressure(canvas);
			drawPulse(canvas);

		}
	}

	/**
	 * Returns View's default result, so later events of a gesture reach the detector only if that
	 * default handling consumes ACTION_DOWN, as it does for a clickable view.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		gestureDetector.onTouchEvent(event);

		return super.onTouchEvent(event);
	}

	/**
	 * Does not redraw; the next onDraw reads the config and rebuilds the paint from it.
	 */
	public void setConfigUtil(ChartConfig configUtil) {
		this.configUtil = configUtil;
	}

	/**
	 * Keeps the given list itself and invalidates the view; the points are rebuilt from it on the
	 * next onDraw.
	 */
	public void setDayDates(ArrayList<AssistantBloodInfoListWz> dayDates) {
		this.dayDates = dayDates;
		this.invalidate();
	}

	public void setLeft_d_h(float left_d_h) {
		this.overdraughtScale = left_d_h;
	}

	public void setOnTouchCallBack(PopupCallback onTouchCallBack) {
		this.onTouchCallBack = onTouchCallBack;
	}

	public void setOnTouchLinsener(TapListener linsener) {
		this.tapListener = linsener;
	}

	public void setRight_d_h(float right_d_h) {
		this.pulseScale = right_d_h;
	}

	/**
	 * Does not invalidate, so a new width takes effect on the next draw. While it is still 0 and
	 * marginLeft is 0, every day column has zero width.
	 */
	public void setWithSize(int withSize) {
		this.withSize = withSize;
	}

}
