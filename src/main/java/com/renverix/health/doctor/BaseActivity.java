/*
 * Registers every subclass instance with the ActivityStack singleton in onCreate and removes it in
 * onDestroy; subclasses that override either method must call super to stay tracked.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.os.Bundle;

import com.renverix.health.doctor.util.ActivityStack;

/**
 * 基类Activity
 *
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

}
