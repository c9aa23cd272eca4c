/*
 * Shows one fan's application for a paid service, read from the serialized "orderInfo" extra, and
 * lets the doctor approve or reject it. initData prepares the avatar options, image base URL and
 * login values, then initViews binds widgets and listeners before showDetails fills them, so the
 * views exist before any text is set. Approve and reject both go through submitCheck with
 * different status pairs, and the result is handled by CheckDetailsCallback. Tapping the user
 * block copies the applicant's fields into a MyFansItem and opens MyFansDetailsActivity.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renverix.health.doctor.bean.DoctorCheckInfo;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.business.ActivityTitle;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.api.DoctorApi;
import com.renverix.health.doctor.util.image.ImageLoadHelper;

/**
 * 粉丝申请审核详情
 *
 */
public class MyFansCheckDetailsActivity extends Activity implements View.OnClickListener {
    private ActivityTitle titleBar;
    private TextView nickNameText;
    private ImageView headImage, vipImage;
    private TextView contentText;
    private TextView dateText;
    private TextView checkText;
    private TextView leaveMsgText;
    private Button agreeButton;
    private Button rejectButton;
    private LinearLayout checkLayout, userDataLayout;
    private TextView statusText;

    private PrefsManager sessionManager;
    private String userId = "";
    private String doctorId;
    private DisplayImageOptions imageOptions;
    /**
     * Prefix joined to the relative avatar path in showDetails.
     */
    private String imageBaseUrl = "";

    private Intent detailsIntent = null;
    /**
     * Built again on every tap of the user block from the current checkInfo.
     */
    private MyFansItem fnasItem = null;
    /**
     * Set only in showDetails; every onClick branch reads its fields.
     */
    private DoctorCheckInfo checkInfo = null;

    public void initData() {
        // Display options built around the male user drawable for the avatar.
        imageOptions = ImageLoadHelper.buildOptions(R.drawable.jkzx_user_male).build();
        imageBaseUrl = LoginInfo2.getImgUrl(this);
        sessionManager = PrefsManager.getInstance(this);
        userId = LoginInfo2.getDrId(this);
        doctorId = LoginInfo2.getPhoneNum(this);

        initViews();
        showDetails();
    }

    /**
     * Sends the order number with two status values; statusA is also given to the callback so it
     * can tell approve from reject.
     */
    public void submitCheck(String orderNumber, String statusA, String statusB) {
        LoadingDialogUtil.acquire(this, getString(R.string.loading));
        DoctorApi.editOrderStatus(orderNumber, statusA, statusB,
                new CheckDetailsCallback(MyFansCheckDetailsActivity.this, statusA));
    }

