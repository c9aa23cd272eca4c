/*
 * Edits the open and close time ranges for one service day of the logged-in doctor. The MyDutyInfo
 * extra "dutyInfo" supplies the day, its status and the starting rows, which live in dutyItems and
 * are drawn by DutyAdapter inside a DutyLinearLayout whose header view holds the save button.
 * removeItem and updateItem change rows and then rebuild the layout, and updateItem also appends a
 * blank row. Save runs validateAndCollect, which stops at the first bad row with a toast, then
 * sends the open and close times as two parallel lists through editScheduling, with the result
 * going to UpdateDutyCallback.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renverix.health.doctor.adapter.DutyAdapter;
import com.renverix.health.doctor.bean.MyDutyInfo;
import com.renverix.health.doctor.bean.MyDutyItemInfo;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.DutyLinearLayout;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/*
 * 设置值班时间
 */
public class UpdateDutyActivity extends Activity implements View.OnClickListener
{
	private DutyLinearLayout dutyLayout;
	private DutyAdapter dutyAdapter;
	
	private View headerView;
	private Button saveButton;
	private TextView timeText;
	
	/**
	 * The rows shown on screen; the adapter is created over this list, so the edit methods change
	 * it in place.
	 */
	private List<MyDutyItemInfo> dutyItems = new ArrayList<MyDutyItemInfo>();
	private List<MyDutyItemInfo> validItems = new ArrayList<MyDutyItemInfo>();
	private List<String> openTimes = new ArrayList<String>();
	private List<String> closeTimes = new ArrayList<String>();
	private MyDutyItemInfo tempItem = null;
	
	private LayoutInflater inflater = null;
	private MyDutyInfo dutyInfo = null;
	private String doctorId = "";
	
	/**
	 * Maps "1" to "7" onto Monday to Sunday; any other value falls back to the Monday label, so
	 * "3" gives 周三 and "9" gives 周一.
	 */
	public String weekdayName(String weekid)
	{
		return weekid.equals("1") ? "周一" : weekid.equals("2") ? "周二" : weekid.equals("3") ? "周三" :
			weekid.equals("4") ? "周四" : weekid.equals("5") ? "周五" : weekid.equals("6") ? "周六" : weekid.equals("7") ? "周日" : "周一";
	}

	public void readDutyInfo()
	{
		// Without this extra dutyInfo stays null and dutyItems stays empty, and initViews then
		// adds one blank row.
		dutyInfo = (MyDutyInfo)getIntent().getSerializableExtra("dutyInfo");
	
		if(dutyInfo != null)
		{
			// Cleared before copying so rows are not doubled if this runs again; a null timeItems
			// array leaves the list empty.
			dutyItems.clear();
			if(dutyInfo.timeItems != null)
			{
				dutyItems.addAll(Arrays.asList(dutyInfo.timeItems));
			}
		}
	}
	
	/**
	 * The index must lie within dutyItems; the layout is rebuilt with setAdapter after the notify
	 * so the removed row disappears.
	 */
	public void removeItem(int index)
	{
		dutyItems.remove(index);
		dutyAdapter.notifyDataSetChanged();
		dutyLayout.setAdapter(dutyAdapter, headerView, this);
	}
	
	public void updateItem(MyDutyItemInfo item, int index)
	{
		// Only the two times are copied into the existing row. A blank row is then appended, so
		// each update grows the list by one: two rows updated at index 1 become three, the last
		// one blank.
		dutyItems.get(index).openTime = item.openTime;
		dutyItems.get(index).closeTime = item.closeTime;
		
		addEmptyItem();
		dutyAdapter.notifyDataSetChanged();
		dutyLayout.setAdapter(dutyAdapter, headerView, this);
	}
	
	public void saveDuty(String flag, String drId, String schedulingType, String date, List<String> beginTime, List<String> endTime, String status)
	{
		LoadingDialogUtil.acquire(UpdateDutyActivity.this, getString(R.string.loading));
		DoctorApi.editScheduling(flag, drId, schedulingType, date, beginTime, endTime, status, new UpdateDutyCallback(this));
	}
	
