/*
 * Runs a doctor-side consultation chat screen: a pull-to-refresh list shows the messages under a
 * blood-data chart header, and a bottom bar sends typed text or hold-to-record voice clips.
 * Template replies appear as radio-button tabs above a list of items. onCreate calls initData,
 * which must bind the views before the intent extras are read, because readIntentExtras toggles
 * those views and sets askId before the chat is loaded. Network calls go through DoctorApi and
 * HealthDataApi with callback objects built from this activity. Their handles are kept in fields
 * so that onStop can cancel them. Voice recording is driven by the activity's own onTouchEvent
 * together with a Handler that polls the recorder every 300 ms.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.renverix.health.doctor.adapter.ChatAdapter;
import com.renverix.health.doctor.adapter.ModelItemAdapter;
import com.renverix.health.doctor.assitant.activity.BloodSugarActivity;
import com.renverix.health.doctor.assitant.activity.BraceletActivity;
import com.renverix.health.doctor.assitant.activity.PedometerActivity;
import com.renverix.health.doctor.assitant.activity.WeightDataActivity;
import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoListWz;
import com.renverix.health.doctor.bean.ChatDoctorInfo;
import com.renverix.health.doctor.bean.ChatInfo;
import com.renverix.health.doctor.bean.ModelInfo;
import com.renverix.health.doctor.bean.ModelItemInfo;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.bean.UseMedicineInfo;
import com.renverix.health.doctor.util.AudioCache;
import com.renverix.health.doctor.util.AudioPlayer;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.PullToRefreshListView;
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

public class DoctorChatActivity extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener
{
  /**
   * Backed by chatAdapter over chatList, with chartHeaderView added as its header row, so list
   * positions are offset by one header.
   */
  PullToRefreshListView chatListView;
  private LinearLayout topLayout;
  ImageView moreImage;
  private ImageView leftArrow;
  private ImageView rightArrow;
  EditText inputEdit;
  TextView voiceText;
  ChatAdapter chatAdapter;
  Button sendButton;
  private ImageView chartView_more;
  private Button checkButton;
  private LinearLayout noneLayout;
  private LinearLayout functionLayout;
  CharView chartView;
  private LinearLayout moreLayout;
  private LinearLayout textLayout;
  private RadioGroup radioGroup;
  private ImageView micImage;
  private ImageView scImage;
  VoiceRecorder voiceHelper;
  private LinearLayout nextLayout;
  private TextView nextText;
  private TextView tipsText;
  private ImageView imgVoice;
  private ImageView imgText;
  private LinearLayout bloodLayout;
  private LinearLayout bloodSugarLayout;
  private LinearLayout sportLayout;
  private LinearLayout braceletLayout;
  private LinearLayout weightLayout;
  private LinearLayout menuLayout;
  private ImageView btnShow;
  private LinearLayout backLayout;
  TextView titleText;
  private ModelItemAdapter itemAdapter;
  /**
   * Wall-clock milliseconds at press and release; their difference, in whole seconds, becomes
   * recordSeconds.
   */
  long recordStartTime;
  long recordEndTime;
  LinearLayout recordingLayout;
  LinearLayout tooShortLayout;
  LinearLayout loadingLayout;
  /**
   * Created in initData with a 30000 ms total and a 1000 ms tick; started on a recording press and
   * cancelled on release.
   */
  DoctorChatCountDownTimer recordTimer;
  private String recordFileName;
  private File recordFile;
  private ListView listView;
  private HorizontalScrollView scrollView;
  private View chartHeaderView;
  TextView chartView_TvMedicine;
  private LinearLayout sendImgLayout;
  private LinearLayout allLayout;
  LinearLayout checkLayout;
  LinearLayout sendMessageLayout;
  private LinearLayout deleteLayout;
  View popupView;
  private TextView closeText;
  String doctorId;
  private PrefsManager prefs;
  private InputMethodManager inputManager = null;
  public String orderStatus;
  private String unusedKeyword = "";
  private String yearMonth = "";
  private boolean headHidden = false;
  private String deptId = "";
  private String mobile = "";
  /**
   * Length in whole seconds of the last released recording, sent as the voice message length; the
   * initial 5 is overwritten on every release that reaches the send path.
   */
  int recordSeconds = 5;
  /**
   * Set to 2 while the too-short hint is on screen and reset to 1 when the 500 ms hide task runs.
   */
  private int tooShortState = 1;
  private String askStateFilter = "";
  private String feeType = "";
  /**
   * When false, onTouchEvent treats touches as recording gestures; the text-input modes set it
   * true, which turns recording off.
   */
  private boolean textMode = false;
  private String startDate = "";
  private String endDate = "";
  private String type = "";
  /**
   * Index into chatOrders of the consultation on screen; the next link advances it before bounds
   * are checked.
   */
  int position = 0;
  private MyFansItem fansItem = null;
  Intent launchIntent = null;
  /**
   * Holds the value from LoginInfo2.getDrId and is passed as the doctor id to the grab, send and
   * template requests.
   */
  private String token = "";
  /**
   * Paging values for the order list; in the "mydo" flow they are replaced by intent extras, which
   * default to 0 when absent.
   */
  private int pageSize = 40;
  public int pageNo = 1;
  public int mPageCount = 2;
  private String keywords = "";
  ArrayList<AssistantBloodInfoListWz> bloodInfos = new ArrayList<AssistantBloodInfoListWz>();
  List<UseMedicineInfo> medicineList = new ArrayList<UseMedicineInfo>();
  List<ModelInfo> modelList = new ArrayList<ModelInfo>();
  List<ModelItemInfo> modelItems = new ArrayList<ModelItemInfo>();
  ModelItemInfo selectedItem = null;
  /**
   * Id of the consultation shown; it is replaced when the next link moves to another order, and it
   * is the target of sends.
   */
  String askId = "";
  /**
   * Shared with chatAdapter, so changes need notifyDataSetChanged; the tvMore click reads its
   * first entry for patient details.
   */
  List<ChatInfo> chatList = new ArrayList<ChatInfo>();
  Handler handler = new Handler();
  boolean tooShortFlag = false;
  /**
   * Each handle is kept so that cancelRequests can abort it when the activity stops; the grab and
   * send calls are not stored and are not cancelled.
   */
  private RequestHandle chatRequest = null;
  private RequestHandle orderRequest = null;
  private RequestHandle doctorRequest = null;
  private RequestHandle medicineRequest = null;
  private RequestHandle askRequest = null;
  public String pendingValue;
  private ModelInfo currentModel = null;
  /**
   * loadChatById skips acquiring another loading dialog while this is true; hideLoadingTask clears
   * it after dismissing the dialog.
   */
  boolean loadingShown = false;
  private boolean keyboardShown = false;
  private boolean panelShown = false;
  private boolean menuShown = false;
  public String userFlag = "";
  /**
   * Order list passed in the "listOrder" extra in the "mydo" flow and walked by position.
   */
  ArrayList<ChatDoctorInfo> chatOrders = new ArrayList<ChatDoctorInfo>();
  ChatDoctorInfo currentOrder = null;
  private String userName = "";
  /**
   * Gates both text and voice sending: null or empty sends nothing, "4" shows the already-solved
   * toast, and any other value lets the message go out.
   */
  public String pendingText;
  /**
   * Dismisses the loading dialog and clears loadingShown; stopRecord removes any pending post of
   * it.
   */
  private Runnable hideLoadingTask = new Runnable()
  {
    public void run()
    {
      LoadingDialogUtil.dismiss(DoctorChatActivity.this);
      loadingShown = false;
    }
  };
  /**
   * Set true 300 ms after a recording press; the amplitude poller does nothing while it is false.
   */
  boolean recordingFlag = false;
  /**
   * Marks that the current press started a recording, so ACTION_UP is only processed for that
   * press, and only once.
   */
  private boolean recordStarted = false;
  /**
   * Amplitude poller for recording: on each run it swaps the loading hint for the recording hint,
   * reposts itself after 300 ms and updates the volume icon; stopRecord removes it to end the
   * loop.
   */
  Runnable hideLoadingRunnable = new Runnable()
  {
    public void run()
    {
      if (recordingFlag == true)
      {
        if (recordingLayout.getVisibility() == View.VISIBLE)
        {
          loadingLayout.setVisibility(View.GONE);
          tooShortLayout.setVisibility(View.GONE);
          // The removal is followed by a repost below while recordingFlag stays true, so polling
          // continues at 300 ms intervals.
          handler.removeCallbacks(this);
        }
        else
        {
          loadingLayout.setVisibility(View.GONE);
          recordingLayout.setVisibility(View.VISIBLE);
          tooShortLayout.setVisibility(View.GONE);
        }
        if (recordingFlag == true)
        {
          handler.postDelayed(this, 300L);
        }
        // Reads the recorder's current amplitude on each tick; setVolumeIcon maps it to one of
        // seven images.
        double d = voiceHelper.getAmplitude();
        setVolumeIcon(d);
      }
    }
  };
  private ImageView volume;
  private LinearLayout eatMedicineLayout;

  /**
   * Truncates the amplitude to int and buckets it in pairs. For example, 5.8 becomes 5 and shows
   * amp3, and 10.2 becomes 10 and shows amp6. Values of 12 or more, and negative values, fall to
   * the default amp7.
   */
  void setVolumeIcon(double amplitude)
  {
    switch ((int)amplitude)
    {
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

  /**
   * Begins recording into fileName and schedules the first amplitude poll 300 ms later, matching
   * the delay before recordingFlag turns true.
   */
  private void startRecord(String fileName)
  {
    voiceHelper.startRecording(this,fileName);
    handler.postDelayed(hideLoadingRunnable, 300L);
  }

  /**
   * Shows the loading dialog and requests blood-pressure day data, delivered to
   * BloodInfoListCallback; the handle goes into medicineRequest so cancelRequests can abort it.
   */
  final void loadChatHistory(String askId, String doctorId)
  {
    LoadingDialogUtil.acquire(this, getString(R.string.loading));
    // The parameter doctorId shadows the field, so the field goes first and the argument second.
    medicineRequest = HealthDataApi.getBloodPressureDayData(this.doctorId, doctorId, "", "", "", askId, new BloodInfoListCallback(this));
  }

  /**
   * Rebuilds the template tabs from scratch, one RadioButton per model. It then scrolls to the
   * start and checks the first tab, which fires onCheckedChanged and fills the item list for that
   * model.
   */
  final void showModelTabs(List<ModelInfo> modelList)
  {
    this.radioGroup.removeAllViewsInLayout();
    for (int i = 0; i < modelList.size(); i++)
    {
      // A third of the display width per tab, so three tabs fill the screen and the arrows scroll
      // the rest.
      int width = getWindowManager().getDefaultDisplay().getWidth() / 3;
      RadioButton radioButton = (RadioButton)getLayoutInflater().inflate(R.layout.radio_button, null);
      // The view id is set to the list index, which lets onCheckedChanged use checkedId directly
      // as an index into modelList.
      radioButton.setId(i);
      radioButton.setText(modelList.get(i).cont);
      radioButton.setWidth(width);
      this.radioGroup.addView(radioButton);
     }

     this.scrollView.arrowScroll(View.FOCUS_LEFT);

    // Callers must pass a non-empty list, since the first child is fetched and toggled without a
    // check.
    RadioButton radioButton = (RadioButton) this.radioGroup.getChildAt(0);
    radioButton.toggle();

  }

  /**
   * Removes both pending runnables first so no amplitude poll touches the recorder after it stops,
   * then resets the volume icon and stops any playback.
   */
  final void stopRecord()
  {
    handler.removeCallbacks(hideLoadingTask);
    handler.removeCallbacks(hideLoadingRunnable);
    voiceHelper.stopRecording();
    volume.setImageResource(R.drawable.amp1);
    AudioPlayer.stop();
  }

  /**
   * Setup order matters: findViews must run before readIntentExtras (which toggles views),
   * readIntentExtras sets askId before loadChatById uses it, and the template list loads
   * independently.
   */
  public void initData()
  {
    // "input_method" is the system service name for the InputMethodManager.
    this.inputManager = ((InputMethodManager)getSystemService("input_method"));
    prefs = PrefsManager.getInstance(this);
    // A stored true keeps the top banner hidden; tvClose writes it.
    headHidden = prefs.getBoolean("headTop", false);
    token = LoginInfo2.getDrId(this);
    findViews();
    readIntentExtras();
    loadChatById(askId);
    loadDoctorInfo();
    recordTimer = new DoctorChatCountDownTimer(this, 30000L, 1000L);
  }

  /**
   * Fetches the messages of one consultation into ChatInfoCallback and reuses a loading dialog
   * that is already shown instead of acquiring a new one.
   */
  public void loadChatById(String askId)
  {
    if (!loadingShown)
    {
      LoadingDialogUtil.acquire(this, getString(R.string.loading));
    }
    chatRequest = DoctorApi.getAskContents(askId, new ChatInfoCallback(this));
  }

  /**
   * Asks the server whether this consultation can still be answered, with its own loading text;
   * FreeCheckCallback2 handles the reply, and the request is not kept for cancellation.
   */
  public void grabOrder(String askId, String drId)
  {
    LoadingDialogUtil.acquire(this, getString(R.string.catch_loading));
    DoctorApi.hasAnswered(askId, drId, new FreeCheckCallback2(this));
  }

  /**
   * Requests medicine-use statistics for doctorId over a keyword and date range;
   * MedicineRecordCallback receives the result, and the handle is kept in askRequest.
   */
  public void loadAskList(String searchKeyWords, String startDate, String endDate)
  {
    LoadingDialogUtil.acquire(this, getString(R.string.loading));
    askRequest = DoctorApi.getUseDrugStat(doctorId, "1", searchKeyWords, startDate, endDate, new MedicineRecordCallback(this));
  }

  /**
   * Forwards the arguments in order to addAskContent, inserting token after the first two.
   * SaveInfoCallback also gets askId. Text sends pass a null file, and voice sends pass the
   * recorded file and its seconds.
   */
  public void sendFileMessage(String askId, String drId, String message, String contentType, File file, String length)
  {
    LoadingDialogUtil.acquire(this, getString(R.string.send_loading));
    DoctorApi.addAskContent(askId, drId, token, message, contentType, file, length, new SaveInfoCallback(this, askId));
  }

  /**
   * Page number and size are sent as strings, with a fixed "1" before them; ChatListCallback2
   * receives the page and the handle is kept in orderRequest.
   */
  public void loadOrderPage(String keyWord, String deptId, String mobile, String askId, String state, String feeState, String no, String start, String end, int pageNo, int pageSize)
  {
    LoadingDialogUtil.acquire(this, getString(R.string.loading));
    orderRequest = DoctorApi.getAskList(keyWord, deptId, mobile, askId, state, feeState, no, start, end, "1", String.valueOf(pageNo), String.valueOf(pageSize), new ChatListCallback2(this));
  }

  /**
   * Stores the account number of the first entry whose talkType is "1" and stops there; if no
   * entry matches, the stored preference is left unchanged.
   */
  public void saveAssistantPhone(List<ChatInfo> result)
  {
   for (int i = 0; i < result.size(); i++) {
      ChatInfo info = result.get(i);
      if (info.talkType.equals("1"))
      {
       System.out.println("info.acctNbr="+info.acctNbr);
        PrefsManager.getInstance(this).putString("assistant_phoneNum",info.acctNbr);
       break;
     }
    }
  }

  /**
   * The "flag" extra selects the layout. "free" shows the grab button and hides sending. "mydo"
   * restores the order list, position, filters and paging for the next link and shows the send
   * bar. Any other value leaves the layout defaults.
   */
  public void readIntentExtras() {
      Intent intent = getIntent();
      this.askId = intent.getStringExtra("askId");
      this.userFlag = intent.getStringExtra("flag");
      this.userName = intent.getStringExtra("userName");
      if ((this.userFlag != null) && (!this.userFlag.equals(""))) {
        // Free consultations must be grabbed first, so the send bar and the next link are hidden.
        if (this.userFlag.equals("free")) {
        this.checkLayout.setVisibility(View.VISIBLE);
        this.sendMessageLayout.setVisibility(View.GONE);
        this.nextText.setVisibility(View.GONE);
        } else {
          if (this.userFlag.equals("mydo")) {
          this.chatOrders = ((ArrayList)getIntent().getSerializableExtra("listOrder"));
          this.position = getIntent().getIntExtra("position", 0);
          this.keywords = getIntent().getStringExtra("keywords");
          this.type = getIntent().getStringExtra("type");
          this.yearMonth = getIntent().getStringExtra("yearMonth");
          this.deptId = getIntent().getStringExtra("deptId");
          this.mobile = getIntent().getStringExtra("mobile");
          this.askStateFilter = getIntent().getStringExtra("askState");
          this.feeType = getIntent().getStringExtra("feeType");
          this.startDate = getIntent().getStringExtra("startDate");
          this.endDate = getIntent().getStringExtra("endDate");
          // Missing paging extras become 0 rather than the field defaults.
          this.pageNo = getIntent().getIntExtra("pageNo", 0);
          this.pageSize = getIntent().getIntExtra("pageSize", 0);
          this.mPageCount = getIntent().getIntExtra("mPageCount", 0);
          this.nextText.setVisibility(View.VISIBLE);
          this.checkLayout.setVisibility(View.GONE);
          this.sendMessageLayout.setVisibility(View.VISIBLE);
          this.inputEdit.setHint("请输入内容");
          }
        }
      }
      // Title reads "reply" plus the user name and is left as laid out when no name is passed.
      if ((this.userName != null) && (!this.userName.equals("")))
      {
         this.titleText.setText("回复" + this.userName);
      }
    }

   /**
    * Builds one line of medicine records, skipping entries without a drug name or times. Entries
    * end with a comma, and the last index ends with a full stop. For example, [A,2],[B,3] gives "A
    * 2次，B 3次。".
    */
   public void showMedicineRecord(List<UseMedicineInfo> medicineList)
   {
     StringBuffer record = new StringBuffer();
     for (int i = 0; i < medicineList.size(); ++i) {
       UseMedicineInfo medicine = medicineList.get(i);
       if ((TextUtils.isEmpty(medicine.drugName)) || (TextUtils.isEmpty(medicine.times)))
         continue;
       if (i + 1 == medicineList.size())
         record.append(medicine.drugName + " " + medicine.times + "次。");
         else {
           record.append(medicine.drugName + " " + medicine.times + "次，");
         }
    }
    this.chartView_TvMedicine.setText("吃药记录：" + record.toString());
   }
  /**
   * Binds every view, then builds the chart header from view_chart_blood. Both list adapters are
   * wired over the shared lists, so later list changes only need notifyDataSetChanged. Listeners
   * are attached last.
   */
  public void findViews()
  {
    this.chatListView = ((PullToRefreshListView)findViewById(android.R.id.list));
    this.topLayout = ((LinearLayout)findViewById(R.id.lyTop));
    this.nextLayout = ((LinearLayout)findViewById(R.id.lyNext));
    this.textLayout = ((LinearLayout)findViewById(R.id.lyText));
    this.moreImage = ((ImageView)findViewById(R.id.ivMore));
    this.imgVoice = ((ImageView)findViewById(R.id.ivVoice));
    this.imgText = ((ImageView)findViewById(R.id.ivText));
    this.inputEdit = ((EditText)findViewById(R.id.etKeyWords));
    this.sendButton = ((Button)findViewById(R.id.btnSend));
    this.nextText = ((TextView)findViewById(R.id.tvNext));
    this.tipsText = ((TextView)findViewById(R.id.tvTips));
    this.functionLayout = ((LinearLayout)findViewById(R.id.llFunction));
    this.noneLayout = ((LinearLayout)findViewById(R.id.lyNone));
    this.sendImgLayout = ((LinearLayout)findViewById(R.id.lySendImg));
    this.allLayout = ((LinearLayout)findViewById(R.id.lyAll));
    this.bloodLayout = ((LinearLayout)findViewById(R.id.lyBlood));
    this.weightLayout = ((LinearLayout)findViewById(R.id.lyWeight));
    this.checkLayout = ((LinearLayout)findViewById(R.id.lyCheck));
    this.sendMessageLayout = ((LinearLayout)findViewById(R.id.lySendMessage));
    this.checkButton = ((Button)findViewById(R.id.btnCheck));
    this.backLayout = ((LinearLayout)findViewById(R.id.llBack));
    this.titleText = ((TextView)findViewById(R.id.tvTitle));
    this.btnShow = ((ImageView)findViewById(R.id.ivShow));
    this.bloodSugarLayout = ((LinearLayout)findViewById(R.id.lyBloodSugar));
    this.moreLayout = ((LinearLayout)findViewById(R.id.lyMore2));
    this.sportLayout = ((LinearLayout)findViewById(R.id.lySport));
    this.braceletLayout = ((LinearLayout)findViewById(R.id.lyBracelet));
    this.voiceText = ((TextView)findViewById(R.id.tvSayVoice));
    this.leftArrow = ((ImageView)findViewById(R.id.ivLeft));
    this.rightArrow = ((ImageView)findViewById(R.id.ivRight));

    this.menuLayout = ((LinearLayout)findViewById(R.id.lyMenueOfen));
    this.listView = ((ListView)findViewById(R.id.listView));
    // Wraps modelItems by reference; onCheckedChanged refills that list in place.
    this.itemAdapter = new ModelItemAdapter(this,modelItems);
    this.listView.setAdapter(this.itemAdapter);

    this.scrollView = ((HorizontalScrollView)findViewById(R.id.scrollview));
    this.radioGroup = ((RadioGroup)findViewById(R.id.mynewsradiogroup));
    this.radioGroup.setOnCheckedChangeListener(this);

    this.popupView = findViewById(R.id.rcChat_popup);
    this.loadingLayout = ((LinearLayout)findViewById(R.id.voice_rcd_hint_loading));
    this.recordingLayout = ((LinearLayout)findViewById(R.id.voice_rcd_hint_rcding));
    this.tooShortLayout = ((LinearLayout)findViewById(R.id.voice_rcd_hint_tooshort));
    this.micImage = ((ImageView)findViewById(R.id.img1));
    this.scImage = ((ImageView)findViewById(R.id.sc_img1));
    this.volume = ((ImageView)findViewById(R.id.volume));
    this.deleteLayout = ((LinearLayout)findViewById(R.id.del_re));
    this.voiceHelper = new VoiceRecorder();

    // 设置图表
    chartHeaderView = LayoutInflater.from(this).inflate(R.layout.view_chart_blood, null);
    // The medicine-record panel starts hidden and is toggled by the llFunction and ivShow clicks.
    this.eatMedicineLayout = ((LinearLayout)this.chartHeaderView.findViewById(R.id.lyEatMedicine));
    this.eatMedicineLayout.setVisibility(View.GONE);
    this.chartView_TvMedicine = (TextView)this.chartHeaderView.findViewById(R.id.tvMedicine);
    this.chartView_more = (ImageView)this.chartHeaderView.findViewById(R.id.tvMore);
    this.chartView = ((CharView)this.chartHeaderView.findViewById(R.id.charView));
    // The header chart gets its own gesture listener built from this activity.
    this.chartView.setOnGestureLinsener(new ChartItemClickListener(this));


    if (!this.headHidden) {
    this.topLayout.setVisibility(View.VISIBLE);
     } else {
       this.topLayout.setVisibility(View.GONE);
     }
    this.closeText = ((TextView)findViewById(R.id.tvClose));
    this.chatAdapter = new ChatAdapter(this, this.chatList);
    // The header is added before setAdapter, which older ListView versions require.
    this.chatListView.addHeaderView(this.chartHeaderView);
    this.chatListView.setAdapter(this.chatAdapter);
    // Called last because it touches every view bound above.
    bindListeners();
   }
  /**
   * Routes all simple clicks to onClick, which switches on the view id; the voice button, template
   * list, refresh and text changes get dedicated listener objects.
   */
  public void bindListeners()
  {
    this.closeText.setOnClickListener(this);
    this.moreImage.setOnClickListener(this);
    this.sendButton.setOnClickListener(this);
    this.closeText.setOnClickListener(this);
    this.sendImgLayout.setOnClickListener(this);
    this.checkButton.setOnClickListener(this);
    this.bloodLayout.setOnClickListener(this);
    this.bloodSugarLayout.setOnClickListener(this);
    this.sportLayout.setOnClickListener(this);
    this.leftArrow.setOnClickListener(this);
    this.rightArrow.setOnClickListener(this);
    this.tipsText.setOnClickListener(this);
    this.braceletLayout.setOnClickListener(this);
    this.btnShow.setOnClickListener(this);
    this.functionLayout.setOnClickListener(this);
    this.backLayout.setOnClickListener(this);
    this.weightLayout.setOnClickListener(this);
    this.imgVoice.setOnClickListener(this);
    this.imgText.setOnClickListener(this);
    this.chartView_more.setOnClickListener(this);
    this.nextText.setOnClickListener(this);
    this.nextLayout.setOnClickListener(this);
    this.textLayout.setOnClickListener(this);
    this.voiceText.setOnTouchListener(new EmptyTouchListener(this));

    this.listView.setOnItemClickListener(new ModelItemClickListener(this));
    // Pull-to-refresh on the chat list is handled by ChatRecordCallback.
    this.chatListView.setOnRefreshListener(new ChatRecordCallback(this));
    this.inputEdit.addTextChangedListener(new InputTextWatcher(this));
   }
  /**
   * Non-cancellable modal telling the doctor the consultation has expired; only the lyBack area
   * reacts, through ExitChatClickListener, which receives the dialog.
   */
  protected void showConsultExpired() {
      Dialog dialog = new Dialog(this, R.style.dialog_common);
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      View contentView = getLayoutInflater().inflate(R.layout.dialog_order_success, null);

      TextView tvTips = (TextView)contentView.findViewById(R.id.tvOrderSuccessTips);
      TextView tvSure = (TextView)contentView.findViewById(R.id.tvSure);
      tvTips.setText("对不起，该咨询已失效");
      tvSure.setText("确定");
      LinearLayout lyToken = (LinearLayout)contentView.findViewById(R.id.lyBack);
      lyToken.setOnClickListener(new ExitChatClickListener(this, dialog));

      dialog.setContentView(contentView);
      dialog.show();
    }


  /**
   * Same expired-consultation modal, but the lyBack area uses ExitChatConfirmClickListener
   * instead.
   */
  protected void showConsultExpiredDialog() {
    Dialog dialog = new Dialog(this, R.style.dialog_common);
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    View contentView = getLayoutInflater().inflate(R.layout.dialog_order_success, null);

    TextView tvTips = (TextView)contentView.findViewById(R.id.tvOrderSuccessTips);
    TextView tvSure = (TextView)contentView.findViewById(R.id.tvSure);
    tvTips.setText("对不起，该咨询已失效");
    tvSure.setText("确定");
    LinearLayout lyToken = (LinearLayout)contentView.findViewById(R.id.lyBack);
    lyToken.setOnClickListener(new ExitChatConfirmClickListener(this, dialog));

    dialog.setContentView(contentView);
    dialog.show();
  }

  /**
   * Loads the template list for the logged-in doctor into ModelListCallback2; the handle is kept
   * in doctorRequest.
   */
  public void loadDoctorInfo()
  {
    LoadingDialogUtil.acquire(this, getString(R.string.loading));
    doctorRequest = DoctorApi.getTempletList(token, new ModelListCallback2(this));
  }

  /**
   * Stops audio playback and cancels every stored request handle that is set; called from onStop.
   */
  public void cancelRequests()
  {
    AudioPlayer.stop();
    if (this.chatRequest != null)
    {
      this.chatRequest.cancel(true);
    }
    if (this.orderRequest != null)
    {
      this.orderRequest.cancel(true);
    }
    if (this.doctorRequest != null)
    {
      this.doctorRequest.cancel(true);
    }
    if (this.medicineRequest != null)
    {
      this.medicineRequest.cancel(true);
    }
    if (this.askRequest != null)
    {
      this.askRequest.cancel(true);
    }
  }

  /**
   * checkedId equals the tab's list index, as set in showModelTabs, so the matching model's
   * children replace the item list.
   */
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId)
  {
    System.out.println("--------------" + checkedId);
    if (modelList.size() > 0) {
      if (modelList.get(checkedId) != null)
      {
        currentModel = modelList.get(checkedId);
        this.modelItems.clear();
        // The children array is copied into the shared list that itemAdapter displays.
        this.modelItems.addAll(Arrays.asList(this.currentModel.children));
        this.itemAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * One switch handles every click registered in bindListeners, keyed on the view id.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      //返回前页
      case R.id.llBack:
        // -1 is RESULT_OK.
        setResult(-1);
        finish();
        break;
      //吃药记录开关
      case R.id.llFunction:
      case R.id.ivShow:
        // menuShown tracks whether the medicine panel is open; the arrow icon flips with it.
        if (menuShown)
        {
          this.eatMedicineLayout.setVisibility(View.GONE);
          this.btnShow.setImageResource(R.drawable.button_up);
          menuShown =false;
        }
        else
        {
          this.eatMedicineLayout.setVisibility(View.VISIBLE);
          this.btnShow.setImageResource(R.drawable.button_down);
          this.chatListView.setSelection(this.chatListView.getTop());
          menuShown =true;
        }
      break;
      //下一条 消息界面
      case R.id.tvNext:
      case R.id.lyText:
        // Works only in the "mydo" flow, where the next link is visible and an order list was
        // passed.
        if (nextText.getVisibility() == View.VISIBLE && chatOrders != null && chatOrders.size() > 0)
        {
            this.position += 1;
            // After the increment, position must still index the list. For example, with 3 orders,
            // moving from 1 to 2 loads orders[2]; moving from 2 to 3 fails this test and reloads
            // the first page instead.
            if (chatOrders.size() >= this.position + 1) {
              currentOrder = chatOrders.get(this.position);
              // Only state "1" opens the next chat; any other state shows the last-record toast,
              // with position already advanced.
              if (this.currentOrder.askState.equals("1"))
              {
                System.out.println("chatOrder.askState=" + this.currentOrder.askState);
                if ((this.currentOrder.userName != null) && (!this.currentOrder.userName.equals("")))
                {
                  this.titleText.setText("回复" + this.currentOrder.userName);
                }
                this.askId = this.currentOrder.askId;

                loadChatById(this.currentOrder.askId);
                break;
              }
              System.out.println("非待回复chatOrder.askState=" + this.currentOrder.askState);
              ToastUtil2.showToast(this, "已经是最后一条记录");
              break;
            }

              // Past the end of the held list, the order query restarts from page 1 with the saved
              // filters.
              this.pageNo = 1;
              this.loadOrderPage(this.keywords, this.deptId, this.mobile, this.token, this.askStateFilter, this.feeType, this.type, this.startDate, this.endDate, this.pageNo, this.pageSize);
        }
        break;
      case R.id.tvClose:
        this.topLayout.setVisibility(View.GONE);
        // Persisted so findViews hides the banner on later launches.
        this.prefs.putBoolean("headTop", true);
        break;
      case R.id.tvMore:
        // Builds the patient details from the first chat entry, computing age from the "yyyy-MM-dd
        // HH:mm:ss" birthday; nothing happens while the list is empty.
        if (this.chatList.size() > 0) {
          ChatInfo firstChat = this.chatList.get(0);
          this.fansItem = new MyFansItem();
          this.fansItem.mobile = firstChat.acctNbr;
          this.fansItem.sex = firstChat.userSex;
          this.fansItem.age = String.valueOf(DateUtil.getAgeByPattern(firstChat.birthday, "yyyy-MM-dd HH:mm:ss"));
          this.fansItem.userId = firstChat.userId;
          this.fansItem.userName = firstChat.userName;
          this.fansItem.imagePath = firstChat.imagePath;
          Intent intent = new Intent(this, MyFansDetailsActivity.class);
          intent.putExtra("fansInfo", this.fansItem);
          startActivity(intent);
        }
        break;
        //抢单咨询
      case R.id.btnCheck:
        // token is passed as the doctor id.
        grabOrder(this.askId, this.token);
        break;
      //文字转为语音
      case R.id.ivVoice:
          // Voice mode: hides the text box and clears it; textMode false lets onTouchEvent start
          // recordings.
          this.imgVoice.setVisibility(View.GONE);
          this.imgText.setVisibility(View.VISIBLE);
          this.voiceText.setVisibility(View.VISIBLE);
          this.textMode = false;
          this.moreLayout.setVisibility(View.GONE);
          this.inputEdit.setText("");
          this.inputEdit.setVisibility(View.GONE);
        break;
      //语音转为文字
      case R.id.ivText:
          // Text mode: textMode true stops onTouchEvent from recording.
          this.imgText.setVisibility(View.GONE);
          this.imgVoice.setVisibility(View.VISIBLE);
          this.voiceText.setVisibility(View.GONE);
          this.textMode = true;
          this.inputEdit.setVisibility(View.VISIBLE);
          this.moreLayout.setVisibility(View.GONE);
        break;
      //显示更多功能
      case R.id.ivMore:
        // Hides the keyboard before opening or closing the panel.
        inputManager.hideSoftInputFromWindow(this.inputEdit.getWindowToken(), 0);
        if ( moreLayout.getVisibility() == View.VISIBLE )
        {
          moreLayout.setVisibility(View.GONE);
        }
        else
        {
          this.imgVoice.setVisibility(View.VISIBLE);
          this.imgText.setVisibility(View.GONE);
          this.inputEdit.setVisibility(View.VISIBLE);
          this.voiceText.setVisibility(View.GONE);
          this.textMode = true;
          this.moreLayout.setVisibility(View.VISIBLE);
          // Shows the template menu when templates have loaded, otherwise the empty-state layout.
          if (modelList.size() > 0) {
          noneLayout.setVisibility(View.GONE);
          menuLayout.setVisibility(View.VISIBLE);
          } else {
          noneLayout.setVisibility(View.VISIBLE);
          menuLayout.setVisibility(View.GONE);
          }
        }

        // Scrolls to the newest message after the panel toggles.
        chatListView.setSelection(chatListView.getCount() - 1);
        chatAdapter.notifyDataSetChanged();
        break;

      //发送消息
      case R.id.btnSend:
        // The pendingText gate: null or empty ignores the tap, "4" reports the question as solved,
        // and otherwise non-empty input is sent.
        if ((this.pendingText != null) && (!this.pendingText.equals("")))
        {
          if (!this.pendingText.equals("4"))
          {
            if (!this.inputEdit.getText().toString().equals("")) {
              // Text messages pass a null file.
              sendFileMessage(this.askId, this.inputEdit.getText().toString(), "1", "2", null, "2");
            } else {
              ToastUtil2.showToast(this, "发送内容不能为空");
            }
          } else if (this.pendingText.equals("4")) {
              ToastUtil2.showToast(this, "该问题已经解决");
          }
        }
        break;
        //滑动菜单
      case R.id.ivLeft:
        this.scrollView.arrowScroll(View.FOCUS_LEFT);
        System.out.println("ivLeft");
        break;
      case R.id.ivRight:
        this.scrollView.arrowScroll(View.FOCUS_RIGHT);
        System.out.println("ivRight");
        break;
      case R.id.lyBloodSugar:
        startActivity(new Intent(this, BloodSugarActivity.class));
        break;
      case R.id.lySport:
        startActivity(new Intent(this, PedometerActivity.class));
        break;
      case R.id.lyBracelet:
        startActivity(new Intent(this, BraceletActivity.class));
        break;
      case R.id.lyWeight:
        startActivity(new Intent(this, WeightDataActivity.class));
        break;
      default:
        break;
    }
  }

  /**
   * Sets the layout before initData, because findViews looks up views in it.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_doctor_chat);
    initData();
  }

  /**
   * Releases the chat adapter's media player before the activity is torn down.
   */
  @Override
  protected void onDestroy()
  {
    chatAdapter.mediaPlayer.release();
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
      System.out.println("返回键3");
      // True is returned for back, so this activity consumes it; other keys keep default
      // handling.
      if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
        // Only the first back event finishes; held-key repeats are swallowed without effect.
        setResult(RESULT_OK);
        finish();
      }
      return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
  }

  /**
   * Cancels requests on every stop, not only on destroy, so callbacks do not arrive while the
   * screen is hidden.
   */
  @Override
  protected void onStop()
  {
    super.onStop();
    cancelRequests();
  }
  /**
   * Receives touches not consumed by child views and drives voice recording in voice mode. A press
   * at or below and right of the voice button's top-left starts a recording. Release either
   * discards it inside the cancel area or sends it. Every event also updates the cancel-area
   * display by finger height.
   */
  @Override
  public boolean onTouchEvent(MotionEvent motionEvent) {
    System.out.println("onTouche");
      // Without external storage no recording can be saved, so the event is refused.
      if (!Environment.getExternalStorageDirectory().exists()) {
        Toast.makeText(this, "No SDCard", Toast.LENGTH_LONG).show();
        return false;
      }
      System.out.println("btn_vocie=" + textMode);
      // Text mode skips recording and falls through to default handling.
      if (!textMode) {


        // 获取录音按钮的顶部及左边在主屏幕中的位置
        int[] textView_location = new int[2];
        // Window coordinates of the voice button and the cancel area are compared with the event's
        // coordinates.
        voiceText.getLocationInWindow(textView_location);

        int top = textView_location[1];
        int left = textView_location[0];


        // 获取取消录音区域在主屏幕中的位置
        int[] rc_location = new int[2];
        deleteLayout.getLocationInWindow(rc_location);
        int topre = rc_location[1];
        int leftre = rc_location[0];



        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          // 判断是否有SD卡

          if (!Environment.getExternalStorageDirectory().exists()) {
            Toast.makeText(this, "No SDCard", Toast.LENGTH_LONG).show();
            return false;
          }
          // Only the top and left edges are tested, so any press below and right of the button's
          // corner starts recording.
          if (motionEvent.getY() > top) {
            if (motionEvent.getX() > left) {


              voiceText.setBackgroundResource(R.drawable.input_text_bak2);
              // 显示针对录音界面
              popupView.setVisibility(View.VISIBLE);
              loadingLayout.setVisibility(View.VISIBLE);
              recordingLayout.setVisibility(View.GONE);
              tooShortLayout.setVisibility(View.GONE);

              // recordingFlag turns true only after 300 ms, when the poller posted by startRecord
              // first runs.
              handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                  recordingFlag = true;
                }
              }, 300);


              micImage.setVisibility(View.VISIBLE);
              deleteLayout.setVisibility(View.GONE);

              // The file name is the start time in milliseconds plus ".amr", unique per press.
              recordStartTime = System.currentTimeMillis();
              recordTimer.start();
              recordFileName = recordStartTime + ".amr";
              // 开始录音
              recordStarted = true;
              startRecord(recordFileName);
            }
          }
        }
          // 录音结束
        else if (motionEvent.getAction() == MotionEvent.ACTION_UP && recordStarted) {
          // Clearing the flag first means a second ACTION_UP for the same press is ignored.
          recordStarted = false;
          recordTimer.cancel();

          voiceText.setBackgroundResource(R.drawable.input_text_bak3);
          // 若在取消录音区域即删除录音
          if ((motionEvent.getY() >= topre)
                  && (motionEvent.getY() <= (topre + deleteLayout.getHeight()))
                  && (motionEvent.getX() >= leftre)
                  && (motionEvent.getX() <= (leftre + deleteLayout
                  .getWidth()))

                  ) {
            // Release inside the cancel area discards the recording and deletes its file from the
            // voice cache directory.
            popupView.setVisibility(View.GONE);
            micImage.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.GONE);
            // 语音录音结束
            stopRecord();
            // 在取消录音区域删除文件
            recordFile = new File(
                    AudioCache.getVoiceDir(this) + recordFileName);
            if (recordFile.exists()) {
              recordFile.delete();
            }
          } else {

            // 非取消录音区域发送语音

            recordingLayout.setVisibility(View.GONE);
            // Release elsewhere stops the recorder and then measures the length.
            stopRecord();
            recordEndTime = System.currentTimeMillis();
            // Integer division truncates: 1999 ms gives 1 and is rejected, 2000 ms gives 2 and is
            // sent.
            recordSeconds = (int) ((recordEndTime - recordStartTime) / 1000);
            if (recordSeconds < 2) {
              // 录音是否小于2秒
              tooShortState = 2;
              tooShortFlag = true;
              loadingLayout.setVisibility(View.GONE);
              recordingLayout.setVisibility(View.GONE);
              tooShortLayout.setVisibility(View.VISIBLE);
              // The too-short hint stays for 500 ms, then the whole popup closes.
              handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                  tooShortState = 1;
                  loadingLayout.setVisibility(View.GONE);
                  recordingLayout.setVisibility(View.GONE);
                  tooShortLayout.setVisibility(View.GONE);
                  popupView.setVisibility(View.GONE);
                  tooShortFlag = false;
                }
              }, 500);
              // Returns without sending and without running the cancel-area update below.
              return false;
            }
              // Same pendingText gate as the send button: "4" deletes the new file and shows the
              // solved toast, and null or empty sends nothing.
              if (pendingText != null && pendingText.equals("") == false) {
              if (!pendingText.equals("4")) {
                // Voice messages go out with the recorded file and the length in seconds.
                sendFileMessage(askId,
                        inputEdit.getText().toString(), "3",
                        "2", new File(AudioCache.getVoiceDir(this)
                    + recordFileName), String
                    .valueOf(recordSeconds));
            } else if (pendingText.equals("4")) {

                ToastUtil2.showToast(this, "该问题已经解决");
                new File(AudioCache.getVoiceDir(this)
                    + recordFileName).delete();
              }
          }


          }

        }

        // Runs for every event in voice mode: a finger above the button switches the popup to the
        // cancel view, and one below restores the microphone view.
        if (motionEvent.getY() < top) {
          // 滑动到取消录音区域
          System.out.println("5");
          Animation operatingAnim = AnimationUtils.loadAnimation(this,
                  R.anim.cancel_rc);
          Animation repeateAnim = AnimationUtils.loadAnimation(this,
                  R.anim.cancel_rc2);

          // 录音界面更改
          micImage.setVisibility(View.GONE);
          deleteLayout.setVisibility(View.VISIBLE);
          deleteLayout
                  .setBackgroundResource(R.drawable.voice_rcd_cancel_bg);

          // 手指在取消区域内时，高亮取消区域并播放动画
          if ((motionEvent.getY() >= topre)
                  && (motionEvent.getY() <= (topre + deleteLayout
                  .getHeight()))
                  && (motionEvent.getX() >= leftre)
                  && (motionEvent.getX() <= (leftre + deleteLayout
                  .getWidth()))) {
            // Inside the cancel area the background is highlighted and both cancel animations
            // start on the icon.
            deleteLayout
                    .setBackgroundResource(R.drawable.voice_rcd_cancel_bg_focused);
            scImage.startAnimation(operatingAnim);
            scImage.startAnimation(repeateAnim);
          }

        } else {
          // 回到录音区域
          micImage.setVisibility(View.VISIBLE);
          // Back in the recording area, the cancel view and its background are cleared.
          deleteLayout.setVisibility(View.GONE);
          deleteLayout.setBackgroundResource(0);
        }

      }
      // Unless a branch returned early, the event still reaches the default Activity handling.
      return super.onTouchEvent(motionEvent);
    }
}
