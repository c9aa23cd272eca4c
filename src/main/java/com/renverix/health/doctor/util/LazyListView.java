package com.renverix.health.doctor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.Timer;

/**
 * ListView that asks its listener for more rows when it is scrolled to the bottom. After each
 * request it waits a second (LoadTimeoutTask) before it asks again.
 */
public class LazyListView extends ListView implements AbsListView.OnScrollListener {
	boolean loading = false;
	private Dismissable bottomListener;

	public LazyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setOnScrollBottomListener(Dismissable listener) {
		this.bottomListener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && !loading && bottomListener != null
				&& getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
			loading = true;
			Timer timer = new Timer();
			timer.schedule(new LoadTimeoutTask(this, timer), 1000);
			bottomListener.dismiss();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
