/*
 * Opens LeaveMessageExceptionActivity from a fan row, wrapping the fan in a new ExceptionInfo that
 * carries only userId and userName.
 */
package com.renverix.health.doctor.adapter;

import android.content.Intent;
import android.view.View;

import com.renverix.health.doctor.LeaveMessageExceptionActivity;
import com.renverix.health.doctor.bean.ExceptionInfo;
import com.renverix.health.doctor.bean.MyFansItem;

class FansLeaveMessageListener implements View.OnClickListener
{
	FansLeaveMessageListener(FansAdapter a, MyFansItem fansInfo)
	{
		this.adapter = a;
		this.fansItem = fansInfo;
	}
	
	private final MyFansItem fansItem;
	final FansAdapter adapter;
	 @Override
	 public void onClick(View v)
	 {
		 // A null item makes the click do nothing.
		 if(fansItem!=null)
		 {
			 adapter.intent = new Intent(adapter.context, LeaveMessageExceptionActivity.class);
			 ExceptionInfo info = new ExceptionInfo();
			 info.userId = fansItem.userId;
			 info.userName = fansItem.userName;
			 adapter.intent.putExtra("exceptionInfo", info);
			 // Marks this launch with intenFrom set to myFansDetail; unlike ExceptionJumpListener,
			 // no list, position or paging extras are added.
			 adapter.intent.putExtra("intenFrom", "myFansDetail");
			 adapter.context.startActivity(adapter.intent);
		 }
	 }
}
