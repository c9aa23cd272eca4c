/*
 * Shows one fan's profile to the logged-in doctor and links from it to that fan's history and
 * health-data screens. onCreate reads the doctor id and image base URL from LoginInfo2 and binds
 * the views. It then takes the MyFansItem passed as the "fansInfo" extra and starts three
 * requests: medication statistics and blood-pressure day data keyed by the fan's mobile number,
 * and the profile keyed by the fan's userId. Each request first acquires the shared loading dialog
 * and is given a callback constructed with this activity. showFansDetails and showMedicineList
 * render a FansDetailsInfo and a UseMedicineInfo list. The remark dialog prefills from
 * fansDetails, and saving goes through saveRemark.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renverix.health.doctor.assitant.activity.BloodPressureActivity;
import com.renverix.health.doctor.assitant.activity.BloodSugarActivity;
import com.renverix.health.doctor.assitant.activity.BraceletActivity;
import com.renverix.health.doctor.assitant.activity.PedometerActivity;
import com.renverix.health.doctor.assitant.activity.WeightDataActivity;
import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoListWz;
import com.renverix.health.doctor.bean.ExceptionInfo;
import com.renverix.health.doctor.bean.FansDetailsInfo;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.bean.UseMedicineInfo;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.DoctorApi;
import com.renverix.health.doctor.util.api.HealthDataApi;
import com.renverix.health.doctor.util.api.RequestHandle;
import com.renverix.health.doctor.util.image.ImageLoadHelper;
import com.renverix.health.doctor.view.CharView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝详情
 */
public class MyFansDetailsActivity extends Activity implements View.OnClickListener {
	// 身高,体重,学历,婚姻状况,自我介绍,
	private TextView height, weight, education, marriage, selfIntro;
	private ImageView headImage;

