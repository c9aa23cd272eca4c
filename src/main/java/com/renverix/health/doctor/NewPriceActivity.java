/*
 * Screen for adding one service price of mod "2". init reads the doctor id, binds views and click
 * handlers and builds the selection popup. It then requests the limits through LimitCallback and
 * the type "2" plan list through NewPriceCallback. The plus and minus buttons step the number in
 * numberText between minNumber and maxNumber. Save sends the doctor id, pid, mod "2", that number
 * and the price text to addOneService, answered through AddPriceCallback.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.bean.PriceInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.SelectPopup;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.List;

public class NewPriceActivity extends Activity implements View.OnClickListener {

	private ImageButton addButton;
	private ImageButton minusButton;
	private ImageView selectImage;
	/**
	 * Holds the chosen price name; save sends it as pname and refuses an empty value.
	 */
	TextView priceText;
	private TextView numberText;
	private LinearLayout parentLayout;
	private Button saveButton;
	SelectPopup selectPopup;
	List<PriceInfo> priceInfos = new ArrayList<PriceInfo>();
	private PriceInfo selectedPriceInfo = null;
	private String userId = "";
	String pid = "";
	/**
	 * -1 means the limit is not known yet; while a bound is -1, its button leaves the number
	 * unchanged.
	 */
	int maxNumber = -1;
	int minNumber = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_price_page);
		init();

	}

	public void init() {
		userId = LoginInfo2.getDrId(this);
		findViews();
		initPopup();
		loadPriceList();
		loadPriceTypes("2");
	}

	private void initPopup() {
		// Takes parentLayout's width at call time, and in onCreate the layout has not been
		// measured yet, so onClick builds a fresh popup with the measured width before each
		// showing.
		selectPopup = new SelectPopup(NewPriceActivity.this, parentLayout.getWidth(), new PriceItemClickListener(this),
				"new_price_update");
	}

	public void loadPriceTypes(String mod) {
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		DoctorApi.getPlanList(mod, userId, "", new NewPriceCallback(this));
	}

	public void savePrice(String doctor_id, String pid, String mod, String pnumber, String pname) {
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		DoctorApi.addOneService(doctor_id, pid, mod, pnumber, pname, new AddPriceCallback(this));
	}

	public void findViews() {
		addButton = (ImageButton) findViewById(R.id.btnJia);
		minusButton = (ImageButton) findViewById(R.id.btnJian);
		priceText = (TextView) findViewById(R.id.tvPrice);
		numberText = (TextView) findViewById(R.id.tvNumber);
		selectImage = (ImageView) findViewById(R.id.ivSelect);
		parentLayout = (LinearLayout) findViewById(R.id.lyView);
		saveButton = (Button) findViewById(R.id.btnSave);
		bindClicks();
	}

	public void  loadPriceList(){
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		DoctorApi.getPrivateDoctorLimit(new LimitCallback(this));
	}
	
	public void bindClicks() {
		selectImage.setOnClickListener(this);
		addButton.setOnClickListener(this);
		minusButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}

	public boolean validatePrice() {
		boolean bl = true;
		if (priceText.getText().equals("")) {
			bl = false;
			ToastUtil2.showToast(this, "请输入价格");
		}

		return bl;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivSelect:
			// The popup is offered only once plan entries are present in priceInfos.
			if (priceInfos.size() > 0) {
				initPopup();
				selectPopup.updatePriceUpdateList(parentLayout, priceInfos);
			}

			break;
		case R.id.btnSave:
			if (validatePrice()) {
				// Sends numberText as displayed, so the saved count is whatever the stepper
				// buttons left there.
				savePrice(userId, pid, "2", numberText.getText().toString(), priceText.getText().toString());
			}

			break;
		case R.id.btnJian:
			// 仅在限值已加载时调整数量
			int number33 = Integer.valueOf(numberText.getText().toString()).intValue();
			if (minNumber != -1) {
				if (number33 > minNumber) {
					number33--;
				}
			}
			
			numberText.setText(number33 + "");
			break;
		case R.id.btnJia:
			// Example: with maxNumber 10, a display of 9 becomes 10, and 10 stays 10. numberText
			// must hold a valid integer, or Integer.valueOf throws.
			int number22 = Integer.valueOf(numberText.getText().toString()).intValue();
			if (maxNumber != -1) {
				if (number22 < maxNumber) {
					number22++;
				}
			}
			numberText.setText(number22 + "");
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
