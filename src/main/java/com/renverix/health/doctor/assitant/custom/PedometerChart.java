/*
 * Shows pedometer trend data as a step, energy or distance line chart, or swaps to a list.
 * bindViews must run first to find the containers. requestTrend clears the chart and asks
 * HealthDataApi for the trend, whose reply arrives in onSuccess or onError on this view. Both
 * callbacks replace dataList and call drawChart, which builds the chart for the current chartType.
 * switchChartType picks that type from a string code and toggles the list and chart layouts.
 */
package com.renverix.health.doctor.assitant.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assistant.chart.ChartPopupWindow;
import com.renverix.health.doctor.assistant.chart.PedometerChartBuilder;
import com.renverix.health.doctor.assitant.bean.AssistantPedometersCalTrendItem;
import com.renverix.health.doctor.util.LazyListView;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.HealthDataApi;
import com.renverix.health.doctor.util.api.RequestHandle;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.ArrayList;

import org.achartengine.GraphicalView;

/**
 * 图表头部说明
 *
 */
public class PedometerChart extends LinearLayout implements View.OnClickListener, ResultCallback<ArrayList<AssistantPedometersCalTrendItem>> {

    /**
     * 头部布局
     **/
    private LinearLayout headContainer;

    /**
     * Holds the single inline chart. drawChart and requestTrend both empty it first.
     */
    private LinearLayout chartContainer;

    /**
     * 列表布局
     **/
    private RelativeLayout listLayout;

    /**
     * 列表
     **/
    private LazyListView listView;

    /**
     * 图表布局
     **/
    private PedometerChart chartLayout;

    /**
     * The callbacks replace this list rather than editing it. drawChart feeds the same list to
     * both charts it builds.
     */
    private ArrayList<AssistantPedometersCalTrendItem> dataList = new ArrayList<AssistantPedometersCalTrendItem>();

    /**
     * 0 is steps, 1 is energy and 2 is distance, per the switch in drawChart. It starts as steps.
     */
    private int chartType = 0;

    public PedometerChart(Context context) {
        super(context);
    }

    public PedometerChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * chartType must be 0, 1 or 2, and switchChartType only sets these. Two identical charts are
     * built because a view can have only one parent: one goes in the layout, the other in the
     * popup. The layout is emptied first, so a late reply never stacks a second chart.
     */
    private void drawChart() {
        chartContainer.removeAllViews();
        GraphicalView view = null;
        GraphicalView view1= null;
        switch (chartType) {
            case 0:
                view = new PedometerChartBuilder().createStepChart(getContext(), dataList);
                view1 = new PedometerChartBuilder().createStepChart(getContext(), dataList);
                break;
            case 1:
                view = new PedometerChartBuilder().createEnergyChart(getContext(), dataList);
                view1 = new PedometerChartBuilder().createEnergyChart(getContext(), dataList);
                break;
            case 2:
                view = new PedometerChartBuilder().createDistanceChart(getContext(), dataList);
                view1 = new PedometerChartBuilder().createDistanceChart(getContext(), dataList);
                break;
            default:
                break;
        }

        // The second chart goes into the popup.
        ChartPopupWindow popupWindow = new ChartPopupWindow(getContext(), view1);

        // Both charts share one popup. The popup's chart gets a DismissOnTouchListener and the
        // inline chart a ShowOnTouchListener.
        view1.setOnTouchListener(new DismissOnTouchListener(this,popupWindow)) ;

        view.setOnTouchListener(new ShowOnTouchListener(this,popupWindow));

        chartContainer.addView(view, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 请求
     * @param memberId   会员UUID
     * @param type    单位类型
     * @param startTime  开始时间
     * @param endTime  结束时间
     * */
    public RequestHandle requestTrend(String memberId,String type,String startTime,String endTime) {
        // After this clear, nothing shows until a reply arrives. If onSuccess then gets null, the
        // area stays empty.
        chartContainer.removeAllViews();
        // Returns the API's handle for this request; the result comes back to this object's
        // callbacks.
        return HealthDataApi.getMotorList(memberId, type, startTime, endTime, this);
    }

    public void bindViews(Activity activity, PedometerHeadView headView,
                          LazyListView lazyListView) {

		/* 列表描述区域 */
        this.listView = lazyListView;

		/* 返回LinearLayout布局对象 */
        this.listLayout = (RelativeLayout) activity
                .findViewById(R.id.layoutList);

		/* 返回折线图布局对象 */
        this.chartLayout = (PedometerChart) activity
                .findViewById(R.id.layoutPedometerChart);
        // A null headView skips the head container entirely.
        if (headView != null) {

            /** 头部放入容器 **/
            headContainer = (LinearLayout) activity
                    .findViewById(R.id.layoutPedometerHeadContainer);
            headContainer.addView(headView, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        // drawChart and requestTrend both need chartContainer, so neither may run before this.
        chartContainer = (LinearLayout) activity.findViewById(R.id.layoutChart);
    }

    @Override
    public void onError(ApiError apiERror) {
        Log.i("onError", "");
        // On failure the old data is dropped and an empty chart of the current type is drawn.
        dataList = new ArrayList<AssistantPedometersCalTrendItem>();
        drawChart();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    public void switchChartType(String type) {
        // The string codes don't match chartType numbers: "1" is steps (0), "2" is distance (2)
        // and "3" is energy (1). Any other string does nothing, and a null type throws
        // NullPointerException.
        if (type.equals("1")) {
            listLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            chartLayout.setVisibility(View.VISIBLE);

            chartType = 0;
            drawChart();
        } else if (type.equals("2")) {
            listLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            chartLayout.setVisibility(View.VISIBLE);

            chartType = 2;
            drawChart();
        } else if (type.equals("3")) {
            listLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            chartLayout.setVisibility(View.VISIBLE);

            chartType = 1;
            drawChart();
        } else if (type.equals("4")) {
            // "4" shows the list and hides the chart without redrawing. chartType keeps its last
            // value for the next draw.
            listLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            chartLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onSuccess(ArrayList<AssistantPedometersCalTrendItem> data) {
        // A null reply keeps the previous dataList and draws nothing.
        if (data != null) {
            Log.i("onsuccess", data.toString());
            dataList = data;
            drawChart();
        } else {
            Log.i("onsuccess", "null");
        }
    }
}
