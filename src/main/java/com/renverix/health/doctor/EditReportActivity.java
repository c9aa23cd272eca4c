/*
 * Screen where a doctor handles a patient's blood pressure report, reached with a report list and
 * a position in the intent. initPage binds the views, reads the intent to pick the current report,
 * then loadData starts three requests: blood pressure data, medicine statistics and patient
 * details. Their callbacks take this activity and call back into methods such as showFansDetails
 * and showMedicine. The advice can be typed, recorded as voice, or both. Voice is held through
 * onTouchEvent, which drives VoiceRecorder, the hint popups and posted runnables on one Handler.
 * Send builds adviceList in validateAdvice and uploads it with the recorded file, while Next moves
 * to the following report or reloads the page.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoListWz;
import com.renverix.health.doctor.bean.AdviceInfo;
import com.renverix.health.doctor.bean.FansDetailsInfo;
import com.renverix.health.doctor.bean.ReportInfo;
import com.renverix.health.doctor.bean.ReportInfoItem;
import com.renverix.health.doctor.bean.UseMedicineInfo;
import com.renverix.health.doctor.util.AudioCache;
import com.renverix.health.doctor.util.AudioPlayer;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.VoiceRecorder;
import com.renverix.health.doctor.util.api.DoctorApi;
import com.renverix.health.doctor.util.api.HealthDataApi;
import com.renverix.health.doctor.util.api.RequestHandle;
import com.renverix.health.doctor.view.CharView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 处理粉丝对应的当前报告的界面
 * 
 * @category 血压报告处理
 */
public class EditReportActivity extends Activity implements View.OnClickListener {
	/**
	 * Account of the patient whose report is shown. It is updated whenever currentReport changes
	 * and is sent with the blood pressure and medicine requests.
	 */
	String accountNumber;// 当前粉丝的账号
	private ImageView volumeImage;
	private TextView nickNameText;
	private TextView sexText;
	private TextView ageText;
	private TextView selfDescText;
	TextView medicineText;// 记录用药
	private TextView reportText;
	private TextView voiceContentText;
	private TextView voiceTimeText; 
	TextView sendText; 
	EditText adviceEdit;
	
	private LinearLayout adviceLayout;
	private LinearLayout sendLayout;
	private LinearLayout nextLayout;
	private LinearLayout dataLayout;	
	LinearLayout voiceButtonLayout;
	LinearLayout voiceLayout;
	LinearLayout voiceLoadingLayout;
	LinearLayout voiceTooShortLayout;
	LinearLayout voiceRecordingLayout;
 
	private LinearLayout cancelLayout;

	private ImageView micImage;
	private ImageView cancelImage;
	TextView deleteText; 
 
	View voicePopupView;
 
 
	/**
	 * Read from the intent with a default of 2 when the extra is absent.
	 */
	int pageCount = 2;
	
	Intent intent = null;
	/**
	 * Filled from LoginInfo2.getDrId in initPage and passed as the token argument to
	 * getFansDetails and getPageReport.
	 */
	private String userToken = "";
	String patientUserId = "";

	/**
	 * A single Handler, created on the thread that builds the activity, runs every delayed
	 * runnable here: the volume polling, the hint switch and the popup hide.
	 */
	Handler handler = new Handler();

	/**
	 * True while a kept recording is attached to the current report. onTouchEvent ignores touches
	 * while it is set, until Delete or Next clears it.
	 */
	boolean hasVoiceRecord;
 
	/**
	 * Set on a valid press and cleared on release. The volume poll and the delayed hint switch
	 * check it to decide whether to go on.
	 */
	private boolean isRecording;
	boolean tooShort;
 
	private String reportResult = "";
	private String bizType = "";
	private String reportType = "";
	private String startDate = "";
	private String endDate = "";
	private String status = "0";

	/**
	 * Starts at 1 and is set to 2 when a recording is too short.
	 */
	private int voiceState = 1;
	

