/*
 * Scrolling list panel for blood sugar readings, with its chart and a delete confirmation.
 * setupView must run first: it builds the list and adapter, binds the list view, initialises the
 * chart from the activity and creates the delete popup. getBloodSugarInfoList pages 20 at a time
 * into this view's onSuccess, which appends to the shared list and reports the page count. The
 * other fetches go to the chart or to a separate list callback. The remaining public methods
 * forward index, date-range and edit-mode changes to the chart or the adapter.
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
import com.renverix.health.doctor.assistant.chart.BloodSugarChart;
import com.renverix.health.doctor.assistant.chart.BooleanCallback;
import com.renverix.health.doctor.assistant.chart.StringCallback;
import com.renverix.health.doctor.assitant.adapter.BloodSugarAdapter;
import com.renverix.health.doctor.assitant.bean.AssistantBloodSugarInfoList;
import com.renverix.health.doctor.assitant.bean.AssistantBloodSugarInfoListItem;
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
 * 血糖数据里表面板
 */
public class BloodSugarTailView extends RelativeLayout implements View.OnClickListener, ResultCallback<AssistantBloodSugarInfoList> {

	Activity activity;	
	
	BloodSugarAdapter adapter;
	String userTel;
	List<AssistantBloodSugarInfoListItem> dataList;
	CircleEditPopup deletePopup;
	int currentIndex = 0;
	
	LazyListView listView;	
	private RelativeLayout listLayout;
	private BloodSugarChart chart;
	private BooleanCallback chartListener;
	TailViewListener requestListener;// 请求事件监听器
	private TailDataListener modeListener;
	private List<String> deleteHints = new ArrayList<String>();
	private boolean isLoading = false;
    private boolean isFirstPage = true;// 是否首次加载该页面
    
	public BloodSugarTailView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public BloodSugarTailView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BloodSugarTailView(Context context) {
		super(context);
	}
	private void initDeletePopup() {
		// The popup's item clicks go to a listener holding this view, and activity must already be
		// set by setupView.
		deletePopup = new CircleEditPopup(activity, 
				LayoutParams.WRAP_CONTENT, new BloodSugarItemClickListener(this));
	}	

	public RequestHandle getBloodSugarInfoList(String phoneNumber,
			int dateRangeMode, String startTime, String endTime, int pageNo) {
		System.out.println("tel: " + phoneNumber + " searchType:"
				+ dateRangeMode + " startTime: " + startTime + "endTime: "
				+ endTime + " pageNo：" + pageNo);
		// Modes and page travel as strings with a fixed page size of 20, and the reply returns to
		// this view's onSuccess or onError.
		return HealthDataApi.getBloodSugarData(phoneNumber,
				String.valueOf(dateRangeMode), startTime, endTime,
				String.valueOf(pageNo), "20", BloodSugarTailView.this);
	}
	
	/**
	 * 从图表中获取血糖列表
	 * @param phoneNumber  手机号
	 * @param dateRangeMode 日期区间模式 0：当天,1:近7天，2：近30天
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param callback 回调
	 * @return RequestHandle
	 */
	public RequestHandle getBloodSugarInfoListFromChart(String phoneNumber,
			int dateRangeMode, String startTime, String endTime, String callback){
		// Delegates to the chart bound in setupView; calling it before setupView throws
		// NullPointerException.
		return chart.fetchTrend(phoneNumber, String.valueOf(dateRangeMode), startTime, endTime, callback);
	}

    public RequestHandle getBloodSugarChartData(String phoneNumber,
            String memberId, int dateRangeMode, String startTime, String endTime, int pageNo){
		
		// The reply goes to a BloodSugarListCallback carrying this view and pageNo, not to
		// onSuccess, so paging here follows that callback's handling.
		return HealthDataApi.getBloodSugarListByCondition(phoneNumber , memberId, String.valueOf(dateRangeMode),
				startTime, endTime, String.valueOf(pageNo), "20", new BloodSugarListCallback(this,pageNo));
		
	}
	

	/**
	 * @param phoneNumber
	 * @param memberId
	 * @param dateRangeMode
	 * @param startTime
	 * @param endTime
	 * @param timeType
	 * @return RequestHandle
	 */
	public RequestHandle getBloodSugarChartDataRaw(String phoneNumber,
			String memberId, int dateRangeMode, String startTime,
			String endTime, String timeType) {
		// timeType is passed through as given, while the date mode is turned into a string first.
		return chart.fetchTrendWithLog(phoneNumber, memberId,
				String.valueOf(dateRangeMode), startTime, endTime, timeType);
	}
    
    public void clearList(){
        // Removing the list from itself empties it in place, and the adapter shares this object.
        // Callers need this before a new query because onSuccess only appends.
        dataList.removeAll(dataList);
        adapter.notifyDataSetChanged();
    }
    
