/*
 * Shows the profile of the logged-in doctor. onCreate reads the image base URL and the doctor id
 * from LoginInfo2, binds the views, then calls loadDoctorDetails. That method shows the loading
 * dialog and asks DoctorApi for the record through a DoctorInfoCallback bound to this activity.
 * showDoctorInfo fills the views from the returned DoctorInfo, and the head image URL is built by
 * joining the stored base URL with the record's relative image path.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renverix.health.doctor.bean.DoctorInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.api.DoctorApi;
import com.renverix.health.doctor.util.image.ImageLoadHelper;

public class DoctorDetailsActivity extends Activity implements View.OnClickListener{	
	private ImageView headImage;
	private TextView accountText;
	private TextView nameText;
	private TextView sexText;
	private TextView gradeText;
	private TextView hospitalText;
	private TextView goodText;
	private TextView deptText;
	private TextView introduceText;
	private DisplayImageOptions displayOptions;
	/**
	 * Prefix joined to each doctor's relative image path in showDoctorInfo. It stays empty until
	 * onCreate reads it.
	 */
	private String imageBaseUrl="";
	private String userId="";


	/**
	 * 初始化控件
	 */
	public void initViews()
	{
		// The options are built from the default expert drawable and are passed on every head
		// image display.
		displayOptions = ImageLoadHelper.buildOptions(R.drawable.jkzx_expert_male).build();
		headImage = (ImageView) findViewById(R.id.ivHeadImg);
		accountText = (TextView) findViewById(R.id.tvAcount);
		nameText = (TextView) findViewById(R.id.tvName);
		sexText = (TextView) findViewById(R.id.tvSex);
		gradeText = (TextView) findViewById(R.id.tvGrade);
		hospitalText = (TextView) findViewById(R.id.tvHospital);
		goodText = (TextView) findViewById(R.id.tvGood);
		deptText = (TextView) findViewById(R.id.tvDept);
		introduceText = (TextView) findViewById(R.id.tvIntroduce);
		setListeners();
	}
	
 
	/**
	 * A null record is ignored, so the views keep whatever they showed before.
	 */
	public void showDoctorInfo(DoctorInfo fansInfo)
	{
		if(fansInfo!=null)
		{
		    System.out.println("urlHead + fansInfo.imagePath="+imageBaseUrl+fansInfo.imagePath);
			ImageLoadHelper.displayImage(imageBaseUrl+fansInfo.imagePath, headImage, displayOptions);
			// When the account number is empty the label is not updated, so it keeps its layout
			// text.
			if(!TextUtils.isEmpty(fansInfo.acctNbr))
			accountText.setText("当前账号："+fansInfo.acctNbr);
			nameText.setText(fansInfo.name);
			// Only the code "2" shows female; any other value shows male.
			if(fansInfo.sex.equals("2"))
			sexText.setText("女");
			else
			sexText.setText("男");
			gradeText.setText(fansInfo.gradeName);
			hospitalText.setText(fansInfo.hospitalName);
			goodText.setText(fansInfo.expert);
			introduceText.setText(fansInfo.physicEdu);
			deptText.setText(fansInfo.deptName);
		}
	}
	
	
	/**
	 * 加载医生详情
	 */
	public void loadDoctorDetails(String docterId)
	{
		LoadingDialogUtil.acquire(this, this.getString(R.string.loading));
		DoctorApi.getDoctorInfo(docterId, new DoctorInfoCallback(this));
	}
	
 
	
	public void setListeners()
	{
	   
	}

	@Override
	public void onClick(View view) {
		switch(view.getId())
		{
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_detals_page);
		// Both values are read before initViews and loadDoctorDetails, since the request needs
		// userId and showDoctorInfo later needs the base URL.
		this.imageBaseUrl = LoginInfo2.getImgUrl(this);
		this.userId = LoginInfo2.getDrId(this);
		initViews();
		loadDoctorDetails(userId);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
 

}
