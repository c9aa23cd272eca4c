/*
 * Shows a body fat guide as a web page with two views switched by left and right arrows. onCreate
 * reads the user id, finds the views and requests the guide for type "1", and
 * WeightFatIndexCallback receives the reply. Taps do nothing until fatIndexInfo is non-null. After
 * that, each arrow loads imagePath1 or imagePath2 into the WebView and leaves only the opposite
 * arrow visible.
 */
package com.renverix.health.doctor.assitant.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.WeightFatIndexInfo;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.TipProgressDialog;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.HealthDataApi;

/**
 * 描述：脂肪指南页面
 * 
 */
public class WeightFatIndexActivity extends Activity implements
		View.OnClickListener {
	/** 切换标题按钮 */
	private ImageView showImage;
	private String userId;
	WeightFatIndexInfo fatIndexInfo = null;
	 TipProgressDialog loadingDialog;
	private  ImageView rightButton;
	private  ImageView leftButton;
	WebView webView;
	private String defaultType = "1";

	final void loadWebPage(WebView webview, String url) {
		// The client and settings are reapplied on every call before loading, so each page gets
		// zoom, file access, single-column layout and UTF-8 as the default encoding.
		webview.setWebViewClient(new FatIndexWebViewClient(this));
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setSupportZoom(true);
		webview.getSettings().setAllowFileAccess(true);
		webview.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webview.getSettings().setDefaultTextEncodingName("utf-8");
		webview.loadUrl(url);
	}

	private void initViews() {
		showImage = (ImageView) findViewById(R.id.ivShow);
		showImage.setVisibility(View.VISIBLE);
		rightButton=(ImageView)findViewById(R.id.ivRight);
		rightButton.setVisibility(View.VISIBLE);
		leftButton=(ImageView)findViewById(R.id.ivLeft);
		leftButton.setVisibility(View.GONE);
		webView = (WebView) findViewById(R.id.webview);
		setListeners();
	}

	@Override
	public void onClick(View v) {
		// Taps are ignored until the guide info exists. A null or empty path returns early and
		// leaves the current page and arrows as they were.
		if (fatIndexInfo == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.ivLeft:
			if ((fatIndexInfo.imagePath1 == null)
					|| (fatIndexInfo.imagePath1.equals(""))) {
				return;
			}
			// The first view hides the left arrow and shows the right one, and the second view
			// does the reverse, so exactly one arrow is visible after either tap.
			rightButton.setVisibility(View.VISIBLE);
			showImage.setImageResource(R.drawable.btn1_weight_selected);
			leftButton.setVisibility(View.GONE);
			loadWebPage(webView, fatIndexInfo.imagePath1);
			break;
		case R.id.ivRight:
			if ((fatIndexInfo.imagePath2 == null)
					|| (fatIndexInfo.imagePath2.equals(""))) {
				return;
			}
			rightButton.setVisibility(View.GONE);
			leftButton.setVisibility(View.VISIBLE);
			showImage.setImageResource(R.drawable.btn2_weight_selected);
			loadWebPage(webView, fatIndexInfo.imagePath2);
			break;
		}
	}

	public void setListeners() {
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

	public void requestFatIndex(String type) {
		// The progress dialog is kept in loadingDialog before the request for the given type is
		// sent.
		loadingDialog = ToastUtil2.showProgressDialog(this,
				 getString(R.string.loading));
		HealthDataApi.getBodyFatIndex(userId,type,new WeightFatIndexCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_fat_index);
		// userId must be read before requestFatIndex sends it, and initViews must run before it so
		// the views exist when the reply arrives.
		userId=LoginInfo2.getAssistantPhoneNum(this);
		initViews();
		requestFatIndex(defaultType);
	}
}