    public void showDetails() {
        checkInfo = (DoctorCheckInfo) getIntent().getSerializableExtra("orderInfo");
        if (checkInfo != null) {
            nickNameText.setText(checkInfo.userName);
            leaveMsgText.setText("留言：" + checkInfo.validateInfo);
            // mod "2" picks monthly private-doctor wording for both content and title; any other
            // value picks per-consultation text-chat wording.
            if (checkInfo.mod.equals("2")) {
                contentText.setText("申请" + checkInfo.payMoney + "元/月私人医生服务");
                titleBar.getTitleView().setText("申请私人医生服务");
            } else {
                contentText.setText("申请" + checkInfo.payMoney + "元/次图文咨询服务");
                titleBar.getTitleView().setText("申请图文咨询服务");
            }
            // 显示头像
            if (checkInfo.imagePath != null && !checkInfo.imagePath.equals("")) {
                ImageLoadHelper.displayImage(imageBaseUrl + checkInfo.imagePath, headImage, imageOptions);
            }
            // 显示时间
            if (checkInfo.createTime != null && !checkInfo.createTime.equals("")) {
                dateText.setText(checkInfo.createTime);
            }
            // 显示同意与拒绝按钮
            if (checkInfo.validateState != null) {
                if (checkInfo.validateState.equals("2")) {
                    checkLayout.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.GONE);
                } else if (checkInfo.validateState.equals("3")) {
                    checkLayout.setVisibility(View.GONE);
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText("已同意该申请");
                } else if (checkInfo.validateState.equals("4")) {
                    checkLayout.setVisibility(View.GONE);
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText("已拒绝该申请");
                } else {
                    checkLayout.setVisibility(View.GONE);
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText("已同意该申请");
                }
            }
            // 是否是VIP
            if (!TextUtils.isEmpty(checkInfo.isVip)) {
                if (checkInfo.isVip.equals("1")) {
                    vipImage.setVisibility(View.VISIBLE);
                    nickNameText.setTextColor(getResources().getColor(R.color.red_doctor));
                } else if (checkInfo.isVip.equals("0")) {
                    vipImage.setVisibility(View.GONE);
                    nickNameText.setTextColor(getResources().getColor(R.color.black_doctor));
                }
            } else {
                vipImage.setVisibility(View.GONE);
                nickNameText.setTextColor(getResources().getColor(R.color.black_doctor));
            }
        }
    }

    public void initViews() {
        nickNameText = (TextView) findViewById(R.id.tvNickName);
        contentText = (TextView) findViewById(R.id.tvContent);
        vipImage = (ImageView) findViewById(R.id.ivVip);
        dateText = (TextView) findViewById(R.id.tvDate);
        checkText = (TextView) findViewById(R.id.tvCheck);
        leaveMsgText = (TextView) findViewById(R.id.tvLeaveMsg);
        headImage = (ImageView) findViewById(R.id.ivHeadImg);
        agreeButton = (Button) findViewById(R.id.btnAgree);
        rejectButton = (Button) findViewById(R.id.btnReject);
        userDataLayout = (LinearLayout) findViewById(R.id.lyUserData);
        titleBar = (ActivityTitle) findViewById(R.id.atTitle);

        checkLayout = (LinearLayout) findViewById(R.id.lyCheck);
        statusText = (TextView) findViewById(R.id.tvStatus);

        bindListeners();
    }

    public void bindListeners() {
        agreeButton.setOnClickListener(MyFansCheckDetailsActivity.this);
        rejectButton.setOnClickListener(MyFansCheckDetailsActivity.this);
        userDataLayout.setOnClickListener(MyFansCheckDetailsActivity.this);
    }

    /**
     * Shows a full-screen expired-order notice that can't be cancelled by back or outside taps; it
     * closes only through CheckDetailsConfirmListener on the lyBack view.
     */
    protected void showExpiredDialog() {
        final Dialog dialog = new Dialog(MyFansCheckDetailsActivity.this, R.style.dialog_common_two);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View dialogview = getLayoutInflater().inflate(R.layout.dialog_order_success, null);
        TextView tvConfim = (TextView) dialogview.findViewById(R.id.tvSure);
        // The window is stretched to fill the screen before the content view is set.
        dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        TextView tip = (TextView) dialogview.findViewById(R.id.tvOrderSuccessTips);
        tip.setText("     对不起，该订单已过期       ");
        tvConfim.setText("确定");
        dialogview.findViewById(R.id.lyBack).setOnClickListener(
                new CheckDetailsConfirmListener(MyFansCheckDetailsActivity.this, dialog));
        dialog.setContentView(dialogview);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAgree:
                // Approve sends the pair "2","3" and reject sends "3","4" for the same order
                // number.
                submitCheck(checkInfo.ordNo, "2", "3");
                break;
            case R.id.btnReject:
                submitCheck(checkInfo.ordNo, "3", "4");
                break;
            case R.id.lyUserData:
                // 跳转到我的患者详情页面
                detailsIntent = new Intent(MyFansCheckDetailsActivity.this, MyFansDetailsActivity.class);
                fnasItem = new MyFansItem();
                fnasItem.setUserId(checkInfo.userId);
                fnasItem.setUserName(checkInfo.userName);
                fnasItem.imagePath = checkInfo.imagePath;
                fnasItem.birthday = checkInfo.birthday;
                fnasItem.mobile = checkInfo.acctNbr;
                fnasItem.sex = checkInfo.sex;
                fnasItem.userId = checkInfo.userId;
                detailsIntent.putExtra("fansInfo", fnasItem);
                startActivity(detailsIntent);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_check_details_page);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
