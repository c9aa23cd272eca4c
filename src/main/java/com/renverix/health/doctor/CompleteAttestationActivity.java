/*
 * Lets a doctor complete attestation by supplying a head photo, a work certificate image, a title
 * certificate image and four text fields, then submits them together with the stored doctor
 * profile. onCreate calls initialize, which builds the three photo pickers, binds views and click
 * handlers, and starts loading the doctor's data through DoctorApi. showDoctorInfo fills the form
 * and, for each image, shows either the image or its text prompt. A click on an image or prompt
 * records pickType and opens the matching picker, and onActivityResult uses pickType to hand the
 * returned result to that picker. The Next button runs validateInputs and, when doctorInfo is set,
 * sends everything through saveAttestation.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renverix.health.doctor.bean.DoctorInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PhotoPicker;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.DoctorApi;
import com.renverix.health.doctor.util.image.ImageLoadHelper;

import java.io.File;

public class CompleteAttestationActivity extends Activity implements OnClickListener {

	/**
	 * Display options for the three image views, each built in initialize from its own drawable
	 * resource: the default user image for the head photo and a gray background for both
	 * certificates.
	 */
	private DisplayImageOptions userImgOptions;
	private DisplayImageOptions jobCardOptions;
	private DisplayImageOptions gradeOptions;
	
	/**
	 * One picker per image; onClick opens one of them, and onActivityResult forwards results to
	 * whichever one pickType names.
	 */
	private PhotoPicker headImgPicker;
	private PhotoPicker jobCardPicker;
	private PhotoPicker gradePicker;
	
	/**
	 * Read by validateInputs and onClick but not assigned in this class; while it is null,
	 * validation requires all three new image files and Next sends nothing.
	 */
	DoctorInfo doctorInfo;

	private TextView provinceCityView;
	private TextView hospitalView;
	private TextView hosOfficeView;
	TextView proNameView;
	TextView gradeView;
	TextView jobCardView;
	private EditText hosNumEdit;
	private EditText emailEdit;
	private EditText goodAtEdit;
	private EditText medicalEduEdit;
	private EditText rewardEdit;
	private EditText greetingEdit;
	private Button nextButton;
	
	private LinearLayout headerLayout;

	ImageView headImgView;
	ImageView gradeImgView;
	ImageView jobCardImgView;
	
	private String headImgPath = "";
	private String gradeImgPath = "";
	private String jobCardImgPath = "";
	private String email = "";
	/**
	 * goodAt, medicalEdu, rewardText and greetingText are refreshed from their edit fields on
	 * every validateInputs call, and onClick submits those copies.
	 */
	private String goodAt = "";
	private String medicalEdu = "";
	private String rewardText = "";
	private String greetingText = "";

	/**
	 * Request codes checked in the fallback switch of onActivityResult: 1 copies the "hospital"
	 * extra into hospitalView, 2 "hosOffice" into hosOfficeView, 3 "proName" into proNameView and
	 * 4 "city" into provinceCityView.
	 */
	private final int headCode = 1;
	private final int jobCardCode = 2;
	private final int gradeCode = 3;
	private final int areaCode = 4;
	Intent intent = null;
	
	/**
	 * Newly picked image files; validateInputs treats null as no new image, and saveAttestation
	 * sends these fields to the API.
	 */
	File userImgFile = null;
	File gradeImgFile = null;
	File jobCardImgFile = null;
	/**
	 * Starts as "HEAD", which equals none of the three pick codes, so results go to the
	 * request-code switch until a picker is opened; nothing in this class resets it afterwards.
	 */
	private String pickType = "HEAD";
	private final String headPickCode = "1";
	private final String jobCardPickCode = "2";
	private final String gradePickCode = "3";
	private String drId = "";
	// 完善信息成功
	private final int resultCodeExit = 1008;
	private String imageDir = "";
	
	/**
	 * All three pickers are created before bindViews registers click handlers, so showPicker is
	 * never called on a null picker.
	 */
	private void createPickers(){
		headImgPicker = new CompleteAttestationHeadEditCallback(this, this);
		jobCardPicker = new CompleteAttestationJobEditCallback(this, this);
		gradePicker = new AvatarPhotoCallback(this,this);
	}

	/**
	 * Maps null to an empty string so optional profile fields reach the API as "" rather than
	 * null; for example, nonNull(null) gives "" and nonNull("5") gives "5".
	 */
	public String nonNull(String value) {
		return value == null ? "" : value;
	}

	/**
	 * 初始化程序
	 */
	public void initialize() {
		// Keeps the soft keyboard hidden when the screen opens and resizes the window when it
		// appears, so the edit fields stay reachable.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		imageDir = LoginInfo2.getImgUrl(this);
		userImgOptions = ImageLoadHelper.buildOptions(R.drawable.user_default_img).build();
		jobCardOptions = ImageLoadHelper.buildOptions(R.drawable.jkzl_gray_bg).build();
		gradeOptions = ImageLoadHelper.buildOptions(R.drawable.jkzl_gray_bg).build();
		// drId comes from the launching intent and is passed unchanged to both the load and the
		// save request.
		drId = getIntent().getStringExtra("drId");
		createPickers();
		// bindViews runs before loadDoctorInfo, so the view fields used by showDoctorInfo are set
		// before any response can arrive.
		bindViews();
		loadDoctorInfo(drId);
	}

	/**
	 * 显示获取信息
	 */
	public void showDoctorInfo(DoctorInfo doctorInfo) {
		// Each image has an ImageView and a TextView prompt: an empty stored path shows the prompt
		// and a non-empty one shows the image; both are clickable and open the same picker.
		if (doctorInfo != null) {
			goodAtEdit.setText(doctorInfo.expert);
			medicalEduEdit.setText(doctorInfo.physicEdu);
			rewardEdit.setText(doctorInfo.studyResult);
			greetingEdit.setText(doctorInfo.greeting);
			
			if(doctorInfo.imagePath.equals("")){
				headImgView.setVisibility(View.GONE);
				proNameView.setVisibility(View.VISIBLE);
			}else{
				headImgView.setVisibility(View.VISIBLE);
				proNameView.setVisibility(View.GONE);
			}
			
			if(doctorInfo.workCertif.equals("")){
				jobCardImgView.setVisibility(View.GONE);
				jobCardView.setVisibility(View.VISIBLE);
			}else{
				jobCardImgView.setVisibility(View.VISIBLE);
				jobCardView.setVisibility(View.GONE);
			}
			
			if(doctorInfo.titleCertif.equals("")){
				gradeImgView.setVisibility(View.GONE);
				gradeView.setVisibility(View.VISIBLE);
			}else{
				gradeImgView.setVisibility(View.VISIBLE);
				gradeView.setVisibility(View.GONE);
			}

			// Each image URL is the stored image base URL followed by the relative path, so an
			// empty path requests only the base URL while that view stays hidden.
			String baseUrl = LoginInfo2.getImgUrl(this);
			ImageLoadHelper.displayImage(baseUrl + doctorInfo.imagePath, headImgView, userImgOptions);
			ImageLoadHelper.displayImage(baseUrl + doctorInfo.titleCertif, gradeImgView, gradeOptions);
			ImageLoadHelper.displayImage(baseUrl + doctorInfo.workCertif, jobCardImgView, jobCardOptions);
			
		} else {
			// Without data, only the two certificate pairs are reset to their prompts; the head
			// image pair keeps its current visibility.
			jobCardImgView.setVisibility(View.GONE);
			jobCardView.setVisibility(View.VISIBLE);
			gradeImgView.setVisibility(View.GONE);
			gradeView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 完善信息
	 */
	public void saveAttestation(String drId, String hospitalId,
			String hospitalName, String dptId, String proId, String ctyId,
			String name, String nickname, String sex, File headFile,
			File gradeFile, File workFile, String mobile, String mail,
			String college, String edu, String onclinName, String expert,
			String illness, String profession, String dctrAchvmnt,
			String study, String greeting, String avabFreeConsult,
			String freeConsltTimes, String city, String sectCD, String reselt) {
		
		// The saving dialog is acquired before the request, and CheckDoctorRedirectCallback, which
		// is given drId, receives the response.
		LoadingDialogUtil.acquire(this, getString(R.string.save_loading));
		DoctorApi.editDoctorInfo(drId, hospitalId, hospitalName, dptId, proId, ctyId, name, nickname, sex, userImgFile, jobCardImgFile, gradeImgFile, mobile, mail, college, edu, onclinName, expert, illness, profession, dctrAchvmnt, study, greeting, avabFreeConsult, freeConsltTimes, city, sectCD, reselt, new CheckDoctorRedirectCallback(this, drId));
	}
	
	/**
	 * 找到views
	 */
	public void bindViews() {
		provinceCityView = (TextView) findViewById(R.id.tvProvinceCity);
		hospitalView = (TextView) findViewById(R.id.tvHospital);
		hosOfficeView = (TextView) findViewById(R.id.tvHosOffice);
		nextButton = (Button) findViewById(R.id.btnNext);
		hosNumEdit = (EditText) findViewById(R.id.etHosNum);
		emailEdit = (EditText) findViewById(R.id.etEmail);
		goodAtEdit = (EditText) findViewById(R.id.etGood);
		medicalEduEdit = (EditText) findViewById(R.id.etMedical);
		rewardEdit = (EditText) findViewById(R.id.etReward);
		greetingEdit = (EditText) findViewById(R.id.etWord);
		headerLayout = (LinearLayout) findViewById(R.id.lyHead);
		
		headImgView = (ImageView) findViewById(R.id.ivHeadImg);
		gradeImgView = (ImageView) findViewById(R.id.ivGrade);
		jobCardImgView = (ImageView) findViewById(R.id.ivJobCard);
	
		gradeView = (TextView) findViewById(R.id.tvGrade);
		jobCardView = (TextView) findViewById(R.id.tvJobCard);
		proNameView = (TextView) findViewById(R.id.tvProName);

		bindClickListeners();
	}

	/**
	 * 读取医生信息
	 */
	public void loadDoctorInfo(String drId) {
		// A loading dialog is shown first; AttestationInfoCallback receives the doctor info
		// response for this activity.
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		DoctorApi.getDoctorInfo(drId, new AttestationInfoCallback(this));
	}

	/**
	 * 控件绑定点击事件
	 */
	public void bindClickListeners() {
		// All three image and prompt pairs share onClick with Next, and onClick dispatches on the
		// view id.
		nextButton.setOnClickListener(this);
		gradeView.setOnClickListener(this);
		jobCardView.setOnClickListener(this);
		proNameView.setOnClickListener(this);
		headImgView.setOnClickListener(this);
		jobCardImgView.setOnClickListener(this);
		gradeImgView.setOnClickListener(this);
	}

	/**
	 * 校验输入
	 * @return 校验是否成功
	 */
	public boolean validateInputs() {
		// The text fields are read first, so the stored copies hold current input even when an
		// image check fails.
		boolean flag = false;
		goodAt = goodAtEdit.getText().toString();
		medicalEdu = medicalEduEdit.getText().toString();
		rewardText = rewardEdit.getText().toString();
		greetingText = greetingEdit.getText().toString();
		// With stored data, an image counts as missing only if its server path is empty and no new
		// file was picked; for example, an existing workCertif with jobCardImgFile null passes.
		if(doctorInfo != null){
			if(doctorInfo.imagePath.equals("") && userImgFile == null){
				ToastUtil2.showToast(this, getString(R.string.please_input_user_img));
				return flag;
			}
			if(doctorInfo.workCertif.equals("") && jobCardImgFile == null){
				ToastUtil2.showToast(this, getString(R.string.please_input_job_img));
				return flag;
			}
			if(doctorInfo.titleCertif.equals("") && gradeImgFile == null){
				ToastUtil2.showToast(this, getString(R.string.please_input_grade_img));
				return flag;
			}
		}else{
			// Without stored data, all three files must be picked; they are checked as head, job
			// card, then title certificate, and only the first missing one is reported.
			if (userImgFile == null) {
				ToastUtil2.showToast(this, getString(R.string.please_input_user_img));
				return flag;
			} else if (jobCardImgFile == null) {
				ToastUtil2.showToast(this, getString(R.string.please_input_job_img));
				return flag;
			} else if (gradeImgFile == null) {
				ToastUtil2.showToast(this, getString(R.string.please_input_grade_img));
				return flag;
			}
		}
		
		// goodAt and medicalEdu are required, while reward and greeting text may be empty.
		if (TextUtils.isEmpty(goodAt)) {
			ToastUtil2.showToast(this, getString(R.string.toast_input_good_at));
		} else if (TextUtils.isEmpty(medicalEdu)) {
			ToastUtil2.showToast(this, getString(R.string.toast_input_doctor_edu));
		} else {
			flag = true;
		}
		
		return flag;
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Once pickType is set, every result goes to that picker regardless of requestCode; only
		// while it is unset does the request-code switch run, and then only for non-null data with
		// RESULT_OK.
		if (pickType.equals(headPickCode)) {
			headImgPicker.onActivityResult(requestCode, resultCode, data);
		} else if (pickType.equals(gradePickCode)) {
			gradePicker.onActivityResult(requestCode, resultCode, data);
		} else if (pickType.equals(jobCardPickCode)) {
			jobCardPicker.onActivityResult(requestCode, resultCode, data);
		}else if(data != null){
			switch (requestCode) {
			case headCode:
				if(resultCode == RESULT_OK){
					if(data.getStringExtra("hospital")!=null){
						hospitalView.setText(data.getStringExtra("hospital"));
					}
				}
				break;
			case jobCardCode:
				if(resultCode == RESULT_OK){
					if (data.getStringExtra("hosOffice") != null) {
						hosOfficeView.setText(data.getStringExtra("hosOffice"));
					}
				}
				break;
			case gradeCode:
				if(resultCode == RESULT_OK){
					if(data.getStringExtra("proName")!=null){
						proNameView.setText(data.getStringExtra("proName"));
					}
				}
				break;
			case areaCode:
				if(resultCode == RESULT_OK){
					if(data.getStringExtra("city")!=null){
						provinceCityView.setText(data.getStringExtra("city"));
					}
				}
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivHeadImg:
		case R.id.tvProName:
			System.out.println("ivHeadImg");
			// pickType is set before showPicker so that the result of this pick reaches this
			// picker in onActivityResult.
			pickType = headPickCode;
			headImgPicker.showPicker("imagePath.jpg");
			break;

		case R.id.ivGrade:
		case R.id.tvGrade:
			System.out.println("ivGrade");
			pickType = gradePickCode;
			gradePicker.showPicker("titleCertif.jpg");
			break;

		case R.id.ivJobCard:
		case R.id.tvJobCard:
			System.out.println("ivJobCard");
			pickType = jobCardPickCode;
			jobCardPicker.showPicker("workCertif.jpg");
			break;

		case R.id.btnNext:
			// Saving happens only when validation passes and doctorInfo is set; fields not edited
			// here come from doctorInfo through nonNull, hospitalId, hospitalName and grade are
			// passed as they are, and the literals "0" and "2" fill the city and sectCD arguments.
			if (validateInputs()) {
				if(doctorInfo != null){
					saveAttestation(drId, doctorInfo.hospitalId, doctorInfo.hospitalName, nonNull(doctorInfo.gbDeptId), nonNull(doctorInfo.provinceId), nonNull(doctorInfo.cityId), nonNull(doctorInfo.name), nonNull(doctorInfo.nickname), nonNull(doctorInfo.sex), userImgFile, gradeImgFile, jobCardImgFile, nonNull(doctorInfo.mobile), nonNull(doctorInfo.email), nonNull(doctorInfo.college), nonNull(doctorInfo.edu), nonNull(doctorInfo.introduction), goodAt, nonNull(doctorInfo.illness), doctorInfo.grade, medicalEdu, rewardText, greetingText, nonNull(doctorInfo.isFree), nonNull(doctorInfo.freeReplyCount), "0", "2", nonNull(doctorInfo.reason));
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // The layout must be set before initialize, because bindViews looks up views in it.
		 setContentView(R.layout.activity_complete_attestation);
		 initialize();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
