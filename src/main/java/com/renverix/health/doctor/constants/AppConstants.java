/*
 * Process-wide settings: storage paths fixed when the class loads, plus mutable static flags and
 * key strings that every reader in the process shares.
 */
package com.renverix.health.doctor.constants;

import android.os.Environment;

public class AppConstants {
    /**
     * Concatenating the File gives its path string, so rootDir is that directory followed by
     * /.Health/, computed once.
     */
    public static final String rootDir = Environment
            .getExternalStorageDirectory() + "/.Health/";
    /**
     * Relies on rootDir being initialised first, which the textual order of static fields
     * guarantees.
     */
    public static final String logDir = rootDir + "log/";
    /**
     * Non-final and false by default; any code may change them at runtime.
     */
    public static boolean debugEnabled = false;
    public static boolean betaEnabled = false;
    public static int versionIndex = 1;
    public static boolean offlineMode = false;
    public static boolean autoLogin = false;
    public static boolean pushEnabled = false;
    public static boolean voiceEnabled = false;
    public static boolean cacheEnabled = false;

    public static boolean updateChecked = false;

    public static String jkzlOneOrderedKey = "jkzl_01_is_ordered";
    public static String jkzlTwoOrderedKey = "jkzl_02_is_ordered";
    public static String jkzlThreeOrderedKey = "jkzl_03_is_ordered";
    
    
    /**
     * The numbered values are strings "1" to "11", not ints, so compare them with equals.
     */
    public static String firstValue = "1";
    public static String secondValue = "2";
    public static String thirdValue = "3";
    public static String fourthValue = "4";
    public static String fifthValue = "5";
    public static String sixthValue = "6";
    public static String seventhValue = "7";
    public static String eighthValue = "8";
    public static String ninthValue = "9";
    public static String tenthValue = "10";
    public static String eleventhValue = "11";
    
    public static String notificationEnabledKey = "IS_KW_BS_NOTIFICATION_ENABLE";
    
    public static String fromNotificationKey = "IS_KW_BS_FROM_NOTIFICATION";
}
