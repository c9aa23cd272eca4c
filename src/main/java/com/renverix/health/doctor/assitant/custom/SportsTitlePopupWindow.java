/*
 * PopupWindow subclass that shows a list of MenuItem titles below an anchor view and reports taps
 * through a SportsTitleSelectListener. addItem only appends and marks the list as changed.
 * showAtAnchor rebuilds the adapter when needed, so new items appear on the next show. Its adapter
 * and click listener read the items, listener and context fields directly.
 */
package com.renverix.health.doctor.assitant.custom;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.util.ScreenUtil;

import java.util.ArrayList;

public class SportsTitlePopupWindow extends PopupWindow{
	protected final int padding = 10;
	
	Context context;
	/**
	 * SportsTitleAdapter and SportsTitleItemClickListener both read this list in place, so a row
	 * position equals the index here.
	 */
	ArrayList<MenuItem> items = new ArrayList<MenuItem>();
	SportsTitleSelectListener listener;
	private ListView titleList;
	private Rect anchorRect = new Rect();
	private final int[] anchorLocation = new int[2];
	// 主菜单的位置
	private int gravity = 0;
	// 菜单的显示位置，距离上部（下部,左侧,右侧）的距离
	private int mode = 1;
	/**
	 * Set by addItem and cleared by refreshList, so the adapter is rebuilt only after a change and
	 * at most once per show.
	 */
	private boolean needsRefresh;
	private int screenWidth;
	private int screenHeight;

	/**
	 * The window is focusable, touchable and outside-touchable and has a background drawable, so a
	 * touch outside closes it. Its size is fixed by the arguments.
	 */
	public SportsTitlePopupWindow(Context context,int width,int height){
		super(context);
		this.context = context;
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		screenWidth = ScreenUtil.getScreenWidth(this.context);
        screenHeight = ScreenUtil.getScreenHeight(this.context);
		setWidth(width);
		setHeight(height);
		setBackgroundDrawable(new BitmapDrawable());
		setContentView(LayoutInflater.from(this.context).inflate(R.layout.sports_window_popup_title, null));
		initTitleList();
	}
	
	private void initTitleList() {
		titleList = (ListView) getContentView().findViewById(R.id.title_list);
		
		titleList.setOnItemClickListener(new SportsTitleItemClickListener(this));
	}
	
	private void refreshList(){
		needsRefresh = false;
		// A fresh adapter makes the ListView read its count and rows from items again.
		titleList.setAdapter(new SportsTitleAdapter(this));
	}
	
	public void showAtAnchor(View anchor) {
		// The anchor's screen position is read on every show, so the window follows an anchor that
		// has moved.
		anchor.getLocationOnScreen(anchorLocation);
		anchorRect.set(anchorLocation[0], anchorLocation[1],
				anchorLocation[0] + anchor.getWidth(), anchorLocation[1]
						+ anchor.getHeight());
		if (needsRefresh) {			
			refreshList();				
		}
		// gravity is 0 here. x is anchorRect.right minus the anchor width minus 15, which is the
		// anchor's left edge moved 15 px left, and y is the anchor's bottom. For example, an
		// anchor at 200,80 that is 100 by 40 gives x 185 and y 120.
		showAtLocation(anchor, gravity, anchorRect.right - anchor.getWidth() - 15, anchorRect.bottom);
	}
	
	public void addItem(MenuItem item){
		// A null item is ignored and does not mark the list for refresh.
		if (item != null) {
			items.add(item);
			needsRefresh = true;
		}
	}
	
	public void setOnSelectListener(SportsTitleSelectListener listener){
		this.listener = listener;
	}
	
}
