/*
 * Main screen built on TabActivity. It has four tabs, each hosting one activity from
 * tabActivities, with icons and titles from parallel arrays, and four radio buttons that share one
 * checked-change listener. onCreate requests a release check, then initAll reads login data and
 * preferences, registers a receiver for two refresh actions, binds views and builds the tabs.
 * onDestroy unregisters that receiver. A guide overlay is shown only on the first run, tracked by
 * the "guideFlag" preference.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.renverix.health.doctor.bean.MessageInfo;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.api.DoctorApi;

public class HealthMainTabHost extends TabActivity implements View.OnClickListener {
  public Context context;
  TextView amountText;
  private RadioButton homeRadio, askRadio, centerRadio, userRadio;
  private LinearLayout radioGroup;
  /**
   * Static, so the flag is shared across instances and readable without a reference to this
   * activity.
   */
  public static boolean isRunning = true;
  private String[] tabTitles;
  private LayoutInflater inflater;
  TabHost tabHost;
  TabWidget tabWidget;
  String userToken = "";
  PrefsManager prefs;
  private boolean isFirstRun = true;

  private RelativeLayout guideLayout;
  RelativeLayout priceLayout;
  private ImageView guideImage, priceImage;

  MessageInfo messageInfo = null;

  private String loginBack;

  /**
   * Index i of tabActivities, selectedIcons, normalIcons and the host_home titles array all
   * describe the same tab, so the four must keep the same length and order.
   */
  private Class<?>[] tabActivities = { MyDoActivity.class, MyFansActivity.class,
      FreeAskActivity.class, MyCenterActivity.class };
  int[] selectedIcons = { R.drawable.clinic_actived_ico, R.drawable.myfans_actived_ico,
      R.drawable.free_clinic_actived_ico, R.drawable.profile_actived_ico };
  int[] normalIcons = { R.drawable.clinic_ico, R.drawable.myfans_ico, R.drawable.free_clinic_ico,
      R.drawable.profile_ico };
  private boolean homeChecked = false, askChecked = false, centerChecked = false;

  private boolean guideShown = false;

  boolean locked = false;

  /**
   * Created and registered in initAll; onDestroy unregisters only when the receiver is non-null.
   */
  private IntentFilter refreshFilter = null;
  private HealthMainBroadcastReceiver refreshReceiver;
  
  /**
   * Called for positions 0 to 3. Position 0 gets its normalIcons entry and green text, and every
   * other position gets its selectedIcons entry and grey text (189, 189, 189). The title is set
   * even when the image view is missing.
   */
  private View createTabView(final int position) {
    View tabView = inflater.inflate(R.layout.tab_item_view, null);
    ImageView imageView = (ImageView) tabView.findViewById(R.id.imageview);
    TextView textView = (TextView) tabView.findViewById(R.id.textview);
    if (null != imageView) {
      if (0 == position) {
        imageView.setImageResource(normalIcons[position]);
        textView.setTextColor(Color.GREEN);
      } else {
        imageView.setImageResource(selectedIcons[position]);
        textView.setTextColor(Color.rgb(189, 189, 189));
      }
    }
    textView.setText(tabTitles[position]);
    return tabView;
  }

  private void checkVersion(String platform, String resId) {
    // HealthMainVersionCallback handles the reply; onCreate passes "android" and "2".
    DoctorApi.getNewRelease(platform, resId, new HealthMainVersionCallback(this));
  }

  private Intent tabIntent(int position) {
    return new Intent(this, tabActivities[position]);
  }

  /**
   * Needs tabHost and homeRadio from bindViews. Each tab's tag is its index as a string, "0" to
   * "3". The change listener is set after all tabs are added, and homeRadio.toggle flips the
   * button's current checked state, which notifies the shared checked listener.
   */
  private void setupTabs() {
    inflater = LayoutInflater.from(this);
    this.tabTitles = getResources().getStringArray(R.array.host_home);
    int count = tabActivities.length;
    System.out.println("count  _:" + count);
    for (int i = 0; i < count; i++) {
      TabHost.TabSpec spec = tabHost.newTabSpec("" + i).setIndicator(createTabView(i))
          .setContent(tabIntent(i));
      tabHost.addTab(spec);
    }

    tabHost.setOnTabChangedListener(new HealthMainTabChangeListener(this));

    homeRadio.toggle();
  }

  /**
   * setChecked notifies the shared checked listener for each button whose state actually changes.
   */
  final void uncheckAllTabs() {
    homeRadio.setChecked(false);
    userRadio.setChecked(false);
    askRadio.setChecked(false);
    centerRadio.setChecked(false);

  }

  public void bindViews() {
    this.tabHost = (TabHost) findViewById(android.R.id.tabhost);
    this.tabWidget = (TabWidget) findViewById(android.R.id.tabs);

    this.radioGroup = ((LinearLayout) findViewById(R.id.mynewsradiogroup));
    this.guideLayout = ((RelativeLayout) findViewById(R.id.ly_guidence));
    this.guideImage = ((ImageView) findViewById(R.id.iv_guide));
    this.priceLayout = ((RelativeLayout) findViewById(R.id.ly_price));
    this.priceImage = ((ImageView) findViewById(R.id.iv_price));

    this.amountText = ((TextView) findViewById(R.id.tvAmounts));
    this.homeRadio = ((RadioButton) findViewById(R.id.rbHome));
    this.userRadio = ((RadioButton) findViewById(R.id.rbUser));
    this.askRadio = ((RadioButton) findViewById(R.id.rbAsk));
    this.centerRadio = ((RadioButton) findViewById(R.id.rbCenter));
    // prefs must already be set here, so initAll assigns it before calling bindViews. On the first
    // run guideFlag is absent and reads false, so the guide shows and the flag is written true at
    // once; every later start hides the guide.
    this.guideShown = prefs.getBooleanOrDefault("guideFlag", false);

    if (this.guideShown) {
      this.guideLayout.setVisibility(View.GONE);
    } else {
      this.guideLayout.setVisibility(View.VISIBLE);
      prefs.putBoolean("guideFlag", true);

    }
    bindListeners();
  }

  public void bindListeners() {
    this.homeRadio.setOnCheckedChangeListener(this.checkedListener);
    this.userRadio.setOnCheckedChangeListener(this.checkedListener);
    this.askRadio.setOnCheckedChangeListener(this.checkedListener);
    this.centerRadio.setOnCheckedChangeListener(this.checkedListener);

    this.guideImage.setOnClickListener(this);
    this.priceImage.setOnClickListener(this);
    this.guideLayout.setOnClickListener(this);
    this.priceLayout.setOnClickListener(this);
  }

  /**
   * Field initializers run at construction, so this listener exists before onCreate reaches
   * bindListeners.
   */
  private CompoundButton.OnCheckedChangeListener checkedListener = new HealthMainTabCheckedListener(this);

  private View.OnClickListener clickListener = new HealthMainTabNoopClickListener(this);

  /* 初始信息 */
  public void initAll() {
    // prefs is read in bindViews, and setupTabs needs the views found there, so bindViews runs
    // before setupTabs.
    this.userToken = LoginInfo2.getPhoneNum(this);
    prefs = PrefsManager.getInstance(this);
    context = this;
    LoginInfo2.togglePullService(this);
    
    refreshFilter = new IntentFilter();
    refreshFilter.addAction("com.action.refresh.view");
    refreshFilter.addAction("com.action.refresh.son");
    refreshReceiver = new HealthMainBroadcastReceiver(this);
    registerReceiver(refreshReceiver, refreshFilter);
    
    bindViews();
    setupTabs();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The "longinBack" extra is stored only for a RESULT_OK result that carries data; other result
    // codes and a null intent are ignored.
    if (data != null) {
      switch (resultCode) {
        case Activity.RESULT_OK:
          this.loginBack = data.getExtras().getString("longinBack");
          break;
      }

    }
  }

  @Override
  public void onClick(View v) {
    // Tapping the guide image hides the overlay and toggles the center radio button, and the price
    // image hides its own overlay. Taps on the two overlay layouts also arrive here but match no
    // case.
    switch (v.getId()) {
      case R.id.iv_guide:
        this.guideLayout.setVisibility(View.GONE);
        this.centerRadio.toggle();
        break;
      case R.id.iv_price:
        this.priceLayout.setVisibility(View.GONE);
        break;

    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tab_host_view);
    checkVersion("android", "2");
    initAll();
    System.out.println("HealthMainTabHost----");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (refreshReceiver != null) {
      unregisterReceiver(refreshReceiver);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    System.out.println("---------onNewIntent--------");
    // Runs when a new intent reaches this running instance, flipping homeRadio's checked state.
    this.homeRadio.toggle();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }
}
