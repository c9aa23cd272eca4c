package com.renverix.health.doctor.view;

public interface PositionCallback {

    /**
     * Both implementations shown ignore the coordinates.
     */
    public void onPressAt(float densityX, float densityY);
}
