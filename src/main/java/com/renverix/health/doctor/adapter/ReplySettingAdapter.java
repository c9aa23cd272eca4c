/*
 * Backs the list of quick-reply templates and lets one row at a time expand to show edit and
 * delete actions. Selection lives in selectedPosition and the checkedFlags array.
 * ReplyItemClickListener changes selectedPosition and calls notifyDataSetChanged, and bindItem
 * then rewrites each flag and each edit area's visibility from it. resetSelection must run with
 * the current list before any row can expand, because until then checkedFlags is null and bindItem
 * hides every edit area. Deletion goes through showDeleteDialog, whose yes button calls the
 * activity's deleteReply.
 */
package com.renverix.health.doctor.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.ReplySettingActivity;
import com.renverix.health.doctor.bean.ModelItemInfo;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.image.ImageLoadHelper;

import java.util.List;

public class ReplySettingAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ModelItemInfo> items;
	ReplySettingActivity activity;
	/**
	 * Passed by ReplyAddListener to the activity when a row's delete button is tapped; it starts
	 * empty.
	 */
	public String replyText = "";

	private DisplayImageOptions imageOptions;
	private String token = "";

	/**
	 * One flag per row, sized by resetSelection; after a bind, only the flag for the row at
	 * selectedPosition is true.
	 */
	boolean[] checkedFlags;
	/**
	 * Index of the expanded row, or -1 when no row is expanded.
	 */
	int selectedPosition;

	public ReplySettingAdapter(ReplySettingActivity activity,
			List<ModelItemInfo> list) {
		this.activity = activity;
		this.items = list;

		// 显示图片的配置
		imageOptions = ImageLoadHelper.buildOptions(
				R.drawable.jkzx_user_male).build();

		token = LoginInfo2.getImgUrl(activity);
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 绑定列表项目
	 * 
	 * @param vHolder
	 *            VIEW列表项目
	 * @param position
	 *            索引
	 */
	private void bindItem(ReplyViewHolder vHolder, int position,
			ModelItemInfo item) {
		// With no flags yet, no row can show its edit area. Otherwise the row matching
		// selectedPosition is marked and shown: selectedPosition 2 expands row 2 only, and -1
		// collapses every row.
		if (checkedFlags != null && checkedFlags.length > 0) {
			if (this.selectedPosition == position) {
				this.checkedFlags[position] = true;

				vHolder.editLayout.setVisibility(View.VISIBLE);

			} else {
				this.checkedFlags[position] = false;

				vHolder.editLayout.setVisibility(View.GONE);
			}
		} else {
			vHolder.editLayout.setVisibility(View.GONE);
		}

		// Listeners are rebuilt on each bind so that a recycled view acts on the position and
		// template it now shows.
		vHolder.clickLayout.setOnClickListener(new ReplyItemClickListener(this,
				position));
		// 编辑模块
		vHolder.editText.setOnClickListener(new ReplyEditListener(this, item));
		// 删除模块
		vHolder.deleteText
				.setOnClickListener(new ReplyDeleteListener(this, item));
		vHolder.deleteButton.setOnClickListener(new ReplyAddListener(this));
	}

	/**
	 * 删除确认对话框
	 * 
	 * @param id
	 */
	public void showDeleteDialog(final String id) {
		final Dialog dialog = new Dialog(this.activity, R.style.dialog_common);
		// Back presses and outside touches do not close the dialog; only its yes and no buttons
		// do.
		dialog.setCancelable(false);
		View dialogView = View.inflate(this.activity, R.layout.dialog_delete,
				null);
		((TextView) dialogView.findViewById(R.id.tvDialogTitle)).setText("删除回复");
		((TextView) dialogView.findViewById(R.id.tvTextInfo)).setText("确认删除该回复吗？");
		// 选择是
		dialogView.findViewById(R.id.btnOrderYes)
				.setOnClickListener(new DeleteConfirmListener(this, id, dialog));
		// 选择否
		dialogView.findViewById(R.id.btnOrderNo).setOnClickListener(
				new DialogCancelListener2(this, dialog));

		dialog.setContentView(dialogView);
		dialog.show();
	}

	/**
	 * 重置列表选项
	 */
	public void resetSelection(List<ModelItemInfo> list) {
		this.selectedPosition = -1;

		// A new all-false array sized to the given list replaces the old one. The list given must
		// be the one the adapter shows, or flags and row positions no longer line up.
		this.checkedFlags = new boolean[list.size()];
		for (int i = 0; i < this.checkedFlags.length; i++) {
			this.checkedFlags[i] = false;
		}

		this.notifyDataSetChanged();
	}

	/***************************************************************************
	 * 基类方法
	 * 
	 */
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReplyViewHolder vHolder = null;

		// Views are looked up only for a newly inflated row; recycled rows reuse the holder kept
		// in their tag.
		if (convertView == null) {

			convertView = this.inflater.inflate(R.layout.list_item_reply_page,
					null);

			vHolder = new ReplyViewHolder(this);

			vHolder.demoText = (TextView) convertView.findViewById(R.id.tvDemo);

			vHolder.editLayout = (LinearLayout) convertView
					.findViewById(R.id.lyEdit);
			vHolder.clickLayout = (LinearLayout) convertView
					.findViewById(R.id.lyClick);
			vHolder.editText = (TextView) convertView.findViewById(R.id.tvEdit);
			vHolder.deleteText = (TextView) convertView
					.findViewById(R.id.tvDelete);

			vHolder.deleteButton = (Button) convertView
					.findViewById(R.id.btnDelete);
			vHolder.deleteLayout = (LinearLayout) convertView
					.findViewById(R.id.lyDelete);

			convertView.setTag(vHolder);
		} else {
			vHolder = (ReplyViewHolder) convertView.getTag();
		}

		ModelItemInfo m = this.items.get(position);
		vHolder.demoText.setText(m.cont);

		this.bindItem(vHolder, position, m);

		return convertView;
	}
}
