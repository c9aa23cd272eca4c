/*
 * Any press, wherever it lands, makes the chart's bgView run updateLayout, the same as the refresh
 * callback.
 */
package com.renverix.health.doctor.view;

class CharResetListener implements PositionCallback {
    final CharView charView;

    CharResetListener(CharView charView) {
        this.charView = charView;
    }


    @Override
    public void onPressAt(float x, float y) {
        charView.bgView.updateLayout();
    }
}
