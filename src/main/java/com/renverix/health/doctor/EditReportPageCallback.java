/*
 * Handles one page of reports for the report screen. A reply with results replaces reportList,
 * records the page number and count, and selects the first report. It then resets the advice
 * editor and voice controls before showing that report and calling loadData. A missing or empty
 * page shows the no-report dialog instead, and errors close the loading dialog and show a toast.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.ReportListInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

/**
 * 分页获取数据回调
 *
 */
class EditReportPageCallback implements ResultCallback<ReportListInfo> {

	final EditReportActivity activity;

	EditReportPageCallback(EditReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ReportListInfo result) {
		LoadingDialogUtil.dismiss(activity);
		if (result != null && result.result != null) {
			activity.pageCount = Integer.valueOf(result.getPageCount()).intValue();
			activity.pageNo = Integer.valueOf(result.getPageNo()).intValue();

			activity.reportList.clear();
			// position is reset before the refill so it points at the first report of the new
			// page.
			activity.position = 0;
			activity.reportList.addAll(Arrays.asList(result.result));

			if(activity.reportList.size() > 0){
				activity.currentReport = activity.reportList.get(activity.position);
				activity.accountNumber = activity.currentReport.acctNbr;
				activity.patientUserId = activity.currentReport.userId;

				activity.adviceEdit.setEnabled(true);
				activity.adviceEdit.setText("");
				// The voice state is cleared (hasVoiceRecord false, recordedFile null) so a
				// recording made for the previous report does not carry over.
				activity.hasVoiceRecord = false;
				activity.deleteText.setVisibility(View.VISIBLE);
				activity.voiceButtonLayout.setVisibility(View.VISIBLE);
				activity.voiceLayout.setVisibility(View.GONE);
				activity.sendText.setText("发送此条");
				activity.recordedFile = null;
				activity.sendText.setTextColor(activity.getResources().getColor(R.color.blue_doctor));

				// showCurrentReport and loadData run only after currentReport, accountNumber and
				// patientUserId have been set from the first report.
				activity.showCurrentReport();
				activity.loadData();
			}else{
				activity.showNoReportDialog();
			}
		} else {
			activity.showNoReportDialog();
		}
	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		// -96: 无法连接服务器
		if (error.getCode() == -96) {
			ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
		} else {
			ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
		}
	}
}
