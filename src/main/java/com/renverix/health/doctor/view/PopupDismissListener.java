/*
 * When the popup is dismissed, sets popLineView's sx to 0 and invalidates it; a ViewLineShowPo
 * draws no line while sx is 0.
 */
package com.renverix.health.doctor.view;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final CharView charView;

    PopupDismissListener(CharView charView) {
        this.charView = charView;
    }


    @Override
    public void onDismiss() {
        charView.popLineView.setSx(0);
        charView.popLineView.invalidate();
    }
}
