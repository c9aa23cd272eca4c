/*
 * On the first layout pass where scale is still 0, reads the top of the window's visible frame
 * into scale and sizes the image view from it.
 */
package com.renverix.health.doctor;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * 布局创建监听
 *
 */
class HealthCassLookPictureLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final HealthCassLookPicture picture;
	
	HealthCassLookPictureLayoutListener(HealthCassLookPicture picture) {
		this.picture = picture;
	}

	@Override
	public void onGlobalLayout() {
		// scale also serves as a done flag: once it is nonzero, later layout passes skip this
		// block, but a frame top of 0 leaves it at 0 and the work repeats.
		if (picture.scale == 0) {
            // 应用可以显示的区域。此处包括应用占用的区域，
            // 包括标题栏。不包括状态栏
            Rect frame = new Rect();
            //获得 状态栏的高度
            picture.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame); 
            picture.scale = frame.top;
            // For example, an offsetY of 1920 and a frame top of 72 give a height of 1848; the
            // width is offsetX unchanged.
            picture.imageView.setScreen_H(picture.offsetY - picture.scale);
            picture.imageView.setScreen_W(picture.offsetX);
        }
	}

	

}
