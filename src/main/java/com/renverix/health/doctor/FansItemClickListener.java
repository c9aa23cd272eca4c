/*
 * Opens MyFansDetailsActivity for a tapped fan. It copies selected fields of the list entry into a
 * new MyFansItem, reformats the birthday and passes that copy as the "fansInfo" extra.
 */
package com.renverix.health.doctor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.util.DateUtil;

class FansItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFansActivity activity;

    FansItemClickListener(SearchFansActivity searchFansActivity) {
        this.activity = searchFansActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.intent = new Intent(this.activity, MyFansDetailsActivity.class);
        // position indexes fansList directly, so the adapter must show fansList in the same order.
        MyFansItem myFansItem = this.activity.fansList.get(position);
        // Working on a new item leaves the list entry unchanged, so its raw birthday is formatted
        // afresh on every tap.
        MyFansItem myFansItem1 = new MyFansItem();
        if (!TextUtils.isEmpty(myFansItem.getBirthday())) {
            // A non-empty birthday is parsed as a long and formatted by
            // DateUtil.formatDateTimeString. An empty or null birthday leaves the copy's birthday
            // unset.
            myFansItem1.setBirthday(DateUtil.formatDateTimeString(Long.valueOf(myFansItem.getBirthday()).longValue()));
        }
        myFansItem1.userId = myFansItem.userId;
        myFansItem1.mobile = myFansItem.mobile;
        myFansItem1.userName = myFansItem.userName;
        myFansItem1.sex = myFansItem.sex;
        myFansItem1.age = myFansItem.age;
        myFansItem1.imagePath = myFansItem.imagePath;
        this.activity.intent.putExtra("fansInfo", myFansItem1);
        this.activity.startActivity(this.activity.intent);
    }
}
