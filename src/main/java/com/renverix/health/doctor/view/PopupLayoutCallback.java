/*
 * Builds the popup content for one reading. It inflates pop_layout, fills its three text views and
 * passes the view, with the tap position, to the chart's showPopup.
 */
package com.renverix.health.doctor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renverix.health.doctor.R;

class PopupLayoutCallback implements PopupCallback {
    final CharView charView;
    private final Context context;

    PopupLayoutCallback(CharView charView, Context context) {
        this.charView = charView;
        this.context = context;
    }


    @Override
    public void showPopup(float sx, float sy, float xQ, int overdraught, int underdraught, int pulse, String time) {

        View v = LayoutInflater.from(context).inflate(R.layout.pop_layout, null);
        TextView t_xueya = (TextView) v.findViewById(R.id.t_xueya);
        TextView t_maibo = (TextView) v.findViewById(R.id.t_maibo);
        TextView t_time = (TextView) v.findViewById(R.id.t_time);
        // Shows 130 and 85, for example, as "130/85". The pulse gets + "" so that setText receives
        // text, because setText(int) would look up a string resource instead.
        t_xueya.setText(overdraught + "/" + underdraught);
        t_maibo.setText(pulse + "");
        t_time.setText(time);

        charView.showPopup(sx, sy, xQ, v);
    }
}
