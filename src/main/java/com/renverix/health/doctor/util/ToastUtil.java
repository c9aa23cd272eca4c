/*
 * Shows a message in a short-duration Toast using the given context, through one static helper
 * with no state.
 */
package com.renverix.health.doctor.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    /**
     * 弹出Toast消息
     *
     * @param pContext
     * @param pMsg
     */
    public static void showToast(Context pContext, String pMsg) {
        Toast.makeText(pContext, pMsg, Toast.LENGTH_SHORT).show();
    }
}