	ArrayList<AssistantBloodInfoListWz> bloodInfoList = new ArrayList<AssistantBloodInfoListWz>();// 血压列表
	List<UseMedicineInfo> medicineList = new ArrayList<UseMedicineInfo>();// 药品
	ArrayList<ReportInfo> reportList = new ArrayList<ReportInfo>();// 报告
	private ArrayList<ReportInfoItem> reportItems = new ArrayList<ReportInfoItem>();
	private ArrayList<AdviceInfo> adviceList = new ArrayList<AdviceInfo>();// 选择的建议
	ReportInfo currentReport = null;
	private AdviceInfo currentAdvice = null;
	private ReportInfoItem currentItem = null;
	private PrefsManager progressHelper;
	VoiceRecorder voiceRecorder;
	/**
	 * The voice file attached to the advice. It is null when there is no voice; validateAdvice
	 * adds a voice entry only when it is set, and uploadVoice sends it.
	 */
	File recordedFile;
 
	private int pageIndex = 0;
	// 当前加载报告列表位置
	int position = 0;
 
	private int pageSize = 6;
	int pageNo = 1;

	private RequestHandle currentRequest;

	/**
	 * Name of the file being recorded, made from the press time in milliseconds. It is joined to
	 * AudioCache's voice directory to locate the file for deletion or upload.
	 */
	private String recordFileName;
	private File recordFile;
	private MediaPlayer mediaPlayer = null;
	CharView charView;
	private String adviceContent;

	private AudioCache voiceFileHelper;
	EditReportCountdownTimer countDownTimer; 
		long recordStartTime;
	long recordEndTime; 
	/**
	 * Recorded length in whole seconds, set on release and sent as the voice entry's lgth.
	 */
	int voiceLength = 5;
	 
 
	/**
	 * 隐藏录音过短提示
	 */
	private class ReportRefreshRunnable implements Runnable
	{
 
		/**
		 * Hides the too-short hint. resetVoiceRecord removes any pending post of it.
		 */
		public void run() {
			voiceTooShortLayout.setVisibility(View.GONE);
			
		}
	}
	
	
	private class ReportAmplitudeUpdateRunnable implements Runnable
	{
		/**
		 * Re-posts itself every 300 ms while isRecording is true. Once the flag is cleared, the
		 * next run hides the volume icon and stops the loop.
		 */
		public void run() {
			if(isRecording)
			{
				volumeImage.setVisibility(View.VISIBLE);
				double db = voiceRecorder.getAmplitude();
				// A reading of -1 leaves the current icon unchanged while still keeping the poll
				// going.
				if (db != -1) {
					updateVolumeImage(db);
				}
				handler.postDelayed(updateVolumeRunnable, 300);
			}
			else
			{
				volumeImage.setVisibility(View.GONE);
			}
		}
	}

 
	/**
	 * 频率更新音量
	 */
	Runnable updateVolumeRunnable = new ReportAmplitudeUpdateRunnable(); 

	/**
	 * 更新音量图
	 * 
	 * @param db
	 */
	void updateVolumeImage(double db) {
		// The fraction is dropped before choosing a bucket of two levels. For example, 3.7 becomes
		// 3 and shows amp2, and 10 shows amp6. Values of 12 or more, and negative values such as
		// -0.5 cast to 0 but -2 cast to -2, fall to default and show amp7.
		switch ((int) db) {
		case 0:
		case 1:
			volumeImage.setImageResource(R.drawable.amp1);
			break;
		case 2:
		case 3:
			volumeImage.setImageResource(R.drawable.amp2);
			break;
		case 4:
		case 5:
			volumeImage.setImageResource(R.drawable.amp3);
			break;
		case 6:
		case 7:
			volumeImage.setImageResource(R.drawable.amp4);
			break;
		case 8:
		case 9:
			volumeImage.setImageResource(R.drawable.amp5);
			break;
		case 10:
		case 11:
			volumeImage.setImageResource(R.drawable.amp6);
			break;
		default:
			volumeImage.setImageResource(R.drawable.amp7);
			break;
		}
	}

 
	/**
	 * 加载血压数据
	 */
	private void sendReport(String rptResult,String rptType) {
		LoadingDialogUtil.acquire(this, this.getString(R.string.loading));
		// Despite the name, this requests blood pressure day data for accountNumber. The returned
		// handle is kept in currentRequest.
		currentRequest = HealthDataApi.getBloodPressureDayData(accountNumber,
				rptType, "","", "",
				rptResult, new EditReportBloodCallback(this));
	}

