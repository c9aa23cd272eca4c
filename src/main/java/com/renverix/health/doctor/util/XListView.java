/*
 * Adds XListViewHeader and XListViewFooter as this list's own header and footer and drives them
 * from raw touch Y. Moving at the top grows the header's visible height, moving at the bottom
 * raises the footer's bottom margin, and any event other than down or move decides whether to
 * start a refresh or a load. States are passed as numbers: 1 is set past a threshold during a
 * pull, 2 while work runs, 0 otherwise. The list is its own scroll listener and passes both
 * callbacks on to the listener given through setOnScrollListener.
 */
package com.renverix.health.doctor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.renverix.health.doctor.R;

/**
 * ListView with pull-down refresh (XListViewHeader) and pull-up or tap load-more (XListViewFooter).
 * The owner gets onRefresh/onLoadMore and answers with stopRefresh/stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * Pull distances are divided by this, so the header follows the finger more slowly.
	 */
	private static final float PULL_RATIO = 1.8f;
	/**
	 * Pixels the footer must be pulled up before a release loads more.
	 */
	private static final int LOAD_MORE_DELTA = 50;

	/**
	 * Raw Y of the previous event; it is -1 after a gesture ends, so the next event starts fresh
	 * even if no down arrives.
	 */
	private float lastY = -1;
	private OnScrollListener scrollListener;
	private XListViewListener listViewListener;

	private XListViewHeader headerView;
	/**
	 * The header's inner content; hiding it turns off the visible refresh part without removing
	 * the header row.
	 */
	View headerViewContent;
	/**
	 * The height the header must be pulled past to refresh. Nothing in this class assigns it, and
	 * while it is 0 any pull past zero height counts.
	 */
	int headerViewHeight;
	private boolean pullRefreshEnabled = true;
	/**
	 * True from the release that starts a refresh until stopRefresh.
	 */
	private boolean refreshing = false;

	private XListViewFooter footerView;
	private boolean pullLoadEnabled;
	/**
	 * True from startLoadMore until stopLoadMore or setPullLoadEnable(true); while it is set, no
	 * second load starts.
	 */
	private boolean loadingMore = false;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Uses the superclass setter because this class's override only stores the caller's
		// listener.
		super.setOnScrollListener(this);
		headerView = new XListViewHeader(context);
		headerViewContent = headerView.findViewById(R.id.xlistview_header_content);
		addHeaderView(headerView);
		footerView = new XListViewFooter(context);
		addFooterView(footerView);
		// Loading more starts disabled; the owner must turn it on.
		setPullLoadEnable(false);
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderHeightListener(this));
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		// INVISIBLE keeps the header's space, so pulling still opens an empty area; only the
		// refresh trigger is off.
		headerViewContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		if (enable) {
			// Turning loading on again clears a load left running, so a new load can start.
			loadingMore = false;
			footerView.showContent();
			footerView.setState(0);
			// A new LoadMoreClickListener is set each time this runs, and turning loading off
			// removes it.
			footerView.setOnClickListener(new LoadMoreClickListener(this));
		} else {
			footerView.hideContent();
			footerView.setOnClickListener(null);
		}
	}

	public void setXListViewListener(XListViewListener listener) {
		listViewListener = listener;
	}

	public void stopRefresh() {
		// Does nothing when no refresh runs, so a second call has no further effect.
		if (refreshing) {
			refreshing = false;
			headerView.setState(0);
			// Closes the header to zero visible height.
			headerView.setVisiableHeight(0);
		}
	}

	public void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footerView.setState(0);
		}
	}

	/**
	 * Does not check pullLoadEnabled or loadingMore itself; the touch path checks both before
	 * calling it.
	 */
	void startLoadMore() {
		loadingMore = true;
		footerView.setState(2);
		if (listViewListener != null) {
			listViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// An event that arrives with no earlier down gets a starting Y, so its delta is 0.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// e.g. a 36 px finger move gives 36 / 1.8 = 20 px of header growth.
			float deltaY = (ev.getRawY() - lastY) / PULL_RATIO;
			lastY = ev.getRawY();
			// The header is pulled while the top row is on screen and either the header is already
			// open or the finger moves down.
			if (getFirstVisiblePosition() == 0 && (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
				int height = headerView.getVisiableHeight() + (int) deltaY;
				headerView.setVisiableHeight(height);
				if (pullRefreshEnabled && !refreshing) {
					// State 1 past the threshold, 0 below it; left alone while a refresh runs or
					// refresh is off.
					headerView.setState(height > headerViewHeight ? 1 : 0);
				}
				// Keeps the list pinned to its first row while the header grows.
				setSelection(0);
			} else if (getLastVisiblePosition() == getCount() - 1 && (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				// Minus, because an upward finger move gives a negative delta, e.g. delta -30
				// turns margin 0 into 30.
				int margin = footerView.getBottomMargin() - (int) deltaY;
				if (pullLoadEnabled && !loadingMore) {
					// Past 50 px the footer shows state 1; the margin itself is applied whether or
					// not loading is on.
					footerView.setState(margin > LOAD_MORE_DELTA ? 1 : 0);
				}
				footerView.setBottomMargin(margin);
			}
			break;
		default:
			// Any action other than down and move, such as up or cancel, ends the gesture here.
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				// Starts a refresh only if the header was pulled past headerViewHeight; a release
				// during a running refresh starts no other.
				if (pullRefreshEnabled && !refreshing && headerView.getVisiableHeight() > headerViewHeight) {
					refreshing = true;
					headerView.setState(2);
					if (listViewListener != null) {
						listViewListener.onRefresh();
					}
				}
				// Settles the header at the threshold height while refreshing, and closed
				// otherwise.
				headerView.setVisiableHeight(refreshing ? headerViewHeight : 0);
			}
			if (getLastVisiblePosition() == getCount() - 1) {
				// The same rule for the footer: a release more than 50 px above rest starts a
				// load.
				if (pullLoadEnabled && !loadingMore && footerView.getBottomMargin() > LOAD_MORE_DELTA) {
					startLoadMore();
				}
				// The footer returns to rest after every release at the bottom.
				footerView.setBottomMargin(0);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		// Stores the caller's listener instead of replacing this list as scroll listener, so the
		// list keeps getting the callbacks and passes them on.
		scrollListener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			// An XScrollListener is also handed the list itself after each scroll.
			if (scrollListener instanceof XScrollListener) {
				((XScrollListener) scrollListener).onViewScrolled(this);
			}
		}
	}
}
