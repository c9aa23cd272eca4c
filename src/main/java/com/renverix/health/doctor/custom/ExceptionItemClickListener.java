/*
 * Opens the detail screen for a tapped exception row. It copies the row's user fields into a new
 * MyFansItem, which is sent to MyFansDetailsActivity as the "fansInfo" extra. Both the item and
 * the intent are kept on the owner rather than in locals, so each tap replaces the previous ones.
 */
package com.renverix.health.doctor.custom;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.health.doctor.MyFansDetailsActivity;
import com.renverix.health.doctor.bean.ExceptionInfo;
import com.renverix.health.doctor.bean.MyFansItem;

class ExceptionItemClickListener implements AdapterView.OnItemClickListener {
	ExceptionItemClickListener(MyExceptionLinear myExceptionLinear) {
		this.owner = myExceptionLinear;
	}

	final MyExceptionLinear owner;

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Positions are shifted down by one before the list is indexed: tapped position 1 reads
		// exceptionList index 0.
		ExceptionInfo cpInfo = owner.exceptionList.get(position - 1);

		owner.fansItem = new MyFansItem();
		owner.fansItem.setUserId(cpInfo.userId);
		owner.fansItem.setUserName(cpInfo.userName);
		owner.fansItem.imagePath = cpInfo.imagePath;
		System.out.println("cpInfo.imagePath=" + cpInfo.imagePath);
		owner.fansItem.birthday = cpInfo.birthday;
		// The account number, acctNbr, fills the mobile field of the passed item.
		owner.fansItem.mobile = cpInfo.acctNbr;
		owner.fansItem.sex = cpInfo.sex;
		owner.fansItem.isVip = cpInfo.isVip;
		owner.fansItem.userId = cpInfo.userId;

		owner.intent = new Intent(owner.activity, MyFansDetailsActivity.class);
		owner.intent.putExtra("fansInfo", owner.fansItem);
		owner.activity.startActivity(owner.intent);
	}
}
