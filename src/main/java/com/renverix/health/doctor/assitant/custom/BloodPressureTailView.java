/*
 * Scrolling list panel for blood pressure readings, with its chart and a delete confirmation.
 * setupView must run first: it builds the list and adapter, attaches them to the list view, binds
 * the chart from the activity and creates the delete popup. getBloodInfoList pages through the
 * readings 20 at a time and routes each reply to this view's onSuccess or onError. onSuccess
 * appends the reply to the list the adapter shares and then reports the page count. The other
 * fetch methods hand their replies to the chart or to a separate list callback instead. clearList
 * empties the shared list so the next query starts fresh.
 */
package com.renverix.health.doctor.assitant.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.adapter.BloodPressureAdapter;
import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoList;
import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoListItem;
import com.renverix.health.doctor.util.Dismissable;
import com.renverix.health.doctor.util.LazyListView;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.HealthDataApi;
import com.renverix.health.doctor.util.api.RequestHandle;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 血压布局列表主面板
 */
public class BloodPressureTailView extends RelativeLayout implements View.OnClickListener, ResultCallback<AssistantBloodInfoList> {

	Activity activity;	
	BloodPressureAdapter adapter;
	String userTel;// 用户电话号码
	List<AssistantBloodInfoListItem> dataList;
    CircleEditPopup deletePopup;
    
    private AssistantDataObserver modeListener;
    
    private boolean isFirstPage = true;// 是否首次加载该页面
    private boolean isLoading = false;
    private List<String> deleteHints = new ArrayList<String>();
    int currentIndex = 0;
    
    LazyListView listView;    
    private RelativeLayout listLayout;
    private BloodPressureChart chart;
    private LoadingStateListener chartListener;
    TailViewListener requestListener;// 请求事件监听器
    
    public BloodPressureTailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public BloodPressureTailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * 初始化删除弹框
     */
    private void initDeletePopup() {
        // Clicks on popup items go to a listener holding this view. The popup is built from
        // activity, so it can only be created once setupView has set activity.
        deletePopup = new CircleEditPopup(activity,
                LayoutParams.WRAP_CONTENT, new BloodPressureItemClickListener(this));
    }

    public BloodPressureTailView(Context context) {
        super(context);

    }
    /**
     * 从列表中获取血压列表
     * @param phoneNumber 电话号码
     * @param dateRangeMode 日期区间模式 0：当天,1:近7天，2：近30天
     * @param startTime 起始时间
     * @param endTime 结束时间
     * @param timeRangeMode 时分区间模式 1：全天, 2：上午 3：下午 4：晚上 5：凌晨
     * @param pageNo 页码
     * @param callback 获取血压列表的回调
     * @return RequestHandle
     */
    public RequestHandle getBloodInfoList(String phoneNumber,
            int dateRangeMode, String startTime, String endTime,
            int timeRangeMode, int pageNo, String callback) {
    	System.out.println("getBloodInfoList1");
    	System.out.println("tel: " + phoneNumber + " searchType:"
				+ dateRangeMode + " startTime: " + startTime + "endTime: "
				+ endTime + " timeType: " + timeRangeMode + " pageNo："
				+ pageNo);
        // Modes and the page number are sent as strings with a fixed page size of 20. The reply
        // comes back to this view's onSuccess or onError, which append to dataList or signal the
        // listener.
        return HealthDataApi.getBloodPressureData(phoneNumber, String.valueOf(dateRangeMode),
        		startTime, endTime, String.valueOf(timeRangeMode),
        		String.valueOf(pageNo), "20", callback, BloodPressureTailView.this);
    }


    /**
     * 从图表中获取血压列表
     * @param phoneNumber 电话号码
     * @param dateRangeMode 日期区间模式 0：当天,1:近7天，2：近30天
     * @param startTime 起始时间
     * @param endTime 结束时间
     * @param timeRangeMode 时分区间模式 1：全天, 2：上午 3：下午 4：晚上 5：凌晨
     * @param callback 获取血压列表的回调
     * @return RequestHandle
     */
    public RequestHandle getBloodInfoListFromChart(String phoneNumber,
            int dateRangeMode, String startTime, String endTime,
            int timeRangeMode, String callback) {
        // Delegates to the chart found in setupView, so calling it before setupView throws
        // NullPointerException. The reply is handled by the chart, not by this list.
        return chart.fetchBloodTrend(phoneNumber, String.valueOf(dateRangeMode), 
        		startTime, endTime, String.valueOf(timeRangeMode), callback);
    }