    /**
     * 显示删除确认弹框
     * @param position
     */
    public void showDeleteDialog(final int position) {
        final Dialog dialog = new Dialog(activity, R.style.dialog_common);
        // Only the two buttons can close it, since back presses and outside taps are ignored.
        dialog.setCancelable(false);
        View rootView = View.inflate(activity, R.layout.dialog_delete, null);
        
        // 自定义标题
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tvDialogTitle);
        tvTitle.setText(R.string.blood_isdel_title);
        
        // 自定义提示信息
        TextView tvInfo = (TextView) rootView.findViewById(R.id.tvTextInfo);
        tvInfo.setText(R.string.give_up_duty);
        
        // The confirm listener captures the tapped position and the dialog, so it can act on that
        // row and then close the dialog.
        rootView.findViewById(R.id.btnOrderYes).setOnClickListener(
                new BloodSugarDeleteClickListener(this, position, dialog));
        rootView.findViewById(R.id.btnOrderNo).setOnClickListener(new BloodSugarDialogCancelListener(this,dialog));
        
        dialog.setContentView(rootView);
        dialog.show();
    }
	
	public void setupView(Activity act, TailViewListener requestListener, 
			Dismissable listViewListener, TailDataListener modeListener,
			View header, View chartHeader, View listener, BooleanCallback loadingListener) {	
		
		// Every other method depends on these fields, so this must run once after inflation and
		// before any fetch.
		this.chartListener = loadingListener ;	
		this.activity = act;
		userTel = LoginInfo2.getAssistantPhoneNum(this.activity);
		this.requestListener = requestListener;
		this.modeListener = modeListener;
		dataList = new ArrayList<AssistantBloodSugarInfoListItem>();
		// The adapter wraps this exact list; onSuccess and clearList change it in place, so it
		// must not be replaced later.
		adapter = new BloodSugarAdapter(act, dataList);
				
		listLayout = (RelativeLayout) findViewById(R.id.layoutList);
        listView = (LazyListView) findViewById(android.R.id.list);
        // The header goes in before setAdapter because older Android releases reject headers added
        // after the adapter.
        if (null != header) listView.addHeaderView(header);
        listView.setAdapter(adapter);
        listView.setOnScrollBottomListener(listViewListener);
        listView.setOnItemLongClickListener(new BloodSugarItemLongClickListener(this));
		
		chart=(BloodSugarChart) activity.findViewById(R.id.layoutBloodSugarChart);
		// The activity itself is cast to StringCallback, so an activity that does not implement it
		// throws ClassCastException here.
		chart.init(act, chartHeader, (StringCallback) act, listView, loadingListener);
		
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

    public TailDataListener getOnModeListener() {
        return modeListener;
    }
    /**
     * 设置是否是编辑模式监听器
     * @param onModeListerner
     */
    public void setOnModeListener(TailDataListener onModeListerner) {
        this.modeListener = onModeListerner;
    }

    @Override
    public void onSuccess(AssistantBloodSugarInfoList info) {
        // The loading dialog is dismissed before the reply is checked.
        LoadingDialogUtil.dismiss(activity);;
        if (null != info && null != info.result) {
            Log.i("onsuccess",info.toString());
            System.out.println("大的请求：" + info.toString());
            // A non-numeric pageCount throws NumberFormatException here, before any list change.
            int pageCount =  Integer.valueOf(info.pageCount);
            System.out.println("pageCount" + pageCount);
                        
            // The placeholder shows only when this page is empty and the list is still empty. An
            // empty later page after earlier items hides it instead.
            if(info.result.length<=0&&dataList.size()<=0){
            	ToastUtil2.showToast(activity, "暂无数据") ;
            	findViewById(R.id.layoutNoBloodDate).setVisibility(View.VISIBLE);
            }else{
            	findViewById(R.id.layoutNoBloodDate).setVisibility(View.GONE);
            	
            }
            // Each page is appended, so results accumulate until clearList is called.
            dataList.addAll(Arrays.asList(info.result));
            adapter.notifyDataSetChanged();
                        
            if (null != requestListener) requestListener.onPageChanged(pageCount);
        } else if (null != requestListener) {
            requestListener.onDataChanged();
        }
        
    }
    @Override
    public void onError(ApiError error) {
        Log.i("onError","失败 ——> " + error.getMessage());
        // Failures leave the list unchanged and signal the listener the same way as an empty
        // reply.
        if (null != requestListener){
            requestListener.onDataChanged();
        }
    }
    public void setChartNumber(Integer num) {
    	chart.onIndexChanged(num);
	}
    public void setChartDate(String dateRange) {
    	chart.switchTab(dateRange);
	}
    public void clearAdapter(){
    	// Despite the name, this flips the adapter's edit mode and leaves dataList untouched.
    	adapter.toggleEditMode();
    }

	
}
