/*
 * Zero-pads numbers below 10 to two digits: 7 gives "07", and 12 stays "12".
 */
package com.renverix.health.doctor.util;

/**
 * 填充帮助类
 */
public class PaddingUtil {
    public static String padTwoDigits(int num) {
        return num < 10 ? "0" + num : String.valueOf(num);
    }

}