	/**
	 * 开始录音
	 */
	private void startVoiceRecord(String voicePath) {
		voiceRecorder.startRecording(this, voicePath);
		// The first volume sample is taken 300 ms after recording starts, and the runnable keeps
		// polling itself from there.
		handler.postDelayed(updateVolumeRunnable, 300);
	}
	
	private void bindVoicePlay(String path)
	{
		// Replaces the listener each time, so a tap on the voice bubble plays the newest recording
		// path.
		voiceContentText.setOnClickListener(new VoiceClickListener(this,path));
	}
 
	final void resetVoiceRecord() {
		// Both pending runnables are removed before the recorder stops, so no delayed volume
		// update arrives after the stop. The icon is then reset to the lowest level.
		handler.removeCallbacks( hideTooShortRunnable);
		handler.removeCallbacks( updateVolumeRunnable);
		voiceRecorder.stopRecording();
		volumeImage.setImageResource(R.drawable.amp1);
	}

	/**
	 * 从mainactivity传入的数据
	 */
	public void loadIntentData() {
		// The extra keys must match those set by the screen that starts this one. pageNo defaults
		// to 0 and position to 0 when absent.
		this.reportList = (ArrayList<ReportInfo>) getIntent()
				.getSerializableExtra("listInfo");
		this.position = getIntent().getIntExtra("position", 0);
		this.reportResult = getIntent().getStringExtra("rptResult");
		this.pageNo = getIntent().getIntExtra("pageNo", 0);
		this.pageCount = getIntent().getIntExtra("mPageCount", 2);
		this.bizType = getIntent().getStringExtra("bizType");
		this.reportType = getIntent().getStringExtra("type");
		this.startDate = getIntent().getStringExtra("startDate");
		this.endDate = getIntent().getStringExtra("endDate");
		// Picks the report at position and copies its account and user id into fields. loadData,
		// which initPage calls next, depends on both.
		if (reportList.size() > 0) {
			currentReport = reportList.get(position);
			this.accountNumber = currentReport.acctNbr;
			patientUserId = currentReport.userId;
			showCurrentReport();
		}
	}

	/**
	 * 显示粉丝详情信息
	 * 
	 * @param fansDetailsInfo
	 */
	public void showFansDetails(FansDetailsInfo fansDetailsInfo) {
		// Each empty or missing field clears its view instead of keeping stale text from the
		// previous patient.
		if (fansDetailsInfo.userName != null
				&& !fansDetailsInfo.userName.equals(""))
			nickNameText.setText(fansDetailsInfo.userName);
		else
			nickNameText.setText("");
		// Code "1" shows male and any other non-empty code shows female, while a missing code
		// shows male.
		if (fansDetailsInfo.sex != null && !fansDetailsInfo.sex.equals(""))
			sexText.setText(fansDetailsInfo.sex.equals("1") ? "男" : "女");
		else
			sexText.setText("男");
		// The birthday string is parsed as a long millisecond timestamp, formatted to a date and
		// turned into an age.
		if (fansDetailsInfo.birthday != null
				&& !fansDetailsInfo.birthday.equals(""))
			ageText.setText(DateUtil.getAge(DateUtil
					.formatDateOnly(Long.valueOf(fansDetailsInfo.birthday)))
					+ "岁");
		else
			ageText.setText("");
		if (fansDetailsInfo.describe != null
				&& !fansDetailsInfo.describe.equals(""))
			selfDescText.setText(fansDetailsInfo.describe);
		else
			selfDescText.setText("");
	}

