/*
 * Shows a fan's full personal record. onCreate reads the doctor id, binds the views, and then
 * reads the MyFansItem from the "fansInfo" extra. Only when that item is present does it request
 * the profile with FansPersonalCallback. showFansInfo maps the coded profile fields to display
 * text. The leave-message button opens LeaveMessageActivity with the fan's id and name.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renverix.health.doctor.bean.ExceptionInfo;
import com.renverix.health.doctor.bean.FansDetailsInfo;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.api.DoctorApi;

/**
 * 我的粉丝个人详情
 */
public class MyFansPersonalActivity extends Activity implements View.OnClickListener {
	// 姓名，性别，出生日期，身高，体重，血型，学历，职业，婚姻状况，高胆固醇，高血压，运动，饮酒，吸烟
	private TextView nameView, sexView, birthView, heightView, weightView, bloodTypeView, eduView, jobView, marryView,
			highCholesterolView, highBloodView, sportView, drinkView, smokeView;
	/**
	 * Null when the extra is missing; then no profile is requested and the message button does
	 * nothing.
	 */
	private MyFansItem fansItem = null;
	private Intent intent = null;
	private String doctorId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_fans_personal);
		doctorId = LoginInfo2.getDrId(MyFansPersonalActivity.this);
		System.out.println("drId=" + doctorId);
		initPage();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 初始化界面
	 */
	public void initPage() {
		// Views are bound before the request is sent, so they exist whenever the profile data
		// arrives.
		initViews();
		loadFansFromIntent();

	}

	public void showFansInfo(FansDetailsInfo info) {
		// A null info leaves every view unchanged.
		if (info != null) {
			nameView.setText(info.userName);
			// An empty or null sex defaults to male. Otherwise "1" is male and any other value is
			// female.
			if (info.sex != null && !info.sex.equals("")) {
				sexView.setText(info.sex.equals("1") ? "男" : "女");
			} else {
				sexView.setText("男");
			}

			if (info.birthday != null && !info.birthday.equals("")) {
				// The birthday is epoch milliseconds parsed with Long.valueOf; non-numeric text
				// throws. It is shown as a date only.
				birthView.setText(DateUtil.formatDateOnly((Long.valueOf(info.birthday))));
			} else {
				birthView.setText("");
			}
			if (info.height != null && !info.height.equals("")) {
				heightView.setText(info.height + "cm");
			} else {
				heightView.setText("");
			}
			if (info.weight != null && !info.weight.equals("")) {
				weightView.setText(info.weight + "kg");
			} else {
				weightView.setText("");
			}
			// Uses the same "1" to "8" degree codes as the details screen; any other non-empty
			// code leaves the text unchanged.
			if (info.edu != null && !info.edu.equals("")) {
				if (info.edu.equals("1")) {
					eduView.setText("博士");
				} else if (info.edu.equals("2")) {
					eduView.setText("硕士");
				} else if (info.edu.equals("3")) {
					eduView.setText("本科");
				} else if (info.edu.equals("4")) {
					eduView.setText("大专");
				} else if (info.edu.equals("5")) {
					eduView.setText("高中");
				} else if (info.edu.equals("6")) {
					eduView.setText("中专");
				} else if (info.edu.equals("7")) {
					eduView.setText("初中");
				} else if (info.edu.equals("8")) {
					eduView.setText("小学");
				}
			} else {
				eduView.setText("");
			}
			if (info.job != null && !info.job.equals("")) {
				jobView.setText(info.job);
			} else {
				jobView.setText("");
			}
			if (info.mariStatus != null && !info.mariStatus.equals("")) {
				if (info.mariStatus.equals("1")) {
					marryView.setText("已婚");
				} else if (info.mariStatus.equals("2")) {
					marryView.setText("未婚");
				} else {
					marryView.setText("不详");
				}
			} else {
				marryView.setText("不详");
			}

			// The cholesterol, hypertension, drinking, smoking and sport flags all show 是 only for
			// "1", and 否 for any other value, including null or empty.
			if (info.highCholesterol != null && !info.highCholesterol.equals("")) {
				if (info.highCholesterol.equals("1")) {
					highCholesterolView.setText("是");
				} else {
					highCholesterolView.setText("否");
				}
			} else {
				highCholesterolView.setText("否");
			}
			if (info.hypertension != null && !info.hypertension.equals("")) {
				if (info.hypertension.equals("1")) {
					highBloodView.setText("是");
				} else {
					highBloodView.setText("否");
				}
			} else {
				highBloodView.setText("否");
			}
			if (info.drink != null && !info.drink.equals("")) {
				if (info.drink.equals("1")) {
					drinkView.setText("是");
				} else {
					drinkView.setText("否");
				}
			} else {
				drinkView.setText("否");
			}
			if (info.smoke != null && !info.smoke.equals("")) {
				if (info.smoke.equals("1")) {
					smokeView.setText("是");
				} else {
					smokeView.setText("否");
				}
			} else {
				smokeView.setText("否");
			}
			if (!TextUtils.isEmpty(info.sport)) {
				if (info.sport.equals("1")) {
					sportView.setText("是");
				} else {
					sportView.setText("否");
				}
			} else {
				sportView.setText("否");
			}
		}
	}

	/**
	 * 加载个人档案
	 */
	public void loadFansDetail(String userId) {
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		DoctorApi.getFansDetails(doctorId, userId, new FansPersonalCallback(this));
	}

	/**
	 * 从意图中获取粉丝数据
	 */
	public void loadFansFromIntent() {
		fansItem = (MyFansItem) getIntent().getSerializableExtra("fansInfo");
		if (fansItem != null) {
			loadFansDetail(fansItem.userId);
		}
	}

	/**
	 * 初始化界面
	 */
	public void initViews() {
		nameView = (TextView) findViewById(R.id.tvName);
		sexView = (TextView) findViewById(R.id.tvSex);
		birthView = (TextView) findViewById(R.id.tvborn);
		heightView = (TextView) findViewById(R.id.tvHeight);
		weightView = (TextView) findViewById(R.id.tvWeight);
		bloodTypeView = (TextView) findViewById(R.id.tvBloodType);
		eduView = (TextView) findViewById(R.id.tvEdu);
		jobView = (TextView) findViewById(R.id.tvJob);
		marryView = (TextView) findViewById(R.id.tvMarry);
		highCholesterolView = (TextView) findViewById(R.id.tvHighCholesterol);
		highBloodView = (TextView) findViewById(R.id.tvHighBlood);
		sportView = (TextView) findViewById(R.id.tvSport);
		drinkView = (TextView) findViewById(R.id.tvDrinkWine);
		smokeView = (TextView) findViewById(R.id.tvSmoke);
		findViewById(R.id.tvLeftMs).setOnClickListener(this);
		afterViewsInit();

	}

	/**
	 * Called at the end of initViews after all views are bound; its body is empty.
	 */
	public void afterViewsInit() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvLeftMs:
			if (fansItem != null) {
				// Opens LeaveMessageActivity, not the exception variant used by the details
				// screen, and sends no "intenFrom" extra.
				intent = new Intent(MyFansPersonalActivity.this, LeaveMessageActivity.class);
				ExceptionInfo exceptionInfo = new ExceptionInfo();
				exceptionInfo.userId = fansItem.userId;
				exceptionInfo.userName = fansItem.userName;
				intent.putExtra("exceptionInfo", exceptionInfo);
				startActivity(intent);
			}
			break;
		default:
			break;

		}

	}
}
