/*
 * Binds a list of ChatDoctorInfo consultation records to list rows, reusing inflated rows through
 * a PriceOneViewHolder kept in each view's tag. getView builds the question preview from
 * contentType and roundCount, adding a header line with name, formatSex label and age on round
 * "0". It then fills the department, date, user label, fee tag and reply status. getCount and
 * getView read the caller's list directly, so edits to it are seen on their next call.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.ChatDoctorInfo;
import com.renverix.health.doctor.util.image.ImageLoadHelper;

import java.util.List;

public class AskDoctorAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<ChatDoctorInfo> chatList;
	private DisplayImageOptions imageOptions;// 头像选项


	/**
	 * Null or empty gives the male label, any value ending in "2" gives 女, everything else 男; for
	 * example "2" and "12" both give 女, while "1" and "3" give 男.
	 */
	public String formatSex(String sex) {
		if(TextUtils.isEmpty(sex))
			return "男";
		if(sex.endsWith("2"))
			return "女";
		return "男";
	}


	public AskDoctorAdapter(Context context, List<ChatDoctorInfo> chatList) {
		super();
		this.context = context;
		this.chatList = chatList;
		imageOptions = ImageLoadHelper
				.buildOptions(R.drawable.user_default_img).build();

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return chatList.size();
	}

	@Override
	public Object getItem(int position) {
		return chatList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it is not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		PriceOneViewHolder pOHolder;
		// A recycled view already carries its holder in its tag, so findViewById runs only once
		// per inflated row.
		if (view == null) {
			view = inflater.inflate(R.layout.list_item_ask_do, null);
			pOHolder = new PriceOneViewHolder(this);
			pOHolder.statusLayout = (LinearLayout) view.findViewById(R.id.lyStatus);
			pOHolder.deptText = (TextView) view.findViewById(R.id.tvDept);
			pOHolder.payTypeText = (TextView) view.findViewById(R.id.tvPayType);
			pOHolder.deptText = (TextView) view.findViewById(R.id.tvDept);
			pOHolder.questionText = (TextView) view.findViewById(R.id.tvQuestions);
			pOHolder.dateText = (TextView) view.findViewById(R.id.tvDate);
			pOHolder.userText = (TextView) view.findViewById(R.id.tvUser);
			pOHolder.statusText = (TextView) view.findViewById(R.id.tvStatus);
			pOHolder.statusIcon = (ImageView) view.findViewById(R.id.ivStatus);

			view.setTag(pOHolder);
		} else {
			pOHolder = (PriceOneViewHolder) view.getTag();
		}
		ChatDoctorInfo info = chatList.get(position);// 第position条记录（包含了时间）
		pOHolder.deptText.setText(info.deptName);
		// A null askDate is written as empty text so a recycled row never keeps the previous
		// record's date.
		if (info.askDate != null) {
			pOHolder.dateText.setText(info.askDate);
		} else {
			pOHolder.dateText.setText("");
		}
		
		// Types "1", empty and unknown values show illnessDesc, "2" shows [图片] and "3" shows [语音];
		// when roundCount is exactly "0" a 咨询者 header line comes first. For example type "2",
		// round "0", sex "2" and empty age gives 咨询者：<name>，女，0, then [图片] on the next line.
		if(!TextUtils.isEmpty(info.contentType)){
			if (info.contentType.equals("1")) {
				if(!TextUtils.isEmpty(info.roundCount)){
					if(info.roundCount.equals("0"))	{
						pOHolder.questionText.setText("咨询者："+info.name+"，"+formatSex(info.sex) + "，" + (TextUtils.isEmpty(info.age)?"0":info.age) + "\n"+info.illnessDesc);
					}else{
						pOHolder.questionText.setText(info.illnessDesc);
					}
				}else{
					pOHolder.questionText.setText(info.illnessDesc);
				}
			} else if(info.contentType.equals("2")){
				if(!TextUtils.isEmpty(info.roundCount)){
					if(info.roundCount.equals("0"))	{
						pOHolder.questionText.setText("咨询者："+info.name+"，"+formatSex(info.sex) + "，" + (TextUtils.isEmpty(info.age)?"0":info.age) + "\n[图片]");
					}else{
						pOHolder.questionText.setText("[图片]");
					}
				}else{
					pOHolder.questionText.setText("[图片]");
				}
			}else if(info.contentType.equals("3")){
				if(!TextUtils.isEmpty(info.roundCount)){
					if(info.roundCount.equals("0"))	{
						pOHolder.questionText.setText("咨询者："+info.name+"，"+formatSex(info.sex) + "，" + (TextUtils.isEmpty(info.age)?"0":info.age) + "\n[语音]");
					}else{
						pOHolder.questionText.setText("[语音]");
					}
				}else{
					pOHolder.questionText.setText("[语音]");
				}
			}else {
				pOHolder.questionText.setText(info.illnessDesc);
			}
		}else{
			pOHolder.questionText.setText(info.illnessDesc);
		}
		
		// An empty userName still writes the bare 用户： prefix, replacing any name left from a
		// recycled row.
		if (!TextUtils.isEmpty(info.userName)) {
			pOHolder.userText.setText("用户：" + info.userName);
		} else {
			pOHolder.userText.setText("用户：");
		}
		// Only "1" and "2" set the tag background and text, and feeType is dereferenced, so it
		// must be non-null here.
		if (info.feeType.equals("1")) {
			pOHolder.statusLayout.setBackgroundResource(R.drawable.free_tag);
			pOHolder.payTypeText.setText("免费");
		} else if (info.feeType.equals("2")) {
			pOHolder.statusLayout.setBackgroundResource(R.drawable.pay_tag);
			pOHolder.payTypeText.setText("付费");
		}

		// "1" shows awaiting reply in orange, "2" and "3" share the replied icon and text, "4"
		// shows resolved in grey; Html.fromHtml applies the font colour, and other values change
		// nothing.
		if (info.askState.equals("1")) {
			pOHolder.statusIcon.setImageResource(R.drawable.new_replay_ico);
			pOHolder.statusText.setText(Html.fromHtml("<font color=\"#f25b00\">待回复</font>"));
		} else if (info.askState.equals("2")) {
			pOHolder.statusIcon.setImageResource(R.drawable.for_replay_ico);
			pOHolder.statusText.setText(Html.fromHtml("<font color=\"#f25b00\">已回复</font>"));
		} else if (info.askState.equals("3")) {
			pOHolder.statusIcon.setImageResource(R.drawable.for_replay_ico);
			pOHolder.statusText.setText(Html.fromHtml("<font color=\"#f25b00\">已回复</font>"));
		} else if (info.askState.equals("4")) {
			pOHolder.statusIcon.setImageResource(R.drawable.question_done_ico);
			pOHolder.statusText.setText(Html.fromHtml("<font color=\"#9c9c9c\">已解决</font>"));
		} 
		return view;
	}
}
