/*
 * Position callback that ignores the press coordinates and makes the chart's bgView update its
 * layout.
 */
package com.renverix.health.doctor.view;

class CharRefreshListener implements PositionCallback {
    final CharView charView;

    CharRefreshListener(CharView charView) {
        this.charView = charView;
    }


    @Override
    public void onPressAt(float x, float y) {
        charView.bgView.updateLayout();
    }
}
