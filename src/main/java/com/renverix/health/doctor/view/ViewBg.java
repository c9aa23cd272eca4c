/*
 * Draws the chart background: from the view height and the ChartConfig it works out pixels per
 * blood-pressure unit, fills bands for the pressure ranges and the pulse range, writes the left
 * pressure labels, the right pulse labels and a legend. bind and bindWithPosition store the scroll
 * view, sibling layers, data and callback and set the scroll view's side margins; updateLayout
 * then sizes the line and highlight layers to the data length and posts a scroll. Every onDraw
 * recomputes the scale and passes it to the PositionCallback, so other layers can map values to y.
 * Nothing is drawn until setConfigUtil has been called.
 */
package com.renverix.health.doctor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoListWz;

import java.util.ArrayList;

public class ViewBg extends View {
    /**
     * Pixels per pulse unit, scaled so that pulseMax pulse units span the height of 60 pressure
     * units.
     */
    public float stepHeight;
    /**
     * Pixels per blood-pressure unit.
     */
    public float unitHeight;
    /**
     * y of value zero on both axes; the axis methods read it, so drawBands must run first.
     */
    public int baseline;
    /* default */ArrayList<AssistantBloodInfoListWz> dataList = new ArrayList<AssistantBloodInfoListWz>();
    /* default */HorizontalScrollView scrollView;
    /* default */int selectedIndex = -1;
    /* default */ViewLine lineView;
    /* default */ViewLineShowPo popView;
    /* default */ChartConfig configUtil;
    private Context context;
    /* default */Handler handler = new Handler();
    private Paint paint;
    private PositionCallback drawCallBack;

    public ViewBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private void drawBands(Canvas canvas) {
        // Example: height 500, marginVertical 40 and overdraughtMax 210 give a baseline of 460 and
        // unitHeight (460 - 40) / 210 = 2.
        baseline = getHeight() - configUtil.marginVertical;
        // 纵轴上共有 overdraughtMax 个血压单位，每一个单位的长度为 unitHeight
        unitHeight = (float) ((baseline - configUtil.marginVertical) * 1.0 / configUtil.overdraughtMax);
        // With unitHeight 2 and pulseMax 120, stepHeight is 2 * 60 / 120 = 1.
        stepHeight =(float) (unitHeight*60.0f*1.0/configUtil.pulseMax);
        // 画血压 90~140 的区域
        paint.setColor(configUtil.overdraughtFill);
        int padding = DensityUtil.dip2px(context, 30);
        // y grows downward, so the 140 level gives the rect's top and the 90 level its bottom;
        // bands stop 30dp from each side to leave room for the labels.
        canvas.drawRect(new Rect(padding,
                (int) (getHeight() - configUtil.marginVertical - 140 * unitHeight),
                getWidth() - padding,
                (int) (getHeight() - configUtil.marginVertical - 90 * unitHeight)), paint);
        // 画血压 60~90 的区域
        paint.setColor(configUtil.underdraughtFill);
        canvas.drawRect(new Rect(padding,
                (int) (getHeight() - configUtil.marginVertical - unitHeight * 90),
                getWidth() - padding,
                (int) (getHeight() - configUtil.marginVertical - unitHeight * 60)), paint);


        // 画脉搏 60~100 的区域
        paint.setColor(configUtil.pulseFill);

        // A pulse p is drawn at p * 60 / pulseMax pressure units; the integer division truncates,
        // so with pulseMax 140 the top is at 42 units rather than 42.86.
        canvas.drawRect(new Rect(padding,
                (int) (getHeight() - configUtil.marginVertical - (6000 / configUtil.pulseMax) * unitHeight ),
                getWidth() - padding,
                (int) (getHeight() - configUtil.marginVertical - (3600 / configUtil.pulseMax) * unitHeight )), paint);

        // 画血压和脉搏标识
        paint.setColor(configUtil.pulseTextColor);
        String ueaOrErcText =  new StringBuilder(String.valueOf(getResources().getString(R.string.bloodPressure))).append(getResources().getString(R.string.blood_unit)).toString();
        float uaeOrErcTextW = paint.measureText(ueaOrErcText);
        // This local shadows the field and places the legend row from baseOffset, independently of
        // the chart scale.
        float baseline = getHeight() - configUtil.baseOffset - 25;
        canvas.drawText(ueaOrErcText, 10, baseline, paint);


        // 画脉搏标识
        String pulseText = new StringBuilder(String.valueOf(getResources().getString(R.string.blood_pulse))).append(getResources().getString(R.string.unit)).toString();
        float pulseTextW = paint.measureText(pulseText); // 得到该文字的宽度
        canvas.drawText(pulseText, getWidth() - pulseTextW, baseline, paint); // 靠右显示

        // 画图例线
        paint.setStrokeWidth(10);// 设置图例线的宽度
        paint.setColor(configUtil.textColor);
        float y = getHeight() - configUtil.baseOffset - 30;
        // The left legend line is 40px long and starts 20px past the pressure label.
        canvas.drawLine(uaeOrErcTextW + 20, y, uaeOrErcTextW + 60, y, paint); // 画一条线
        // 画右边的线
        paint.setColor(configUtil.pointColor);
        // The right legend line ends 10px before the pulse label.
        canvas.drawLine(getWidth() - pulseTextW - 50, y, getWidth() - pulseTextW - 10, y, paint); // 画一条线
    }
    private void initPaint() {
        // A new Paint on every draw resets whatever the previous pass left; the text size equals
        // baseOffset.
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(configUtil.lineStrokeWidth);
        paint.setTextSize(configUtil.baseOffset);
        paint.setColor(configUtil.pulseTextColor);
        paint.setAntiAlias(true);
    }

