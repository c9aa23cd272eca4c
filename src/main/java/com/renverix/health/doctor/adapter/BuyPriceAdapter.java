/*
 * Feeds an ExpandableListView with purchase orders split into named groups: groupNames supplies
 * each header, and the list at the same index in groups supplies that header's children. Each
 * child row shows an order's number, pay time, price and consultation count, with the icon and
 * price unit chosen by the order's mode. When group 0 or 1 is empty, getChildrenCount still
 * reports one child, and getChildView draws that slot as an empty-state layout instead of reading
 * an order. groupNames and groups must line up, since getGroupCount uses the names' length while
 * the child methods index groups.
 */
package com.renverix.health.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.OrderInfo;

import java.util.List;

public class BuyPriceAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<List<OrderInfo>> groups;
    private String[] groupNames;
    private LayoutInflater inflater;
    private int selectedGroup = -1;

    public BuyPriceAdapter(Context context, String[] groupNames, List<List<OrderInfo>> groups) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.groupNames = groupNames;
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes the order list directly, so it applies only to real orders, not to the
        // placeholder slot of an empty group.
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just the position within the group, and group ids are the group position.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        BuyPriceViewHolder holder;
        View view = convertView;
        // On the reuse path a recycled row already carries its holder as its tag, so the
        // findViewById lookups run only once per inflated row.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_buy_price, null);

            holder = new BuyPriceViewHolder(this);
            holder.titleView = (TextView) view.findViewById(R.id.tvTitle);
            holder.priceView = (TextView) view.findViewById(R.id.tvPrice);
            holder.orderIdView = (TextView) view.findViewById(R.id.tvOrderId);
            holder.dateView = (TextView) view.findViewById(R.id.tvDate);
            holder.headImageView = (ImageView) view.findViewById(R.id.ivHeadImg);
            holder.emptyLayout = (LinearLayout) view.findViewById(R.id.lyNone);
            holder.contentLayout = (LinearLayout) view.findViewById(R.id.lyShow);

            view.setTag(holder);
        } else {
            holder = (BuyPriceViewHolder) view.getTag();
        }
        // An empty group means this is the single placeholder child reported by getChildrenCount.
        // Both layouts' visibility is set in each branch because a recycled row may come from the
        // other case.
        if (groups.get(groupPosition).size() > 0) {
            holder.emptyLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            OrderInfo item = groups.get(groupPosition).get(childPosition);
            if (item != null) {
                holder.orderIdView.setText("订单编号：" + item.ordNo);
                holder.dateView.setText("交易日期：" + item.payTime);
                // mod "1" is shown as a per-consultation purchase with the text-image icon and
                // "元/次"; any other value is shown as a monthly package with "元/月". Example: mod
                // "1", payMoney 20 and askCount 1 give "20元/次" and "图文咨询1次".
                if (item.mod.equals("1")) {
                    holder.headImageView.setImageResource(R.drawable.text_img_diag_ico);
                    holder.priceView.setText(item.payMoney + "元/次");
                    holder.titleView.setText("图文咨询" + item.askCount + "次");
                } else {
                    holder.headImageView.setImageResource(R.drawable.private_doctor_ico);
                    holder.priceView.setText(item.payMoney + "元/月");
                    holder.titleView.setText("包月图文咨询" + item.askCount + "次");
                }
            }
        } else {
            holder.emptyLayout.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Only groups 0 and 1 get a placeholder child when empty; any other empty group reports 0
        // children. Example: groups [[], [a, b]] give 1 child for group 0 and 2 children for group
        // 1.
        if (groups.size() > 0) {
            if (groupPosition == 0 && groups.get(0).size() == 0) {
                return 1;
            } else if (groupPosition == 1 && groups.get(1).size() == 0) {
                return 1;
            }
        }
        return groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // With no group lists at all the list shows nothing, not even headers; otherwise the
        // header count follows groupNames.
        return groups.size() == 0 ? 0 : groupNames.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        View view = convertView;
        TextView name;
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_my_price_group, null);
        }
        name = (TextView) view.findViewById(R.id.tvGroupName);
        // Header text comes straight from groupNames, since getGroup exposes no group object.
        name.setText(groupNames[groupPosition]);
        view.setClickable(true);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
