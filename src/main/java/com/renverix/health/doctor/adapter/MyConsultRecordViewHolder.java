/*
 * Holds the looked-up views of one consultation record row, so MyConsultRecordAdapter can rebind a
 * recycled row without another findViewById pass. adapter is the adapter that created it.
 */
package com.renverix.health.doctor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class MyConsultRecordViewHolder {
    public TextView sectionNameView;
    public TextView payTypeView;
    public TextView contentView;
    public TextView dateView;
    public TextView statusView;
    public LinearLayout payTypeBgLayout;
    public TextView expertNameView;
    public TextView expertTitleView;

    final MyConsultRecordAdapter adapter;

    public MyConsultRecordViewHolder(MyConsultRecordAdapter adapter) {
        this.adapter = adapter;
    }
}
