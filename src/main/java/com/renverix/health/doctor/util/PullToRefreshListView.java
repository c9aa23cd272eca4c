/*
 * Drives a three-step pull-to-refresh by changing the top margin of a hint TextView that sits
 * inside a container added as the list's first header. Moves at the top of the list change that
 * margin; a release past margin 0 switches to REFRESHING, slides the list and calls the listener's
 * onDone. Item listeners are kept in fields, while the superclass gets forwarder objects built on
 * this list. HeaderLayoutListener and HeaderAnimationListener work on the package-private fields.
 * The owner must call onRefreshComplete when its refresh ends.
 */
package com.renverix.health.doctor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.health.doctor.R;

/**
 * ListView whose hidden top header can be pulled down. Released far enough, it shows the loading
 * text and calls the refresh listener; onRefreshComplete hides the header again.
 */
public class PullToRefreshListView extends ListView {
	/**
	 * Pull distances are divided by this, so the header follows the finger more slowly.
	 */
	private static final float PULL_RATIO = 1.7f;
	/**
	 * Length in milliseconds of each bounce started by bounceBackHeader.
	 */
	private static final int BOUNCE_DURATION = 500;

	/**
	 * Static, so one value is shared by every instance. Nothing in this class assigns it; while it
	 * is 0, -measuredHeaderHeight is 0 as well, so the hidden margin equals the fully shown one.
	 */
	static int measuredHeaderHeight;

	/**
	 * Set once the header has been handled; onScrollChanged forces it hidden only while this is
	 * false.
	 */
	boolean hasResetHeader;
	/**
	 * The vertical scrollbar setting as it was at construction.
	 */
	boolean scrollbarEnabled;
	/**
	 * Marks a hide that is waiting behind a running animation; resetHeader sets it instead of
	 * starting a second bounce.
	 */
	boolean bounceBackHeader;
	/**
	 * Current step; change it only through setState so the hint text stays in step.
	 */
	RefreshState state;
	/**
	 * The caller's item listeners, kept here because the overrides below do not hand them to the
	 * superclass.
	 */
	OnItemClickListener onItemClickListener;
	OnItemLongClickListener onItemLongClickListener;
	/**
	 * The hint TextView that the margin moves; its layout params must be MarginLayoutParams for
	 * the casts below.
	 */
	View header;
	/**
	 * The LinearLayout added as the list header; its height and top give the bounce distance.
	 */
	View headerContainer;

	private TextView hintText;
	private VoidCallback onRefreshListener;
	/**
	 * Y of the previous touch while a pull may happen; -1 means the gesture began with the list
	 * away from its top, so moves are ignored.
	 */
	private float previousY = -1;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scrollbarEnabled = isVerticalScrollBarEnabled();

		LinearLayout container = new LinearLayout(context);
		hintText = new TextView(context);
		hintText.setGravity(Gravity.CENTER);
		// 15 dp in pixels, e.g. 15 × density 2.0 gives 30 px above and below the text.
		int pad = (int) (15 * getResources().getDisplayMetrics().density);
		hintText.setPadding(0, pad, 0, pad);
		// LinearLayout.LayoutParams extends MarginLayoutParams, which is what setHeaderPadding and
		// headerPadding cast to.
		container.addView(hintText, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		header = hintText;
		headerContainer = container;
		// The container becomes row 0, so getFirstVisiblePosition() == 0 below means the list is
		// at its top.
		addHeaderView(container);
		// Sets the first hint text as well as the state.
		setState(RefreshState.PULL_TO_REFRESH);

		// The superclass gets forwarders built on this list; the overrides below only store the
		// caller's listeners in fields.
		super.setOnItemClickListener(new ItemClickForwarder(this));
		super.setOnItemLongClickListener(new ItemLongClickForwarder(this));
		// Registered on the whole view tree, so it is called after every global layout pass.
		getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
	}

	public void setOnRefreshListener(VoidCallback listener) {
		onRefreshListener = listener;
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		onItemLongClickListener = listener;
	}

	/**
	 * Hides the header again after a refresh.
	 */
	public void onRefreshComplete() {
		setState(RefreshState.PULL_TO_REFRESH);
		resetHeader();
	}

	/**
	 * The margin is the pull offset: -measuredHeaderHeight hides the text, 0 shows it exactly, and
	 * positive values leave a gap above it.
	 */
	void setHeaderPadding(int padding) {
		MarginLayoutParams params = (MarginLayoutParams) header.getLayoutParams();
		params.topMargin = padding;
		header.setLayoutParams(params);
	}

	private int headerPadding() {
		return ((MarginLayoutParams) header.getLayoutParams()).topMargin;
	}

