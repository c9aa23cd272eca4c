/*
 * Handles a pick from MyDoActivity's filter popup, where the clicked filterLayout's id decides
 * which field the chosen label sets. Status picks set dateRange, date picks set orderStatus and
 * clear orderType and sortType, and payment picks set askType. Most picks reload the list, and the
 * popup is dismissed after every pick.
 */
package com.renverix.health.doctor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

class StatusFilterItemClickListener implements AdapterView.OnItemClickListener {
    final MyDoActivity activity;
    /**
     * Header label that shows the current choice for this filter.
     */
    private final TextView filterView;
    private final LinearLayout filterLayout;

    StatusFilterItemClickListener(MyDoActivity activity, LinearLayout filterLayout, TextView filterView) {
        super();
        this.activity = activity;
        this.filterLayout = filterLayout;
        this.filterView = filterView;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Labels are compared against fixed Chinese strings, so selectItems must hold these exact
        // texts.
        String item = activity.selectItems.get(position);
        // showLoading tells the list callback to dismiss the loading dialog when the reload
        // returns. Pull-to-load stays disabled until that callback enables it again.
        activity.showLoading = true;
        activity.listView.setPullLoadEnable(false);
        switch (filterLayout.getId()) {
            case R.id.lyStatus:
                filterView.setText(activity.selectItems.get(position));
                // For example, 待回复 (awaiting reply) gives dateRange "1", 已回复 "2" and 已解决 "4"; 全部状态
                // and any other label clear it.
                if (item.equals("待回复")) {
                    activity.dateRange = "1";
                } else if (item.equals("已回复")) {
                    activity.dateRange = "2";
                } else if (item.equals("已解决")) {
                    activity.dateRange = "4";
                } else if (item.equals("全部状态")) {
                    activity.dateRange = "";
                } else {
                    activity.dateRange = "";
                }
                activity.reloadList();
                break;

            case R.id.lyDate:
                if (item.equals("最近一周")) {
                    activity.orderStatus = "0";
                    activity.orderType = "";
                    activity.sortType = "";
                    filterView.setText(activity.selectItems.get(position));
                    activity.reloadList();
                } else if (item.equals("最近一个月")) {
                    activity.orderStatus = "1";
                    activity.orderType = "";
                    activity.sortType = "";
                    filterView.setText(activity.selectItems.get(position));
                    activity.reloadList();
                } else if (item.equals("最近三个月")) {
                    activity.orderStatus = "2";
                    activity.orderType = "";
                    activity.sortType = "";
                    filterView.setText(activity.selectItems.get(position));
                    activity.reloadList();
                } else if (item.equals("自定义")) {
                    // 自定义 (custom) opens the date picker without reloading. The reload and date
                    // text come from DateSelectCallback once a date is picked.
                    activity.showDatePicker();
                } else {
                    activity.askType = "";
                }
                break;

            case R.id.lyPayType:
                filterView.setText(activity.selectItems.get(position));
                // 免费咨询 (free) maps to askType "1", 付费咨询 (paid) to "2", and everything else to
                // empty.
                if (item.equals("免费咨询")) {
                    activity.askType = "1";
                } else if (item.equals("付费咨询")) {
                    activity.askType = "2";
                } else if (item.equals("全部类型")) {
                    activity.askType = "";
                } else {
                    activity.askType = "";
                }
                activity.reloadList();
                break;
        }
        activity.selectPopup.dismiss();
    }
}
