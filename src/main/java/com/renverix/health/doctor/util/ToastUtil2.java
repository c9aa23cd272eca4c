/*
 * showToast inflates common_info_tips as the view of a short toast centred on screen, with the
 * message in its text view. showProgressDialog builds and shows a TipProgressDialog and returns it
 * so the caller can dismiss it.
 */
package com.renverix.health.doctor.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renverix.health.doctor.R;

public class ToastUtil2 {
    public static void showToast(Context context, String message) {

        Toast toast = new Toast(context);// 获取Toast实例
        toast.setGravity(Gravity.CENTER, 0, 0);// 设置Toast显示位置，居中
        toast.setDuration(Toast.LENGTH_SHORT);// 设置显示时间
        LayoutInflater inflater = LayoutInflater.from(context);
        View common_tips_view = inflater.inflate(R.layout.common_info_tips,null);
        TextView tv = (TextView)common_tips_view.findViewById(R.id.common_tips);
        tv.setText(message);
        toast.setView(common_tips_view);
        toast.show();
    }

    /**
     * 带加载框提示
     */

    public static TipProgressDialog showProgressDialog(Context context, String message) {
        TipProgressDialog progressDialog = new TipProgressDialog(context,message);
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog can be cancelled, for example by the back key, but a touch outside it does
        // not close it.
        progressDialog.setCancelable(true);
        progressDialog.show();
        return progressDialog;
    }


}
