/*
 * Handles a tap in the sports title popup. It closes the popup first, then passes the tapped
 * MenuItem and its position to the registered listener, if there is one.
 */
package com.renverix.health.doctor.assitant.custom;

import android.view.View;
import android.widget.AdapterView;

class SportsTitleItemClickListener implements AdapterView.OnItemClickListener{
	
	final SportsTitlePopupWindow popup;
	
	SportsTitleItemClickListener(SportsTitlePopupWindow popup){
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
