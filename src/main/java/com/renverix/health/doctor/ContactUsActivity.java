/*
 * Lets a user send a contact message made of a phone number and free text. A tap on the send
 * button runs validateInput, which stores the trimmed phone and content in fields; only when it
 * passes does onClick hand those fields to submitContact. submitContact shows the loading dialog
 * and fires the DoctorApi request, passing a ContactUsCallback bound to this activity for the
 * reply.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.DoctorApi;

public class ContactUsActivity extends Activity implements View.OnClickListener{
	private EditText phoneEdit;
	private Button sendButton;
	private EditText contentEdit;
	private String phoneNum="";
	private String content="";
	/**
	 * 初始化控件
	 */
	public void initViews()
	{
		phoneEdit = (EditText)findViewById(R.id.etPhoneNum);
		contentEdit = (EditText) findViewById(R.id.etContent);
		sendButton = (Button)findViewById(R.id.btnSend);
		setListeners();
	}
	
	
	/**
	 * 提交联系我们到网络
	 * @param phoneNum
	 * @param feedBackCont
	 */
	public void submitContact(String phoneNum,String feedBackCont)
	{
		// The loading dialog is acquired before the request starts, so it is already showing when
		// the callback gets this activity.
		LoadingDialogUtil.acquire(this, this.getString(R.string.loading));
		DoctorApi.contactUs(phoneNum, feedBackCont, new ContactUsCallback(this));
	}
	
	/**
	 * 设置控件监听
	 */
	public void setListeners()
	{
		sendButton.setOnClickListener(this);
	}
	
	/**
	 * 验证输入数据
	 */
	public boolean validateInput()
	{
		// The checks run in a fixed order and only the first failure shows a toast. For example,
		// an empty phone field never reaches the length check, and content is checked only once
		// the phone passes.
		boolean result = false;
		// Only the ends are trimmed, so inner spaces count toward the length. For example, "
		// 12345678901 " trims to 11 characters and passes, but "1234 5678901" has 12 and fails.
		phoneNum = phoneEdit.getText().toString().trim();
		content = contentEdit.getText().toString().trim();
		if(TextUtils.isEmpty(phoneNum))
		{
			ToastUtil2.showToast(this, getString(R.string.toast_input_phonenum));
		}
		else if(phoneNum.length()!=11)
		{
			ToastUtil2.showToast(this, getString(R.string.toast_input_phonenum_right));
		}
		else if(TextUtils.isEmpty(content))
		{
			ToastUtil2.showToast(this, getString(R.string.send_data_empty));
		}
		else{
			result = true;
		}
		return result;
	}
	

	@Override
	public void onClick(View view) {
		switch(view.getId())
		{
		case R.id.btnSend:
			// validateInput has just refreshed phoneNum and content, so submitContact sends
			// exactly the values that were checked.
			if(validateInput())
			submitContact(phoneNum,content);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_us_page);
		initViews();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
}
