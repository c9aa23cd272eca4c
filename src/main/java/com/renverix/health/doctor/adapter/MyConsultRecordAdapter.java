/*
 * Lists a user's consultation records, one Ask per row, with department, a paid or free tag, a
 * summary of the question, doctor name and title, ask date and a status label. Rows are recycled
 * through MyConsultRecordViewHolder, so each branch sets the content together with any visibility
 * or styling that a previous row may have changed. Fee and status values are compared with
 * TextUtils.equals, so a null value simply falls into the default branch.
 */
package com.renverix.health.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.Ask;

import java.util.ArrayList;

//个人问诊记录adapter
public class MyConsultRecordAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Ask> asks;
    /**
     * Shown in place of the summary when a record has no description.
     */
    private String emptyContentText;

    public MyConsultRecordAdapter(Context context, ArrayList<Ask> asks) {
        this.context = context;
        this.asks = asks;
        inflater = LayoutInflater.from(context);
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

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Ask ask = asks.get(position);
        MyConsultRecordViewHolder holder;
        if (convertView == null) {
            holder = new MyConsultRecordViewHolder(this);
            convertView = inflater.inflate(R.layout.my_consult_record, null);
            holder.sectionNameView = (TextView) convertView
                    .findViewById(R.id.jkzx_my_consult_record_section_name);
            holder.payTypeView = (TextView) convertView
                    .findViewById(R.id.jkzx_my_consult_record_pay_type);
            holder.contentView = (TextView) convertView
                    .findViewById(R.id.jkzx_my_consult_record_content);
            holder.dateView = (TextView) convertView
                    .findViewById(R.id.jkzx_my_consult_record_date);
            holder.statusView = (TextView) convertView
                    .findViewById(R.id.jkzx_my_consult_record_status);
            holder.payTypeBgLayout = (LinearLayout) convertView
                    .findViewById(R.id.jkzx_my_consult_record_pay_type_bg);

            holder.expertNameView = (TextView) convertView
                    .findViewById(R.id.jkzx_my_consult_record_expert_name);
            holder.expertTitleView = (TextView) convertView
                    .findViewById(R.id.jkzx_my_consult_record_expert_title);
            convertView.setTag(holder);
        } else {
            holder = (MyConsultRecordViewHolder) convertView.getTag();
        }

        holder.sectionNameView.setText(ask.deptName);

        //付费模式
        if(TextUtils.equals(ask.feeType, "2") ){
            holder.payTypeView.setText(R.string.fee_type01);
            holder.payTypeBgLayout.setBackgroundResource(R.drawable.pay_tag);
        }else{
            holder.payTypeView.setText(R.string.fee_type02);
            holder.payTypeBgLayout.setBackgroundResource(R.drawable.free_tag);
        }

        if (TextUtils.isEmpty(ask.illnessDesc)) {
            holder.contentView.setText(emptyContentText);
        } else {
            // The "<img" replacement is written back into the Ask itself, so the record keeps
            // "[图片]" on later binds and for any other holder of the same list.
            if (ask.illnessDesc.contains("<img")) {
                ask.illnessDesc = "[图片]";
            }
            holder.contentView.setText(ask.illnessDesc);
        }

        //医生姓名
        if (!TextUtils.isEmpty(ask.name)) {
            holder.expertNameView.setText(ask.name);
            holder.expertNameView.setVisibility(View.VISIBLE);
        } else {
            holder.expertNameView.setVisibility(View.GONE);
        }

        //医生头衔
        if (!TextUtils.isEmpty(ask.grade)) {
            holder.expertTitleView.setText(ask.grade);
            holder.expertTitleView.setVisibility(View.VISIBLE);
        } else {
            holder.expertTitleView.setVisibility(View.GONE);
        }

        //提问时间
        holder.dateView.setText(ask.askDate);

        //问诊状态
        if (TextUtils.equals(ask.askState, "1")) {
            holder.statusView.setText(R.string.ask_status_01);
            holder.statusView.setTextColor(context.getResources().getColor(R.color.jkzx_my_consult_record_icon_orangle));
            Drawable drawable = context.getResources().getDrawable(R.drawable.for_replay_ico);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first; otherwise the icon would have zero size.
            drawable.setBounds(0,0 , drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.statusView.setCompoundDrawables(null, drawable, null, null);
        } else if (TextUtils.equals(ask.askState, "2")) {
            holder.statusView.setText(R.string.ask_status_02);
            holder.statusView.setTextColor(context.getResources().getColor(R.color.jkzx_my_consult_record_icon_orangle));
            Drawable drawable = context.getResources().getDrawable(R.drawable.new_replay_ico);
            drawable.setBounds(0,0 , drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.statusView.setCompoundDrawables(null, drawable, null, null);
        } else if (TextUtils.equals(ask.askState, "3")) {
            holder.statusView.setText(R.string.ask_status_03);
            holder.statusView.setTextColor(context.getResources().getColor(R.color.jkzx_my_consult_record_icon_green));
            Drawable drawable = context.getResources().getDrawable(R.drawable.for_comment_ico);
            drawable.setBounds(0,0 , drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.statusView.setCompoundDrawables(null, drawable, null, null);
        } else {
            holder.statusView.setText(R.string.ask_status_04);
            holder.statusView.setTextColor(context.getResources().getColor(R.color.jkzx_my_consult_record_icon_gray));
            Drawable drawable = context.getResources().getDrawable(R.drawable.question_done_ico);
            drawable.setBounds(0,0 , drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.statusView.setCompoundDrawables(null, drawable, null, null);
        }

        return convertView;
    }
}