	/**
	 * Both times are joined to today's date with ":00" seconds appended and parsed by DateUtil;
	 * the range is valid only when the end is strictly later, so "08:00" to "12:00" passes and
	 * "08:00" to "08:00" fails.
	 */
	public boolean isTimeRangeValid(String tm1, String tm2)
	{
		boolean ret = false;
		String tempDate = DateUtil.formatDate(new Date());
		Date d1 = DateUtil.parseDateTime(tempDate + " " + tm1 + ":00");
		Date d2 = DateUtil.parseDateTime(tempDate + " " + tm2 + ":00");
	
		if(d2.getTime() > d1.getTime())
		{
			ret = true;
			System.out.println("true");
		}
		
		return ret;
	}
	
	private void initViews()
	{
		dutyLayout = (DutyLinearLayout)findViewById(R.id.listLayout);
		// Inflated without a parent; the save button is looked up inside this header, not in the
		// activity layout, so bindListeners must run after this.
		headerView = inflater.inflate(R.layout.list_button_duty, null);
		saveButton = (Button)headerView.findViewById(R.id.btnSave);
		timeText = (TextView)findViewById(R.id.tvTime);
	
		if(dutyInfo != null)
		{
			timeText.setText("时间：" + weekdayName(dutyInfo.serviceDay));
		}
		
		// Guarantees at least one row to edit when the intent brought none.
		if(dutyItems.size() <= 0)
		{
			addEmptyItem();
		}

		dutyAdapter = new DutyAdapter(this, dutyItems);
		dutyLayout.setAdapter(dutyAdapter, headerView, this);
		
		bindListeners();
	}
	
	private void bindListeners()
	{
		saveButton.setOnClickListener(this);
	}
	
	public void addEmptyItem()
	{
		tempItem = new MyDutyItemInfo();
		tempItem.openTime = "";
		tempItem.closeTime = "";
		dutyItems.add(tempItem);
	}

	/**
	 * Copies each row, checks that both times are filled and in order, and on success fills
	 * openTimes and closeTimes. Example: rows 08:00-12:00 and a blank last row give openTimes
	 * ["08:00"], closeTimes ["12:00"] and true. A single blank row shows the start-time toast and
	 * returns false, as does a row with a start but no end, which shows the end-time toast.
	 */
	public boolean validateAndCollect()
	{
		boolean ret = false;
		// The three result lists are cleared on every call so a second save does not resend
		// earlier ranges.
		openTimes.clear();
		closeTimes.clear();
		validItems.clear();
		
		int len = dutyItems.size();
		
		for(int i = 0; i < len; i ++)
		{
			tempItem = new MyDutyItemInfo();
			tempItem.openTime = dutyItems.get(i).openTime;
			tempItem.closeTime = dutyItems.get(i).closeTime;
			
			// a trailing empty row (other than the first) is ignored
			if(i != 0 && i == (len - 1))
			{
				System.out.println("11111111111111111111111");
				if(tempItem.openTime.equals("") && tempItem.closeTime.equals(""))
				{
					break;
				}
			}
				
			System.out.println("22222222222222");
			if(!tempItem.openTime.equals(""))
			{
				if(!tempItem.closeTime.equals(""))
				{
					if(isTimeRangeValid(tempItem.openTime, tempItem.closeTime))
					{
						validItems.add(tempItem);
					}
					else
					{
						ToastUtil2.showToast(this, "结束时间必须大于开始时间");
						return ret;
					}
				}
				else
				{
					ToastUtil2.showToast(this, "输入结束时间");
					return ret;
				}
			}
			else
			{
				ToastUtil2.showToast(this, "输入开始时间");
				return ret;
			}
		}
		
		// validItems keeps row order, so index i of openTimes and closeTimes always belongs to the
		// same range.
		len = validItems.size();
		
		for(int i = 0; i < len; i ++)
		{
			openTimes.add(validItems.get(i).openTime);
			closeTimes.add(validItems.get(i).closeTime);
		}
		
		ret = true;
		return ret;
	}
	
	@Override
	public void onClick(View v)
	{
		
		switch (v.getId())
		{
		case R.id.btnSave:
			if(validateAndCollect())
			{
				// Reads serviceDay and status from dutyInfo, so this path relies on the dutyInfo
				// extra having been present.
				saveDuty("0", doctorId, "0", dutyInfo.serviceDay, openTimes, closeTimes, dutyInfo.status);
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_duty_page);
		
		inflater = LayoutInflater.from(this);
		// The doctor id is read once here and sent with every save from this screen.
		doctorId = LoginInfo2.getDrId(this);

		readDutyInfo();
		
		initViews();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
}
