/*
 * Compound chart view that inflates char_view_layout and wires three stacked children to one
 * shared ChartConfig: a ViewBg for background bands and axes, a ViewLine for the points and a
 * ViewLineShowPo for the highlighted point. setData and setDataWithPosition hand the data, scroll
 * view and child views to the ViewBg, and store showAt, which showPopup uses as its right-hand
 * bound. Touch handling on the line view goes through a PopupLayoutCallback built around this
 * view. showPopup highlights one x on the top layer and opens a popup with an arrow over the
 * point; dismissing the popup clears the highlight, and detaching the view dismisses it.
 */
package com.renverix.health.doctor.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoListWz;

import java.util.ArrayList;

public class CharView extends RelativeLayout {
    Context context;
    int selectedIndex;
    ChartConfig configUtil;
    ViewBg bgView;
    ViewLineShowPo popLineView;
    TapListener gestureListener;
    PopupWindow popupWindow;
    private HorizontalScrollView scrollView;
    private ViewLine lineView;

    public CharView(Context context) {
        super(context);
        initView(context);
    }

    public CharView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * sx is the x handed to the highlight layer, px and py place the popup, and popLayout must
     * contain an img_arrow view.
     */
    final void showPopup(float sx, float px, float py, View popLayout) {
        // Dismissing before setSx matters, because the old popup's listener resets sx to -1 and
        // would otherwise wipe the new highlight.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // 渲染选中的点
        popLineView.setSx(sx);
        popLineView.invalidate();
        ImageView imgView = (ImageView) popLayout.findViewById(R.id.img_arrow);
        popupWindow = new PopupWindow(popLayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 渲染没选中的点
                popLineView.setSx(-1);
                popLineView.invalidate();
            }
        });
        // An empty background drawable together with outside-touchable lets a touch outside the
        // popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // 200: popLayout 的宽度
        int w = DensityUtil.dip2px(context, 200);
        LayoutParams params;
        // The popup is 200dp wide, so when px is at least 100dp from the left and from
        // selectedIndex, the arrow sits at 94dp, which centres the 12dp arrow.
        if (px >= DensityUtil.dip2px(context, 100) && px <= selectedIndex - DensityUtil.dip2px(context, 100)) {
            params = new LayoutParams(DensityUtil.dip2px(context, 12), LayoutParams.WRAP_CONTENT);
            params.leftMargin = DensityUtil.dip2px(context, 100 - 6);
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.poplayout);
            imgView.setLayoutParams(params);
        } else if (px < DensityUtil.dip2px(context, 100)) {
            params = new LayoutParams(DensityUtil.dip2px(context, 12), LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int) (px - DensityUtil.dip2px(context, 6));
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.poplayout);
            imgView.setLayoutParams(params);
        } else {
            params = new LayoutParams(DensityUtil.dip2px(context, 12), LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int) (w - (selectedIndex - px) - DensityUtil.dip2px(context, 6));
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.poplayout);
            imgView.setLayoutParams(params);
        }
        // popLayout 以选中点为中心显示，所以 x 坐标为选中点的坐标减去 popLayout 宽度的一半
        popupWindow.showAtLocation(this, Gravity.TOP | Gravity.LEFT, (int) px - w / 2, (int) (getTop() + py + 100));
    }

    /**
     * The child lookups only work after the inflate, and the config must be set before the first
     * invalidate, because ViewBg draws nothing while its config is null.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.char_view_layout, this, true);
        scrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        bgView = (ViewBg) findViewById(R.id.backLinebg);
        lineView = (ViewLine) findViewById(R.id.backLine);
        popLineView = (ViewLineShowPo) findViewById(R.id.backLinepop);
        configUtil = new ChartConfig(context);
        // 绑定渲染背景的view
        bgView.setConfigUtil(configUtil);
        // 绑定渲染所有的点的view
        lineView.setConfigUtil(configUtil);
        // 绑定点击后渲染的view
        popLineView.setConfigUtil(configUtil);
        // 绑定滑动、点击view的触摸事件
        lineView.setOnTouchCallBack(new PopupLayoutCallback(this, context));
        bgView.invalidate();
        lineView.invalidate();
        popLineView.invalidate();
    }

    /**
     * 更新数据
     */
    public void setData(ArrayList<AssistantBloodInfoListWz> data, int showAt) {
        // showAt is compared with px in showPopup as the right bound for placing the arrow.
        this.selectedIndex = showAt;
        bgView.bind(scrollView, lineView, popLineView, data, new CharResetListener(this));
        bgView.invalidate();
    }

    public void setDataWithPosition(ArrayList<AssistantBloodInfoListWz> data, int showAt, int position) {
        this.selectedIndex = showAt;
        // Unlike setData, this also passes the position to ViewBg and uses a CharRefreshListener
        // instead of a CharResetListener.
        bgView.bindWithPosition(scrollView, lineView, popLineView, data, position, new CharRefreshListener(this));
        bgView.invalidate();
    }

    public ChartConfig getConfigUtil() {
        return configUtil;
    }

    /**
     * The listener is installed on the line view; the field only keeps a reference.
     */
    public void setOnGestureLinsener(TapListener gestureListener) {
        lineView.setOnTouchLinsener(gestureListener);
        this.gestureListener = gestureListener;
    }

    /**
     * Dismissing here keeps the popup from staying attached to a window that no longer holds this
     * view.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDetachedFromWindow();
    }

}
