/*
 * Drives the badge on the main tab host from two broadcasts. "com.action.refresh.view" stores the
 * sent MessageInfo and shows amountText when any of its ask, exception, userCheck or report flags
 * is true. "com.action.refresh.son" hides the badge.
 */
package com.renverix.health.doctor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renverix.health.doctor.bean.MessageInfo;

/**
 * 广播消息刷新显示
 *
 */
class HealthMainBroadcastReceiver extends BroadcastReceiver {
	
	HealthMainBroadcastReceiver(HealthMainTabHost host) {
		this.host = host;
	}
	
	final HealthMainTabHost host;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		System.out.println("HealthMainTabHost收到广播");
		// intent.getAction() must not be null, since equals is called on it.
		if(action.equals("com.action.refresh.view")) {
			 // The message is stored on the host even when it is null; a message with all four
			 // flags false leaves the badge as it was.
			 host.messageInfo = (MessageInfo) intent.getSerializableExtra("messageInfo");
            if(host.messageInfo!=null){
           	 System.out.println("HealthMainTabHost收到广播----------------------------------");
           	 if(host.messageInfo.ask == true || host.messageInfo.exception ==true || host.messageInfo.userCheck ==true || host.messageInfo.report ==true){
           		 host.amountText.setVisibility(android.view.View.VISIBLE);
           	 }
            }
		} else if (action.equals("com.action.refresh.son")) {
			System.out.println("HealthMainTabHost Father收到广播----------------------------------");
			host.amountText.setVisibility(android.view.View.GONE);
			System.out.println("tvAmounts消失了");
		}
	}


}