    /**
     * 画左边血压的值
     *
     * @param canvas
     */
    private void drawLeftAxis(Canvas canvas) {
        paint.setStrokeWidth(configUtil.lineStrokeWidth);
        paint.setColor(configUtil.pulseTextColor);
        int step;
        if (getHeight() >= DensityUtil.dip2px(context, 600)) {
            step = 18;
        } else if (getHeight() >= DensityUtil.dip2px(context, 400)) {
            step = 9;
        } else if (getHeight() >= DensityUtil.dip2px(context, 300)) {
            step = 6;
        } else {
            step = 3;
        }
        // Float division, e.g. 210 / 18 = 11.67, so the top label reads 210.
        float stepValue = (float) configUtil.overdraughtMax / step;// 得到单位长度的一个血压的值
        // (height - 2 * marginVertical) is the same span as baseline minus the top margin, so the
        // labels run from 0 at baseline to overdraughtMax at the top margin.
        float y = (float) ((getHeight() - configUtil.marginVertical * 2) * 1.0 / step); // 得到单位长度的值
        // Draws step + 1 labels, one for each gridline including zero.
        for (int i = 1; i < step + 2; i++) {// 把左边Y轴的文字给重绘了一遍
            canvas.drawText(new StringBuilder(String.valueOf(Math.round((i - 1) * stepValue))).toString(), 10, baseline - (float) (i - 1) * y, paint);
        }
    }

    /**
     * 画右边脉搏的值
     *
     * @param canvas
     */
    private void drawRightAxis(Canvas canvas) {
        paint.setStrokeWidth(configUtil.lineStrokeWidth);
        paint.setColor(configUtil.pulseTextColor);
        int step;
        if (getHeight() >= DensityUtil.dip2px(context, 800)) {
            step = 10;
        } else if (getHeight() >= DensityUtil.dip2px(context, 500)) {
            step = 5;
        } else if (getHeight() >= DensityUtil.dip2px(context, 300)) {
            step = 3;
        } else {
            step = 2;
        }
        int padding = DensityUtil.dip2px(context, 30);
        // Integer division: pulseMax 100 with step 3 gives 33, so the top label reads 99.
        int stepValue = configUtil.pulseMax / step;
        // The right axis covers only the height of 60 pressure units, matching stepHeight, so each
        // pulse label lines up with the pulse band.
        float y = (float) ((60*unitHeight) * 1.0 / step);
        for (int i = 1; i < step + 2; i++) {
            // Labels start 10px inside the 30dp strip to the right of the bands.
            canvas.drawText(new StringBuilder(String.valueOf((i - 1) * stepValue)).toString(),
                    getWidth() - padding + 10,
                    baseline - (float) ( i - 1) * y,
                    paint);
        }
    }

