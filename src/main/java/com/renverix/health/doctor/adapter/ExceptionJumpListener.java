/*
 * Opens LeaveMessageExceptionActivity for one exception row. It passes the clicked record, the
 * whole current list, the row position and the date, keyword and paging state read from the
 * adapter's MyExceptionLinear at click time.
 */
package com.renverix.health.doctor.adapter;

import android.content.Intent;
import android.view.View;

import com.renverix.health.doctor.LeaveMessageExceptionActivity;
import com.renverix.health.doctor.bean.ExceptionInfo;

class ExceptionJumpListener implements View.OnClickListener
{

	final ExceptionAdapter adapter;
	ExceptionJumpListener(ExceptionAdapter a, ExceptionInfo exceptionInfo, int pos)
	{
		this.adapter = a;
		this.info = exceptionInfo;
		this.position = pos;
	}
	
	private final ExceptionInfo info;
	private final int position;
	
	 @Override
     public void onClick(View v)
     {
		 adapter.intent = new Intent(adapter.activity, LeaveMessageExceptionActivity.class);
		 adapter.intent.putExtra("exceptionInfo", info);
		 // The list travels as a Serializable ArrayList, so every ExceptionInfo in it must be
		 // serializable when the intent is sent.
		 adapter.intent.putExtra("listInfo", adapter.exceptionList);
		 adapter.intent.putExtra("startDate", adapter.exceptionLayout.startDate);
		 adapter.intent.putExtra("endDate", adapter.exceptionLayout.endDate);
		 adapter.intent.putExtra("dateType", adapter.exceptionLayout.status);
		 adapter.intent.putExtra("serverCode", adapter.exceptionLayout.keyword);
		 adapter.intent.putExtra("pageNo", adapter.exceptionLayout.pageIndex);
		 adapter.intent.putExtra("mPageCount", adapter.exceptionLayout.totalPages);
		 adapter.intent.putExtra("itemPosition", position);
		 System.out.println("跳转过来的itemPosition="+position);

		 adapter.activity.startActivity(adapter.intent);
		 // Clearing after launch empties the map, so the adapter's next syncCheckStates call
		 // rebuilds it with every position unchecked.
		 adapter.checkedStates.clear();
     }
}
