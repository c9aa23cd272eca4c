/*
 * Row click handler for SearchFansListActivity's list. It reads the FansSelectViewHolder stored as
 * the row view's tag and toggles its checkbox, so a tap anywhere on the row flips that row's
 * check.
 */
package com.renverix.health.doctor;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.health.doctor.adapter.FansSelectViewHolder;

class FansItemClickListener2 implements AdapterView.OnItemClickListener {
    final SearchFansListActivity activity;

    FansItemClickListener2(SearchFansListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FansSelectViewHolder holder = (FansSelectViewHolder) view.getTag();
        holder.checkBox.toggle();
    }
}