	/**
	 * 是否为vip
	 */
	private ImageView vipIcon;
	private TextView nickName, age, sex;
	// 咨询记录,购买记录,体温数据,血压数据，血糖数据
	private RelativeLayout askHistory, buyHistory, bloodPressureLayout, bloodSugarLayout, fatLayout, temperatureLayout,
			sportLayout, braceletLayout;
	// 使用药物
	TextView medicine;
	// 个人详情查看
	private TextView lookMore;
	// 给用户留言
	private TextView leaveMessage;
	/**
	 * 血压折线图
	 */
	CharView charView;
	// 修改备注，查看备注
	private TextView updateRemark, remark;
	/**
	 * The fan passed in the intent. It stays null when the "fansInfo" extra is missing, and the
	 * click branches that need it skip their action in that case.
	 */
	MyFansItem x = null;
	ArrayList<AssistantBloodInfoListWz> bloodInfoList = new ArrayList<AssistantBloodInfoListWz>();
	Intent intent = null;
	/**
	 * The fan's mobile number, empty until loadFansFromIntent sets it. The medication and
	 * blood-pressure requests send it, so they must start after loadFansFromIntent.
	 */
	private String phone = "";
	private DisplayImageOptions imageOptions;// 头像加载配置
	private RequestHandle requestHandle;
	/**
	 * Prefix joined with fans.imagePath to form the avatar URL in showFansDetails.
	 */
	private String imageBaseUrl = "";
	String doctorId = "";
	EditText remarkEdit;
	List<UseMedicineInfo> medicineList = new ArrayList<UseMedicineInfo>();
	/**
	 * Null until the profile has loaded; showRemarkDialog prefills the remark only when it is set.
	 */
	FansDetailsInfo fansDetails = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_fans_detail_page);
		// The default male avatar is used in imageOptions for the head image.
		imageOptions = ImageLoadHelper.buildOptions(R.drawable.jkzx_user_male).build();
		imageBaseUrl = LoginInfo2.getImgUrl(MyFansDetailsActivity.this);
		doctorId = LoginInfo2.getDrId(MyFansDetailsActivity.this);
		initViews();
		// Must run before the three requests below, because they read phone and x, which this call
		// fills in.
		loadFansFromIntent();
		// Empty begin and end times and type "2" go unchanged to getUseDrugStat.
		loadRecordList("", "", "2");
		// Sets index to "1" and beginRow to "2". getBloodPressureDayData takes them in the other
		// order, with beginRow second and index sixth.
		loadHealthData("1", "2");
		loadFansDetails(x.userId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 加载血压数据的血压折线图
	 */
	private void loadHealthData(String index, String beginRow) {
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		// Only this request keeps its handle in requestHandle; the others do not store one.
		requestHandle = HealthDataApi.getBloodPressureDayData(phone, beginRow, "", "", "", index,
				new BloodInfoCallback(this));
	}

	/**
	 * time is epoch milliseconds held as a string, and text that is not a number throws from
	 * Long.valueOf. Null or empty input returns "0".
	 */
	public String calcAge(String time) {
		if (time != null && !time.equals("")) {
			// Turns the milliseconds into a Date, formats it with DateUtil.formatDate and passes
			// that string to DateUtil.getAge.
			return String.valueOf(DateUtil.getAge(DateUtil.formatDate(new java.util.Date(Long.valueOf(time)))));
		} else {
			return "0";
		}
	}

	/**
	 * 从意图中获取粉丝数据
	 */
	public void loadFansFromIntent() {
		// The cast yields null when no "fansInfo" extra was sent.
		x = (MyFansItem) getIntent().getSerializableExtra("fansInfo");
		if (x != null) {
			phone = x.mobile;
			// Only a non-empty number is written under "assistant_phoneNum", so an empty one
			// leaves any value stored earlier in place.
			if (!phone.equals("")) {
				System.out.println("telStr0=" + phone);
				PrefsManager.getInstance(MyFansDetailsActivity.this).putString("assistant_phoneNum", phone);
			} else {
				System.out.println("telStr1=" + phone);
			}
		} else {
			System.out.println("telStr2=" + phone);
		}
	}

	/**
	 * 显示粉丝数据
	 */
	public void showFansDetails(FansDetailsInfo fans) {
		// Each optional field writes empty text when missing rather than keeping what the view
		// showed before.
		if (!TextUtils.isEmpty(fans.height)) {
			height.setText("身高：" + fans.height + "cm");
		} else {
			height.setText("");
		}
		if (!TextUtils.isEmpty(fans.weight)) {
			weight.setText("体重：" + fans.weight + "kg");
		} else {
			weight.setText("");
		}

		if (!TextUtils.isEmpty(fans.weight)) {
			weight.setText("体重：" + fans.weight + "kg");
		} else {
			weight.setText("");
		}
		// Codes "1" to "8" map to degree labels from doctorate down to primary school; for example
		// "3" shows 本科. Any other non-empty code leaves the view's previous text unchanged.
		if (fans.edu != null && !fans.edu.equals("")) {
			if (fans.edu.equals("1")) {
				education.setText("文化程度：博士");
			} else if (fans.edu.equals("2")) {
				education.setText("文化程度：硕士");
			} else if (fans.edu.equals("3")) {
				education.setText("文化程度：本科");
			} else if (fans.edu.equals("4")) {
				education.setText("文化程度：大专");
			} else if (fans.edu.equals("5")) {
				education.setText("文化程度：高中");
			} else if (fans.edu.equals("6")) {
				education.setText("文化程度：中专");
			} else if (fans.edu.equals("7")) {
				education.setText("文化程度：初中");
			} else if (fans.edu.equals("8")) {
				education.setText("文化程度：小学");
			}
		} else {
			education.setText("");
		}
		// "1" shows married and "2" unmarried; every other value, including null or empty, shows
		// 不详.
		if (fans.mariStatus != null && !fans.mariStatus.equals("")) {
			if (fans.mariStatus.equals("1")) {
				marriage.setText("婚姻状况：已婚");
			} else if (fans.mariStatus.equals("2")) {
				marriage.setText("婚姻状况：未婚");
			} else {
				marriage.setText("婚姻状况：不详");
			}
		} else {
			marriage.setText("婚姻状况：不详");
		}
		if (!TextUtils.isEmpty(fans.describe)) {
			selfIntro.setText(fans.describe);
		} else {
			selfIntro.setText("");
		}
		// The avatar is loaded only when imagePath is non-empty; otherwise the head image keeps
		// whatever it already shows.
		if (!TextUtils.isEmpty(fans.imagePath)) {
			ImageLoadHelper.displayImage(imageBaseUrl + fans.imagePath, headImage, imageOptions);
		}
		// "1" shows the VIP icon and a red name, while "0" or an empty value hides the icon and
		// uses black. Any other value leaves both unchanged.
		if (!TextUtils.isEmpty(fans.isVip)) {
			if (fans.isVip.equals("1")) {
				vipIcon.setVisibility(View.VISIBLE);
				nickName.setTextColor(getResources().getColor(R.color.red_doctor));
			} else if (fans.isVip.equals("0")) {
				vipIcon.setVisibility(View.GONE);
				nickName.setTextColor(getResources().getColor(R.color.black_doctor));
			}
		} else {
			vipIcon.setVisibility(View.GONE);
			nickName.setTextColor(getResources().getColor(R.color.black_doctor));
		}
		if (!TextUtils.isEmpty(fans.userName)) {
			nickName.setText(fans.userName);
		}
		if (!TextUtils.isEmpty(fans.sex)) {
			// "1" shows male, and any other non-empty value shows female. An empty sex leaves the
			// view unchanged.
			sex.setText("性别：" + (fans.sex.equals("1") ? "男" : "女"));
		}
		if (!TextUtils.isEmpty(fans.getBirthday())) {
			System.out.println("info.getBirthday()=" + fans.getBirthday());
			// Age comes from calcAge, so a birthday that is not numeric milliseconds throws here.
			age.setText("年龄：" + calcAge(fans.getBirthday()) + "岁");
		}
		if (!TextUtils.isEmpty(fans.remark)) {
			remark.setText("备注：" + fans.remark);
		} else {
			remark.setText("暂无备注");
		}
	}

	/**
	 * "1" is always passed as the second argument to getUseDrugStat, after the phone number.
	 */
	public void loadRecordList(String beginTime, String endTime, String type) {
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		DoctorApi.getUseDrugStat(phone, "1", beginTime, endTime, type, new UseMedicineCallback(this));
	}

	public void showMedicineList(List<UseMedicineInfo> list) {
		// Builds entries like "A 3次，B 1次。", joined with a full-width comma. The full stop is
		// chosen by the entry's position in the list, and entries with an empty drugName or times
		// are skipped.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < list.size(); i++) {
			UseMedicineInfo info = list.get(i);
			if (!TextUtils.isEmpty(info.drugName) && !TextUtils.isEmpty(info.times)) {
				if ((i + 1) == list.size()) {
					sb.append(info.drugName + " " + info.times + "次。");
				} else {
					sb.append(info.drugName + " " + info.times + "次，");
				}
			}
		}
		medicine.setText(sb.toString());
	}

	/**
	 * 初始化界面
	 */
	public void initViews() {
		// Must run after setContentView, since every lookup reads the my_fans_detail_page layout.
		askHistory = (RelativeLayout) findViewById(R.id.rlAskHistory);
		buyHistory = (RelativeLayout) findViewById(R.id.rlBuyistory);
		updateRemark = (TextView) findViewById(R.id.tvUpdateRemark);
		remark = (TextView) findViewById(R.id.tvRemark);
		bloodPressureLayout = (RelativeLayout) findViewById(R.id.rlBloodPressureData);
		bloodSugarLayout = (RelativeLayout) findViewById(R.id.rlBloodSugarData);
		braceletLayout = (RelativeLayout) findViewById(R.id.rlBracelet);
		fatLayout = (RelativeLayout) findViewById(R.id.rlFatData);
		temperatureLayout = (RelativeLayout) findViewById(R.id.rlTemperatureData);
		sportLayout = (RelativeLayout) findViewById(R.id.rlSportData);
		askHistory = (RelativeLayout) findViewById(R.id.rlAskHistory);
		nickName = (TextView) findViewById(R.id.tvNickName);
		age = (TextView) findViewById(R.id.tvAge);
		nickName = (TextView) findViewById(R.id.tvNickName);
		sex = (TextView) findViewById(R.id.tvSex);
		leaveMessage = (TextView) findViewById(R.id.tvLeftMs);
		lookMore = (TextView) findViewById(R.id.tvLookMore);
		headImage = (ImageView) findViewById(R.id.ivHeadImg);
		medicine = (TextView) findViewById(R.id.tvMedicine);
		height = (TextView) findViewById(R.id.tvHeight);
		weight = (TextView) findViewById(R.id.tvWeight);
		education = (TextView) findViewById(R.id.tvEdu);
		vipIcon = (ImageView) findViewById(R.id.ivVip);
		marriage = (TextView) findViewById(R.id.tvMarry);
		selfIntro = (TextView) findViewById(R.id.tvSaySelf);
		charView=(CharView)findViewById(R.id.charView);
		// The chart's gesture listener gets this activity through ChartClickListener.
		charView.setOnGestureLinsener(new ChartClickListener(this));
		// Runs last, because the listeners are attached to the fields assigned above.
		setClickListeners();
	}

	/**
	 * 加载粉丝详情
	 */
	public void loadFansDetails(String userId) {
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		// The profile is fetched by both the doctor's id and the fan's userId.
		DoctorApi.getFansDetails(doctorId, userId, new FansDetailsCallback(this));
	}

	/**
	 * 保存备注
	 */
	public void saveRemark(String userId, String manager, String mold) {
		LoadingDialogUtil.acquire(this, getString(R.string.save_loading));
		// userId, manager and mold are passed unchanged to editUserRemark.
		DoctorApi.editUserRemark(userId, manager, mold, new SaveCallback(this));
	}

	public void setClickListeners() {
		askHistory.setOnClickListener(this);
		buyHistory.setOnClickListener(this);
		bloodPressureLayout.setOnClickListener(this);
		bloodSugarLayout.setOnClickListener(this);
		temperatureLayout.setOnClickListener(this);
		fatLayout.setOnClickListener(this);
		sportLayout.setOnClickListener(this);
		lookMore.setOnClickListener(this);
		leaveMessage.setOnClickListener(this);
		braceletLayout.setOnClickListener(this);
		updateRemark.setOnClickListener(this);
	}

	/**
	 * 显示备注的dialog
	 */
	public void showRemarkDialog() {
		final Dialog dialog = new Dialog(MyFansDetailsActivity.this, R.style.dialog_common);
		// With cancelable false, the back key does not dismiss the dialog.
		dialog.setCancelable(false);
		View mView = View.inflate(MyFansDetailsActivity.this, R.layout.dialog_remark, null);
		TextView dialog_text = (TextView) mView.findViewById(R.id.tvDialogTitle);
		// remarkEdit is replaced each time the dialog opens. checkRemarkInput reads it, so it
		// needs showRemarkDialog to have run first.
		remarkEdit = (EditText) mView.findViewById(R.id.etContent);
		// Prefills the field with fansDetails.remark once the details have loaded, and leaves it
		// empty otherwise.
		if (fansDetails != null) {
			remarkEdit.setText(fansDetails.remark);
		}
		dialog_text.setText("修改备注");
		// Both button listeners receive this activity and the dialog instance.
		mView.findViewById(R.id.btnOrderYes).setOnClickListener(new SaveConfirmListener(this, dialog));
		mView.findViewById(R.id.btnOrderNo).setOnClickListener(new DialogCancelListener(this, dialog));
		dialog.setContentView(mView);
		dialog.show();
	}

	public boolean checkRemarkInput() {
		boolean res = false;
		// The text is trimmed first, so whitespace-only input counts as empty and shows the toast,
		// returning false.
		if (TextUtils.isEmpty(remarkEdit.getText().toString().trim())) {
			ToastUtil2.showToast(this, "请输入备注内容");
		} else {
			res = true;
		}
		return res;
	}

	@Override
	public void onClick(View v) {
		// The fan-specific branches need x. The health-data screens are started with no extras.
		switch (v.getId()) {
		case R.id.tvLeftMs:// 给用户留言按钮
			if (x != null) {
				intent = new Intent(MyFansDetailsActivity.this, LeaveMessageExceptionActivity.class);
				ExceptionInfo exceptionInfo = new ExceptionInfo();
				exceptionInfo.userId = x.userId;
				exceptionInfo.userName = x.userName;
				intent.putExtra("exceptionInfo", exceptionInfo);
				// The "intenFrom" key and the "myFansDetail" value are kept exactly as spelled,
				// for the receiving activity to read.
				intent.putExtra("intenFrom", "myFansDetail");
				startActivity(intent);
			}
			break;
		case R.id.tvUpdateRemark:
			showRemarkDialog();
			break;
		case R.id.tvLookMore:// 查看更多按钮
			if (x != null) {
				intent = new Intent(MyFansDetailsActivity.this, MyFansPersonalActivity.class);
				// Passes the same MyFansItem on under "fansInfo", the key MyFansPersonalActivity
				// reads.
				intent.putExtra("fansInfo", x);
				startActivity(intent);
			}
			break;
		case R.id.rlAskHistory:// 咨询历史
			if (x != null) {
				intent = new Intent(MyFansDetailsActivity.this, AskHistoryActivity.class);
				// The history screens receive only the fan's mobile number, under "userMobile".
				intent.putExtra("userMobile", x.mobile);
				startActivity(intent);
			}
			break;
		case R.id.rlBuyistory:// 购买记录
			if (x != null) {
				intent = new Intent(MyFansDetailsActivity.this, MyBuyHistoryActivity.class);
				intent.putExtra("userMobile", x.mobile);
				startActivity(intent);
			}
			break;
		case R.id.rlBloodPressureData:// 血压
			intent = new Intent(MyFansDetailsActivity.this, BloodPressureActivity.class);
			startActivity(intent);
			break;
		case R.id.rlBloodSugarData:// 血糖
			intent = new Intent(MyFansDetailsActivity.this, BloodSugarActivity.class);
			startActivity(intent);
			break;
		case R.id.rlSportData:// 运动
			intent = new Intent(MyFansDetailsActivity.this, PedometerActivity.class);
			startActivity(intent);
			break;
		case R.id.rlBracelet:// 手环
			intent = new Intent(MyFansDetailsActivity.this, BraceletActivity.class);
			startActivity(intent);
			break;
		case R.id.rlFatData:// 体重
			intent = new Intent(MyFansDetailsActivity.this, WeightDataActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
