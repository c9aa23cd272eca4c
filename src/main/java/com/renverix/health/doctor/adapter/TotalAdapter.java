/*
 * Lists MyTotalItem records as list_item_total_page rows, with four TextViews for the order
 * number, payMoney, drMoney and date. Each newly inflated row is tagged with a TotalHolder that
 * caches those views, so recycled rows are only rebound. Every field is checked with
 * TextUtils.isEmpty and set to the empty string when missing.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.MyTotalItem;
import com.renverix.health.doctor.util.DateUtil;

import java.util.List;

public class TotalAdapter extends BaseAdapter {

	private List<MyTotalItem> items;
	private Context context;
	private LayoutInflater inflater;

	public TotalAdapter(Context context, List<MyTotalItem> items) {
		this.context = context;
		this.items = items;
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
		TotalHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_total_page, null);
			holder = new TotalHolder(this);

			holder.orderView = (TextView) convertView.findViewById(R.id.tvOrder);
			holder.moneyView = (TextView) convertView.findViewById(R.id.tvMoney);
			holder.totalView = (TextView) convertView.findViewById(R.id.tvTotal);						
			holder.dateView = (TextView) convertView.findViewById(R.id.tvDate);
			convertView.setTag(holder);
		} else {
			holder = (TotalHolder) convertView.getTag();
		}
		MyTotalItem item = items.get(position);
		// Each view is written in both branches because a recycled row still shows its previous
		// item's text. Without the else, an empty ordNo would leave the old order number visible.
		if (!TextUtils.isEmpty(item.ordNo)) {
			holder.orderView.setText(item.ordNo);
		} else {
			holder.orderView.setText("");
		}
		if (!TextUtils.isEmpty(item.payMoney)) {
			// Amounts get 元 appended, so payMoney "120" shows as "120元", while null or "" leaves
			// the view blank.
			holder.moneyView.setText(item.payMoney+"元");
		} else {
			holder.moneyView.setText("");
		}
		if (!TextUtils.isEmpty(item.drMoney)) {
			holder.totalView.setText(item.drMoney+"元");
		} else {
			holder.totalView.setText("");
		}			
		if (!TextUtils.isEmpty(item.addTime)) {
			// formatMonthDay is only reached with a non-empty addTime, so it never sees null or an
			// empty string.
			holder.dateView.setText(DateUtil.formatMonthDay(item.addTime));
		} else {
			holder.dateView.setText("");
		}
		return convertView;
	}

}
