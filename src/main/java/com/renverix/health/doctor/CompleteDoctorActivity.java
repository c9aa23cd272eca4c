/*
 * Collects a doctor's basic registration data (province and city, hospital, department,
 * professional grade, email and gender) and saves it with DoctorApi.editDoctorInfo. onCreate reads
 * drId, binds views and starts loading existing info; showDoctorInfo fills the form and copies the
 * stored ids into fields. Tapping a row launches a chooser activity for a result, and
 * onActivityResult copies the returned name into a view and its id into the matching field, which
 * validateInputs and onClick then submit. The back key never leaves directly but opens an exit
 * confirmation dialog, and a 1008 result from a child screen finishes this one with the same code.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.renverix.health.doctor.bean.DeptGBInfo;
import com.renverix.health.doctor.bean.DoctorInfo;
import com.renverix.health.doctor.bean.GradeInfo;
import com.renverix.health.doctor.bean.HospitalInfo;
import com.renverix.health.doctor.business.ActivityTitle;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CompleteDoctorActivity extends Activity implements
		OnClickListener, OnCheckedChangeListener {
	
	private ActivityTitle titleBar;

	private TextView provinceCityView;
	private TextView hosOfficeView;
	private TextView proNameView;
	private EditText emailEdit;
	private EditText hospitalEdit;
	private Button nextButton;
	
	private RadioGroup genderGroup;

	private RadioButton femaleRadio;

	private RadioButton maleRadio;

	private LinearLayout provinceLayout;
	private LinearLayout hospitalLayout;
	private LinearLayout hosOfficeLayout;
	private LinearLayout proNameLayout;

	/**
	 * Ids and values sent on save; showDoctorInfo sets them from stored data, and onActivityResult
	 * overwrites them when a chooser returns one.
	 */
	private String cityId = "";
	private String provinceId = "";
	/**
	 * cityName, hospitalName, deptName, proName and emailText are snapshots of the form text taken
	 * in validateInputs; onClick then sends hospitalName and emailText.
	 */
	private String cityName = "";
	private String hospitalName = "";
	private String deptName = "";
	private String hospitalId = "";
	private String gbDeptId = "";
	private String gradeValue = "";
	private String emailValue = "";

	private String proName = "";
	private String emailText = "";

	/**
	 * Request codes that tie each chooser launched in onClick to its branch in onActivityResult.
	 */
	private final int hospitalRequest = 1;
	private final int deptRequest = 2;
	private final int gradeRequest = 3;
	private final int areaRequest = 4;
	private final int proNameRequest = 5;

	private String drId = "";
	/**
	 * The last objects returned by the hospital, department and grade choosers.
	 */
	private HospitalInfo selectedHospital = null;
	/**
	 * Not assigned in this class; when it is null, Next sends only the form values and empty
	 * strings for the rest of the profile.
	 */
	DoctorInfo doctorInfo = null;

	private DeptGBInfo selectedDept = null;
	private GradeInfo selectedGrade = null;
	
	Intent intent = null;
	
	private boolean isValidEmail(String email) {
    final String pattern1 = "[\\w.]+@(\\w+.)+[a-z]{2,}";
    final Pattern pattern = Pattern.compile(pattern1);  
    final Matcher mat = pattern.matcher(email);  

    if (mat.matches()) {  
    	boolean flag = true;
    	System.out.println("有效邮件地址");
    		return flag;
    } else {  
    	boolean flag = false;
        System.out.println("无效邮件地址");  
        return flag;
    } 
	}
	
	/**
	 * Returns "2" only when the female button is checked; a male selection or no selection gives
	 * "1".
	 */
	private String genderCode() {
		String gender = "1";
		switch (genderGroup.getCheckedRadioButtonId()) {
		case R.id.rbMale:
			gender = "1";
			break; 
		case R.id.rbFemale:
			gender = "2";
			break;
		}
		return gender;
	}

	// 完善信息成功
	private final int resultCodeExit = 1008;

	/**
	 * Maps null to "" so profile fields copied from doctorInfo reach the API as empty strings.
	 */
	public String nonNull(String value) {
		return value == null ? "" : value;
	}

	/**
	 * 初始化ui
	 */
	public void initViews() {

		provinceCityView = (TextView) findViewById(R.id.tvProvinceCity);
		hosOfficeView = (TextView) findViewById(R.id.tvHosOffice);

		titleBar = (ActivityTitle) findViewById(R.id.atTitle);
		// The title bar's back button is hidden, so the way back is the back key, which opens the
		// exit dialog.
		titleBar.getBackBtn().setVisibility(View.GONE);

		proNameView = (TextView) findViewById(R.id.tvProName);

		provinceLayout = (LinearLayout) findViewById(R.id.lyProvince);
		hospitalLayout = (LinearLayout) findViewById(R.id.lyHospital);
		hosOfficeLayout = (LinearLayout) findViewById(R.id.lyHosOffice);
		proNameLayout = (LinearLayout) findViewById(R.id.lyProName);
		
		emailEdit = (EditText) findViewById(R.id.etEmail);
		hospitalEdit = (EditText) findViewById(R.id.etHospital);
		nextButton = (Button) findViewById(R.id.btnNext);

		genderGroup = (RadioGroup) findViewById(R.id.mynewsradiogroup);
		femaleRadio = (RadioButton) findViewById(R.id.rbFemale);
		maleRadio = (RadioButton) findViewById(R.id.rbMale);
		// The listener is registered, but onCheckedChanged ignores changes; genderCode reads the
		// checked button at save time.
		genderGroup.setOnCheckedChangeListener(this);
		
		bindClickListeners();
	}

	/**
	 * 显示获取信息
	 */
	public void showDoctorInfo(DoctorInfo doctorInfo) {
		// Stored ids are copied into fields so that a save without new choices resends them
		// alongside the names shown in the views.
		if (doctorInfo != null) {
			provinceCityView.setText(doctorInfo.proOrcityName);
			hosOfficeView.setText(doctorInfo.deptName);
			proNameView.setText(doctorInfo.gradeName);
			hospitalEdit.setText(doctorInfo.hospitalName);
			emailEdit.setText(doctorInfo.email);

			cityId = doctorInfo.cityId;
			provinceId = doctorInfo.provinceId;
			hospitalId = doctorInfo.hospitalId;
			gbDeptId = doctorInfo.gbDeptId;
			emailValue = doctorInfo.email;
			gradeValue = doctorInfo.grade;
			
			// An empty sex or "1" checks male; any other value checks female.
			if(TextUtils.isEmpty(doctorInfo.sex)){
				maleRadio.setChecked(true);
				femaleRadio.setChecked(false);
			}else{
				if(doctorInfo.sex.equals("1")){
					maleRadio.setChecked(true);
					femaleRadio.setChecked(false);
				}else{
					maleRadio.setChecked(false);
					femaleRadio.setChecked(true);
				}
			}

		} else {
			// Without data, every view and id is cleared, so validation will require the user to
			// choose everything.
			provinceCityView.setText("");
			hospitalEdit.setText("");
			hosOfficeView.setText("");
			proNameView.setText("");
			emailEdit.setText("");

			hospitalId = "";
			cityId = "";
			provinceId = "";
			gbDeptId = "";
			gradeValue = "";
			emailValue = "";
		}
	}

	/**
	 * 保存医生信息
	 */
	public void saveDoctorInfo(String drId, String hospitalId,
			String hospitalName, String dptId, String proId, String ctyId,
			String name, String nickname, String sex, File headFile,
			File gradeFile, File workFile, String mobile, String mail,
			String college, String edu, String onclinName, String expert,
			String illness, String profession, String dctrAchvmnt,
			String study, String greeting, String avabFreeConsult,
			String freeConsltTimes, String city, String sectCD, String reselt) {
		// The saving dialog is acquired before the request; AttestationRedirectCallback, which is
		// given drId, receives the response.
		LoadingDialogUtil.acquire(this, getString(R.string.save_loading));
		DoctorApi.editDoctorInfo(drId, hospitalId, hospitalName, dptId, proId, ctyId, name, nickname, sex, headImgFile, jobCardFile, gradeCertFile, mobile, mail, college, edu, onclinName, expert, illness, profession, dctrAchvmnt, study, greeting, avabFreeConsult, freeConsltTimes, city, sectCD, reselt, new AttestationRedirectCallback(this, drId));
	}
	
	
	/**
	 * 控件绑定点击事件
	 */
	public void bindClickListeners() {
		nextButton.setOnClickListener(this);
		provinceLayout.setOnClickListener(this);
		hosOfficeLayout.setOnClickListener(this);
		proNameLayout.setOnClickListener(this);

		// The hospital is chosen through its row, but validation and save read the hospitalEdit
		// text, so typed text is also sent.
		hospitalLayout.setOnClickListener(this);
	}

	/**
	 * 读取医生信息
	 */
	public void loadDoctorInfo(String drId) {
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		// The loading dialog comes first; DoctorInfoCallback3 receives the response.
		DoctorApi.getDoctorInfo(drId, new DoctorInfoCallback3(this));
	}

	/**
	 * 校验五个空格
	 */
	public boolean validateInputs() {
		boolean flag = false;
		
		// The form text is read into fields first, because onClick sends hospitalName and
		// emailText after this returns true.
		cityName = provinceCityView.getText().toString();
		hospitalName = hospitalEdit.getText().toString();
		deptName = hosOfficeView.getText().toString();
		proName = proNameView.getText().toString();
		emailText = emailEdit.getText().toString();

		// Checks run in a fixed order (city, hospital, department, grade, email present, email
		// format), and only the first failure is shown as a toast.
		if (TextUtils.isEmpty(cityName)) {
			ToastUtil2.showToast(this, getString(R.string.please_choose_city));
		} else if (TextUtils.isEmpty(hospitalName)) {
			ToastUtil2.showToast(this, getString(R.string.please_input_hospital));
		} else if (TextUtils.isEmpty(deptName)) {
			ToastUtil2.showToast(this, getString(R.string.please_choose_hos_office));
		} else if (TextUtils.isEmpty(proName)) {
			ToastUtil2.showToast(this, getString(R.string.please_choose_u_pro_name));
		} else if (TextUtils.isEmpty(emailText)) {
			ToastUtil2.showToast(this, getString(R.string.please_choose_u_email));
		} else if(!isValidEmail(emailText)) {
			ToastUtil2.showToast(this, getString(R.string.please_choose_u_email_correct));
		} else {
			flag = true;
		}
		
		return flag;
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// Null data skips every branch, but the exit check below still runs, since a 1008 result
		// may arrive without data.
		if (data != null) {
			switch (requestCode) {
			case hospitalRequest:
				if (resultCode == RESULT_OK) {
					if (data.getSerializableExtra("hospitalInfo") != null) {
						// The hospital name goes into the edit field and its id into hospitalId,
						// which the department chooser later receives as an extra.
						selectedHospital = (HospitalInfo) data.getSerializableExtra("hospitalInfo");
						hospitalEdit.setText(selectedHospital.hospitalName);
						
						hospitalId = selectedHospital.hospitalId;
					}
				}
				break;

			case deptRequest:
				if (resultCode == RESULT_OK) {
					if (data.getSerializableExtra("deptInfo") != null) {
						selectedDept = (DeptGBInfo) data.getSerializableExtra("deptInfo");
						hosOfficeView.setText(selectedDept.deptName);
						
						// gbDeptId is the department id that save sends.
						gbDeptId = selectedDept.gbDeptId;
						System.out.println("---------------------deptId=" + gbDeptId);
					}
				}
				break;

			case gradeRequest:
				if (resultCode == RESULT_OK) {
					if (data.getSerializableExtra("gradeInfo") != null) {
						selectedGrade = (GradeInfo) data.getSerializableExtra("gradeInfo");
						proNameView.setText(selectedGrade.chs);
						
						// The grade's chs text is displayed, while its value is what save sends.
						gradeValue = selectedGrade.value;
					}
				}
				break;
			case areaRequest:
				if (resultCode == RESULT_OK) {
					if (data.getStringExtra("city") != null) {
						provinceCityView.setText(data.getStringExtra("city"));
					}
					
					// city, cityId and provinceId are each applied only when present, so a partial
					// result keeps the earlier ids.
					if(data.getStringExtra("cityId") != null){
						cityId = data.getStringExtra("cityId");
					}
					
					if(data.getStringExtra("provinceId") != null){
						provinceId = data.getStringExtra("provinceId");
						System.out.println("provinceId=" + provinceId);
					}
				}
				break;
			}
		}
		
		if (resultCode == resultCodeExit) {
			setResult(resultCodeExit);
			finish();
		}
	}

	/**
	 * Image files passed to saveDoctorInfo; this class never assigns them, so they stay null here.
	 */
	private File headImgFile = null;
	private File jobCardFile = null;
	private File gradeCertFile = null;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lyProName:
			intent = new Intent();
			intent.setClass(CompleteDoctorActivity.this,
					SelectGradeActivity.class);
			// The grade chooser answers under gradeRequest, which sets proNameView and gradeValue.
			startActivityForResult(intent, gradeRequest);
			break;

		case R.id.btnNext:
			if (validateInputs()) {
				// With stored data, hospitalId is sent as "". Hospital name, department, area,
				// gender, email and grade come from the form, the rest of the profile comes from
				// doctorInfo, and the literals "0" and "2" fill city and sectCD.
				if(doctorInfo != null){
					saveDoctorInfo(drId, "", nonNull(hospitalName), nonNull(gbDeptId), nonNull(provinceId), nonNull(cityId), nonNull(doctorInfo.name), nonNull(doctorInfo.nickname), this.genderCode(), headImgFile, jobCardFile, gradeCertFile, nonNull(doctorInfo.mobile), this.emailText, nonNull(doctorInfo.college), nonNull(doctorInfo.edu), nonNull(doctorInfo.introduction), nonNull(doctorInfo.expert), nonNull(doctorInfo.illness), gradeValue, nonNull(doctorInfo.physicEdu), nonNull(doctorInfo.studyResult), nonNull(doctorInfo.greeting), nonNull(doctorInfo.isFree), nonNull(doctorInfo.freeReplyCount), "0", "2", nonNull(doctorInfo.reason));
				}else{
					System.out.println("hospitalId=" + hospitalId);
					System.out.println("provinceId=" + provinceId);
					System.out.println("cityId=" + cityId);
					
					// Without stored data, the chosen hospitalId is sent and every profile field
					// not on this form is empty, with "0" for city and empty sectCD and reason.
					saveDoctorInfo(drId, nonNull(hospitalId), nonNull(hospitalName), gbDeptId, provinceId, cityId, "", "", this.genderCode(), headImgFile, jobCardFile, gradeCertFile, "", emailText, "", "", "", "", "", gradeValue, "", "", "", "", "", "0", "", "");
				}
			}

			break;

		case R.id.lyProvince:
			intent = new Intent();
			intent.setClass(CompleteDoctorActivity.this,
					SelectAreaActivity.class);
			intent.putExtra("drId", drId);
			startActivityForResult(intent, areaRequest);
			break;

		case R.id.lyHospital:
			// The hospital chooser requires an area first; it receives selectType 1 together with
			// drId and the current province and city ids.
			if (!provinceCityView.getText().toString().equals("")) {
				
				intent = new Intent();
				intent.putExtra("selectType", 1);
				intent.putExtra("drId", drId);
				intent.putExtra("provinceId", provinceId);
				intent.putExtra("cityId", cityId);
				intent.setClass(CompleteDoctorActivity.this, SelectHospitalActivity.class);
				startActivityForResult(intent, hospitalRequest);
			} else {
				ToastUtil2.showToast(this, getString(R.string.please_input_province));
			}
			break;

		case R.id.lyHosOffice:
			// The department chooser requires both area and hospital text; it receives selectType
			// 2 together with the area ids and hospitalId.
			if (!provinceCityView.getText().toString().equals("")) {
				if (!hospitalEdit.getText().toString().equals("")) {
					
					intent = new Intent();
					intent.putExtra("selectType", 2);
					intent.putExtra("cityId", cityId);
					intent.putExtra("provinceId", provinceId);
					intent.putExtra("hospitalId", hospitalId);
					intent.setClass(CompleteDoctorActivity.this, SelectDeptActivity.class);
					startActivityForResult(intent, deptRequest);
				} else {
					ToastUtil2.showToast(this, getString(R.string.please_choose_hospital));
				}
			} else {
				ToastUtil2.showToast(this, getString(R.string.please_input_province));
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the keyboard hidden at start and resizes the window when it opens, so the form
		// stays reachable.
		getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
								| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_complete_data);
		// drId is read before initViews and loading, since the load request and the area and
		// hospital chooser intents use it.
		drId = getIntent().getStringExtra("drId");
		initViews();
		loadDoctorInfo(drId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Both branches do nothing; gender is read only at save time through genderCode.
		switch (checkedId) {

		case R.id.rbMale:
			break;

		case R.id.rbFemale:
			break;
		}
	}
	
	/**
	 * 监听返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out.println("返回键3");

		// Only the first BACK event shows the dialog; held-key repeats are still consumed by the
		// return below, so they open no further dialogs.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// 按下的如果是BACK，同时没有重复
			showExitDialog();
		}
		// Returning true consumes back, so back never closes this screen directly.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * 显示退出dialog
	 */
	public void showExitDialog() {
		final Dialog dialog = new Dialog(this, R.style.dialog_common);
		// Not cancelable, so neither back nor an outside touch closes it; closing is left to the
		// two button listeners, which both receive the dialog.
		dialog.setCancelable(false);
		View view = View.inflate(this, R.layout.dialog_delete, null);

		((TextView) view.findViewById(R.id.tvDialogTitle)).setText("提示");
		((TextView) view.findViewById(R.id.tvTextInfo)).setText("确定要退出当前帐号吗？");
		view.findViewById(R.id.btnOrderYes).setOnClickListener(new ExitDialogClickListener(this, dialog));
		view.findViewById(R.id.btnOrderNo).setOnClickListener(new CancelDialogClickListener2(this, dialog));
		dialog.setContentView(view);
		dialog.show();
	}
}
