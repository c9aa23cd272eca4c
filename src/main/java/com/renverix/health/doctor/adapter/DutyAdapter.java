/*
 * Backs the editable list of duty time slots in UpdateDutyActivity. Each row shows an item's open
 * and close times, and tapping either one opens a time picker through OpenTimeClickListener or
 * CloseTimeClickListener. The row's action text adds on the last row and deletes on other rows,
 * through DutyActionListener. parseTime and isEndAfterStart place hour-minute strings on today's
 * date so that they can seed the picker and be compared.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.UpdateDutyActivity;
import com.renverix.health.doctor.bean.MyDutyItemInfo;
import com.renverix.health.doctor.util.DateUtil;

import java.util.Date;
import java.util.List;

public class DutyAdapter extends BaseAdapter {

    /**
     * Shared with the listeners and time callbacks, which index it by row position; the last
     * element is the entry row for a new slot.
     */
    List<MyDutyItemInfo> items;
    UpdateDutyActivity activity;
    /**
     * Slot that DutyActionListener builds from the last row's text before passing it to the
     * activity.
     */
    MyDutyItemInfo editingItem = null;
    private LayoutInflater inflater;

    /**
     * 构造方法
     *
     * @param activity
     * @param items
     */
    public DutyAdapter(UpdateDutyActivity activity,
                       List<MyDutyItemInfo> items) {
        this.activity = activity;
        this.items = items;
        this.inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /***************************************************************************
     * 业务处理方法
     *
     */
    /**
     * 将时分转化为Date型变量
     *
     * @param t
     * @return
     */
    public Date parseTime(String t) {
        // An empty time gives the current moment; otherwise the hour-minute text, such as 08:30,
        // is placed on today's date with zero seconds and parsed by DateUtil.
        if (t.equals("")) {
            return new Date();
        } else {
            return DateUtil.parseDateTime(DateUtil
                    .formatDate(new Date())
                    + " " + t + ":00");
        }
    }

    /**
     * 判断时间顺序
     *
     * @param open
     * @param close
     * @return
     */
    public boolean isEndAfterStart(String open, String close) {
        boolean result = false;

        Date openD = DateUtil.parseDateTime(DateUtil
                .formatDate(new Date())
                + " " + open + ":00");
        Date closeD = DateUtil.parseDateTime(DateUtil
                .formatDate(new Date())
                + " " + close + ":00");
        // Both times share today's date, so only the clock time decides. Equal times such as 09:00
        // and 09:00 give false, while 08:00 and 17:30 give true.
        if (closeD.getTime() > openD.getTime()) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /***************************************************************************
     * 继承方法
     *
     */
    // 列表项目总个数
    @Override
    public int getCount() {
        return this.items.size();
    }

    // 列表项目
    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    // 列表ID
    @Override
    public long getItemId(int position) {
        return position;
    }

    // 填充列表
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DutyViewHolder vHolder = null;

        if (convertView == null) {

            convertView = this.inflater.inflate(
                    R.layout.list_item_duty_new, null);

            vHolder = new DutyViewHolder(this);

            // 开始时间
            vHolder.openTimeText = (TextView) convertView
                    .findViewById(R.id.tvBegin);

            // 结束时间
            vHolder.closeTimeText = (TextView) convertView
                    .findViewById(R.id.tvEnd);

            // 添加/删除
            vHolder.modelText = (TextView) convertView
                    .findViewById(R.id.tvModel);

            convertView.setTag(vHolder);
        } else {
            vHolder = (DutyViewHolder) convertView.getTag();
        }
        // 当前行
        MyDutyItemInfo item = this.items.get(position);

        vHolder.openTimeText.setText(item.openTime);
        vHolder.closeTimeText.setText(item.closeTime);

        // The last row is the add entry and every earlier row offers delete, matching the position
        // check in DutyActionListener.
        if (position + 1 == this.items.size()) {
            vHolder.modelText.setText("新增");
        } else {
            vHolder.modelText.setText("删除");
        }

        // Listeners are recreated on every bind so that a recycled row acts on its current
        // position and holder.
        vHolder.modelText.setOnClickListener(new DutyActionListener(this,
                vHolder, position));

        // 开始时间
        vHolder.openTimeText.setOnClickListener(new OpenTimeClickListener(this,
                vHolder, position));

        // 结束时间
        vHolder.closeTimeText.setOnClickListener(new CloseTimeClickListener(
                this, vHolder, position));
        return convertView;
    }
}
