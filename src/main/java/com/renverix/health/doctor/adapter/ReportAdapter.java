/*
 * Lists reports (ReportInfo) with name, content, first advice, time, period label, VIP marker and
 * avatar, plus a checkbox and an expandable edit panel per row. Row state lives in the adapter,
 * keyed by position: checkedStates holds each checkbox value, and selectedPosition with
 * expandedFlags marks the one row whose edit panel is open. syncCheckedStates or checkAll fill
 * checkedStates. resetExpanded sizes expandedFlags and must run whenever the list grows, because
 * bindEditState indexes that array by position. The listener classes in this package read and
 * write these fields. sendReports sends report ids in one batch request whose result goes to
 * SendCallback.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renverix.health.doctor.MyDoActivity;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.bean.ReportInfo;
import com.renverix.health.doctor.bean.ReportInfoItem;
import com.renverix.health.doctor.custom.MyReportLinear;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.api.DoctorApi;
import com.renverix.health.doctor.util.image.ImageLoadHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ReportAdapter extends BaseAdapter {
    private List<String> pendingIds = new ArrayList<String>();

    /**
     * Scratch item that ReportDetailClickListener overwrites on each row-header click.
     */
    MyFansItem fansItem = null;

    List<String> selectedIds = new ArrayList<String>();
    /**
     * Scratch intent shared by the row listeners; each click overwrites it before starting an
     * activity.
     */
    Intent intent = null;

    /**
     * Prefix from LoginInfo2.getImgUrl; each avatar URL is this prefix followed by the report's
     * imagePath.
     */
    private String imageBaseUrl = "";

    private DisplayImageOptions imageOptions;

    /**
     * Checkbox value per row position; getView restores only the positions present here.
     */
    public HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
    private LayoutInflater inflater;
    MyReportLinear reportView = null;

    /* 当前选中的Item */
    int selectedPosition;
    /* 保存Item展开或者收缩的标志数组 */
    boolean expandedFlags[];
    /* list集合 */
    ArrayList<ReportInfo> reports = new ArrayList<ReportInfo>();

    MyDoActivity activity;

    public ReportAdapter(MyDoActivity activity, ArrayList<ReportInfo> reports,
            MyReportLinear reportView) {
        this.activity = activity;
        this.reports = reports;
        this.reportView = reportView;

        imageOptions = ImageLoadHelper.buildOptions(
                R.drawable.jkzx_user_male).build();

        imageBaseUrl = LoginInfo2.getImgUrl(activity);
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void syncCheckedStates(List<ReportInfo> reports) {
        System.out.println("isSelected.size()=" + checkedStates.size());
        // An empty map is filled with false for every report. Otherwise existing entries are kept,
        // and only the positions from the current size up to reports.size() get false. Example: 10
        // entries and 25 reports add keys 10 to 24; 30 entries and 25 reports add nothing.
        if (checkedStates.size() <= 0) {
            checkedStates = new HashMap<Integer, Boolean>();
            for (int i = 0; i < reports.size(); i++) {
                checkedStates.put(i, false);
            }
        } else {
            for (int j = checkedStates.size(); j < reports.size(); j++) {
                checkedStates.put(j, false);
            }
        }
    }

    /**
     * 重置选中位置以及展开状态
     */
    public void resetExpanded(List<ReportInfo> reportItems) {
        // -1 matches no position, so after the refresh every row binds collapsed.
        selectedPosition = -1;
        // The new array must cover every position getView will bind; Java already zero-fills it,
        // so the loop only restates false.
        expandedFlags = new boolean[reportItems.size()];
        for (int i = 0; i < expandedFlags.length; i++) {
            expandedFlags[i] = false;
        }
        notifyDataSetChanged();
    }

    public void checkAll(List<ReportInfo> reports) {
        // A new map replaces the old one, so entries past reports.size() are dropped and each kept
        // position becomes true; visible checkboxes change only after the list is refreshed.
        checkedStates = new HashMap<Integer, Boolean>();
        for (int i = 0; i < reports.size(); i++) {
            checkedStates.put(i, true);
        }
    }

    public void sendReports(List<String> ids) {
        // The loading dialog is shown before the request starts; SendCallback, built with this
        // adapter, receives the result.
        LoadingDialogUtil.acquire(activity, activity.getString(R.string.loading));
        DoctorApi.batchSend(ids, new SendCallback(this));
    }

    @Override
    public int getCount() {
        return reports.size();
    }

    @Override
    public Object getItem(int index) {
        return reports.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    /**
     * 绑定编辑状态
     */
    private void bindEditState(ItemHolder holder, int position, ReportInfo reportInfo) {

        // Only the row at selectedPosition shows its edit panel, and its flag is set; every other
        // bound row has its flag cleared. ReportExpandClickListener reads these flags to choose
        // between collapsing and expanding.
        if (selectedPosition == position) {
            expandedFlags[position] = true;
            holder.leftLayout.setVisibility(View.VISIBLE);
        } else {
            expandedFlags[position] = false;
            holder.leftLayout.setVisibility(View.GONE);
        }
        // These three listeners are rebuilt on every bind. rightLayout toggles the edit panel,
        // countView opens EditReportActivity, and priceView gets a ReportClickListener for this
        // report.
        holder.rightLayout.setOnClickListener(new ReportExpandClickListener(this, position));

        holder.countView.setOnClickListener(new EditReportClickListener(this, position));

        holder.priceView.setOnClickListener(new ReportClickListener(this, reportInfo));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_report, null);

            itemHolder = new ItemHolder(this);
            itemHolder.nameView = (TextView) convertView
                            .findViewById(R.id.tvNickName);
            itemHolder.timeView = (TextView) convertView.findViewById(R.id.tvDate);
            itemHolder.contentView = (TextView) convertView
                            .findViewById(R.id.tvReport);
            itemHolder.statusView = (TextView) convertView.findViewById(R.id.tvType);
            itemHolder.replyView = (TextView) convertView
                            .findViewById(R.id.tvAdvice);
            itemHolder.countView = (TextView) convertView.findViewById(R.id.tvEdit);
            itemHolder.priceView = (TextView) convertView.findViewById(R.id.tvSend);
            itemHolder.arrowView = (ImageView) convertView
                            .findViewById(R.id.ivVip);
            itemHolder.avatarView = (ImageView) convertView
                            .findViewById(R.id.ivHeadImg);
            itemHolder.checkBox = (CheckBox) convertView
                            .findViewById(R.id.cbSelect);
            itemHolder.leftLayout = (LinearLayout) convertView
                            .findViewById(R.id.lyEdit);
            itemHolder.rightLayout = (LinearLayout) convertView
                            .findViewById(R.id.lyClick);
            itemHolder.rootLayout = (RelativeLayout) convertView
                            .findViewById(R.id.rlHead);
            // Newly inflated rows start with the edit panel hidden; bindEditState sets it again on
            // every bind.
            itemHolder.leftLayout.setVisibility(View.GONE);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }

        ReportInfo reportInfo = reports.get(position);

        if (!TextUtils.isEmpty(reportInfo.userName)) {
            itemHolder.nameView.setText(reportInfo.userName);
        } else {
            itemHolder.nameView.setText("");
        }

        if (!TextUtils.isEmpty(reportInfo.rptCont)) {
            itemHolder.contentView.setText("报告:" + reportInfo.rptCont);
        } else {
            itemHolder.contentView.setText("");
        }

        // Cleared first, so a recycled row never shows another report's advice when this one has
        // no advice of type "1".
        itemHolder.replyView.setText("");
        if (reportInfo.adviseList != null
                && reportInfo.adviseList.length > 0) {
            List<ReportInfoItem> adviseList = Arrays
                    .asList(reportInfo.adviseList);
            // Only the first advice with adviseType "1" is shown; the loop breaks there, even if
            // that advice's text is empty.
            for (int i = 0; i < adviseList.size(); i++) {
                ReportInfoItem item = adviseList.get(i);
                if (item.adviseType.equals("1")) {
                    if (!TextUtils.isEmpty(item.adviseCont)) {
                        itemHolder.replyView.setText("建议:" + item.adviseCont);
                    } else {
                        itemHolder.replyView.setText("");
                    }
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(reportInfo.createTime)) {
            itemHolder.timeView.setText(reportInfo.createTime);
        } else {
            itemHolder.timeView.setText("");
        }

        if (!TextUtils.isEmpty(reportInfo.bizType)) {
            // bizType "1", "2" and "3" map to the daily, weekly and monthly labels.
            if (reportInfo.bizType.equals("1")) {
                itemHolder.statusView.setText("日报");
            } else if (reportInfo.bizType.equals("2")) {
                itemHolder.statusView.setText("周报");
            } else if (reportInfo.bizType.equals("3")) {
                itemHolder.statusView.setText("月报");
            }

        } else {
            itemHolder.statusView.setText("");
        }

        // isVip "1" shows arrowView and colours the name red_doctor; "0" or an empty value hides
        // it and uses black_doctor.
        if (!TextUtils.isEmpty(reportInfo.isVip)) {
            if (reportInfo.isVip.equals("1")) {
                itemHolder.arrowView.setVisibility(View.VISIBLE);
                itemHolder.nameView.setTextColor(activity
                        .getResources().getColor(
                                R.color.red_doctor));
            } else if (reportInfo.isVip.equals("0")) {
                itemHolder.arrowView.setVisibility(View.GONE);
                itemHolder.nameView.setTextColor(activity.getResources()
                        .getColor(R.color.black_doctor));
            }
        } else {
            itemHolder.arrowView.setVisibility(View.GONE);
            itemHolder.nameView.setTextColor(activity
                    .getResources().getColor(
                            R.color.black_doctor));
        }

        String headUrl = imageBaseUrl + reportInfo.imagePath;
        ImageLoadHelper.displayImage(headUrl,
                itemHolder.avatarView, imageOptions);
        // 复选框
        itemHolder.checkBox.setOnCheckedChangeListener(null);
        // The old listener was detached just before, so restoring the value here cannot write it
        // into checkedStates under the position the recycled view showed earlier.
        if (checkedStates.get(position) != null) {
            itemHolder.checkBox.setChecked(checkedStates.get(position));
        }
        // From here on, the new listener stores the user's changes under this row's position.
        itemHolder.checkBox.setOnCheckedChangeListener(new ReportCheckChangeListener(this, position, itemHolder));

        // Tapping the row header opens the user's details through ReportDetailClickListener.
        itemHolder.rootLayout.setOnClickListener(new ReportDetailClickListener(this, reportInfo));

        // This needs expandedFlags, sized by resetExpanded, to hold at least position + 1 entries,
        // or the indexing throws.
        bindEditState(itemHolder, position, reportInfo);

        return convertView;
    }

}
