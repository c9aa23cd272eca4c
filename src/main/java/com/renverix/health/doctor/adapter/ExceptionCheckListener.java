/*
 * Writes a row checkbox's new state into ExceptionAdapter.checkedStates under the position
 * captured at bind time, reading it from the holder's checkbox, the same view that raised the
 * event.
 */
package com.renverix.health.doctor.adapter;

import android.widget.CompoundButton;

//复选框响应事件
class ExceptionCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
	final ExceptionAdapter adapter;
	ExceptionCheckListener(ExceptionAdapter adapter, int position, ExceptionViewHolder holder)
	{
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	private final int position;
	private final ExceptionViewHolder holder;

     @Override
     public void onCheckedChanged(CompoundButton checkBox, boolean checkState){
       adapter.checkedStates.put(position, holder.checkBox.isChecked());
     } 
}
