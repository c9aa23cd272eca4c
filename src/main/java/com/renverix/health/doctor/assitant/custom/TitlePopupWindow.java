/*
 * PopupWindow subclass that lists MenuItem entries, each with icon, title and subtitle, below an
 * anchor view and reports taps through a TitleSelectListener. addItem only appends and marks the
 * list as changed. showAtAnchor rebuilds the adapter when needed, so new items appear on the next
 * show. TitleAdapter and TitleItemClickListener read the items, listener and context fields
 * directly.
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

public class TitlePopupWindow extends PopupWindow{
	protected final int padding = 10;
	
	Context context;
	/**
	 * TitleAdapter and TitleItemClickListener both read this list in place, so a row position
	 * equals the index here.
	 */
	ArrayList<MenuItem> items = new ArrayList<MenuItem>();
	TitleSelectListener listener;
	private ListView titleList;
	private Rect anchorRect = new Rect();
	private final int[] anchorLocation = new int[2];
	// 主菜单的位置
	private int gravity = 0;
	// 菜单的显示位置，距离上部（下部,左侧,右侧）的距离
	private int mode = 1;
	/**
	 * True after addItem until the next showAtAnchor rebuilds the adapter.
	 */
	private boolean needsRefresh;
	private int screenWidth;
	private int screenHeight;

	/**
	 * The window is focusable and outside-touchable with a background drawable, at the fixed size
	 * given. The list gets its click listener here but no adapter until the first show after an
	 * addItem.
	 */
	public TitlePopupWindow(Context context,int width,int height){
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
		setContentView(LayoutInflater.from(this.context).inflate(R.layout.window_popup_title, null));
		initTitleList();
	}
	
	private void initTitleList() {
		titleList = (ListView) getContentView().findViewById(R.id.title_list);
		
		titleList.setOnItemClickListener(new TitleItemClickListener(this));
	}
	
	private void refreshList(){
		needsRefresh = false;
		titleList.setAdapter(new TitleAdapter(this));
	}
	
	public void showAtAnchor(View anchor) {
		// The anchor's screen position is read on every show.
		anchor.getLocationOnScreen(anchorLocation);
		anchorRect.set(anchorLocation[0], anchorLocation[1],
				anchorLocation[0] + anchor.getWidth(), anchorLocation[1]
						+ anchor.getHeight());
		if (needsRefresh) {			
			refreshList();				
		}
		// With gravity 0, x is the anchor's horizontal centre minus 240 and y is the anchor's
		// bottom. For example, an anchor at 400,60 that is 120 by 48 gives x 400 - 240 + 60 = 220
		// and y 108.
		showAtLocation(anchor, gravity, anchorRect.left - 240 + anchor.getWidth()/2, anchorRect.bottom);
	}
	
	public void addItem(MenuItem item){
		// A null item is skipped and leaves needsRefresh unchanged.
		if (item != null) {
			items.add(item);
			needsRefresh = true;
		}
	}
	
	public void setOnSelectListener(TitleSelectListener listener){
		this.listener = listener;
	}
	
}
