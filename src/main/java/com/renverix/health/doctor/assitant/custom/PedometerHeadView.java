/*
 * Inflates the pedometer head layout into itself and fills its report and date views from one
 * stats request. init must run first: it inflates the layout, finds the PedometerReport and
 * PedometerDate and binds their text views. requestCalInfo sends the query. onSuccess passes the
 * activity index to the optional StringCallback, shows the report and sets the date range. onError
 * shows an all-zero report.
 */
package com.renverix.health.doctor.assitant.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.AssistantPedometersCalInfo;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.HealthDataApi;
import com.renverix.health.doctor.util.api.RequestHandle;
import com.renverix.health.doctor.util.api.ResultCallback;

/**
 * 头部描述区域布局
 */
public class PedometerHeadView extends LinearLayout implements ResultCallback<AssistantPedometersCalInfo> {

    /**
     * 事件监听
     **/
    private StringCallback listener;

    /**
     * 报告说明
     **/
    private PedometerReport reportView;

    /**
     * 开始与结束时间
     **/
    private PedometerDate dateView;

    public PedometerHeadView(Context context) {
        super(context);
    }

    public PedometerHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 请求运动统计数据
     *
     * @param userId    用户编号
     * @param dataType  请求数据类型
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public RequestHandle requestCalInfo(String userId, int dataType, String startTime, String endTime) {

        // dataType is sent as its decimal string. The result comes back through onSuccess or
        // onError on this view.
        return HealthDataApi.getMotorStat(userId, String.valueOf(dataType), startTime, endTime, this);

    }

    @Override
    public void onSuccess(AssistantPedometersCalInfo resultData) {
        if (resultData != null) {
            Log.e("运动型头部数据：", resultData.toString());
            /** 活动量指标 **/
            if (listener != null) {
                // The listener is optional; the report still shows without it.
                listener.onValue(resultData.getMotorIndx());
            }
            // getPlanDetails must hold integer text. Otherwise Integer.parseInt throws
            // NumberFormatException before the date range is set.
            reportView.showReport(resultData.getWalkStepsSum(), resultData.getConsumeEnergySum(), resultData.getDistanceSum(), resultData.getPlanWalkStepsSum(), Integer.parseInt(resultData.getPlanDetails()));

            dateView.setDateRange(resultData.getStartTime(), resultData.getEndTime());


        }
    }


    /**
     * 初始化控件和事件监听
     *
     * @param listener 头部事件监听
     */
    public void init(StringCallback listener) {

        this.listener = listener;

        /** 加载布局 **/
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_pedometer_head, this);

        /** 初始化查询结果区域 **/
        reportView = (PedometerReport) view.findViewById(R.id.layout_pedometer_report);

        /** 初始化日期区域 **/
        dateView = (PedometerDate) view.findViewById(R.id.layout_pedometer_date);

        /** 绑定组件 **/
        reportView.bindViews(view);
        dateView.bindViews(view);


    }

    @Override
    public void onError(ApiError error) {

        /** 无效数据 **/
        reportView.showReport("0", "0", "0", "0", 0);

    }

    /**
     * 设置头部描述区域事件监听
     */
    public void setOnHeadViewListener(StringCallback listener) {
        // Replaces whatever listener init stored.
        this.listener = listener;
    }

}
