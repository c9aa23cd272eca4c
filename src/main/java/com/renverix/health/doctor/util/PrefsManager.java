/*
 * Process-wide wrapper over the SharedPreferences file "health", with string and boolean getters
 * and setters. getInstance must run first, because it fills the static prefs and editor that every
 * instance method reads.
 */
package com.renverix.health.doctor.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {

    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    private String firstValue = "0";
    private String secondValue = "0";
    private static PrefsManager instance = null;

    /**
     * Only the first call's context is used; later calls return the same instance and ignore their
     * argument.
     */
    public static synchronized PrefsManager getInstance(Context mContext) {
        if (instance == null) {
            instance = new PrefsManager();
            prefs = mContext.getSharedPreferences("health",
                    Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
        return instance;
    }


    public String getString(String key) {
        // A missing key reads as the empty string.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // commit writes to disk synchronously on the calling thread.
        editor.putString(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).commit();
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
}
