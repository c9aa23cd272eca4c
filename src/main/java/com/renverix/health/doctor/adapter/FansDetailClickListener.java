/*
 * Opens MyFansDetailsActivity for the fan at a stored position and sends it a reduced MyFansItem
 * copy.
 */
package com.renverix.health.doctor.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.renverix.health.doctor.MyFansDetailsActivity;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.util.DateUtil;

class FansDetailClickListener implements View.OnClickListener
{
	
	FansDetailClickListener(FansAdapter a, int pos)
	{
		this.adapter = a;
		this.position = pos;
	}
	
	final FansAdapter adapter;
	private final int position;
	
	 @Override
     public void onClick(View v)
     {
		 adapter.intent = new Intent(adapter.context, MyFansDetailsActivity.class);
		 // Read at click time, so this is whatever sits at that index now, not necessarily the
		 // record the row was bound to.
		 MyFansItem fansInfo = adapter.fansList.get(position);
		 MyFansItem backInfo = new MyFansItem();
		 // The millisecond birthday is converted to DateUtil's formatted string, and an empty one
		 // is left unset; apart from it, only id, mobile, name, sex, age and image path are
		 // copied.
		 if(!TextUtils.isEmpty(fansInfo.getBirthday()))
		 {
			 System.out.println("fansInfo.setBirthday()");
			 backInfo.setBirthday(DateUtil.formatDateTimeString(Long.valueOf(fansInfo.getBirthday())));
		 }
		 backInfo.userId = fansInfo.userId;
		 backInfo.mobile = fansInfo.mobile;
		 backInfo.userName = fansInfo.userName;
		 backInfo.sex = fansInfo.sex;
		 backInfo.age = fansInfo.age;
		 backInfo.imagePath = fansInfo.imagePath;
		 adapter.intent.putExtra("fansInfo", backInfo);
		 adapter.context.startActivity(adapter.intent);
     }
}
