/*
 * Caches one free-ask row's views for FreeAskAdapter, so a recycled row is rebound by setting
 * texts instead of looking its views up again.
 */
package com.renverix.health.doctor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class FreeAskViewHolder {
    LinearLayout questionsLayout;
    TextView deptView;
    TextView contentView;
    TextView dateView;
    TextView userView;
    TextView sexView;
    TextView ageView;
    
    final FreeAskAdapter adapter;
    
    FreeAskViewHolder(FreeAskAdapter adapter) {
        this.adapter = adapter;
    }
}
