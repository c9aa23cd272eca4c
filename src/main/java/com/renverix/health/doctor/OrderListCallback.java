/*
 * Sorts a fetched order list for MyBuyHistoryActivity into two groups shown by an expandable list.
 * Every returned order is appended to currentOrders, and orders are split into pendingOrders and
 * pastOrders by state and counts. Both lists are then added to orderGroups and every titled group
 * is expanded.
 */
package com.renverix.health.doctor;

import android.text.TextUtils;
import android.view.View;

import com.renverix.health.doctor.bean.OrderInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

class OrderListCallback implements ResultCallback<List<OrderInfo>> {
	final MyBuyHistoryActivity activity;

	OrderListCallback(MyBuyHistoryActivity myBuyHistoryActivity) {
		activity = myBuyHistoryActivity;
	}

	@Override
	public void onSuccess(List<OrderInfo> result) {
		LoadingDialogUtil.dismiss(activity);
		activity.emptyLayout.setVisibility(View.GONE);
		// A null or empty list shows emptyLayout instead.
		if (result != null && result.size() > 0) {
			activity.currentOrders.addAll(result);
			System.out.println("listOrder.size()" + activity.currentOrders.size());
			for (int i = 0; i < result.size(); i++) {
				final OrderInfo info = result.get(i);
				System.out.println("info.get(i).ordState=" + info.ordState);
				// ordState must be non-null for each order, since equals is called on it. States
				// other than "5", "6" and "7" land only in currentOrders.
				if (info.ordState.equals("7")) {
					System.out.println(" listOrder2 ordState=" + info.ordState);
					activity.pendingOrders.add(info);
				}
				if (info.ordState.equals("6") || info.ordState.equals("5")) {
					if (info.mod.equals("1")) { // mod=1 时按 askCount 与 hasCount 分组
						// With mod "1", an order with either count empty joins neither group; with
						// any other mod a "5" or "6" order goes to pastOrders.
						if (!TextUtils.isEmpty(info.askCount) && !TextUtils.isEmpty(info.hasCount)) {
							int askCount = Integer.valueOf(info.askCount);
							int hasCount = Integer.valueOf(info.hasCount);
							System.out.println("askCountValue=" + askCount + ",hasCountValue="
									+ hasCount);
							// For example, askCount "3" with hasCount "1" puts the order in
							// pastOrders, while hasCount "3" puts it in pendingOrders; non-numeric
							// counts make Integer.valueOf throw.
							if (hasCount < askCount) {
								activity.pastOrders.add(result.get(i));
							} else {
								activity.pendingOrders.add(info);
							}
						}

					} else {
						activity.pastOrders.add(result.get(i));
					}
					System.out.println(" listOrder1 ordState=" + result.get(i).ordState);
				}
			}

			// Group 0 is pastOrders and group 1 is pendingOrders.
			activity.orderGroups.add(activity.pastOrders);
			activity.orderGroups.add(activity.pendingOrders);

			// Expands one group for each entry in groupTitles.
			for (int i = 0; i < activity.groupTitles.length; i++) {
				activity.expandList.expandGroup(i);
			}
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.emptyLayout.setVisibility(View.VISIBLE);
		}
		activity.adapter.notifyDataSetChanged();

	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		if (error.getCode() == -96) {
			ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
		} else {
			ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
		}
	}
}
