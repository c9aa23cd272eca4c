/*
 * Backs the list where a doctor reviews fans' service applications. getView fills each row from a
 * DoctorCheckInfo (service text, name, date, message, VIP mark and avatar) and attaches fresh
 * approve and reject listeners bound to that row's item. Those listeners call updateCheckState,
 * which shows a loading dialog and sends the status change. CheckResultCallback then dismisses the
 * dialog and has the activity reload the list.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renverix.health.doctor.MyDoActivity;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.DoctorCheckInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.api.DoctorApi;
import com.renverix.health.doctor.util.image.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝服务申请审核列表
 * 
 */
public class DoctorCheckAdapter extends BaseAdapter {

	/**
	 * Package-visible so that the listeners and CheckResultCallback can reach the activity's
	 * strings and its userCheckLayout.
	 */
	MyDoActivity activity;
	private LayoutInflater inflater;
	private DisplayImageOptions imageOptions;

	private List<DoctorCheckInfo> checks = new ArrayList<DoctorCheckInfo>();
	/**
	 * Prefix joined in front of each item's imagePath to form the avatar address passed to the
	 * image loader.
	 */
	private String userId = "";

	/**
	 * 构造函数
	 * 
	 * @param activity
	 * @param list
	 */
	public DoctorCheckAdapter(MyDoActivity activity, List<DoctorCheckInfo> list) {
		this.activity = activity;
		this.checks = list;

		// 显示图片的配置
		imageOptions = ImageLoadHelper.buildOptions(R.drawable.jkzx_user_male)
				.build();

		userId = LoginInfo2.getImgUrl(activity);
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 修改订单审核状态
	 */
	public void updateCheckState(final String ord, String before,
			final String target) {

		// The loading dialog acquired here is dismissed in both branches of CheckResultCallback.
		// before is the state the order is expected to be in and target is the state to set: "2"
		// to "3" for approval and "2" to "4" for rejection.
		LoadingDialogUtil.acquire(activity, activity.getString(R.string.loading));
		DoctorApi.editOrderStatus(ord, before, target,
				new CheckResultCallback(this, target));
	}

	/***************************************************************************
	 * 基类方法
	 * 
	 */

	@Override
	public int getCount() {
		return this.checks.size();
	}

	@Override
	public Object getItem(int position) {
		return this.checks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckViewHolder vHolder = null;

		// A row is inflated and its views looked up only when there is no recycled view; otherwise
		// the holder saved in the tag is reused. Because of this, each field set below must be set
		// on every call to replace the previous item's values.
		if (convertView == null) {

			convertView = this.inflater.inflate(
					R.layout.list_item_fans_check, null);

			vHolder = new CheckViewHolder(this);

			// 用户昵称
			vHolder.nickName = (TextView) convertView
					.findViewById(R.id.tvNickName);

			// 购买内容
			vHolder.content = (TextView) convertView
					.findViewById(R.id.tvContent);

			// 申请时间
			vHolder.date = (TextView) convertView.findViewById(R.id.tvDate);

			// 同意按钮
			vHolder.checkButton = (TextView) convertView
					.findViewById(R.id.tvCheck);

			// 粉丝头像
			vHolder.headImage = (ImageView) convertView
					.findViewById(R.id.ivHeadImg);

			// 审核结果
			vHolder.result = (TextView) convertView
					.findViewById(R.id.tvResult);

			// 操作菜单
			vHolder.menuLayout = (LinearLayout) convertView
					.findViewById(R.id.lyMenue);

			// 驳回按钮
			vHolder.rejectButton = (TextView) convertView
					.findViewById(R.id.tvReject);

			// 申请留言
			vHolder.message = (TextView) convertView
					.findViewById(R.id.tvMessage);

			// vip皇冠
			vHolder.vipIcon = (ImageView) convertView.findViewById(R.id.ivVip);
			convertView.setTag(vHolder);
		} else {
			vHolder = (CheckViewHolder) convertView.getTag();
		}

		DoctorCheckInfo d = this.checks.get(position);

		// Mode "2" is a monthly private-doctor plan and any other mode is a per-consultation text
		// service; for example, payMoney 30 with mod "2" shows 申请30元/月私人医生服务.
		if (d.mod.equals("2")) {
			vHolder.content.setText("申请" + d.payMoney + "元/月私人医生服务");
		} else {
			vHolder.content.setText("申请" + d.payMoney + "元/次图文咨询服务");
		}

		vHolder.nickName.setText(d.userName);

		if (d.createTime != null) {
			vHolder.date.setText(d.createTime);
		} else {
			vHolder.date.setText("");
		}

		// Only states "2", "3" and "4" change the row; a null or any other state keeps the menu
		// visibility and result text the recycled view last had.
		if (d.validateState != null) {
			// 未审核
			if (d.validateState.equals("2")) {
				vHolder.menuLayout.setVisibility(View.VISIBLE);
				vHolder.result.setVisibility(View.GONE);
				vHolder.checkButton.setText("  同意   ");
				vHolder.checkButton.setTextColor(activity.getResources()
						.getColor(R.color.blue_doctor));

			}
			// 已同意
			else if (d.validateState.equals("3")) {
				vHolder.menuLayout.setVisibility(View.GONE);
				vHolder.result.setVisibility(View.VISIBLE);
				vHolder.result.setText("已同意");

			}
			// 已拒绝
			else if (d.validateState.equals("4")) {
				vHolder.menuLayout.setVisibility(View.GONE);
				vHolder.result.setVisibility(View.VISIBLE);
				vHolder.result.setText("已拒绝");
			}
		}

		// 粉丝申请留言
		if (!TextUtils.isEmpty(d.validateInfo)) {

			vHolder.message.setText("留言：" + d.validateInfo);
		} else {
			vHolder.message.setText("");
		}

		// An empty isVip is treated as not VIP. A value other than "1" or "0" keeps the recycled
		// row's icon visibility and name color.
		if (!TextUtils.isEmpty(d.isVip)) {
			// 是vip
			if (d.isVip.equals("1")) {
				vHolder.vipIcon.setVisibility(View.VISIBLE);
				vHolder.nickName.setTextColor(activity.getResources().getColor(
						R.color.red_doctor));
			}
			// 不是vip
			else if (d.isVip.equals("0")) {
				vHolder.vipIcon.setVisibility(View.GONE);
				vHolder.nickName.setTextColor(activity.getResources().getColor(
						R.color.black_doctor));
			}
		} else {
			vHolder.vipIcon.setVisibility(View.GONE);
			vHolder.nickName.setTextColor(activity.getResources().getColor(
					R.color.black_doctor));
		}

		// 同意申请
		vHolder.checkButton
				.setOnClickListener(new ApproveClickListener(this, d));
		// 拒绝申请
		vHolder.rejectButton
				.setOnClickListener(new RejectClickListener(this, d));

		// The avatar address is the stored userId prefix joined directly to the item's imagePath.
		ImageLoadHelper.displayImage(this.userId + d.imagePath,
				vHolder.headImage, imageOptions);

		return convertView;
	}
}