    /**
     * 更新
     */
    public void updateLayout() {
        // 更新所有控件的长度
        final int scrollViewWidth = scrollView.getWidth(); // 一个页面的长度
        // Needs bind to have run and the scroll view to be laid out; before that its size is 0.
        int scrollViewHeight = scrollView.getHeight();
        // 设置触摸框每一屏的长度为scrollView显示的长度
        lineView.setWithSize(scrollViewWidth);
        // 设置点击后渲染的view的长度和触摸框的长度一样
        final int width = dataList.size() * scrollViewWidth / configUtil.dayColumns;  // 数据部分的总长度
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, scrollViewHeight);
        popView.setLayoutParams(layoutParams);
        lineView.setLayoutParams(layoutParams);
        // The ScrollToRunnable gets the total width and the page width and runs 50 ms later on the
        // handler's thread, after this call has returned.
        handler.postDelayed(new ScrollToRunnable(this, width, scrollViewWidth), 50);
    }

    /**
     * 绑定背景view
     */
    public void bindWithPosition(HorizontalScrollView scrollView, ViewLine lineView, ViewLineShowPo popView, ArrayList<AssistantBloodInfoListWz> dataList, int position,
                                 PositionCallback callBack) {
        // Apart from storing this position, it does the same as bind; neither method redraws, so
        // callers invalidate afterwards.
        this.selectedIndex = position;
        this.popView = popView;
        this.drawCallBack = callBack;
        this.dataList = dataList;
        this.lineView = lineView;
        this.scrollView = scrollView;
        // 设置scrollView左右两边的边距
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        // Both margins use marginLeft, converted from dp.
        params.leftMargin = DensityUtil.dip2px(context, configUtil.marginLeft);
        params.rightMargin = DensityUtil.dip2px(context, configUtil.marginLeft);
        scrollView.setLayoutParams(params);
    }

    /**
     * 绑定背景view
     */
    public void bind(HorizontalScrollView scrollView, ViewLine lineView, ViewLineShowPo popView, ArrayList<AssistantBloodInfoListWz> dataList,
                     PositionCallback callBack) {
        this.popView = popView;
        this.drawCallBack = callBack;
        this.dataList = dataList;
        this.lineView = lineView;
        this.scrollView = scrollView;
        // 设置scrollView左右两边的边距
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        params.leftMargin = DensityUtil.dip2px(context, configUtil.marginLeft);
        params.rightMargin = DensityUtil.dip2px(context, configUtil.marginLeft);
        scrollView.setLayoutParams(params);
    }

    public ChartConfig getConfigUtil() {
        return configUtil;
    }

    public PositionCallback getOnDrawCallBack() {
        return drawCallBack;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: drawBands sets baseline and unitHeight, which the axis methods and the
        // callback read.
        if (configUtil != null) {
            // 初始化画笔
            initPaint();
            // 画血压区域
            drawBands(canvas);
            // 画左边血压的值
            drawLeftAxis(canvas);
            // 画右边脉搏的值
            drawRightAxis(canvas);
            // 通知绘制回调
            if(drawCallBack!=null){
                // Receives the freshly computed pixels per pressure unit and per pulse unit on
                // every frame.
                drawCallBack.onPressAt(unitHeight,stepHeight);
            }
        }
    }

    /**
     * Must be called before onDraw produces any output.
     */
    public void setConfigUtil(ChartConfig configUtil) {
        this.configUtil = configUtil;
    }

    /**
     * @param onDrawCallBack the onDrawCallBack to set
     */
    public void setOnDrawCallBack(PositionCallback onDrawCallBack) {
        this.drawCallBack = onDrawCallBack;
    }
}
