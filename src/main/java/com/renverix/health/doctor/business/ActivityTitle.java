/*
 * Custom title bar that inflates its own layout, reads styled attributes to set the title, back
 * icon and right-side controls, then wires the back button. The constructor walks the LayoutTitle
 * attributes and calls the lazy getters, so each child view is looked up once and cached in a
 * field. initViews runs last and depends on the back text and title gathered by that loop. By
 * default tapping back finishes the hosting Activity through BackClickListener, so the view must
 * be built with an Activity context unless the caller replaces that listener.
 */
package com.renverix.health.doctor.business;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;

public class ActivityTitle extends RelativeLayout {
    private TextView titleView;
    /**
     * Cached child views, filled on first use by the getters; rightLineBtn is the divider beside
     * the right image button and is only cached by getRightImageBtn.
     */
    private ImageButton rightImageBtn, rightLineBtn, backBtn;
    private Button rightBtn;
    private CharSequence leftText, backText, titleText;
    /**
     * Kept for BackClickListener, which casts it to an Activity, and for resolving string
     * resources in setTitleName.
     */
    Context context;

    public ActivityTitle(Context context) {
        this(context, null);
        this.context = context;
    }

    public ActivityTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(
                R.layout.view_layout_title, this, true);

        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.LayoutTitle);
        // Only attributes actually set in XML are visited, so views for unset attributes may stay
        // uncached and keep their layout defaults.
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                // title text
                case 0:
                    this.titleText = ta.getText(attr);
                    break;
                // back button image
                case 3:
                    getBackBtn();
                    Drawable imgBack = ta.getDrawable(attr);
                    if (imgBack != null) {
                        backBtn.setImageDrawable(imgBack);
                    }
                    break;
                // right image button image
                case 2:
                    getRightImageBtn();
                    Drawable imgRight = ta.getDrawable(attr);
                    if (imgRight != null) {
                        rightImageBtn.setVisibility(View.VISIBLE);
                        rightLineBtn.setVisibility(View.VISIBLE);
                        rightImageBtn.setImageDrawable(imgRight);
                    }
                    break;
                // left button text
                case 1:
                    backText = ta.getString(attr);
                    if (leftText != null) {
                        getBackBtn().setVisibility(View.INVISIBLE);
                    }
                    break;
                // right button background
                case 4:
                    // The right image button and the right text button share one slot: showing the
                    // text button hides the image button, so both are cached before either branch
                    // changes visibility.
                    getRightImageBtn();
                    getRightBtn();
                    Drawable imgBackgroundRight = ta.getDrawable(attr);
                    if (imgBackgroundRight != null) {
                        rightBtn.setVisibility(View.VISIBLE);
                        rightImageBtn.setVisibility(View.INVISIBLE);
                        rightBtn.setBackgroundDrawable(imgBackgroundRight);
                    }
                    break;
                // right button text
                case 5:
                    getRightImageBtn();
                    getRightBtn();
                    CharSequence c = ta.getText(attr);
                    if (!TextUtils.isEmpty(c)) {
                        getRightBtn().setText(c);
                        rightBtn.setVisibility(View.VISIBLE);
                        rightImageBtn.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }
        ta.recycle();

        initViews();
    }

    private void initViews() {
        getBackBtn();
        // A left text attribute turns the back button off entirely, hiding it and its divider;
        // without one, back finishes the Activity.
        if (backText == null) {
            backBtn.setOnClickListener(new BackClickListener(this));
        } else {
            backBtn.setVisibility(View.INVISIBLE);
            findViewById(R.id.iBtnLineLeft).setVisibility(View.INVISIBLE);
        }
        getTitleView();
        titleView.setText(titleText);
    }


    /**
     * Also caches the right divider line, which the constructor and setVisibilityRightBtn change
     * together with the image button.
     */
    public ImageButton getRightImageBtn() {
        if (rightImageBtn == null) {
            rightImageBtn = (ImageButton) findViewById(R.id.iBtnTitleRight);
        }
        if (rightLineBtn == null) {
            rightLineBtn = (ImageButton) findViewById(R.id.iBtnLineRight);
        }

        return rightImageBtn;
    }

    public Button getRightBtn() {
        if (rightBtn == null) {
            rightBtn = (Button) findViewById(R.id.btnTitleRight);
        }

        return rightBtn;
    }

    public ImageButton getBackBtn() {
        if (backBtn == null) {
            backBtn = (ImageButton) findViewById(R.id.iBtn_Back);
        }

        return backBtn;
    }

    public TextView getTitleView() {
        if (titleView == null) {
            titleView = (TextView) findViewById(R.id.tv_TitleName);
        }

        return titleView;
    }

    public ImageButton getTitleRightBtn() {
        getRightImageBtn();
        return rightImageBtn;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Works after construction because initViews always caches backBtn; the new listener replaces
     * the default finish behaviour.
     */
    public void setBtnLeftOnClickListener(OnClickListener onClickListener) {
        if (backBtn != null) {
            backBtn.setOnClickListener(onClickListener);
        }
    }

    /**
     * Does nothing unless rightImageBtn was cached earlier, either by a right-side attribute in
     * the constructor or by a call to getRightImageBtn, getTitleRightBtn or setVisibilityRightBtn.
     */
    public void setBtnTitleRightImage(int resourceId) {
        if (rightImageBtn != null) {
            rightImageBtn.setImageResource(resourceId);
        }
    }

    public void setTitleName(int resourceId) {
        this.setTitleName(context.getString(resourceId));
    }

    /**
     * Titles longer than 13 characters shrink the text to 18sp, and nothing restores the size, so
     * a later short title keeps 18sp; a null text throws on length().
     */
    public void setTitleName(String text) {
        if (text.length() > 13) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        titleView.setText(text);
    }

    /**
     * Looks up and caches both buttons first if they are not cached yet.
     */
    public void setVisibilityRightBtn(int visibility) {
        getRightImageBtn();
        this.rightImageBtn.setVisibility(visibility);
        this.rightLineBtn.setVisibility(visibility);
    }
}
