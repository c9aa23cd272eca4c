package com.renverix.health.doctor.custom;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handling of DragImageView. The new frame is applied through FrameUpdateRunnable.
 */
class ImageTouchListener implements View.OnTouchListener {
	/**
	 * Largest zoom, as a multiple of the width before the first touch.
	 */
	private static final int MAX_SCALE = 4;
	/**
	 * A finger that moves less than this many pixels between down and up is a tap.
	 */
	private static final int TAP_SLOP = 10;

	final DragImageView view;
	private TouchMode mode = TouchMode.NONE;
	private float downX, downY, lastX, lastY;
	private float lastSpacing;
	private int baseWidth;

	ImageTouchListener(DragImageView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mode = TouchMode.DRAG;
			downX = lastX = event.getRawX();
			downY = lastY = event.getRawY();
			if (baseWidth == 0) {
				baseWidth = view.getWidth();
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			if (event.getPointerCount() == 2) {
				mode = TouchMode.ZOOM;
				lastSpacing = spacing(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == TouchMode.DRAG) {
				int dx = (int) (event.getRawX() - lastX);
				int dy = (int) (event.getRawY() - lastY);
				lastX = event.getRawX();
				lastY = event.getRawY();
				moveTo(view.getLeft() + dx, view.getTop() + dy, view.getWidth(), view.getHeight());
			} else if (mode == TouchMode.ZOOM && event.getPointerCount() >= 2) {
				float spacing = spacing(event);
				if (lastSpacing > 0 && Math.abs(spacing - lastSpacing) > 5) {
					int w = (int) (view.getWidth() * spacing / lastSpacing);
					w = Math.max(baseWidth, Math.min(w, baseWidth * MAX_SCALE));
					int h = w * view.getHeight() / view.getWidth();
					int cx = (view.getLeft() + view.getRight()) / 2;
					int cy = (view.getTop() + view.getBottom()) / 2;
					moveTo(cx - w / 2, cy - h / 2, w, h);
					lastSpacing = spacing;
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			mode = TouchMode.NONE;
			break;
		case MotionEvent.ACTION_UP:
			if (mode == TouchMode.DRAG && Math.abs(event.getRawX() - downX) < TAP_SLOP
					&& Math.abs(event.getRawY() - downY) < TAP_SLOP) {
				view.close();
			}
			mode = TouchMode.NONE;
			break;
		}
		return true;
	}

	/**
	 * A side larger than the screen may move but must keep the screen covered; a smaller side is
	 * centred.
	 */
	private void moveTo(int left, int top, int w, int h) {
		left = w > view.screen_W ? Math.max(view.screen_W - w, Math.min(left, 0)) : (view.screen_W - w) / 2;
		top = h > view.screen_H ? Math.max(view.screen_H - h, Math.min(top, 0)) : (view.screen_H - h) / 2;
		view.post(new FrameUpdateRunnable(this, new Integer[] { left, top, left + w, top + h }));
	}

	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
}