	/**
	 * 加载粉丝详情
	 */
	public void loadFansDetails(String userId) {
		LoadingDialogUtil.acquire(this, this.getString(R.string.loading));
		DoctorApi.getFansDetails(userToken, userId,
				new EditReportDetailsCallback(this));
	}

	/**
	 * 加载用药统计
	 */
	public void loadReportByDate(String dataTime, String startDate,
			String endDate) {
		LoadingDialogUtil.acquire(this, this.getString(R.string.loading));
		DoctorApi.getUseDrugStat(accountNumber, "1", dataTime, startDate,
				endDate, new EditReportMedicineCallback(this));
	}

	/**
	 * 加载报告页
	 */
	public void loadReportPage(String doctorId, String dorctorToken,
			String reportResult, String bizType, String reportType,
			String status, String startDate, String endDate, int pageNo,
			int pageSize) {
		LoadingDialogUtil.acquire(this, this.getString(R.string.loading));
		// Page and size are sent as strings. The Next button calls this with page 1 and pageSize 6
		// once the list is used up.
		DoctorApi.getPageReport(doctorId, dorctorToken, reportResult, bizType,
				reportType, status, startDate, endDate, String.valueOf(pageNo),
				String.valueOf(pageSize), new EditReportPageCallback(this));
	}

	/**
	 * 显示用药记录
	 * 
	 * @param medicineList
	 */
	public void showMedicine(List<UseMedicineInfo> medicineList) {
		// Each entry needs both a drug name and a count to be listed. For example, entries (A, 2)
		// and (B, 1) give "A 2次，B 1次。".
		StringBuffer medicineBuffer = new StringBuffer();
		for (int i = 0; i < medicineList.size(); i++) {
			UseMedicineInfo useDrugInfo = medicineList.get(i);
			if (!TextUtils.isEmpty(useDrugInfo.drugName)
					&& !TextUtils.isEmpty(useDrugInfo.times)) {
				// The final list index gets the full stop; every other entry gets a comma.
				if (i + 1 == medicineList.size()) {
					medicineBuffer.append(useDrugInfo.drugName + " "
							+ useDrugInfo.times + "次。");
				} else {
					medicineBuffer.append(useDrugInfo.drugName + " "
							+ useDrugInfo.times + "次，");
				}
			}

		}
		medicineText.setText(medicineBuffer.toString());

	}

 
	/**
	 * 加载全部数据
	 */
	public void loadData() {
		// 加载血压列表
		sendReport("1", "2");
		// 加载用药
		loadReportByDate("", "", "2");
		// 加载粉丝详情
		loadFansDetails(patientUserId);
		 
	}

	/**
	 * 显示当前报告
	 */
	public void showCurrentReport() {
		// The report text is shown as is. The advice box is then filled from the report's stored
		// advice items.
		if (currentReport != null) {
			if (!TextUtils.isEmpty(currentReport.rptCont))
				reportText.setText(currentReport.rptCont);
			else
				reportText.setText("");
			// reportItems is cleared before copying so that items from a previous report are not
			// mixed in.
			reportItems.clear();
			if(currentReport.adviseList!=null)
		    reportItems.addAll(Arrays.asList(currentReport.adviseList));  
			// Every item of type "1" writes into the advice box, so when several exist the last
			// one wins.
			for (int i = 0; i < reportItems.size(); i++) {
				currentItem = reportItems.get(i);
				if (currentItem.adviseType.equals("1"))
					adviceEdit.setText(currentItem.adviseCont);
				
			}
		}

	}