    /**
     * 通过分离数据做图
     * @param phoneNumber 电话号码
     * @param memberId 成员id
     * @param dateRangeMode 日期区间模式 0：当天,1:近7天，2：近30天
     * @param startTime 起始时间
     * @param endTime 结束时间
     * @param dataType 0全部，1系统设备，2手工录入
     * @return RequestHandle
     */
	public RequestHandle getBloodChartData(String phoneNumber, String memberId,
			int dateRangeMode, String startTime, String endTime, int dataType) {
		return chart.fetchBloodTrendCharted(phoneNumber, memberId, 
				String.valueOf(dateRangeMode), startTime, endTime, String.valueOf(dataType));
	}
    
    
    /**
     * 通过分离数据做图 -- 只取当前dataType的数据
     * @param phoneNumber 电话号码
     * @param memberId 成员id
     * @param dateRangeMode 日期区间模式 0：当天,1:近7天，2：近30天
     * @param startTime 起始时间
     * @param endTime 结束时间
     * @param dataType 0全部，1系统设备，2手工录入
     * @param pageNo 页码
     */
    public RequestHandle getBloodInfoListByType(String phoneNumber, String memberId,
            int dateRangeMode, String startTime, String endTime, int dataType, int pageNo, String type) {
        // Unlike getBloodInfoList, the reply goes to a BloodPressureListCallback that carries this
        // view and pageNo, not to this view's onSuccess.
        return HealthDataApi.getBloodPressureListByCondition(
            phoneNumber, memberId, String.valueOf(dateRangeMode), 
            startTime, endTime, String.valueOf(dataType),
            String.valueOf(pageNo), "20", type, new BloodPressureListCallback(this, pageNo));
    }

