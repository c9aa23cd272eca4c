/*
 * Lists ModelItemInfo entries as list_item_reply_content_page rows, putting each entry's cont into
 * the tvDemo TextView. Rows are recycled through a ModelItemHolder kept as the row tag, so a row
 * is inflated only when convertView is null. The constructor also builds image display options
 * with jkzx_user_male as the default drawable, and it reads LoginInfo2.getImgUrl into userName.
 * After setting the text, getView calls bindItem with the holder, position and item.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.ModelItemInfo;
import com.renverix.health.doctor.util.LoginInfo2;

import java.util.List;

public class ModelItemAdapter extends BaseAdapter {

	private List<ModelItemInfo> items;
	private Context context;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;
	/**
	 * Set once in the constructor from LoginInfo2.getImgUrl(context), which replaces this empty
	 * default.
	 */
	private String userName = "";
	public String content = "";


	public ModelItemAdapter(Context context, List<ModelItemInfo> items) {
		this.context = context;
		this.items = items;

		displayOptions = com.renverix.health.doctor.util.image.ImageLoadHelper
				.buildOptions(R.drawable.jkzx_user_male).build();
		userName = LoginInfo2.getImgUrl(context);

		// 初始化
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ModelItemHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.list_item_reply_content_page, null);
			holder = new ModelItemHolder(this);
			holder.textView = (TextView) convertView.findViewById(R.id.tvDemo);
			convertView.setTag(holder);
		} else {
			// The cast assumes the recycled row was built by this adapter with a ModelItemHolder
			// tag.
			holder = (ModelItemHolder) convertView.getTag();
		}

		// The item is looked up once, so setText and bindItem work on the same entry.
		ModelItemInfo item = items.get(position);
		holder.textView.setText(item.cont);
		bindItem(holder, position, item);

		return convertView;
	}

	private void bindItem(ModelItemHolder holder, int position,
			ModelItemInfo modelItemInfo) {

	}

}