	/**
	 * 初始化控件
	 */
	public void initViews() { 
		charView = (CharView) findViewById(R.id.charView);
		nickNameText = (TextView) findViewById(R.id.tvNickName);
		adviceEdit = (EditText) findViewById(R.id.etContent);
		sexText = (TextView) findViewById(R.id.tvSex);
		ageText = (TextView) findViewById(R.id.tvAge);
		selfDescText = (TextView) findViewById(R.id.tvSaySelf);
		medicineText = (TextView) findViewById(R.id.tvMedicine);
		reportText = (TextView) findViewById(R.id.tvReport);
		sendLayout = (LinearLayout) findViewById(R.id.lySend);	
		nextLayout = (LinearLayout) findViewById(R.id.lyNext);	
		dataLayout = (LinearLayout) findViewById(R.id.lyData);	
		adviceLayout = (LinearLayout) findViewById(R.id.lyAdvice);	
		sendText = (TextView) findViewById(R.id.tvSend);	
	 
		voiceButtonLayout = (LinearLayout) findViewById(R.id.tvSayVoice);	
		voiceContentText = (TextView) findViewById(R.id.tv_voice_content);	
		voiceTimeText = (TextView) findViewById(R.id.tv_time);	
		voiceLayout = (LinearLayout) findViewById(R.id.lyVoice);	
		deleteText = (TextView) findViewById(R.id.tvDelete);	 
		 
		
		voicePopupView = findViewById(R.id.rcChat_popup);
		voiceLoadingLayout = (LinearLayout) findViewById(R.id.voice_rcd_hint_loading);
		voiceRecordingLayout = (LinearLayout) findViewById(R.id.voice_rcd_hint_rcding);
		voiceTooShortLayout = (LinearLayout) findViewById(R.id.voice_rcd_hint_tooshort);
 
		
		micImage = (ImageView) findViewById(R.id.img1);
		 
		cancelImage = (ImageView) findViewById(R.id.sc_img1);
		volumeImage = (ImageView) findViewById(R.id.volume);
	 
		cancelLayout = (LinearLayout) findViewById(R.id.del_re);	
		 
	    
		// The recorder, the player and the audio cache are created here, so initViews must run
		// before any touch or send.
		voiceRecorder = new VoiceRecorder();
		mediaPlayer = new MediaPlayer();
		voiceFileHelper = new AudioCache(this);
		
		// Started on each valid press with 30000 ms total and 1000 ms ticks, and cancelled on
		// release.
		countDownTimer = new EditReportCountdownTimer(this,30000, 1000);
		
		charView.setOnGestureLinsener(new ReportChartClickListener(this));
		
		bindListeners();
	 
	}
	
 

	public void bindListeners() {
		deleteText.setOnClickListener(this);
		nextLayout.setOnClickListener(this);
		sendLayout.setOnClickListener(this);
		dataLayout.setOnClickListener(this);
		adviceLayout.setOnClickListener(this);
		// The record button gets its own touch listener. The press, drag and release logic lives
		// in onTouchEvent below.
		voiceButtonLayout.setOnTouchListener(new ReportEmptyTouchListener(this));

	}

 
	

	/**
	 * 验证输入
	 */
	public boolean validateAdvice() { 
		// adviceList is rebuilt on every call, so repeated sends never pile up old entries.
		adviceList.clear();
			adviceContent = adviceEdit.getText().toString().trim();
				if(!TextUtils.isEmpty(adviceContent))
				{
					currentAdvice = new AdviceInfo();
					currentAdvice.adviseType = "1";
					currentAdvice.adviseCont = adviceContent;
					currentAdvice.lgth = "";
					currentAdvice.sort = "1";
					adviceList.add(currentAdvice);
				}
				// The voice entry's sort is "2" when text advice was added first and "1" when it
				// stands alone. Its lgth carries voiceLength in seconds.
				if(recordedFile!=null)
				{
					currentAdvice = new AdviceInfo();
					currentAdvice.adviseType = "2";
					currentAdvice.adviseCont = "";
					currentAdvice.lgth = String.valueOf(voiceLength);
					if(adviceList.size()>0)
					currentAdvice.sort = "2";
					else
					currentAdvice.sort = "1";
					adviceList.add(currentAdvice);
				}
				// At least one of text or voice is required; with neither, a toast is shown and
				// the upload is skipped.
				if(adviceList.size()<=0)
				{
					ToastUtil2.showToast(this, "请输入建议");
					return false;
				}
			return true;
	}

