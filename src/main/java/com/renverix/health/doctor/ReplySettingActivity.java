/*
 * Lets a doctor manage saved reply templates grouped into categories. onCreate sets the layout and
 * calls initData, which reads the doctor id and phone from LoginInfo2, binds the views and
 * requests the category list from DoctorApi. showCategories turns the categories into a row of
 * radio buttons, and checking one fills childItems, the list shared with ReplySettingAdapter, with
 * that category's replies. The title's add button, the footer's delete button and
 * showEditReplyDialog open dialogs whose buttons are handled by separate listener classes.
 * saveReply, loadReplyList and deleteReply each show a loading dialog and then call DoctorApi with
 * a callback object that is given this activity.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.health.doctor.adapter.ReplySettingAdapter;
import com.renverix.health.doctor.bean.ModelInfo;
import com.renverix.health.doctor.bean.ModelItemInfo;
import com.renverix.health.doctor.bean.TitleInfo;
import com.renverix.health.doctor.business.ActivityTitle;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.SelectPopup;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * 说明 常用回复设置页面
 * </p>
 */
public class ReplySettingActivity extends Activity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    private ImageView leftArrow, rightArrow;
    private Button deleteButton;
    private Intent intent = null;
    private HorizontalScrollView scrollView;
    private RadioGroup categoryGroup;
    private ActivityTitle titleBar;
    private PrefsManager loginHelper;
    SelectPopup selectPopup;

    private String userId;
    private View footerView;
    String userToken = "";
    /**
     * The same list instance is handed to ReplySettingAdapter in bindViews, so it is cleared and
     * refilled in place rather than replaced; assigning a new list would leave the adapter showing
     * the old replies.
     */
    private List<ModelItemInfo> childItems = new ArrayList<ModelItemInfo>();// 回复信息列表
    private List<String> replyTexts = new ArrayList<String>();
    private ReplySettingAdapter replyAdapter;
    /**
     * Read by onCheckedChanged and showEditReplyDialog using the radio button id or selectedIndex
     * as the position, so it has to stay in the order the buttons were built in.
     */
    List<ModelInfo> categories = new ArrayList<ModelInfo>();
    private ModelInfo selectedCategory = null;

    private ModelItemInfo pendingItem = null;
    private ModelItemInfo editingItem = null;

    LinearLayout noDataLayout;
    public ListView listView;

    /**
     * These point at the fields of whichever reply dialog was opened last. validateReplyInput
     * reads them, so it only works after showAddReplyDialog or showEditReplyDialog has run;
     * contentEdit starts out null.
     */
    EditText typeEdit = null, contentEdit;
    /**
     * Stays empty until a category has been shown or checked, and the footer delete button passes
     * it on unchanged.
     */
    private String selectedCategoryId = "";
    /**
     * Mirrors the last checked radio id; showEditReplyDialog uses it to look up the category name.
     */
    private int selectedIndex = 0;
    int lastIndex = 0;

    private List<TitleInfo> titleList = new ArrayList<TitleInfo>();

    /**
     * Must run after setContentView, because bindViews looks its views up in that layout. The
     * doctor id goes into userToken and is the key used to load the category list.
     */
    public void initData() {
        loginHelper = PrefsManager.getInstance(this);
        userToken = LoginInfo2.getDrId(this);
        userId = LoginInfo2.getPhoneNum(this);

        bindViews();
        // load category list
        loadCategories();

    }

    /***
     * <p>
     * 方法说明 显示常用回复
     * </p>
     * 
     * @param layout
     */

    public void initReplyPopup(LinearLayout layout) {
        // The width comes from the layout's current size, which is 0 before the layout has been
        // measured, so this is meant to run once the layout is on screen.
        selectPopup = new SelectPopup(this, layout.getWidth(),
                new ModelItemSelectListener(this), "reply");

    }

    /***
     * <p>
     * 方法说明修改常用回复
     * </p>
     * 
     * @param item
     */

    public void showEditReplyDialog(ModelItemInfo item) {
        final ModelItemInfo ii = item;
        final Dialog dialog = new Dialog(this, R.style.dialog_common);
        dialog.setCancelable(false);
        View flatView = View.inflate(this, R.layout.dialog_reply2, null);
        TextView tvDialogTitle = (TextView) flatView
                .findViewById(R.id.tvDialogTitle);

        typeEdit = (EditText) flatView.findViewById(R.id.etRelyType);
        // The category name is filled in only when a category exists at selectedIndex and its cont
        // is non-empty; otherwise the field stays blank.
        if (categories.size() > 0) {
            if (categories.get(selectedIndex) != null) {
                if (!TextUtils.isEmpty(categories.get(selectedIndex).cont)) {
                    typeEdit.setText(categories.get(selectedIndex).cont);
                }

            }

        }

        // Disabled so an edit can change only the reply text, not the category it belongs to.
        typeEdit.setEnabled(false);
        contentEdit = (EditText) flatView.findViewById(R.id.etContent);

        contentEdit.setText(item.cont);
        RelativeLayout rlSelect = (RelativeLayout) flatView
                .findViewById(R.id.rlSelect);
        // INVISIBLE hides the category picker but keeps its space, so the edit dialog keeps the
        // same layout as the add dialog while the picker cannot be opened.
        rlSelect.setVisibility(View.INVISIBLE);
        tvDialogTitle.setText("修改常用回复");

        // The edit listener receives the reply being changed and the dialog, so it can send the
        // new text for that reply and close the dialog.
        flatView.findViewById(R.id.btnOrderYes).setOnClickListener(
                new ModelItemEditClickListener(this, ii, dialog));

        flatView.findViewById(R.id.btnOrderNo).setOnClickListener(
                new ReplyModelDialogCancelListener(this, dialog));
        dialog.setContentView(flatView);

        dialog.show();
    }

    /***
     * <p>
     * 方法说明 删除分类
     * </p>
     * 
     * @param categoryId
     */

    public void showDeleteCategoryDialog(String categoryId) {
        final String id = categoryId;

        final Dialog dialog = new Dialog(this, R.style.dialog_common);
        dialog.setCancelable(false);
        View flatView = View.inflate(this, R.layout.dialog_delete, null);
        TextView textInfo = (TextView) flatView
                .findViewById(R.id.tvDialogTitle);
        textInfo.setText("删除类别");
        // The same variable is reused for the body text view once the title is set.
        textInfo = (TextView) flatView.findViewById(R.id.tvTextInfo);

        textInfo.setText("确认删除此类别吗？");
        // The confirm listener gets the category id captured when the dialog opened, not a later
        // selection.
        flatView.findViewById(R.id.btnOrderYes).setOnClickListener(
                new ReplyConfirmClickListener(this, dialog, id));
        flatView.findViewById(R.id.btnOrderNo).setOnClickListener(
                new ModelDialogCancelListener(this, dialog));

        dialog.setContentView(flatView);

        dialog.show();
    }

    /***
     * <p>
     * 方法说明 修改常用回复内容
     * </p>
     * 
     * @param replyId
     * @param replyCont
     */

    public void loadReplyList(String replyId, String replyCont) {

        // Sends new text for an existing reply id through DoctorApi.editTemplet; the loading
        // dialog is shown before the request so the user sees progress while ReplyUpdateCallback
        // is pending.
        LoadingDialogUtil.acquire(this, getString(R.string.loading));
        DoctorApi.editTemplet(replyId, replyCont,
                new ReplyUpdateCallback(ReplySettingActivity.this));
    }

    /***
     * <p>
     * 方法说明 保存新增常用回复
     * </p>
     * 
     * @param drId
     * @param templetSaveId
     * @param cont
     */

    public void saveReply(String drId, String templetSaveId, String cont) {

        // Adds cont as a new reply under the category templetSaveId for the given doctor.
        LoadingDialogUtil.acquire(this, getString(R.string.save_loading));

        DoctorApi.addTemplet(drId, templetSaveId, cont, new ReplyAddCallback(
                ReplySettingActivity.this));
    }

    public void bindViews() {
        scrollView = (HorizontalScrollView) findViewById(R.id.scrollview);
        categoryGroup = (RadioGroup) findViewById(R.id.mynewsradiogroup);
        categoryGroup.setOnCheckedChangeListener(this);
        noDataLayout = (LinearLayout) findViewById(R.id.layoutNoBloodDate);
        titleBar = (ActivityTitle) findViewById(R.id.atTitle);
        leftArrow = (ImageView) findViewById(R.id.ivLeft);
        rightArrow = (ImageView) findViewById(R.id.ivRight);
        // 底部删除按钮
        LayoutInflater mInflater = LayoutInflater.from(this);

        // The footer holds the delete button that removes the selected category; it scrolls with
        // the list because it is a ListView footer.
        footerView = mInflater.inflate(R.layout.list_button_delete, null);
        deleteButton = (Button) footerView.findViewById(R.id.btnDelete);
        listView = (ListView) findViewById(R.id.listView);

        replyAdapter = new ReplySettingAdapter(this, childItems);
        // The footer is added before setAdapter, which ListView required before Android 4.4.
        listView.addFooterView(footerView);
        listView.setAdapter(replyAdapter);
        // Listeners are attached only after every view field above has been looked up, since
        // bindListeners dereferences them.
        bindListeners();
    }

    /***
     * <p>
     * 方法说明 删除回复
     * </p>
     * 
     * @param replyId
     */

    public void deleteReply(String replyId) {
        LoadingDialogUtil.acquire(this, getString(R.string.loading));
        DoctorApi.deleteTemplet(replyId, new ReplyDeleteCallback(this));
    }

    public void bindListeners() {

        titleBar.getRightImageBtn().setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
    }

    /***
     * <p>
     * 方法说明添加回复
     * </p>
     */

    public void showAddReplyDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog_common);
        dialog.setCancelable(false);
        View flatView = View.inflate(this, R.layout.dialog_reply2, null);
        TextView tvDialogTitle = (TextView) flatView
                .findViewById(R.id.tvDialogTitle);
        typeEdit = (EditText) flatView.findViewById(R.id.etRelyType);
        typeEdit.setText("");
        typeEdit.setEnabled(true);

        contentEdit = (EditText) flatView.findViewById(R.id.etContent);

        LinearLayout lySelect = (LinearLayout) flatView
                .findViewById(R.id.lySelect);

        RelativeLayout rlSelect = (RelativeLayout) flatView
                .findViewById(R.id.rlSelect);
        tvDialogTitle.setText("添加常用回复");

        flatView.findViewById(R.id.btnOrderYes).setOnClickListener(
                new ReplySaveClickListener(this, dialog));

        flatView.findViewById(R.id.btnOrderNo).setOnClickListener(
                new ReplyDialogCancelListener(this, dialog));
        // The picker row lySelect is handed to the listener, which acts on it when rlSelect is
        // tapped; the edit dialog hides rlSelect instead.
        rlSelect.setOnClickListener(new ReplyShowLayoutClickListener(this,
                lySelect));

        dialog.setContentView(flatView);

        dialog.show();
    }

    /***
     * <p>
     * 方法说明 校验回复类型和回复内容是否已填写
     * </p>
     * 
     * @return 两项都已填写时返回true
     */

    public boolean validateReplyInput() {
        // Both values are trimmed, so whitespace-only input counts as empty. The type is checked
        // first, so when both are empty only the reply-type message is shown.
        String type = typeEdit.getText().toString().trim();
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(type)) {
            ToastUtil2.showToast(ReplySettingActivity.this, "请输入回复类型");
            return false;

        } else if (TextUtils.isEmpty(content)) {
            ToastUtil2.showToast(ReplySettingActivity.this, "请输入回复内容");
            return false;
        } else {
            return true;
        }

    }

    /***
     * <p>
     * 方法说明 加载回复分类列表
     * </p>
     */

    public void loadCategories() {

        LoadingDialogUtil.acquire(this, getString(R.string.loading));
        DoctorApi.getTempletList(userToken, new ModelListCallback(this));
    }

    /***
     * <p>
     * 方法说明 显示回复分类列表
     * </p>
     * 
     * @param categories
     */

    void showCategories(List<ModelInfo> categories) {
        // Old buttons are removed first so loading the categories again does not append a second
        // set.
        if (categoryGroup.getChildCount() > 0) {
            categoryGroup.removeAllViewsInLayout();
            categoryGroup.invalidate();
        }
        for (int i = 0; i < categories.size(); i++) {

            // Each button is a third of the display width, for example 360 px on a 1080 px screen,
            // so three fit across and the rest are reached by scrolling scrollView.
            int countWidth = getWindowManager().getDefaultDisplay().getWidth();
            RadioButton radioButton = (RadioButton) getLayoutInflater()
                    .inflate(R.layout.radio_button, null);
            // The button id is its position, which onCheckedChanged uses directly as an index into
            // categories.
            radioButton.setId(i);
            if (i == 0) {
                radioButton.setChecked(true);

            } else {
                radioButton.setChecked(false);
            }
            radioButton.setText(categories.get(i).cont);
            radioButton.setWidth(countWidth / 3);
            categoryGroup.addView(radioButton);
        }

        // When the list is non-empty, the first category is treated as selected: its id is kept,
        // its children array is copied into childItems and the adapter is reset with that list and
        // id.
        if (categories.size() > 0) {
            if (categories.get(0) != null)

            {
                selectedCategory = categories.get(0);
                selectedCategoryId = selectedCategory.id;
                childItems.clear();
                childItems.addAll(Arrays.asList(selectedCategory.children));

                replyAdapter.replyText = selectedCategory.id;
                replyAdapter.resetSelection(childItems);

            }

        }

        // Returns the strip to its left end so the checked first button is visible.
        scrollView.arrowScroll(View.FOCUS_LEFT);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        System.out.println("--------------" + checkedId);
        // checkedId is the position set in showCategories; for example, checking the third button
        // gives 2, which selects categories.get(2) and loads its replies.
        selectedIndex = checkedId;

        if (categories.size() > 0) {
            if (categories.get(checkedId) != null) {
                selectedCategory = categories.get(checkedId);
                selectedCategoryId = selectedCategory.id;
                childItems.clear();
                childItems.addAll(Arrays.asList(selectedCategory.children));

                replyAdapter.replyText = selectedCategory.id;
                replyAdapter.resetSelection(childItems);

            }

        }
    }

    @Override
    public void onClick(View v) {
        // The title's right button opens the add dialog, the footer button asks to delete the
        // selected category, and the arrows scroll the category strip one step either way.
        switch (v.getId()) {
        case R.id.iBtnTitleRight:
            showAddReplyDialog();

            break;
        case R.id.btnDelete:
            showDeleteCategoryDialog(selectedCategoryId);
            break;

        case R.id.ivLeft:
            scrollView.arrowScroll(View.FOCUS_LEFT);
            System.out.println("ivLeft");
            break;
        case R.id.ivRight:
            scrollView.arrowScroll(View.FOCUS_RIGHT);
            System.out.println("ivRight");

            break;
        }

    }

    /**
     * 销毁布局
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化Activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initData, which looks its views up.
        setContentView(R.layout.reply_setting_page);
        initData();

    }

}
