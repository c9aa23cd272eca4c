/*
 * Lists service plans (MyPriceInfo) and drives editing, adding and deleting them. getView binds
 * each row and attaches fresh click listeners that reach back into this adapter's package-private
 * fields. EditPriceClickListener and NewPriceClickListener start screens for a result with the two
 * request codes. DeletePriceClickListener2 opens showDeleteDialog, whose confirm button calls
 * deletePrice. The bottom layout appears only on the last row, and only while
 * containsMatchingPrice finds some price option with no matching plan.
 */
package com.renverix.health.doctor.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.health.doctor.MyPriceSecondActivity;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.MyPriceInfo;
import com.renverix.health.doctor.bean.PriceInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.List;

public class MyPriceAdapter3 extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with the caller's; the listeners index it by
     * position, so it must stay in step with what the list shows.
     */
    List<MyPriceInfo> myPrices = new ArrayList<MyPriceInfo>();
    /**
     * Request code for NewPriceActivity; it differs from updatePriceRequestCode (1001), so a
     * returned result can be matched to the screen that produced it.
     */
    int newPriceRequestCode = 1002;
    public List<PriceInfo> priceList = new ArrayList<PriceInfo>();
    private String userId = "";
    /**
     * Tid of the plan whose edit action was last clicked; EditPriceClickListener sets it even when
     * no screen opens.
     */
    String currentTid = "";

    /**
     * Scratch intent that EditPriceClickListener overwrites on each edit click.
     */
    Intent intent = null;

    int updatePriceRequestCode = 1001;

    MyPriceSecondActivity activity;

    public MyPriceAdapter3(MyPriceSecondActivity activity, List<MyPriceInfo> myPrices,
            List<PriceInfo> priceList) {
        this.activity = activity;
        this.myPrices = myPrices;
        this.priceList = priceList;
        userId = LoginInfo2.getDrId(activity);

        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // 价格列表为空，或价格列表中的价格都已在已设置的套餐中时返回 true
    private boolean containsMatchingPrice() {
        System.out.println("-------------------2");
        // An empty priceList returns true at once, whatever myPrices holds, so the bottom layout
        // stays hidden.
        if (priceList.size() <= 0) {
            System.out.println("-------------------22");
            return true;
        }
        // Past this point priceList is non-empty, so an empty myPrices skips the loop and reaches
        // the final false, because no plan can match any price.
        if (myPrices.size() > 0 && priceList.size() > 0) {
            System.out.println("-------------------222");
            // 遍历price集合
            for (int i = 0; i < priceList.size(); i++) {
                PriceInfo priceInfo = priceList.get(i);
                boolean isContain = false;
                // 遍历价格体系集合
                for (int m = 0; m < myPrices.size(); m++) {
                    MyPriceInfo myPriceInfo = myPrices.get(m);
                    if (myPriceInfo.price.equals(priceInfo.price)) {
                        System.out.println("myPriceInfo.price="
                                + myPriceInfo.price + ",priceInfo.price="
                                + priceInfo.price);
                        isContain = true;

                    }
                }

                // Returns false on the first price that matches no plan. Example: prices 10 and 20
                // against plans 20 and 30 fail on the first price and return false.
                if (!isContain) {
                    return false;
                }

            }
            return true;

        }
        return false;
    }

    // 按所有条目的高度设置 ListView 的高度
    public void setListViewHeight(ListView listView) {
        // Each row is built through getView with a null convertView, so every row is inflated and
        // bound afresh, including listener setup and the containsMatchingPrice check on the last
        // row.
        int totalHeight = 0;
        for (int i = 0; i < getCount(); i++) {
            View listItem = getView(i, null, listView);
            // measure(0, 0) passes an UNSPECIFIED spec of size 0 on both axes, so each row reports
            // its own natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count - 1 of them. Example: three rows of 120 px
        // with a 2 px divider give 360 + 4 = 364. With no rows the sum is 0 and the divider term
        // is minus one divider height.
        params.height = totalHeight
                + (listView.getDividerHeight() * (getCount() - 1));
        listView.setLayoutParams(params);
    }

    public void showDeleteDialog(MyPriceInfo myPriceInfo) {
        // Not cancelable, so the back key and outside taps leave it open; only the confirm and
        // cancel buttons, which both call cancel(), close it.
        final Dialog deleteDialog = new Dialog(activity, R.style.dialog_common);
        deleteDialog.setCancelable(false);

        View deleteDialogView = View.inflate(activity, R.layout.dialog_delete, null);

        TextView title = (TextView) deleteDialogView
                .findViewById(R.id.tvDialogTitle);
        title.setText("删除");

        TextView textInfo = (TextView) deleteDialogView
                .findViewById(R.id.tvTextInfo);
        textInfo.setText("确定要删除" + myPriceInfo.price + "元/月套餐吗");

        View btnComfirm = deleteDialogView
                .findViewById(R.id.btnOrderYes);
        btnComfirm
                .setOnClickListener(new ConfirmDeletePriceListener(this, myPriceInfo, deleteDialog));

        View btnCancel = deleteDialogView
                .findViewById(R.id.btnOrderNo);
        btnCancel.setOnClickListener(new CancelDialogListener2(this, deleteDialog));
        deleteDialog.setContentView(deleteDialogView);
        deleteDialog.show();
    }

    public void deletePrice(String pid) {
        // The loading dialog acquired here is dismissed by DeletePriceCallback2 on both success
        // and error.
        LoadingDialogUtil.acquire(activity, activity.getString(R.string.loading));
        DoctorApi.delOneService(pid, new DeletePriceCallback2(this));
    }

    @Override
    public int getCount() {
        return myPrices.size();
    }

    @Override
    public Object getItem(int position) {
        return myPrices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyPriceViewHolder holder = null;
        // A null convertView means there is no recycled row: inflate one, find its views once and
        // keep them in a MyPriceViewHolder set as the tag.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.list_item_my_price_three, null);

            holder = new MyPriceViewHolder(this);
            holder.newText = (TextView) convertView
                    .findViewById(R.id.tvNew);
            holder.priceText = (TextView) convertView
                    .findViewById(R.id.tvPricePri);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.tvNewTitle);
            holder.deleteText = (TextView) convertView
                    .findViewById(R.id.tvDeletePri);
            holder.updateText = (TextView) convertView
                    .findViewById(R.id.tvUpdatePri);
            holder.bottomLayout = (LinearLayout) convertView
                    .findViewById(R.id.lyBottom);
            holder.priceLayout = (LinearLayout) convertView
                    .findViewById(R.id.lyPri);
            convertView.setTag(holder);
        } else {
            holder = (MyPriceViewHolder) convertView.getTag();
        }

        MyPriceInfo info = myPrices.get(position);
        if (info != null) {
            // An item with a pid shows its price line, with the price and askTimes inside coloured
            // HTML font tags. An item without a pid hides the price views and shows the
            // not-yet-set title instead.
            if (info.pid != null) {
                holder.priceLayout.setVisibility(View.VISIBLE);
                holder.priceText.setVisibility(View.VISIBLE);
                holder.titleText.setText("套餐不够多？你还可以");

                holder.priceText
                        .setText(Html
                                .fromHtml("<font color=\"#fcaf00\">"
                                        + info.price
                                        + "元/月</font><font color=\"#b1b0b0\">，包含</font><font color=\"#fcaf00\">"
                                        + info.askTimes
                                        + "次</font><font color=\"#b1b0b0\">图文咨询</font>"));
            } else {
                holder.priceLayout.setVisibility(View.GONE);
                holder.priceText.setVisibility(View.GONE);
                holder.titleText.setText("您当前还未设置过套餐");
            }
        }

        // 底部布局只在最后一条显示
        if (position == myPrices.size() - 1) {
            System.out.println("-------------------1");
            // Here the last row shows the bottom layout only while containsMatchingPrice returns
            // false, meaning some price option has no plan yet.
            if (containsMatchingPrice()) {
                System.out.println("-------------------3");
                holder.bottomLayout.setVisibility(View.GONE);
            } else {
                System.out.println("-------------------4");
                holder.bottomLayout.setVisibility(View.VISIBLE);
            }
        } else {
            System.out.println("-------------------5");
            holder.bottomLayout.setVisibility(View.GONE);
        }

        // Listeners are created on every bind instead of being cached in the holder, so a recycled
        // row always acts on its current position and item.
        holder.deleteText.setOnClickListener(new DeletePriceClickListener2(this, position));

        holder.updateText.setOnClickListener(new EditPriceClickListener(this, info, position));

        holder.newText.setOnClickListener(new NewPriceClickListener(this));
        return convertView;
    }
}
