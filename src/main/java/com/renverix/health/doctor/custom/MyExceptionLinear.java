/*
 * Lists a doctor's exception entries page by page from DoctorApi.getExceptionList. Users can
 * filter them, tick rows, leave a message for the ticked users or ignore them. init must run once
 * with the host MyDoActivity before any other call, because it binds the views, the adapter and
 * the logged-in doctor id. exceptionList is shared with ExceptionAdapter, whose checkedStates is
 * read by the same row index. The helper listener and callback classes receive this panel and work
 * on its fields. Pull-to-refresh resets the filters and reloads page 1, while load-more and
 * dismiss fetch the next page as long as pageIndex is below totalPages.
 */
package com.renverix.health.doctor.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.LeaveMessageAllSayActivity;
import com.renverix.health.doctor.MyDoActivity;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.SearchFansListActivity;
import com.renverix.health.doctor.adapter.ExceptionAdapter;
import com.renverix.health.doctor.bean.ExceptionInfo;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.util.DatePickerHelper;
import com.renverix.health.doctor.util.Dismissable;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.SelectPopup;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.XListView;
import com.renverix.health.doctor.util.XListViewListener;
import com.renverix.health.doctor.util.api.DoctorApi;
import com.renverix.health.doctor.util.api.RequestHandle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MyExceptionLinear extends LinearLayout implements View.OnClickListener,
		XListViewListener, Dismissable {

	/**
	 * Request code for LeaveMessageAllSayActivity, so its result arrives in the host activity's
	 * onActivityResult as 1003.
	 */
	final private int requestCode = 1003;

	private LinearLayout typeLayout;

	private LinearLayout dateLayout;

	public XListView listView;

	public String userId = "";

	public String keyword = "";

	/**
	 * Status sent with every list request; resetFilter puts it back to "1".
	 */
	public String status = "1";

	public String startDate = "";

	public String endDate = "";

	public CheckBox selectBox;

	private TextView typeText;

	TextView dateText;

	LinearLayout noDataLayout;

	MyDoActivity activity;

	ExceptionAdapter adapter;

	SelectPopup selectPopup;

	private TextView leaveMsgText;

	private TextView forgetText;

	Intent intent = null;

	/**
	 * Reused by both popups and refilled from a string array resource each time the type or date
	 * filter is opened.
	 */
	List<String> typeOptions = new ArrayList<String>();

	private List<String> selectedOptions = new ArrayList<String>();

	/**
	 * Comma-joined user ids of the rows chosen for ignoring, built in onClick just before the
	 * confirm dialog is shown.
	 */
	String selectedIds = "";

	/**
	 * The same list instance is given to ExceptionAdapter, so clearing or filling it here changes
	 * what the adapter shows.
	 */
	ArrayList<ExceptionInfo> exceptionList = new ArrayList<ExceptionInfo>();

	private List<ExceptionInfo> selectedExceptions = new ArrayList<ExceptionInfo>();

	/**
	 * Page size sent with each request; page indexes start at 1.
	 */
	public int pageSize = 40;

	public int pageIndex = 1;

	/**
	 * Starts at 2, so the first onLoadMore or dismiss passes the totalPages > pageIndex check
	 * before any other value is stored here.
	 */
	public int totalPages = 2;

	MyFansItem fansItem = null;

	/**
	 * onRefresh sets loadMode to MODE_ALL and onLoadMore sets it to MODE_SELECTED.
	 */
	public final int MODE_ALL = 0;

	public final int MODE_SELECTED = 1;

	public int loadMode = MODE_ALL;

	/**
	 * When true, loadExceptions opens the loading dialog before the request; the field is public
	 * and is not changed within this class.
	 */
	public boolean loading = false;

	private String selectedFlag = "";

	public MyExceptionLinear(Context context) {
		super(context);
	}

	public MyExceptionLinear(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Builds a new SelectPopup on every call, as wide as the tapped layout. Its listener receives
	 * the layout and label so the chosen option can be written back, and the caller then fills it
	 * through selectPopup.updateAskList.
	 */
	private void showTypePopup(final LinearLayout layout, TextView showText) {
		selectPopup = new SelectPopup(activity, layout.getWidth(),
				new ExceptionFilterItemClickListener(this, layout, showText),
				"select");
	}

	final void showDatePicker() {
		// The picker starts at the current date and is tied to dateText; the chosen dates go to
		// ExceptionCustomDateListener.
		DatePickerHelper datePicker = new DatePickerHelper(activity, dateText,
				new Date());
		datePicker.setListener(new ExceptionCustomDateListener(this));
	}

	/**
	 * Unlike reloadFirstPage, this restores every filter and label to its default before reloading
	 * page 1; userId is kept.
	 */
	public void resetFilter() {
		keyword = "";
		status = "1";
		startDate = "";
		endDate = "";
		dateText.setText("最近一个月");
		typeText.setText("全部类型");
		pageIndex = 1;
		// Emptied first, so no old rows stay in the shared list while page 1 is fetched.
		exceptionList.clear();
		loadExceptions(userId, keyword, status, startDate, endDate, pageIndex,
				pageSize);
	}

	public void init(MyDoActivity activity) {
		this.activity = activity;

		// Pull-to-refresh works from the start, while pull-to-load stays off until something else
		// enables it.
		listView = (XListView) findViewById(android.R.id.list);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);

		typeLayout = (LinearLayout) findViewById(R.id.lyType);
		dateLayout = (LinearLayout) findViewById(R.id.lyDate);
		noDataLayout = (LinearLayout) findViewById(R.id.layoutNoBloodDate);
		typeText = (TextView) findViewById(R.id.tvType);
		dateText = (TextView) findViewById(R.id.tvDate);
		selectBox = (CheckBox) findViewById(R.id.cbSelect);
		leaveMsgText = (TextView) findViewById(R.id.tvLeaveMsg);
		forgetText = (TextView) findViewById(R.id.tvForget);

		adapter = new ExceptionAdapter(activity, exceptionList, this);
		// Every later request from this panel sends this doctor id as userId.
		userId = LoginInfo2.getDrId(activity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ExceptionItemClickListener(this));

		typeLayout.setOnClickListener(this);
		dateLayout.setOnClickListener(this);
		leaveMsgText.setOnClickListener(this);
		forgetText.setOnClickListener(this);

		selectBox.setOnCheckedChangeListener(new ExceptionSelectAllListener(
				this));
	}

	public void cancelException(String fansId) {
		// The loading dialog opens before the ignore request, and ExceptionIgnoreCallback receives
		// this panel to act on the reply.
		LoadingDialogUtil.acquire(activity,
				activity.getString(R.string.loading));
		DoctorApi.ignoreExceptions(fansId, new ExceptionIgnoreCallback(this));
	}

	/**
	 * Takes each filter as a parameter instead of reading the fields, so callers pass the field
	 * values explicitly. The page index also goes to ExceptionListCallback, so the callback knows
	 * which page this request asked for.
	 */
	public void loadExceptions(String userId, String keyword, String status,
			String startDate, String endDate, int pageIndex, int pageSize) {
		if (loading)
			LoadingDialogUtil.acquire(activity,
					activity.getString(R.string.loading));
		// Only the latest handle is kept, so a new load replaces the one that cancelRequest would
		// cancel.
		requestHandle = DoctorApi.getExceptionList(userId, keyword, status,
				startDate, endDate, String.valueOf(pageIndex),
				String.valueOf(pageSize), new ExceptionListCallback(this,
						pageIndex));
	}

	public void showIgnoreDialog() {

		final Dialog bigClass = new Dialog(activity, R.style.dialog_common);
		// Not cancelable, so the back key does not close it; only the two buttons, through their
		// listeners, deal with it.
		bigClass.setCancelable(false);
		View view = View.inflate(activity, R.layout.dialog_delete, null);
		TextView dialogTitleText = (TextView) view
				.findViewById(R.id.tvDialogTitle);
		TextView textInfoText = (TextView) view.findViewById(R.id.tvTextInfo);
		View notSureButton = view.findViewById(R.id.btnOrderNo);
		View toConfirmButton = view.findViewById(R.id.btnOrderYes);

		textInfoText.setText("您确定忽略选中用户信息？");

		// Both button listeners receive the dialog along with this panel.
		toConfirmButton.setOnClickListener(new ExceptionConfirmClickListener(
				this, bigClass));

		notSureButton.setOnClickListener(new DialogCancelClickListener(this,
				bigClass));
		bigClass.setContentView(view);

		bigClass.show();
	}

	/**
	 * Keeps the current filters and reloads from page 1 with an empty list.
	 */
	public void reloadFirstPage() {
		exceptionList.clear();
		pageIndex = 1;
		loadExceptions(userId, keyword, status, startDate, endDate, pageIndex,
				pageSize);

	}

	/**
	 * 取消当前请求
	 */
	public void cancelRequest() {
		// If no load has started, the handle is null and nothing happens; true is passed to
		// cancel.
		if (requestHandle != null) {
			requestHandle.cancel(true);
		}
	}

	public RequestHandle requestHandle = null;

	@Override
	public void dismiss() {
		// The same paging step as onLoadMore, but loadMode stays unchanged. For example, pageIndex
		// 1 and totalPages 2 fetch page 2, and a second call then does nothing.
		if (totalPages > pageIndex) {
			pageIndex++;
			loadExceptions(userId, keyword, status, startDate, endDate,
					pageIndex, pageSize);
		}
	}

	@Override
	public void onRefresh() {
		loadMode = MODE_ALL;
		// Pull-to-load is switched off and all row checks are cleared before resetFilter empties
		// the list, so no old selection carries over to the new rows.
		listView.setPullLoadEnable(false);
		adapter.checkedStates.clear();
		// setChecked(false) notifies ExceptionSelectAllListener only if the box was checked, since
		// CompoundButton reports changes of state only.
		selectBox.setChecked(false);
		resetFilter();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lyType:
			typeOptions.clear();
			// The service-code array fills the popup; the date case below uses the date array with
			// the same steps.
			typeOptions.addAll(Arrays.asList(getResources().getStringArray(
					R.array.arrays_service_code)));
			showTypePopup(typeLayout, typeText);
			selectPopup.updateAskList(typeLayout, typeOptions);
			break;
		case R.id.lyDate:
			typeOptions.clear();
			typeOptions.addAll(Arrays.asList(getResources().getStringArray(
					R.array.arrays_date)));
			showTypePopup(dateLayout, dateText);
			selectPopup.updateAskList(dateLayout, typeOptions);
			break;
		case R.id.tvLeaveMsg:
			// Collects every row whose index is checked in the adapter; selectedFlag turns "1" at
			// the first hit.
			selectedExceptions.clear();
			selectedFlag = "0";
			for (int j = 0; j < exceptionList.size(); j++) {
				if (adapter.checkedStates.get(j)) {
					selectedExceptions.add(exceptionList.get(j));
					selectedFlag = "1";
				}
			}
			// With nothing checked, SearchFansListActivity opens with goFrom set to
			// "fromException"; otherwise the checked rows go to LeaveMessageAllSayActivity.
			if (selectedFlag.equals("0")) {
				this.intent = new Intent(activity,
						SearchFansListActivity.class);
				intent.putExtra("goFrom", "fromException");
				activity.startActivity(this.intent);
			} else {
				System.out.println("1");
				this.intent = new Intent();
				this.intent.putExtra("goFrom", "fromException");
				// The list travels as a Serializable extra, so each ExceptionInfo must be
				// serializable for the intent to be written.
				this.intent.putExtra("listInfo",
						(Serializable) selectedExceptions);
				this.intent.setClass(activity, LeaveMessageAllSayActivity.class);
				activity.startActivityForResult(this.intent, requestCode);
			}

			break;
		case R.id.tvForget:
			// An empty list shows a toast instead of checking selections.
			if (exceptionList.size() > 0) {
				selectedExceptions.clear();
				selectedFlag = "0";
				for (int j = 0; j < exceptionList.size(); j++) {
					if (adapter.checkedStates.get(j)) {
						selectedExceptions.add(exceptionList.get(j));
						selectedFlag = "1";
					}
				}
				if (selectedFlag.equals("0")) {
					ToastUtil2.showToast(activity,activity.getString(R.string.please_u_have_not_select_user));
				} else {
					selectedIds = "";
					StringBuffer buffer = new StringBuffer();
					// Joins the selected user ids with commas, for example ids 12 and 34 give
					// "12,34"; the first id gets no comma because the buffer is still empty.
					for (int j = 0; j < selectedExceptions.size(); j++) {
						if (buffer.toString().equals("")) {
							buffer.append(selectedExceptions.get(j).getUserId());
						} else {
							buffer.append(","
									+ selectedExceptions.get(j).getUserId());
						}
					}
					selectedIds = buffer.toString();
					// selectedIds is already set when the dialog appears.
					showIgnoreDialog();
				}
			} else {
				ToastUtil2.showToast(activity, "暂无告警信息");
			}

			break;
		default:
			break;

		}
	}

	@Override
	public void onLoadMore() {
		// For example, pageIndex 1 and totalPages 3 load page 2; once pageIndex reaches
		// totalPages, further pulls do nothing.
		if (totalPages > pageIndex) {
			pageIndex++;
			loadMode = MODE_SELECTED;
			loadExceptions(userId, keyword, status, startDate, endDate,
					pageIndex, pageSize);
		}
	}
}