	public void showNoReportDialog() {
		final Dialog dialog = new Dialog(this, R.style.dialog_common);
		// Back and outside touches cannot close this dialog. It closes only through the listener
		// on the confirm area, which receives the dialog.
		dialog.setCancelable(false);
		View view = View.inflate(this, R.layout.sure_dialog, null);
		TextView titleText = (TextView) view.findViewById(R.id.tvDialogTitle);
		titleText.setText("提示");
		TextView hintText = (TextView) view.findViewById(R.id.tvTextInfo);
		hintText.setText("暂无报告信息");
		View goLayout = view.findViewById(R.id.linearLayOrderSuccess);
		goLayout.setOnClickListener(new EditReportCancelListener(this, dialog));
		 
		dialog.setContentView(view);
		dialog.show();
	}

	

	@Override
	public void onClick(View view) {
		switch (view.getId()) { 
		case R.id.lyNext:
			// At the last loaded report, Next requests page 1 again with the stored filters
			// instead of advancing the index.
			if (position + 1 >= reportList.size()) {
				System.out.println("大于-------------------------------");
				pageNo = 1;
				loadReportPage("", userToken, reportResult, bizType, reportType,
						this.status, startDate, endDate, pageNo, pageSize);
			} else {
				System.out.println("小于1-------------------------------");
				if (reportList.size() > 0) {
					System.out.println("小于2-------------------------------");
					// Before the next report's data loads, the editor returns to a fresh state:
					// box enabled and empty, record button shown, voice bubble hidden, no file
					// attached, and send label reset.
					position++;
					currentReport = reportList.get(position);
					this.accountNumber = currentReport.acctNbr;
					this.patientUserId = currentReport.userId;
					adviceEdit.setEnabled(true);
					adviceEdit.setText("");
					hasVoiceRecord = false;
					deleteText.setVisibility(View.VISIBLE);
					voiceButtonLayout.setVisibility(View.VISIBLE);
					voiceLayout.setVisibility(View.GONE);
					sendText.setText("发送此条");
					recordedFile = null;
					sendText.setTextColor(getResources().getColor(R.color.blue_doctor));
					showCurrentReport();
					loadData();
				}
			}
			break;
		case R.id.tvDelete:
			 	// Playback is stopped before the file is deleted. The path is rebuilt from the
			 	// voice directory and recordFileName.
			 	AudioPlayer.stop();
			 	recordedFile = null;
				voiceLayout.setVisibility(View.GONE);
				new File(AudioCache.getVoiceDir(this) + recordFileName).delete();
				voiceButtonLayout.setVisibility(View.VISIBLE);
				hasVoiceRecord=false;
			  
			break;
		case R.id.lySend:
			// Once the label reads as already sent, further taps are ignored.
			if (sendText.getText().toString().trim().equals("已发送"))
			return ;
			if (currentReport != null && this.validateAdvice()) {
				uploadVoice(currentReport.id);
			}
			break;
		}
	}
	
