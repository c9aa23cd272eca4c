/*
 * Lets a doctor leave a text message, one recorded voice clip, or both, for a user from an
 * exception-alarm list, or for one user when opened with intenFrom "myFansDetail". onCreate reads
 * the doctor id, then initViews binds the views and helpers and initData fills them from the
 * intent. A press inside the record area starts a VoiceRecorder file named by the press time. On
 * release the file is discarded if the finger is over the delete zone, rejected if shorter than 2
 * seconds, or otherwise kept as voiceFile with its duration. On send, prepareWords turns the text
 * and voiceFile into LeaveWordsInfo items, and sendLeaveMessage posts them through DoctorApi.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renverix.health.doctor.bean.ExceptionInfo;
import com.renverix.health.doctor.bean.LeaveWordsInfo;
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

/**
 * 异常告警用户留言。
 */
public class LeaveMessageExceptionActivity extends Activity implements
        View.OnClickListener {

    TextView nameText;
    EditText contentEdit;
    private Button sendButton;
    TextView recentText;
    TextView weekText;
    private LinearLayout backLayout;
    TextView monthText;
    private Button sendOneButton;
    private String placeholder = "";// 占位使用
    private String contentText = "";
    private LinearLayout exceptionLayout;
    private LinearLayout functionLayout;
    private LinearLayout nextLayout;
    /**
     * Doctor id from LoginInfo2.getDrId, set in onCreate; it goes to DoctorApi.leaveWords as the
     * sender, while recipients travel separately in userIds.
     */
    String userId = "";
    // 存放接收方Id
    private List<Integer> userIds = new ArrayList<Integer>();
    // 存放留言内容
    private List<LeaveWordsInfo> leaveWords = new ArrayList<LeaveWordsInfo>();
    // 从上页得到的异常信息集合
    List<ExceptionInfo> exceptionList = new ArrayList<ExceptionInfo>();
    /**
     * Item passed under "exceptionInfo"; its userId becomes the only recipient in prepareWords and
     * the extra given to the message list page.
     */
    ExceptionInfo exceptionInfo = null;
    private LeaveWordsInfo wordInfo = null;
    private TextView voiceContentText;
    private TextView timeText;
    LinearLayout sayVoiceLayout;
    private TextView deleteText;
    LinearLayout voiceLayout;
    String serverCode = "";
    String dateType = "";
    String startDate = "";
    String endDate = "";
    /**
     * Paging and position values are copied from the intent in initData; pageCount keeps 2 when
     * the extra is absent.
     */
    int pageSize = 6;
    int pageNo = 1;
    int itemPosition = 0;// 列表的位置
    int pageCount = 2;// 总页数
    String intentFrom = "";
    Handler handler = new Handler();

    private AudioCache fileHelper;

    /**
     * Non-null only after an accepted recording; prepareWords adds a voice item for it,
     * sendLeaveMessage uploads it, and the delete action sets it back to null.
     */
    File voiceFile;
    private File recordFile;
    VoiceRecorder recorder;
    boolean tooShort = false;
    /**
     * Whole seconds of the last kept recording; starts at 5, is overwritten on every non-cancelled
     * release, and is sent as the voice item's lgth.
     */
    int recordDuration = 5;
    // 表明当前录音状态1表示录音大于2秒，2表示录音时长过短
    private int recordState = 1;
    /**
     * Press time in milliseconds; it names the file and, with recordEndTime, gives the duration.
     */
    long recordStartTime;
    long recordEndTime;
    /**
     * While true, onTouchEvent ignores every touch, so at most one clip exists until the delete
     * action clears it.
     */
    boolean hasVoice = false;
    private MediaPlayer player = null;

    private ImageView volumeImage;
    private ImageView recordImage;
    private ImageView cancelImage;

    LinearLayout recordingHint;
    LinearLayout tooShortHint;
    LinearLayout loadingHint;
    View popupView;

    /**
     * Built in initViews with this activity and the values 30000 and 1000; started on press and
     * cancelled on release.
     */
    LeaveMessageExceptionTimer recordTimer;

    private LinearLayout deleteLayout;

    // 是否正在录音
    private boolean isRecording;

    /**
     * Set on each press and reused on release and by the delete action to rebuild the path in the
     * AudioCache voice directory, so it must still name the last recording when those run.
     */
    private String fileName;

    /**
     * 根据分贝值设置录音时的音量动画。
     * 
     * @param db
     */
    void updateVolume(double db) {
        // Each pair of whole units picks one of seven images. The double is truncated first, so
        // 7.8 becomes 7 and shows amp4, while negative values and values from 12 up fall to amp7.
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

    // 调用此方法开始录音
    private void startRecording(String fileName) {
        // Recording starts before hintRunnable is queued 300 ms later; stopRecording removes that
        // task if it is still pending.
        recorder.startRecording(LeaveMessageExceptionActivity.this, fileName);
        handler.postDelayed(hintRunnable, 300);
    }

    // 音量刷新任务
    private Runnable volumeRefresher = new LeaveMessageExceptionRefreshTask(
            LeaveMessageExceptionActivity.this);
    // 界面更新任务
    Runnable hintRunnable = new LeaveMessageExceptionVolumeUpdater(this);

    /**
     * 绑定语音播放事件。
     * 
     * @param voiceUrl
     */
    private void bindVoicePlay(final String voiceUrl) {
        // setOnClickListener replaces any earlier listener, so after a new recording the voice
        // text plays the newest path.
        voiceContentText
                .setOnClickListener(new LeaveMessageExceptionVoiceClickListener(
                        LeaveMessageExceptionActivity.this, voiceUrl));
    }

    // 调用此方法停止录音
    final void stopRecording() {
        // Both queued tasks are removed before the recorder stops, so neither touches the volume
        // image afterwards; the image is then reset to the lowest level.
        handler.removeCallbacks(volumeRefresher);
        handler.removeCallbacks(hintRunnable);
        recorder.stopRecording();
        volumeImage.setImageResource(R.drawable.amp1);
    }

    /**
     * 初始化数据。
     */
    public void initData() {
        // Must run after initViews because every branch writes to views found there. The intent
        // key "intenFrom" is read as spelled.
        exceptionInfo = (ExceptionInfo) getIntent().getSerializableExtra(
                "exceptionInfo");
        intentFrom = getIntent().getStringExtra("intenFrom");

        // From the fans detail page only the name is shown, and the single-send button replaces
        // the list send button; exceptionInfo must be non-null here because its userName is read
        // without a check.
        if (!TextUtils.isEmpty(intentFrom)
                && intentFrom.equals("myFansDetail")) {
            nameText.setText(exceptionInfo.userName);
            sendOneButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
            exceptionLayout.setVisibility(View.GONE);
        } else {
            // Otherwise the list, query filters and paging state from the previous page are kept
            // in fields; blank fields of exceptionInfo leave the layout's text unchanged.
            exceptionList = (List<ExceptionInfo>) getIntent()
                    .getSerializableExtra("listInfo");
            exceptionLayout.setVisibility(View.VISIBLE);
            startDate = getIntent().getStringExtra("startDate");
            dateType = getIntent().getStringExtra("dateType");
            endDate = getIntent().getStringExtra("endDate");
            serverCode = getIntent().getStringExtra("serverCode");
            // pageNo defaults to 0 when the extra is absent, not to the field's initial 1.
            pageNo = getIntent().getIntExtra("pageNo", 0);
            pageCount = getIntent().getIntExtra("mPageCount", 2);
            itemPosition = getIntent().getIntExtra("itemPosition", 0);
            System.out.println("获取到的itemPosition=" + itemPosition);

            if (exceptionInfo != null) {
                if (!TextUtils.isEmpty(exceptionInfo.userName)) {
                    nameText.setText(exceptionInfo.userName);
                }
                if (!TextUtils.isEmpty(exceptionInfo.content)) {
                    recentText.setText(exceptionInfo.content);
                }
                if (!TextUtils.isEmpty(exceptionInfo.monthCount)) {
                    monthText.setText("本月异常：" + exceptionInfo.monthCount + "条");
                }
                if (!TextUtils.isEmpty(exceptionInfo.weekCount)) {
                    weekText.setText("本周异常：" + exceptionInfo.weekCount + "条");
                }

            }
        }

    }

    public void queryExceptions(String startDate, String dateType,
                                String endDate, String serverCode, String accountId, int pageNo,
                                int pageSize) {

        // The loading dialog is acquired before the request, and
        // LeaveMessageExceptionQueryCallback receives the result with this activity. Numbers go
        // out as decimal strings, e.g. page 2 of size 6 as "2" and "6".
        LoadingDialogUtil.acquire(this, this.getString(R.string.loading));
        DoctorApi.getExceptionList(startDate, dateType, endDate, serverCode,
                accountId, String.valueOf(pageNo), String.valueOf(pageSize),
                new LeaveMessageExceptionQueryCallback(this));
    }

    /**
     * 发送留言。
     * 
     * @param leaveWords
     */
    public void sendLeaveMessage(List<Integer> userIds,
                                 List<LeaveWordsInfo> leaveWords) {

        // Show loading
        LoadingDialogUtil.acquire(this, this.getString(R.string.send_loading));
        // The sender is the userId field, not an entry of userIds. voiceFile is passed as is and
        // is null when no clip is kept.
        DoctorApi.leaveWords(userId, userIds, leaveWords, voiceFile,
                new LeaveMessageExceptionSendCallback(this));
    }

    /**
     * 初始化界面
     */
    public void initViews() {

        nameText = (TextView) findViewById(R.id.tvName);
        contentEdit = (EditText) findViewById(R.id.etContent);
        sendButton = (Button) findViewById(R.id.btnSend);
        recentText = (TextView) findViewById(R.id.tvRecent);
        weekText = (TextView) findViewById(R.id.tvWeek);
        backLayout = (LinearLayout) findViewById(R.id.llBack);
        monthText = (TextView) findViewById(R.id.tvMonth);
        sendOneButton = (Button) findViewById(R.id.btnSendOne);
        voiceContentText = (TextView) findViewById(R.id.tv_voice_content);
        timeText = (TextView) findViewById(R.id.tv_time);
        sayVoiceLayout = (LinearLayout) findViewById(R.id.tvSayVoice);
        deleteText = (TextView) findViewById(R.id.tvDelete);
        voiceLayout = (LinearLayout) findViewById(R.id.lyVoice);
        exceptionLayout = (LinearLayout) findViewById(R.id.lyException);
        functionLayout = (LinearLayout) findViewById(R.id.llFunction);
        nextLayout = (LinearLayout) findViewById(R.id.lyNext);

        popupView = findViewById(R.id.rcChat_popup);
        loadingHint = (LinearLayout) findViewById(R.id.voice_rcd_hint_loading);
        recordingHint = (LinearLayout) findViewById(R.id.voice_rcd_hint_rcding);
        tooShortHint = (LinearLayout) findViewById(R.id.voice_rcd_hint_tooshort);
        recordImage = (ImageView) findViewById(R.id.img1);
        cancelImage = (ImageView) findViewById(R.id.sc_img1);
        volumeImage = (ImageView) findViewById(R.id.volume);
        deleteLayout = (LinearLayout) findViewById(R.id.del_re);

        // The recorder, player, audio cache helper and timer are created here, so onTouchEvent and
        // onDestroy depend on initViews having run from onCreate.
        recorder = new VoiceRecorder();

        player = new MediaPlayer();
        fileHelper = new AudioCache(LeaveMessageExceptionActivity.this);
        recordTimer = new LeaveMessageExceptionTimer(
                LeaveMessageExceptionActivity.this, 30000L, 1000L);
        // Runs last because every listener target must already be found.
        bindListeners();
    }

    /**
     * 绑定监听器
     */
    public void bindListeners() {
        sendButton.setOnClickListener(this);
        sendOneButton.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        functionLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        // The record area gets its own touch listener built with this activity instead of the
        // shared onClick.
        sayVoiceLayout.setOnTouchListener(new LeaveMessageExceptionTouchListener(
                LeaveMessageExceptionActivity.this));
    }

    /**
     * 整理留言信息，返回是否有可发送的内容。
     */
    public boolean prepareWords() {
        // Both lists are rebuilt from scratch on every call, so pressing send twice does not
        // duplicate items or recipients.
        contentText = contentEdit.getText().toString().trim();
        leaveWords.clear();
        if (!TextUtils.isEmpty(contentText)) {
            wordInfo = new LeaveWordsInfo();
            wordInfo.content = contentText;
            wordInfo.ctype = "1";
            wordInfo.lgth = "";
            wordInfo.sort = "1";
            leaveWords.add(wordInfo);
        }
        userIds.clear();
        if (exceptionInfo != null) {
            // The recipient list holds only exceptionInfo's user; it stays empty when
            // exceptionInfo is null.
            userIds.add(Integer.valueOf(exceptionInfo.userId));
        }

        // The voice item also carries the text as content and the duration in lgth. Its sort is 2
        // after a text item and 1 otherwise, e.g. text plus a 5 s clip gives [text sort 1, voice
        // sort 2 lgth "5"], while a clip alone gives [voice sort 1].
        if (voiceFile != null) {
            wordInfo = new LeaveWordsInfo();
            wordInfo.content = contentText;
            wordInfo.ctype = "2";
            wordInfo.lgth = String.valueOf(recordDuration);
            if (leaveWords.size() > 0) {
                wordInfo.sort = "2";
            } else {
                wordInfo.sort = "1";
            }

            leaveWords.add(wordInfo);
        }

        // With blank text and no clip the list is empty, so the leave_data_empty toast is shown
        // and sending is blocked; userIds is not checked here.
        if (leaveWords.size() <= 0) {
            ToastUtil2.showToast(this,
                    this.getString(R.string.leave_data_empty));
            return false;
        } else {
            return true;
        }

    }

    /**
     * Shows exceptionInfo's name, latest content and counts. A blank field clears its view, so the
     * previous item's text does not remain.
     */
    public void showExceptionInfo() {
        // Needs exceptionInfo to be non-null. Unlike initData, which leaves views untouched on
        // blank fields, every view is overwritten.
        if (!TextUtils.isEmpty(exceptionInfo.userName)) {
            nameText.setText(exceptionInfo.userName);
        } else {
            nameText.setText("");
        }
        if (!TextUtils.isEmpty(exceptionInfo.content)) {
            recentText.setText(exceptionInfo.content);
        } else {
            recentText.setText("");
        }
        if (!TextUtils.isEmpty(exceptionInfo.monthCount)) {
            monthText.setText("本月异常：" + exceptionInfo.monthCount + "条");
        } else {
            monthText.setText("");
        }
        if (!TextUtils.isEmpty(exceptionInfo.weekCount)) {
            weekText.setText("本周异常：" + exceptionInfo.weekCount + "条");
        } else {
            weekText.setText("");
        }
    }

    /**
     * 异常告警列表的数量为0时的弹出对话框。
     */
    public void showNoExceptionDialog() {
        // Not cancelable, so the back key does not close it. Dismissal is left to the listener on
        // the button layout, which is given both the activity and the dialog.
        final Dialog dialog = new Dialog(this, R.style.dialog_common);
        dialog.setCancelable(false);
        View v = View.inflate(this, R.layout.sure_dialog, null);
        TextView dialogTitle = (TextView) v
                .findViewById(R.id.tvDialogTitle);
        dialogTitle.setText("提示");
        TextView textInfo = (TextView) v.findViewById(R.id.tvTextInfo);
        textInfo.setText("暂无异常告警用户了");
        View buttonLayout = v.findViewById(R.id.linearLayOrderSuccess);
        buttonLayout
                .setOnClickListener(new LeaveMessageExceptionExitClickListener(
                        LeaveMessageExceptionActivity.this, dialog));

        dialog.setContentView(v);

        dialog.show();
    }

    public void cleanup() {
        dismissLoading();
    }

    /**
     * Stops AudioPlayer playback; it runs from onStop through cleanup and before a clip is
     * deleted.
     */
    public void dismissLoading() {
        AudioPlayer.stop();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.llFunction:
            // Opens the message list for this user, which LeaveMessageListActivity reads back
            // under the same "userId" key.
            Intent intent = new Intent();
            intent.setClass(LeaveMessageExceptionActivity.this,
                    LeaveMessageListActivity.class);
            intent.putExtra("userId", exceptionInfo.userId);
            startActivity(intent);
            break;
        case R.id.btnSend:
            // Both send buttons take the same path: the lists are rebuilt first, and the request
            // is made only if there is something to send.
            if (prepareWords()) {
                sendLeaveMessage(userIds, leaveWords);
            }
            break;
        case R.id.btnSendOne:
            if (prepareWords()) {
                sendLeaveMessage(userIds, leaveWords);
            }
            break;
        case R.id.tvDelete:
            // Playback stops before the file is deleted. Clearing voiceFile keeps prepareWords
            // from adding a voice item, and resetting hasVoice lets onTouchEvent accept a new
            // recording.
            dismissLoading();
            voiceFile = null;
            voiceLayout.setVisibility(View.GONE);
            File recordFile = new File(AudioCache.getVoiceDir(this) + fileName);
            recordFile.delete();
            sayVoiceLayout.setVisibility(View.VISIBLE);
            hasVoice = false;
            break;
        case R.id.llBack:
            finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The doctor id is read before anything else. initViews must come before initData because
        // initData writes to the views it finds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_message_exception_age);
        userId = LoginInfo2.getDrId(this);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The player created in initViews is released once and nulled, so a repeated release is
        // skipped.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Stops any playback when the page is no longer visible.
        super.onStop();
        cleanup();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false without recording when the external storage directory does not exist.
        boolean ret = false;
        System.out.println("onTouche");
        // 判断是否安装SDCard
        if (!Environment.getExternalStorageDirectory().exists()) {
            Toast.makeText(LeaveMessageExceptionActivity.this, "No SDCard", Toast.LENGTH_LONG)
                    .show();
            return ret;
        }
        System.out.println("btn_vocie=" + hasVoice);
        // 只有在尚未录制语音的情况下，才可录音
        if (!hasVoice) {

            int[] location = new int[2];
            sayVoiceLayout.getLocationInWindow(location); // 获取在当前窗口内的绝对坐标
            int btn_rc_Y = location[1];
            int btn_rc_X = location[0];

            int[] delLocation = new int[2];
            deleteLayout.getLocationInWindow(delLocation); // 获取在当前窗口内的绝对坐标
            int del_Y = delLocation[1];
            int del_x = delLocation[0];
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (!Environment.getExternalStorageDirectory().exists()) {
                    Toast.makeText(LeaveMessageExceptionActivity.this, "No SDCard", Toast.LENGTH_LONG)
                            .show();
                    return ret;
                }
                // A press counts only when it is below the record area's top, right of its left
                // edge and above its bottom, using its window position.
                if (event.getY() > btn_rc_Y && event.getX() > btn_rc_X) {// 判断手势按下的位置是否是语音录制按钮的范围内
                    if (event.getY() < btn_rc_Y + sayVoiceLayout.getHeight()) {
                        System.out
                                .println("=============ACTION_DOWN====================");
                        // Marks that this gesture started a recording, so ACTION_UP acts only on
                        // presses that began inside the record area.
                        isRecording = true;
                        sayVoiceLayout
                                .setBackgroundResource(R.drawable.normal_pressed_btn);
                        popupView.setVisibility(View.VISIBLE);
                        loadingHint.setVisibility(View.VISIBLE);
                        recordingHint.setVisibility(View.GONE);
                        tooShortHint.setVisibility(View.GONE);
                        // The loading hint shows first, and LeaveMessageExceptionShowHintTask is
                        // queued to run 300 ms later.
                        handler.postDelayed(
                                new LeaveMessageExceptionShowHintTask(this),
                                300);
                        recordImage.setVisibility(View.VISIBLE);
                        deleteLayout.setVisibility(View.GONE);

                        // One timestamp both names the file and starts the duration, e.g. a press
                        // at 123456 ms writes "123456.amr".
                        recordStartTime = System.currentTimeMillis();
                        recordTimer.start();
                        fileName = (recordStartTime) + ".amr";
                        // Start recording.
                        startRecording(fileName);
                    }
                }

            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Releases that did not start a recording are ignored here.
                if (isRecording) {
                    System.out
                            .println("=============ACTION_UP====================");
                    isRecording = false;
                    recordTimer.cancel(); // 取消录音计时器
                    sayVoiceLayout
                            .setBackgroundResource(R.drawable.normal_btn);
                    // A release inside the delete zone, edges included, cancels the recording.
                    if (event.getY() >= del_Y
                            && event.getY() <= del_Y
                            + deleteLayout.getHeight()
                            && event.getX() >= del_x
                            && event.getX() <= del_x
                            + deleteLayout.getWidth()) {

                        // Cancel recording
                        popupView.setVisibility(View.GONE);
                        recordImage.setVisibility(View.VISIBLE);
                        deleteLayout.setVisibility(View.GONE);
                        // The recorder stops before its new file is deleted; voiceFile stays null,
                        // so nothing is sent for this press.
                        stopRecording();
                        // 删除新生成的文件。
                        recordFile = new File(
                                AudioCache.getVoiceDir(this) + fileName);
                        if (recordFile.exists()) {
                            recordFile.delete();
                        }

                    } else {
                        recordingHint.setVisibility(View.GONE);

                        // End recording
                        stopRecording();
                        recordEndTime = System.currentTimeMillis();
                        // Integer division truncates, so a 1999 ms hold gives 1 and is rejected,
                        // while 2000 ms gives 2 and is kept.
                        recordDuration = (int) ((recordEndTime - recordStartTime) / 1000);
                        if (recordDuration < 2) {
                            recordState = 2;
                            tooShort = true;
                            loadingHint.setVisibility(View.GONE);
                            recordingHint.setVisibility(View.GONE);
                            tooShortHint.setVisibility(View.VISIBLE);
                            // Returns before the cancel-zone handling and super.onTouchEvent.
                            // hasVoice stays false so the user can record again, and
                            // LeaveMessageExceptionHideTask runs 500 ms later.
                            handler.postDelayed(
                                    new LeaveMessageExceptionHideTask(this), 500);
                            return ret;
                        }
                        // A kept clip swaps the record area for the playback row, blocks further
                        // recording, and shows its length, e.g. 5''.
                        sayVoiceLayout.setVisibility(View.GONE);
                        voiceLayout.setVisibility(View.VISIBLE);
                        hasVoice = true;
                        timeText.setText(String.valueOf(recordDuration) + "''");

                        // The path is the same one the recorder wrote, so playback and upload use
                        // the new file.
                        voiceFile = new File(
                                AudioCache.getVoiceDir(this) + fileName);

                        bindVoicePlay(voiceFile.getPath());

                    }
                }
            }
            // Runs for every action that gets this far, including moves. When the touch leaves the
            // record area's vertical band, the delete zone replaces the record image; while the
            // touch is inside the zone it is highlighted and the cancel animations start.
            if (event.getY() < btn_rc_Y
                    || event.getY() > btn_rc_Y + sayVoiceLayout.getHeight()) {
                System.out.println("5");
                Animation mLitteAnimation = AnimationUtils.loadAnimation(this,
                        R.anim.cancel_rc);
                Animation mBigAnimation = AnimationUtils.loadAnimation(this,
                        R.anim.cancel_rc2);
                recordImage.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.VISIBLE);
                deleteLayout
                        .setBackgroundResource(R.drawable.voice_rcd_cancel_bg);
                if (event.getY() >= del_Y
                        && event.getY() <= del_Y
                        + deleteLayout.getHeight()
                        && event.getX() >= del_x
                        && event.getX() <= del_x
                        + deleteLayout.getWidth()) {

                    deleteLayout
                            .setBackgroundResource(R.drawable.voice_rcd_cancel_bg_focused);
                    cancelImage.startAnimation(mLitteAnimation);
                    cancelImage.startAnimation(mBigAnimation);
                }
            } else {

                // Back inside the band during a recording, the record image returns and the delete
                // zone is hidden with its background cleared.
                if (isRecording) {
                    recordImage.setVisibility(View.VISIBLE);
                    deleteLayout.setVisibility(View.GONE);
                    deleteLayout.setBackgroundResource(0);
                }
            }
            // ret takes Activity.onTouchEvent's result only here; it stays false whenever hasVoice
            // is true.
            ret = super.onTouchEvent(event);

        }
        return ret;

    }
}
