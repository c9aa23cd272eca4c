/*
 * Closes the title popup on a row tap, then forwards the tapped MenuItem and its position to the
 * popup's listener when one is registered.
 */
package com.renverix.health.doctor.assitant.custom;

import android.view.View;
import android.widget.AdapterView;

class TitleItemClickListener implements AdapterView.OnItemClickListener{
	
	final TitlePopupWindow popup;
	
	TitleItemClickListener(TitlePopupWindow popup){
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		popup.dismiss();
		// Without a listener, the tap only closes the window.
		if (popup.listener != null) {
			popup.listener.onItemSelected(popup.items.get(position), position);
		}
	}
	
	
}
