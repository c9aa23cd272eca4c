package com.renverix.health.doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.health.doctor.R;

/**
 * ListView with a footer at the bottom; tapping it calls the bottom listener to load more,
 * while there is more and no load is running.
 */
public class DropDownListView extends ListView {
	private TextView footerView;
	private String footerDefaultText = "";
	private View.OnClickListener onBottomListener;
	private boolean hasMore = true;
	private boolean loading = false;

	public DropDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		int pad = (int) (15 * getResources().getDisplayMetrics().density);
		footerView.setPadding(0, pad, 0, pad);
		footerView.setOnClickListener(new DropDownClickListener(this));
		addFooterView(footerView);
	}

	public void setFooterDefaultText(String text) {
		footerDefaultText = text;
		if (!loading) {
			footerView.setText(text);
		}
	}

	public void setOnBottomListener(View.OnClickListener listener) {
		onBottomListener = listener;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public View getFooterLayout() {
		return footerView;
	}

	/**
	 * Ends a load started by a footer tap.
	 */
	public void onLoadComplete() {
		loading = false;
		footerView.setText(footerDefaultText);
	}

	void handleClick() {
		if (hasMore && !loading && onBottomListener != null) {
			loading = true;
			footerView.setText(R.string.loading);
			onBottomListener.onClick(footerView);
		}
	}
}
