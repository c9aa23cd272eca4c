/*
 * Shows free consultation requests, one ChatDoctorInfo per row, with department, a relative ask
 * date, a short content summary, and the asker's name, sex and age. Rows are recycled through
 * FreeAskViewHolder. Each shown text is set on every bind, falling back to a blank or a default
 * when data is missing, so no value carries over from a previous row.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.ChatDoctorInfo;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.image.ImageLoadHelper;

import java.util.Date;
import java.util.List;

//免费咨询adapter
public class FreeAskAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ChatDoctorInfo> asks;
    private DisplayImageOptions imageOptions;

    public FreeAskAdapter(Context context, List<ChatDoctorInfo> dpts) {
        this.context = context;
        this.asks = dpts;
        this.imageOptions = ImageLoadHelper.buildOptions(R.drawable.user_default_img).build();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return asks.size();
    }

    @Override
    public Object getItem(int i) {
        return asks.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = view;
        FreeAskViewHolder holder;
        if (v == null) {
            v = inflater.inflate(R.layout.list_item_free_ask, null);
            holder = new FreeAskViewHolder(this);
            holder.questionsLayout = (LinearLayout) v.findViewById(R.id.lyQuestions);
            holder.deptView = (TextView) v.findViewById(R.id.tvDept);
            holder.contentView = (TextView) v.findViewById(R.id.tvQuestions);
            holder.dateView = (TextView) v.findViewById(R.id.tvDate);
            holder.userView = (TextView) v.findViewById(R.id.tvUser);
            holder.sexView = (TextView) v.findViewById(R.id.tvSex);
            holder.ageView = (TextView) v.findViewById(R.id.tvAge);

            v.setTag(holder);
        } else {
            holder = (FreeAskViewHolder) v.getTag();
        }
        ChatDoctorInfo ask = asks.get(i);

        holder.deptView.setText(ask.deptName);
        //日期
        if (!TextUtils.isEmpty(ask.askDate)) {
            Date now = new Date();
            boolean isSameDay = DateUtil.isSameDate(now, DateUtil.parseDateTime(ask.askDate));
            String time = DateUtil.formatMonthDayTime(ask.askDate);
            if (isSameDay) {
                time = "今天  " + DateUtil.formatHourMinute(ask.askDate);
            } else if (DateUtil.parseDateTime(ask.askDate).getYear() != now.getYear()) {
                time = DateUtil.formatToMinute(ask.askDate);
            }
            holder.dateView.setText(time);
        } else {
            holder.dateView.setText("");
        }
        //内容
        if (!TextUtils.isEmpty(ask.contentType)) {
            if (ask.contentType.equals("1")) {
                holder.contentView.setText(ask.illnessDesc);
            } else if (ask.contentType.equals("2")) {
                holder.contentView.setText("[图片]");
            } else if (ask.contentType.equals("3")) {
                holder.contentView.setText("[语音]");
            } else {
                holder.contentView.setText(ask.illnessDesc);
            }
        } else {
            holder.contentView.setText(ask.illnessDesc);
        }
        //用户
        holder.userView.setText("咨询者：" + ask.name);
        //性别
        holder.sexView.setText(ask.sex != null ? "性别：" + (ask.sex.equals("1") ? "男" : "女") : "性别：男");

        //年龄
        holder.ageView.setText(ask.age != null ? ask.age : "0岁");

        return v;
    }
}
