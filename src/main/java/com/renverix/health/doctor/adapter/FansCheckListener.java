/*
 * Stores a fan row's checkbox state into FansAdapter.checkedStates under the position captured at
 * bind time, reading the value from the holder's checkbox.
 */
package com.renverix.health.doctor.adapter;

import android.widget.CompoundButton;

class FansCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
	final FansAdapter adapter;
	FansCheckListener(FansAdapter adapter, int position, FansViewHolder holder)
	{
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	private final int position;
	private final FansViewHolder holder;

     @Override
     public void onCheckedChanged(CompoundButton checkBox, boolean checkState){
       adapter.checkedStates.put(position, holder.checkBox.isChecked());
     } 
}
