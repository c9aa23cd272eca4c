/*
 * Opens the check-details screen for a tapped row in MyDoUserLinear's list, reading that panel's
 * doctorCheckList and doActivity and storing the new intent in its intent field.
 */
package com.renverix.health.doctor.custom;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.health.doctor.MyFansCheckDetailsActivity;
import com.renverix.health.doctor.bean.DoctorCheckInfo;

class DoUserItemClickListener implements AdapterView.OnItemClickListener {
    final MyDoUserLinear linear;

    DoUserItemClickListener(MyDoUserLinear linear) {
        this.linear = linear;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The position is shifted down by one before indexing, so row position 1 maps to
        // doctorCheckList index 0.
        DoctorCheckInfo orderInfo = linear.doctorCheckList
                .get(position - 1);
        linear.intent = new Intent(linear.doActivity,
                MyFansCheckDetailsActivity.class);
        linear.intent.putExtra("orderInfo", orderInfo);
        // Started for a result with request code 1002, so the reply reaches doActivity's
        // onActivityResult under that code.
        linear.doActivity.startActivityForResult(linear.intent,
                1002);
    }
}
