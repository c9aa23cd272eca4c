/*
 * Maps a tap in PedometerActivity's function menu to a chart type. It closes the menu, records the
 * chosen position, and asks tailView to load chart code 1 to 4 according to the item's label.
 */
package com.renverix.health.doctor.assitant.activity;

import android.view.View;
import android.widget.AdapterView;

class PedometerItemClickListener implements AdapterView.OnItemClickListener {
    final PedometerActivity activity;
    PedometerItemClickListener(PedometerActivity a) { activity = a; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.functionMenu.dismiss();
        activity.menuPosition = position;
        // Matching uses the label text, not the position, so the item 距离 loads chart "2" wherever
        // it sits. An unmatched label loads nothing, but menuPosition is still updated.
        if (activity.menuItems.get(position).equals("步数")) {
            activity.tailView.loadChart("1");
        } else if (activity.menuItems.get(position).equals("距离")) {
            activity.tailView.loadChart("2");
        } else if (activity.menuItems.get(position).equals("消耗能量")) {
            activity.tailView.loadChart("3");
        } else if (activity.menuItems.get(position).equals("数据列表")) {
            activity.tailView.loadChart("4");
        }
    }
}