    /**
     * 清除列表
     */
    public void clearList() {
        // Passing the list to its own removeAll empties it in place. The adapter holds this same
        // object, so the notify redraws an empty list. Callers need this before a new query
        // because onSuccess only appends.
        dataList.removeAll(dataList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示删除确认弹框
     * @param position
     */
    public void showDeleteDialog(final int position) {
        final Dialog dialog = new Dialog(activity, R.style.dialog_common);
        // Not cancelable, so back presses and outside taps leave it open; only the two buttons,
        // which are each handed the dialog, close it.
        dialog.setCancelable(false);
        View rootView = View.inflate(activity, R.layout.dialog_delete, null);
        
        // 自定义标题
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tvDialogTitle);
        tvTitle.setText(R.string.blood_isdel_title);
        
        // 自定义提示信息
        TextView tvInfo = (TextView) rootView.findViewById(R.id.tvTextInfo);
        tvInfo.setText(R.string.give_up_duty);
        
        // The confirm handler gets this view, the tapped position and the dialog, so it can act on
        // that row and close the dialog.
        rootView.findViewById(R.id.btnOrderYes).setOnClickListener(
                new BloodPressureDeleteClickListener(this, position, dialog));
        rootView.findViewById(R.id.btnOrderNo).setOnClickListener(new DialogCancelClickListener(this,dialog));
        
        dialog.setContentView(rootView);
        dialog.show();
    }
    

	/**
	 * 设置之前关联实践
	 * 
	 * @param act
	 *            上下文句柄
	 * @param requestListener
	 *            血压请求事件监听器
	 * @param listViewListener
	 *            列表监听器
	 * @param modeListener
	 *            状态改变事件（编辑/非编辑）
	 * @param header
	 *            头部占位单元
	 * @param chartHeader
	 * @param listener
	 * @param loadingListener
	 */
	public void setupView(Activity act, TailViewListener requestListener,
			Dismissable listViewListener, AssistantDataObserver modeListener, View header,
			View chartHeader, View listener, LoadingStateListener loadingListener) {
	    // Every other method relies on the fields set here, so this must run once after inflation
	    // and before any fetch or dialog.
	    chartListener=loadingListener;
		this.activity = act;
		this.requestListener = requestListener;
		this.modeListener = modeListener;
		
		// The phone number is read once from stored login data and kept for the life of the view.
		userTel = LoginInfo2.getAssistantPhoneNum(this.activity);

		// 构造数据列表
		dataList = new ArrayList<AssistantBloodInfoListItem>();
		// The adapter wraps the same list object that onSuccess appends to and clearList empties,
		// so dataList must keep pointing at this instance.
		adapter = new BloodPressureAdapter(act, dataList);
		
		listLayout = (RelativeLayout) findViewById(R.id.layoutList);
        listView = (LazyListView) findViewById(android.R.id.list);
        // The header is added before setAdapter because older Android releases throw if a header
        // is added after the adapter. A null header means the list has none.
        if (null != header) listView.addHeaderView(header);
        listView.setAdapter(adapter);
        listView.setOnScrollBottomListener(listViewListener);
        listView.setOnItemLongClickListener(new BloodPressureItemLongClickListener(this));
		
		// The chart is looked up in the activity, not inside this panel, and then given the list
		// view and loading listener.
		chart=(BloodPressureChart) activity.findViewById(R.id.layoutBloodPressureChart);
		chart.bindViews(act, chartHeader, listView, loadingListener);
		
		deleteHints.add(activity.getString(R.string.delete_this_sugar_item));
		initDeletePopup();
	}
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
           default:
                break;
        }
    }

    public AssistantDataObserver getOnModeListener() {
        return modeListener;
    }
    /**
     * 设置是否是编辑模式监听器
     * @param onModeListerner
     */
    public void setOnModeListener(AssistantDataObserver onModeListerner) {
        this.modeListener = onModeListerner;
    }
    /**
     * 设置请求落实事件监听器
     * @param requestListener
     */
    public void setOnRequestResult(TailViewListener requestListener) {
        this.requestListener = requestListener;
    }
	
    @Override
    public void onSuccess(AssistantBloodInfoList info) {
        // The loading dialog is dismissed on every success, before the reply is checked.
        LoadingDialogUtil.dismiss(activity);;
        if (null != info && null != info.result) {
            Log.i("onsuccess",info.toString());
            System.out.println("大的请求：" + info.toString());
            // pageCount arrives as a string, and a non-numeric value throws NumberFormatException
            // here, before the list is touched.
            int pageCount =  Integer.valueOf(info.pageCount);
            System.out.println("pageCount" + pageCount);
                        
            // The empty placeholder shows only when this page is empty and nothing was loaded
            // earlier. Page 1 with 0 items shows it; a later empty page after 40 items keeps it
            // hidden.
            if(info.result.length<=0&&dataList.size()<=0){
            	ToastUtil2.showToast(activity, "暂无数据") ;
            	findViewById(R.id.layoutNoBloodDate).setVisibility(View.VISIBLE);
            }else{
            	findViewById(R.id.layoutNoBloodDate).setVisibility(View.GONE);
            	
            }
            // Pages accumulate in arrival order because results are appended, never replaced.
            dataList.addAll(Arrays.asList(info.result));
            adapter.notifyDataSetChanged();
                        
            // The listener gets the total page count only after the adapter has been notified.
            if (null != requestListener) requestListener.onPageChanged(pageCount);
        } else if (null != requestListener) {
            requestListener.onDataChanged();
        }
        
    }
    @Override
    public void onError(ApiError error) {
        Log.i("onError","失败 ——> " + error.getMessage());
        // Errors leave the list as it was and, like a null reply, only signal onDataChanged.
        if (null != requestListener){
            requestListener.onDataChanged();
        }
    }
    
    /**
     * 点击数据源下级tab，选中相应地tab标题
     * @param dateRangeTitle
     */
    public void updateChart(String dateRangeTitle) {
        chart.selectTab(dateRangeTitle);
    }
}
