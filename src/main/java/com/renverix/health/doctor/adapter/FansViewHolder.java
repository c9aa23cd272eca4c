/*
 * Caches one fan row's views, found once when the row is inflated and stored as its tag so
 * recycled rows skip findViewById.
 */
package com.renverix.health.doctor.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FansViewHolder {
    ImageView headImg, vipIcon;
    public CheckBox checkBox;
    RelativeLayout headLayout;
    TextView nickName,sex,age,blood,medicine,askTimes,leave;
    final FansAdapter adapter;
    public FansViewHolder(FansAdapter adapter)
    {
    	this.adapter = adapter;
	}
}