	/**
	 * Only stores the state and sets the matching hint; it moves nothing.
	 */
	void setState(RefreshState state) {
		this.state = state;
		switch (state) {
		case PULL_TO_REFRESH:
			hintText.setText(R.string.xlistview_header_hint_normal);
			break;
		case RELEASE_TO_REFRESH:
			hintText.setText(R.string.xlistview_header_hint_ready);
			break;
		case REFRESHING:
			hintText.setText(R.string.xlistview_header_hint_loading);
			break;
		}
	}

	/**
	 * Hides the header: at once when it is scrolled away, after the running bounce, or with a
	 * bounce of its own.
	 */
	void resetHeader() {
		// Marks the header as handled, so onScrollChanged no longer forces it hidden.
		hasResetHeader = true;
		// With the header row off screen no slide would be seen, so the margin is set directly.
		if (getFirstVisiblePosition() > 0) {
			setHeaderPadding(-measuredHeaderHeight);
			setState(RefreshState.PULL_TO_REFRESH);
			return;
		}
		// A bounce still running is left to finish, and the pending hide is recorded instead.
		if (getAnimation() != null && !getAnimation().hasEnded()) {
			bounceBackHeader = true;
		} else {
			bounceBackHeader();
		}
	}

	/**
	 * Slides the list up to where the header rests: fully shown while refreshing, hidden
	 * otherwise. HeaderAnimationListener sets the padding when the slide ends.
	 */
	private void bounceBackHeader() {
		// While refreshing, the distance is header height minus container height, e.g. 60 - 100 =
		// -40, which leaves the text in view; otherwise it is minus the container height minus its
		// top, e.g. -100 - 0 = -100, which slides it fully out.
		int yTranslate = state == RefreshState.REFRESHING
				? header.getHeight() - headerContainer.getHeight()
				: -headerContainer.getHeight() - headerContainer.getTop();
		TranslateAnimation bounce = new TranslateAnimation(0, 0, 0, yTranslate);
		bounce.setDuration(BOUNCE_DURATION);
		// The list holds its place until the slide starts and returns to its own position when it
		// ends, because fill after is off.
		bounce.setFillEnabled(true);
		bounce.setFillAfter(false);
		bounce.setFillBefore(true);
		bounce.setAnimationListener(new HeaderAnimationListener(this, yTranslate));
		startAnimation(bounce);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Keeps the header hidden when the list scrolls after a click or a layout change.
		if (!hasResetHeader) {
			// Skipped while measuredHeaderHeight is 0, because -0 would show the header, and
			// during a refresh, when the header must stay shown.
			if (measuredHeaderHeight > 0 && state != RefreshState.REFRESHING) {
				setHeaderPadding(-measuredHeaderHeight);
			}
			hasResetHeader = true;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While refreshing, pulls are ignored and the list scrolls normally.
		if (state == RefreshState.REFRESHING) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A pull can start only from a touch that lands while the list is at its top.
			previousY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (previousY != -1 && getFirstVisiblePosition() == 0) {
				float diff = event.getY() - previousY;
				previousY = event.getY();
				int padding = headerPadding();
				// Moves the header only when pulling down or when it already shows; an upward move
				// with the header hidden falls through to normal scrolling.
				if (diff > 0 || padding > -measuredHeaderHeight) {
					// e.g. margin -100 and a finger 34 px down: -100 + 34 / 1.7 = -80; the floor
					// keeps the margin from going below hidden.
					padding = Math.max(padding + (int) (diff / PULL_RATIO), -measuredHeaderHeight);
					setHeaderPadding(padding);
					// The threshold is margin 0, the point where the whole hint text is in view.
					RefreshState pulled = padding > 0 ? RefreshState.RELEASE_TO_REFRESH : RefreshState.PULL_TO_REFRESH;
					if (pulled != state) {
						setState(pulled);
					}
					// Consuming the move keeps the list itself from scrolling while the header is
					// pulled.
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Acts only on gestures that began at the top.
			if (previousY != -1) {
				previousY = -1;
				if (state == RefreshState.RELEASE_TO_REFRESH) {
					// The state changes before bounceBackHeader, because the slide distance
					// depends on REFRESHING.
					setState(RefreshState.REFRESHING);
					bounceBackHeader();
					if (onRefreshListener != null) {
						// The header stays shown until the owner calls onRefreshComplete.
						onRefreshListener.onDone();
					}
				} else if (headerPadding() > -measuredHeaderHeight) {
					// A partial pull released below the threshold is hidden again.
					resetHeader();
				}
			}
			break;
		}
		return super.onTouchEvent(event);
	}
}
