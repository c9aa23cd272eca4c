/*
 * Lets a doctor compose a message of typed text, a recorded voice clip, or both, and send it to a
 * list of recipients through DoctorApi. Recipients come from the launching Intent's "listInfo"
 * extra (ExceptionInfo items when "goFrom" is "fromException", MyFansItem items otherwise) or from
 * SearchFansListActivity started for a result. Holding the talk area starts a VoiceRecorder on a
 * file named after the start time, and a 30-second CountDownTimer caps it. Releasing over the
 * delete zone discards the clip; releasing elsewhere keeps it if it lasted at least 2 seconds. On
 * send, isFromFans picks which validator fills usersId and leaveWordsList, and the result is
 * passed to DoctorApi.leaveWords.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renverix.health.doctor.bean.ExceptionInfo;
import com.renverix.health.doctor.bean.LeaveWordsInfo;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.util.AudioCache;
import com.renverix.health.doctor.util.AudioPlayer;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.VoiceRecorder;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LeaveMessageAllSayActivity extends Activity implements
		View.OnClickListener {
	/**
	 * 全局变量
	 */
	private String placeholder = "";
	/**
	 * Trimmed text from etContent, re-read by each validator call.
	 */
	private String content = "";
	/**
	 * Filled in onCreate from LoginInfo2.getDrId and passed as the first argument of
	 * DoctorApi.leaveWords.
	 */
	private String token = "";
	/**
	 * Cleared and rebuilt on every send attempt from whichever recipient list is active, in list
	 * order.
	 */
	private List<Integer> usersId = new ArrayList<Integer>();
	private ArrayList<ExceptionInfo> exceptionInfo = new ArrayList<ExceptionInfo>();
	private List<MyFansItem> foundListInfo = new ArrayList<MyFansItem>();
	private MyFansItem foundListItem = null;
	private Intent intent = null;
	/**
	 * Used both to start SearchFansListActivity and to recognise its result in onActivityResult.
	 */
	public int REQUESTCODE_LEAVESELECTTAB = 1001;
	public int maxRecordSeconds = 40;
	public int firstSort = 1;
	public int secondSort = 2;
	/**
	 * 留言的一部分（文字或语音），发送前封装成对象放入 leaveWordsList
	 * */
	private LeaveWordsInfo leaveWordsInfo = null;
	private ExceptionInfo oneExceptionInfo = null;
	/**
	 * Message parts in send order: the text part first with sort "1", then the voice part with
	 * sort "2", or sort "1" when there is no text.
	 */
	private List<LeaveWordsInfo> leaveWordsList = new ArrayList<LeaveWordsInfo>();
	private String goFrom = "";
	/**
	 * Chooses checkData (true) or checkData2 (false) on send; it is true unless goFrom is
	 * "fromException", and becomes true again after a selection result arrives.
	 */
	private boolean isFromFans = false;
	/**
	 * Recipients when the screen was opened with goFrom "fromException"; read by checkData2.
	 */
	private List<ExceptionInfo> listInfo = new ArrayList<ExceptionInfo>();
	/**
	 * 控件
	 */
	private TextView tvName1, tvName2, tvName3;// 说说的接收方姓名与人数
	private LinearLayout sayRoot;
	private TextView tvCounts, tvOver;
	private EditText etContent;
	private Button btnSend;
	private ImageView ivSelect;

	/**
	 * 变量
	 */

	Handler micImageHandler = new Handler();

	/**
	 * 图片变音量大小
	 * */
	private ImageView volume;
	/**
	 * While the recorder reports isRecording, converts amplitude to a decibel value and reposts
	 * itself every 300 ms; once recording stops it stops rescheduling. Example: amplitude 1200
	 * gives ratio 2, so db = 20*log10(2) ≈ 6.02, which picks amp4. An amplitude of 600 or less
	 * keeps ratio at or below 1, so db stays 0 and amp1 is shown.
	 */
	private Runnable mUpdateMicStatusTimer = new Runnable() {
		public void run() {
			if (voiceRecorder.isRecording) {
				double ratio = voiceRecorder.getAmplitude() / 600;
				double db = 0;// 分贝
				if (ratio > 1)
					db = 20 * Math.log10(ratio);
				updateMicStatus(db);
				micImageHandler.postDelayed(this, 300);
			}
		}
	};

	// 录音启动后开始刷新音量显示
	Runnable checkIfRecordInitOkTask = new Runnable() {
		// Posted 300 ms after startRecording and starts the polling loop; resetRecordingState
		// removes it, so a release within 300 ms never starts polling.
		public void run() {
			micImageHandler.post(mUpdateMicStatusTimer);
		}
	};

	/**
	 * Truncates db to an int and maps each pair of values onto one of seven images: 0–1 to amp1 up
	 * to 10–11 to amp6, and 12 or more to amp7. db is never negative here, because the caller
	 * leaves it at 0 unless ratio exceeds 1.
	 */
	void updateMicStatus(double db) {
            switch ((int) db) {
                case 0:
                case 1:
                    volume.setImageResource(R.drawable.amp1);
                    break;
                case 2:
                case 3:
                    volume.setImageResource(R.drawable.amp2);
                    break;
                case 4:
                case 5:
                    volume.setImageResource(R.drawable.amp3);
                    break;
                case 6:
                case 7:
                    volume.setImageResource(R.drawable.amp4);
                    break;
                case 8:
                case 9:
                    volume.setImageResource(R.drawable.amp5);
                    break;
                case 10:
                case 11:
                    volume.setImageResource(R.drawable.amp6);
                    break;
                default:
                    volume.setImageResource(R.drawable.amp7);
                    break;
            }
	}

	private ImageView img1, sc_img1;
	View rc_popup;
	LinearLayout loadingHintLayout, recordingHintLayout,
			tooShortHintLayout;
	private LinearLayout del_re;
	ALMySayTimer timer;
	private AudioCache mAudioCache;
	private TextView tv_voice_content, tv_time, tvDelete;
	LinearLayout tvSayVoice;
	private LinearLayout lyVoice;

	boolean tooShort = false;
	int count = 5;
	private int hintState = 1;

	VoiceRecorder voiceRecorder;

	private MediaPlayer mediaPlayer = null;

	private File voiceFile;
	private File cancelFile;
	private String audioFileName;
	private boolean audioRecorded = false;

	/**
	 * Must run after setContentView, since every lookup reads the inflated layout. It starts with
	 * "已选0人" and the name slots hidden, and creates the recorder, player, audio cache and timer
	 * before bindListener attaches handlers to those views.
	 */
	public void setUpView() {
		tvName1 = (TextView) findViewById(R.id.tvName1);
		tvName2 = (TextView) findViewById(R.id.tvName2);
		tvName3 = (TextView) findViewById(R.id.tvName3);
		sayRoot = (LinearLayout) findViewById(R.id.lySay);
		tvCounts = (TextView) findViewById(R.id.tvCounts);
		tvOver = (TextView) findViewById(R.id.tvOver);
		etContent = (EditText) findViewById(R.id.etContent);
		btnSend = (Button) findViewById(R.id.btnSend);
		ivSelect = (ImageView) findViewById(R.id.ivSelect);
		tvCounts.setText("已选" + 0 + "人");
		tvName1.setVisibility(View.GONE);
		tvName2.setVisibility(View.GONE);
		tvName3.setVisibility(View.GONE);
		tvOver.setVisibility(View.GONE);
		tv_voice_content = (TextView) findViewById(R.id.tv_voice_content);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tvSayVoice = (LinearLayout) findViewById(R.id.tvSayVoice);
		tvDelete = (TextView) findViewById(R.id.tvDelete);
		lyVoice = (LinearLayout) findViewById(R.id.lyVoice);

		rc_popup = this.findViewById(R.id.rcChat_popup);// 录音提示弹出层

		loadingHintLayout = (LinearLayout) this
				.findViewById(R.id.voice_rcd_hint_loading);
		recordingHintLayout = (LinearLayout) this
				.findViewById(R.id.voice_rcd_hint_rcding);
		tooShortHintLayout = (LinearLayout) this
				.findViewById(R.id.voice_rcd_hint_tooshort); // 时间过短
		img1 = (ImageView) this.findViewById(R.id.img1);// 录音的大话筒
		sc_img1 = (ImageView) this.findViewById(R.id.sc_img1);// 提示键

		volume = (ImageView) this.findViewById(R.id.volume);// 实时音量显示
		del_re = (LinearLayout) this.findViewById(R.id.del_re);// 滑动删除：提示按键布局

		voiceRecorder = new VoiceRecorder();
		mediaPlayer = new MediaPlayer();

		mAudioCache = new AudioCache(LeaveMessageAllSayActivity.this);

		// 30000 ms total with a tick every 1000 ms; when it finishes while the finger is still
		// down, ALMySayTimer.onFinish ends the recording.
		timer = new ALMySayTimer(30000, 1000);

		bindListener();
	}

	public void bindListener() {
		btnSend.setOnClickListener(this);

		ivSelect.setOnClickListener(this);
		tvDelete.setOnClickListener(this);

		// Touches on the talk area are forwarded to the activity's onTouchEvent, so the button and
		// the activity share one recording state machine.
		tvSayVoice.setOnTouchListener(new ButtonOnTouchListener());

	}

	/**
	 * Validates the fans path and fills usersId and leaveWordsList; it returns false with a toast
	 * when the recipient list is null or empty, or when there is neither text nor a kept clip.
	 * Example: text "hi" plus a 5-second clip gives two parts, {ctype "1", sort "1", lgth ""} and
	 * {ctype "2", sort "2", lgth "5"}.
	 */
	public boolean checkData() {
		boolean canSend = true;
		System.out.println("checkData");
		content = etContent.getText().toString().trim();
		if (foundListInfo != null && foundListInfo.size() > 0) {
			leaveWordsList.clear();
			if (!TextUtils.isEmpty(content)) {
				leaveWordsInfo = new LeaveWordsInfo();
				leaveWordsInfo.content = content;
				leaveWordsInfo.ctype = "1";
				leaveWordsInfo.lgth = "";
				leaveWordsInfo.sort = "1";
				leaveWordsList.add(leaveWordsInfo);
			}
			usersId.clear();
			for (int i = 0; i < foundListInfo.size(); i++) {
				usersId.add(Integer.valueOf(foundListInfo.get(i).userId));
			}

			if (voiceFile != null) {
				System.out.println("checkData1");
				leaveWordsInfo = new LeaveWordsInfo();
				// The voice part carries the typed text as its content too, so with both present
				// the text appears in two parts.
				leaveWordsInfo.content = content;
				leaveWordsInfo.ctype = "2";
				// count holds the whole-second length measured when the last clip was kept.
				leaveWordsInfo.lgth = String.valueOf(count);
				if (leaveWordsList.size() > 0) {
					leaveWordsInfo.sort = "2";
				} else {
					leaveWordsInfo.sort = "1";
				}
				leaveWordsList.add(leaveWordsInfo);
			}

			if (leaveWordsList.size() > 0) {
				canSend = true;
			} else {
				canSend = false;
				ToastUtil2.showToast(LeaveMessageAllSayActivity.this,
						getString(R.string.leave_data_empty));
			}
		} else {
			canSend = false;
			ToastUtil2.showToast(LeaveMessageAllSayActivity.this,
					getString(R.string.u_have_not_select_user));
		}
		return canSend;
	}

	/**
	 * Same part building as checkData but reads recipients from listInfo and gives no "no user
	 * selected" toast; the only failure it reports is an empty message.
	 */
	public boolean checkData2() {
		boolean canSend = true;
		System.out.println("checkExceptionData");
		content = etContent.getText().toString().trim();
		leaveWordsList.clear();
		if (!TextUtils.isEmpty(content)) {
			leaveWordsInfo = new LeaveWordsInfo();
			leaveWordsInfo.content = content;
			leaveWordsInfo.ctype = "1";
			leaveWordsInfo.lgth = "";
			leaveWordsInfo.sort = "1";
			leaveWordsList.add(leaveWordsInfo);
		}
		usersId.clear();
		for (int i = 0; i < listInfo.size(); i++) {
			usersId.add(Integer.valueOf(listInfo.get(i).userId));
		}

		if (voiceFile != null) {
			System.out.println("checkExceptionData1");
			leaveWordsInfo = new LeaveWordsInfo();
			leaveWordsInfo.content = content;
			leaveWordsInfo.ctype = "2";
			leaveWordsInfo.lgth = String.valueOf(count);
			if (leaveWordsList.size() > 0) {
				leaveWordsInfo.sort = "2";
			} else {
				leaveWordsInfo.sort = "1";
			}
			leaveWordsList.add(leaveWordsInfo);
		}

		if (leaveWordsList.size() > 0) {
			canSend = true;
		} else {
			canSend = false;
			ToastUtil2.showToast(LeaveMessageAllSayActivity.this,
					getString(R.string.leave_data_empty));
		}
		return canSend;
	}

	/**
	 * Shows a loading dialog, then hands the token, ids, parts and voiceFile (null when no clip is
	 * kept) to DoctorApi with a callback that holds this activity.
	 */
	public void sendLeaveWords(List<Integer> users, List<LeaveWordsInfo> word) {
		LoadingDialogUtil.acquire(this, getString(R.string.send_loading));
		DoctorApi.leaveWords(token, users, word, voiceFile,
				new LeaveMessageAllSaySendCallback(this));
	}

	/**
	 * Shows the count and up to three names; tvOver becomes visible only when there are more than
	 * three. Example: 5 recipients gives "已选5人", the first three names and tvOver. An empty list
	 * updates only the count and leaves the name views as they were.
	 */
	public void setNames(List<ExceptionInfo> exceptionInfo) {
		tvCounts.setText("已选" + exceptionInfo.size() + "人");
		if (exceptionInfo.size() > 0) {
			if (exceptionInfo.size() == 1) {
				tvName1.setText(getName(exceptionInfo.get(0)));
				tvName1.setVisibility(View.VISIBLE);
				tvName2.setVisibility(View.GONE);
				tvName3.setVisibility(View.GONE);
				tvOver.setVisibility(View.GONE);

			} else if (exceptionInfo.size() == 2) {
				tvName1.setText(getName(exceptionInfo.get(0)));
				tvName2.setText(getName(exceptionInfo.get(1)));
				tvName1.setVisibility(View.VISIBLE);
				tvName2.setVisibility(View.VISIBLE);
				tvName3.setVisibility(View.GONE);
				tvOver.setVisibility(View.GONE);
			} else if (exceptionInfo.size() == 3) {
				tvName1.setText(getName(exceptionInfo.get(0)));
				tvName2.setText(getName(exceptionInfo.get(1)));
				tvName3.setText(getName(exceptionInfo.get(2)));
				tvName1.setVisibility(View.VISIBLE);
				tvName2.setVisibility(View.VISIBLE);
				tvName3.setVisibility(View.VISIBLE);
				tvOver.setVisibility(View.GONE);
			} else if (exceptionInfo.size() > 3) {
				tvName1.setText(getName(exceptionInfo.get(0)));
				tvName2.setText(getName(exceptionInfo.get(1)));
				tvName3.setText(getName(exceptionInfo.get(2)));
				tvName1.setVisibility(View.VISIBLE);
				tvName2.setVisibility(View.VISIBLE);
				tvName3.setVisibility(View.VISIBLE);
				tvOver.setVisibility(View.VISIBLE);
			}

		}
	}

	/**
	 * Same layout logic as setNames for MyFansItem recipients, whose names fall back to nickName.
	 */
	public void setFoundNames(List<MyFansItem> exceptionInfo) {
		tvCounts.setText("已选" + exceptionInfo.size() + "人");
		if (exceptionInfo.size() > 0) {
			if (exceptionInfo.size() == 1) {
				tvName1.setText(getName(exceptionInfo.get(0)));
				tvName1.setVisibility(View.VISIBLE);
				tvName2.setVisibility(View.GONE);
				tvName3.setVisibility(View.GONE);
				tvOver.setVisibility(View.GONE);

			} else if (exceptionInfo.size() == 2) {
				tvName1.setText(getName(exceptionInfo.get(0)));
				tvName2.setText(getName(exceptionInfo.get(1)));
				tvName1.setVisibility(View.VISIBLE);
				tvName2.setVisibility(View.VISIBLE);
				tvName3.setVisibility(View.GONE);
				tvOver.setVisibility(View.GONE);
			} else if (exceptionInfo.size() == 3) {
				tvName1.setText(getName(exceptionInfo.get(0)));
				tvName2.setText(getName(exceptionInfo.get(1)));
				tvName3.setText(getName(exceptionInfo.get(2)));
				tvName1.setVisibility(View.VISIBLE);
				tvName2.setVisibility(View.VISIBLE);
				tvName3.setVisibility(View.VISIBLE);
				tvOver.setVisibility(View.GONE);
			} else if (exceptionInfo.size() > 3) {
				tvName1.setText(getName(exceptionInfo.get(0)));
				tvName2.setText(getName(exceptionInfo.get(1)));
				tvName3.setText(getName(exceptionInfo.get(2)));
				tvName1.setVisibility(View.VISIBLE);
				tvName2.setVisibility(View.VISIBLE);
				tvName3.setVisibility(View.VISIBLE);
				tvOver.setVisibility(View.VISIBLE);
			}

		}
	}

	/**
	 * Returns userName, or "" when it is null or empty.
	 */
	public String getName(ExceptionInfo list) {
		String nameString = "";
		if (list.userName != null && !list.userName.equals("")) {
			nameString = list.userName;
		} else {
			nameString = "";
		}
		return nameString;
	}

	/**
	 * Prefers userName, then nickName, then "".
	 */
	public String getName(MyFansItem foundListItem) {
		String nameString = "";
		if (foundListItem.userName != null
				&& !foundListItem.userName.equals("")) {
			nameString = foundListItem.userName;
		} else {
			if (foundListItem.nickName != null
					&& !foundListItem.nickName.equals("")) {
				nameString = foundListItem.nickName;
			} else {
				nameString = "";
			}
		}
		return nameString;
	}

	/**
	 * The token is read before the views are built, and loadData runs after setUpView because it
	 * writes names into those views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leave_message_all_say_page);

		token = LoginInfo2.getDrId(LeaveMessageAllSayActivity.this);
		setUpView();
		loadData();
	}

	/**
	 * Stops any AudioPlayer playback whenever the screen is no longer visible.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		clearSomeThing();
	}

	/**
	 * The "listInfo" extra is cast without checking; a missing extra leaves the chosen list null,
	 * which checkData reports as no recipients selected, and the views stay at "已选0人".
	 */
	public void loadData() {
		intent = getIntent();
		goFrom = intent.getStringExtra("goFrom");
		if (!TextUtils.isEmpty(goFrom) && goFrom.equals("fromException")) {
			isFromFans = false;
			listInfo = (List<ExceptionInfo>) intent
					.getSerializableExtra("listInfo");
			if (listInfo != null && listInfo.size() > 0) {
				setNames(listInfo);
			}
		} else {
			isFromFans = true;
			foundListInfo = (List<MyFansItem>) intent
					.getSerializableExtra("listInfo");
			if (foundListInfo != null && foundListInfo.size() > 0) {
				setFoundNames(foundListInfo);
			}
		}

	}

	public void clearSomeThing() {
		stopPlayback();
	}

	public void stopPlayback() {
		AudioPlayer.stop();
	}

	/**
	 * Ignores resultCode: any returned Intent for this request code replaces foundListInfo and
	 * switches sending to the fans path.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		if (intent != null && requestCode == REQUESTCODE_LEAVESELECTTAB) {
			foundListInfo = (List<MyFansItem>) intent
					.getSerializableExtra("listInfo");
			isFromFans = true;
			setFoundNames(foundListInfo);
		}
	}

	/**
	 * If a recording is still held, it cancels the cap timer and stops the recorder before the
	 * MediaPlayer is released.
	 */
	@Override
	protected void onDestroy() {
		if (isRecordPressed) {
			isRecordPressed = false;
			timer.cancel();
			resetRecordingState();
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivSelect:
			intent = new Intent(this, SearchFansListActivity.class);
			startActivityForResult(intent, REQUESTCODE_LEAVESELECTTAB);
			break;
		case R.id.btnSend:
			boolean flag = false;
			if (isFromFans) {
				flag = checkData();
				if(flag){
					sendLeaveWords(usersId, leaveWordsList);
				}
			} else {
				flag = checkData2();
				if(flag){
					sendLeaveWords(usersId, leaveWordsList);
				}
			}
			
			break;
		// Clearing voiceFile makes both validators skip the voice part. Resetting audioRecorded
		// re-enables the recording branch of onTouchEvent, and the clip file is deleted by
		// rebuilding its path from the cache directory and audioFileName.
		case R.id.tvDelete:
			stopPlayback();
			voiceFile = null;
			String pathString = AudioCache.getVoiceDir(this) + audioFileName;
			File del = new File(pathString);
			del.delete();
			lyVoice.setVisibility(View.GONE);
			tvSayVoice.setVisibility(View.VISIBLE);
			audioRecorded = false;
			break;
		default:
			break;
		}
	}

	/**
	 * Reached both from touches on the whole activity and from the talk area through
	 * ButtonOnTouchListener. It reads the window positions of the talk area and the delete zone,
	 * then treats DOWN as start, UP as stop or cancel, and any event as a chance to update the
	 * drag-to-cancel feedback. Nothing is recorded once a clip is kept (audioRecorded).
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean cLikeCallbtn = false;
		System.out.println("onTouchEvent xing");
		if (!Environment.getExternalStorageDirectory().exists()) {
			Toast.makeText(LeaveMessageAllSayActivity.this, "No SDCard",
					Toast.LENGTH_LONG).show();
		} else {
			if (!audioRecorded) {
				int[] talkBtnLoc = new int[2];
				tvSayVoice.getLocationInWindow(talkBtnLoc);
				int talkTopY = talkBtnLoc[1];
				int talkLeftX = talkBtnLoc[0];

				int[] deleteBtnLoc = new int[2];
				del_re.getLocationInWindow(deleteBtnLoc);
				int deleteTopY = deleteBtnLoc[1];
				int deleteLeftX = deleteBtnLoc[0];

				// The external storage check is repeated here so a press without storage returns
				// before any recording state is set.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (!Environment.getExternalStorageDirectory().exists()) {
						Toast.makeText(
								LeaveMessageAllSayActivity.this,
								"No SDCard",
								Toast.LENGTH_LONG).show();
						return cLikeCallbtn;
					}
					// 按下位置在说话按键内时开始录音
					if (event.getY() > talkTopY && event.getX() > talkLeftX
							&& event.getY() < talkTopY + tvSayVoice.getHeight()) {
						System.out
								.println("=============ACTION_DOWN====================");
						isRecordPressed = true;
						tvSayVoice
								.setBackgroundResource(R.drawable.normal_pressed_btn);
						rc_popup.setVisibility(View.VISIBLE);
						loadingHintLayout.setVisibility(View.VISIBLE);
						recordingHintLayout.setVisibility(View.GONE);
						tooShortHintLayout.setVisibility(View.GONE);
						// After 300 ms ShowHintTask swaps the loading hint for the recording hint
						// if the finger is still down.
						micImageHandler.postDelayed(new ShowHintTask(), 300);
						img1.setVisibility(View.VISIBLE);
						del_re.setVisibility(View.GONE);
						recordStartTime = System.currentTimeMillis();
						timer.start();
						// The file name is the start time in milliseconds plus ".amr"; it is kept
						// in audioFileName so that delete, cancel and keep can all rebuild the
						// same path.
						audioFileName = String.valueOf(recordStartTime) + ".amr";
						startRecording(audioFileName);
					}

				} else if (event.getAction() == MotionEvent.ACTION_UP
						&& isRecordPressed) {
					System.out
							.println("=============ACTION_UP====================");
					isRecordPressed = false;
					timer.cancel();
					tvSayVoice.setBackgroundResource(R.drawable.normal_btn);
					// 在downbutton内触发的up事情 ,手指为sc_btn位置时
					if (event.getY() >= deleteTopY
							&& event.getY() <= deleteTopY + del_re.getHeight()
							&& event.getX() >= deleteLeftX
							&& event.getX() <= deleteLeftX + del_re.getWidth()) {
						rc_popup.setVisibility(View.GONE);
						img1.setVisibility(View.VISIBLE);
						del_re.setVisibility(View.GONE);
						resetRecordingState();

						cancelFile = new File(AudioCache.getVoiceDir(this)
								+ audioFileName);
						if (cancelFile.exists()) {
							cancelFile.delete();
						}
					} else {
						recordingHintLayout.setVisibility(View.GONE);
						resetRecordingState();
						recordEndTime = System.currentTimeMillis();
						// Duration in whole seconds, truncated: 1999 ms gives 1 and is rejected as
						// too short, while 2000 ms gives 2 and is kept.
						count = (int) ((recordEndTime - recordStartTime) / 1000);
						// A too-short clip shows its hint for 500 ms and returns with
						// audioRecorded still false, so the user can press again.
						if (count < 2) {
							hintState = 2;
							tooShort = true;
							loadingHintLayout.setVisibility(View.GONE);
							recordingHintLayout.setVisibility(View.GONE);
							tooShortHintLayout.setVisibility(View.VISIBLE);
							micImageHandler.postDelayed(new HideHintTask(), 500);
							return cLikeCallbtn;
						}
						// A kept clip swaps the talk area for the clip panel and sets
						// audioRecorded, which blocks further recording until tvDelete is clicked.
						tvSayVoice.setVisibility(View.GONE);
						lyVoice.setVisibility(View.VISIBLE);
						audioRecorded = true;
						tv_time.setText(String.valueOf(count) + "''");
						voiceFile = new File(AudioCache.getVoiceDir(this)
								+ audioFileName);

						bindVoiceClick(voiceFile.getPath());
					}
				}
				// Runs for every action: inside the talk area's vertical band the microphone is
				// shown; outside it the cancel zone appears and is highlighted and animated while
				// the finger is over it.
				if (event.getY() >= talkTopY
						&& event.getY() <= talkTopY + tvSayVoice.getHeight()) {
					if (isRecordPressed) {
						img1.setVisibility(View.VISIBLE);
						del_re.setVisibility(View.GONE);
						del_re.setBackgroundResource(0);
					}
				} else {
					System.out.println("5");
					Animation anim2 = AnimationUtils.loadAnimation(this,
							R.anim.cancel_rc);
					Animation anim3 = AnimationUtils.loadAnimation(this,
							R.anim.cancel_rc2);

					img1.setVisibility(View.GONE);
					del_re.setVisibility(View.VISIBLE);
					del_re.setBackgroundResource(R.drawable.voice_rcd_cancel_bg);
					if (event.getY() >= deleteTopY
							&& event.getY() <= deleteTopY + del_re.getHeight()
							&& event.getX() >= deleteLeftX
							&& event.getX() <= deleteLeftX + del_re.getWidth()) {
						del_re.setBackgroundResource(R.drawable.voice_rcd_cancel_bg_focused);
						sc_img1.startAnimation(anim2);
						sc_img1.startAnimation(anim3);

					}
				}
			}
			// Whatever the base Activity handler returns becomes this method's result, and through
			// ButtonOnTouchListener the talk area's result too.
			cLikeCallbtn = super.onTouchEvent(event);
		}
		return cLikeCallbtn;
	}

	/**
	 * 按下说话按键，实现录音，分别在点击UP/DOWN事件中启动录音服务，在录音完成的TIMER中停止录音
	 * */
	class ButtonOnTouchListener implements View.OnTouchListener {

		/**
		 * Delegates so both touch sources share the recording state machine.
		 */
		public boolean onTouch(View v, MotionEvent event) {
			return onTouchEvent(event);
		}
	}

	/**
	 * True from an accepted DOWN until UP, timer finish or onDestroy; the two times below are in
	 * milliseconds from System.currentTimeMillis.
	 */
	private boolean isRecordPressed;
	long recordStartTime;
	long recordEndTime;

	/**
	 * Starts the recorder on the given file name, then schedules the task that begins volume
	 * polling 300 ms later.
	 */
	private void startRecording(String fileName) {
		voiceRecorder.startRecording(
				LeaveMessageAllSayActivity.this,
				fileName);
		micImageHandler.postDelayed(checkIfRecordInitOkTask, 300);
	}

	/**
	 * Each kept clip replaces the previous listener on tv_voice_content with one bound to the new
	 * path.
	 */
	private void bindVoiceClick(String voicePath) {

		tv_voice_content.setOnClickListener(new VoiceClickListener(voicePath));

	}

	private class VoiceClickListener implements View.OnClickListener {
		/**
		 * Path of the clip this listener was created for.
		 */
		private String voicePath;

		public VoiceClickListener(String voicePath) {
			this.voicePath = voicePath;
		}

		public void onClick(View v) {

		}
	}

	/**
	 * Acts only if the finger is still down; setting hintState to 3 makes later timer ticks keep
	 * the recording hint visible.
	 */
	class ShowHintTask implements Runnable {
		public void run() {
			if (isRecordPressed) {
				if (hintState == 2) {
					rc_popup.setVisibility(View.GONE);
				}
				rc_popup.setVisibility(View.VISIBLE);
				loadingHintLayout.setVisibility(View.GONE);
				recordingHintLayout.setVisibility(View.VISIBLE);
				tooShortHintLayout.setVisibility(View.GONE);
				hintState = 3;
			}
		}
	}

	// 录音时间过短提示显示后，收起提示弹出层
	class HideHintTask implements Runnable {
		/**
		 * Clears tooShort so the next recording's final ticks can show the hint again, then hides
		 * the whole popup.
		 */
		public void run() {
			tooShort = false;
			rc_popup.setVisibility(View.GONE);
			loadingHintLayout.setVisibility(View.GONE);
			recordingHintLayout.setVisibility(View.GONE);
			tooShortHintLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The callbacks are removed before the recorder stops, so no amplitude poll runs on a stopped
	 * recorder, and the volume image is reset to amp1. It is called on every path that ends a
	 * recording.
	 */
	final void resetRecordingState() {
		micImageHandler.removeCallbacks(mUpdateMicStatusTimer);
		micImageHandler.removeCallbacks(checkIfRecordInitOkTask);
		voiceRecorder.stopRecording();
		volume.setImageResource(R.drawable.amp1);
	}

	/**
	 * Caps the recording length; the 1000 ms ticks drive the hint layouts.
	 */
	class ALMySayTimer extends CountDownTimer {
		public ALMySayTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		/**
		 * If still held when the 30 s run out, follows the same keep-or-reject path as a normal
		 * release, so a clip held to the limit is kept with a count near 30.
		 */
		@Override
		public void onFinish() {
			if (isRecordPressed) {
				tvSayVoice.setBackgroundResource(R.drawable.normal_btn);
				rc_popup.setVisibility(View.GONE);
				loadingHintLayout.setVisibility(View.GONE);
				recordingHintLayout.setVisibility(View.GONE);
				tooShortHintLayout.setVisibility(View.GONE);
				isRecordPressed = false;
				resetRecordingState();
				recordEndTime = System.currentTimeMillis();
				count = (int) ((recordEndTime - recordStartTime) / 1000);
				if (count < 2) {
					hintState = 2;
					tooShort = true;
					loadingHintLayout.setVisibility(View.GONE);
					recordingHintLayout.setVisibility(View.GONE);
					tooShortHintLayout.setVisibility(View.VISIBLE);
					micImageHandler.postDelayed(new HideHintTask(), 500);
					return;
				}
				tvSayVoice.setVisibility(View.GONE);
				lyVoice.setVisibility(View.VISIBLE);
				audioRecorded = true;
				tv_time.setText(String.valueOf(count) + "''");
				voiceFile = new File(AudioCache.getVoiceDir(
						LeaveMessageAllSayActivity.this)
						+ audioFileName);
				bindVoiceClick(voiceFile.getPath());
			}
		}

		/**
		 * With more than 2 whole seconds left it shows the hint chosen by hintState (1 loading, 3
		 * recording). After that it switches once to the too-short layout, using tooShort as a
		 * one-shot guard. Example: 2900 ms left gives 2900/1000 = 2, which is not greater than 2,
		 * so the else branch runs.
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			// 至少应该留出一点时间供下面的操作完成 ，否则定时器最后的两秒可能会不准
			if (millisUntilFinished / 1000 > 2) {
				if (hintState == 1) {
					loadingHintLayout.setVisibility(View.VISIBLE);
					recordingHintLayout.setVisibility(View.GONE);
					tooShortHintLayout.setVisibility(View.GONE);
				} else if (hintState == 3) {
					loadingHintLayout.setVisibility(View.GONE);
					recordingHintLayout.setVisibility(View.VISIBLE);
					tooShortHintLayout.setVisibility(View.GONE);
				}
			} else if (!tooShort) {
				recordingHintLayout.setVisibility(View.GONE);
				tooShortHintLayout.setVisibility(View.VISIBLE);
				tooShort = true;
			}
		}

	}
}