	/**
	 * Instance initialisers run before onCreate, so this runnable already exists when
	 * resetVoiceRecord first removes it.
	 */
	private Runnable hideTooShortRunnable = new ReportRefreshRunnable();

 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_report_page);
		initPage();
	}
	
	

	/**
	 * 初始化页面
	 */
	public void initPage() {
		// The order matters. Views must exist before loadIntentData shows the report, and loadData
		// needs the account and user id that loadIntentData sets.
		progressHelper = PrefsManager.getInstance(this);
		userToken = LoginInfo2.getDrId(this);
		initViews();
		loadIntentData();
		loadData();
	}
	
	public void uploadVoice(String reportId)
	{ 
		LoadingDialogUtil.acquire(this,
				this.getString(R.string.send_loading));
		// The upload carries the report id, the advice entries and recordedFile, which is null for
		// text-only advice.
		DoctorApi.editReport(reportId, "1",adviceList, recordedFile, new SendReportCallback(this));
	  
	}
	
	/**
	 * 释放mp资源
	 */
	public void releaseResources()
	{
		// Playback is stopped when the screen leaves view, while onDestroy releases the
		// MediaPlayer created in initViews.
		AudioPlayer.stop();
	}

	@Override
	protected void onDestroy() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}
	
	

	@Override
	protected void onStop() {
		super.onStop();
		releaseResources();
	}

	

	private class ShowReportHintRunnable implements Runnable
	{
 
		public void run() {
			// Runs 300 ms after a press and switches from the loading hint to the recording hint
			// only if the press is still held.
			if(isRecording)
			{
				voiceLoadingLayout.setVisibility(View.GONE);
				voiceRecordingLayout.setVisibility(View.VISIBLE);
			}
			
		}
	}
	
	private class HideReportViewsRunnable implements Runnable
	{
 
		public void run() {
			// Hides the whole recording popup, including a too-short hint shown inside it.
			voicePopupView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		System.out.println("onTouche");
		 // Recording needs external storage, so the touch is refused when its directory does not
		 // exist.
		 if (!Environment.getExternalStorageDirectory().exists()) {
			Toast.makeText(this, "No SDCard", Toast.LENGTH_LONG).show();
			return false;
		} else {
			System.out.println("btn_vocie="+hasVoiceRecord);
			// While a kept recording exists, touches skip the recording logic and go straight to
			// the default handling.
			if(!hasVoiceRecord)
			{
		// Positions are read on every event because the button and the cancel area can move. Touch
		// coordinates are compared against these window positions.
		int[] location = new int[2];
		voiceButtonLayout.getLocationInWindow(location); // 获取在当前窗口内的绝对坐标
		int btn_rc_Y = location[1];
		int btn_rc_X = location[0];
		int[] del_location = new int[2];
		cancelLayout.getLocationInWindow(del_location);
		int del_Y = del_location[1];
		int del_x = del_location[0];
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (!Environment.getExternalStorageDirectory().exists()) {
				Toast.makeText(this, "No SDCard", Toast.LENGTH_LONG).show();
				return false;
			}
			// A press starts recording only when it falls between the button's top and bottom
			// edges and to the right of its left edge.
			if (event.getY() > btn_rc_Y && event.getX() > btn_rc_X
					&& event.getY() < btn_rc_Y + voiceButtonLayout.getHeight()) {
				System.out.println("=============ACTION_DOWN====================");
				isRecording = true;
				 
						voiceButtonLayout.setBackgroundResource(R.drawable.normal_pressed_btn);
						voicePopupView.setVisibility(View.VISIBLE);
						voiceLoadingLayout.setVisibility(View.VISIBLE);
						voiceRecordingLayout.setVisibility(View.GONE);
						voiceTooShortLayout.setVisibility(View.GONE);
						handler.postDelayed(new ShowReportHintRunnable(), 300);
						micImage.setVisibility(View.VISIBLE);
						cancelLayout.setVisibility(View.GONE);
						// The start time is both the basis for voiceLength and the file name, for
						// example 1700000000000.amr.
						recordStartTime = System.currentTimeMillis();
						countDownTimer.start();
						recordFileName = recordStartTime+".amr"; 
						startVoiceRecord(recordFileName);
			}

		} else if (event.getAction() == MotionEvent.ACTION_UP && isRecording) {
			// Release is handled only after a valid press, because isRecording must be true. A
			// release over the cancel area discards the recording; any other release keeps or
			// rejects it by length.
			System.out.println("=============ACTION_UP====================");
			isRecording = false;
			countDownTimer.cancel();
			voiceButtonLayout.setBackgroundResource(R.drawable.normal_btn);
			if (event.getY() >= del_Y
					&& event.getY() <= del_Y + cancelLayout.getHeight()
					&& event.getX() >= del_x
					&& event.getX() <= del_x + cancelLayout.getWidth()) {
				voicePopupView.setVisibility(View.GONE);
				micImage.setVisibility(View.VISIBLE);
				cancelLayout.setVisibility(View.GONE);
				resetVoiceRecord();
				// The discarded recording's file is deleted if the recorder created it.
				recordFile = new File(AudioCache.getVoiceDir(this) + recordFileName);
				if (recordFile.exists()) {
					recordFile.delete();
				}
			} else {
               
				voiceRecordingLayout.setVisibility(View.GONE);
				resetVoiceRecord();
				recordEndTime = System.currentTimeMillis();
				// Integer division truncates to whole seconds. For example, a 1900 ms hold gives 1
				// and is rejected, while 3500 ms gives 3 and is kept.
				voiceLength = (int) ((recordEndTime - recordStartTime) / 1000);
				
				if (voiceLength < 2) {
					voiceState = 2;
					tooShort = true;
					voiceLoadingLayout.setVisibility(View.GONE);
					voiceRecordingLayout.setVisibility(View.GONE);
					voiceTooShortLayout.setVisibility(View.VISIBLE);
					// A too-short recording shows its hint and is not attached. The popup is
					// hidden 500 ms later and the method returns without default handling.
					handler.postDelayed(new HideReportViewsRunnable(), 500);
					return false;
				} else {
					
					voiceButtonLayout.setVisibility(View.GONE);
					voiceLayout.setVisibility(View.VISIBLE);
					// Setting the flag here makes later touches skip recording until Delete or
					// Next clears it.
					hasVoiceRecord = true;
					 
				    voiceTimeText.setText(String.valueOf(voiceLength)+"''");
				    recordedFile = new File(AudioCache.getVoiceDir(this) + recordFileName);
				    bindVoicePlay(recordedFile.getPath());
				}
			}
		}

		// This check runs on every event, including the release. When the finger is above or below
		// the button, the cancel area replaces the mic, and it is highlighted and animated while
		// the finger is over it.
		if (event.getY() < btn_rc_Y
				|| event.getY() > btn_rc_Y + voiceButtonLayout.getHeight()) {
			System.out.println("5");
			Animation mLitteAnimation = AnimationUtils.loadAnimation(this,
					R.anim.cancel_rc);
			Animation mBigAnimation = AnimationUtils.loadAnimation(this,
					R.anim.cancel_rc2);
			micImage.setVisibility(View.GONE);
			cancelLayout.setVisibility(View.VISIBLE);
			cancelLayout
					.setBackgroundResource(R.drawable.voice_rcd_cancel_bg);
			if (event.getY() >= del_Y && event.getY() <= del_Y + cancelLayout.getHeight() && event.getX() >= del_x && event.getX() <= del_x + cancelLayout.getWidth()) {
				cancelLayout
						.setBackgroundResource(R.drawable.voice_rcd_cancel_bg_focused);
				cancelImage.startAnimation(mLitteAnimation);
				cancelImage.startAnimation(mBigAnimation);
			}
		} else {
			// Back inside the button band during a recording, the mic icon returns and the cancel
			// area is hidden.
			if (isRecording) {
				micImage.setVisibility(View.VISIBLE);
				cancelLayout.setVisibility(View.GONE);
				cancelLayout.setBackgroundResource(0);

			}

		}
			}
		return super.onTouchEvent(event);
		
	  }
 
	 }
}
