/*
 * Builds every screen as a RelativeLayout root that holds the subclass content and an inflated
 * title bar, then installs that root as the activity content. setContentView creates the inflater
 * and the root, adds the content (below the title bar unless overlay is set), then adds the title
 * bar. After that it looks up the title bar's child views, inflates the subclass's custom title
 * layout into the custom area, and hides the custom controls. The setters after it change those
 * cached views. Each one checks for null first, so calling it before setContentView does nothing.
 */
package com.telvatro.baselibrary.activity;

import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telvatro.baselibrary.R;
import com.telvatro.utillibrary.utils.StatusBarUtil;

/**
 * 自定义title的Activity
 */
public abstract class ConsumerTitlebarActivity extends ConsumerActivity {
    //titlebar是否采用覆盖式运用，true为覆盖式运用
    private boolean overlay = false;

    /**
     * Found inside the inflated title layout and null until setContentView. setAppTitlebarVisible
     * and setAppTitlebarBackgroudColor return early while it is null.
     */
    private Toolbar mTitlebar;
    protected LayoutInflater mInflater;
    /**
     * A fresh root is created on each setContentView call. It holds the content first and then the
     * title bar.
     */
    private RelativeLayout mTotalView;
    private LinearLayout mAppTitlebarLeftView;

    private FrameLayout mAppTitlebarBackView;
    private ImageView mAppTitlebarBackIcon;
    private View mAppTitlebarBackDivider;

    private LinearLayout mAppTitlebarTitleView;
    private TextView mAppTitlebarTitleTv;
    private TextView mAppTitlebarSubTitleTv;

    /**
     * The layout id returned by onCreateAppTitlebarCustomView is inflated into this container.
     */
    private LinearLayout mAppTitlebarCustomView;

    /**
     * These are looked up across the whole title view after the custom layout is inflated, so they
     * can come from the subclass layout. Each is null when no view carries its id.
     */
    protected TextView appTitlebarCustomBtn;
    protected FrameLayout appTitlebarCustomFrame1;
    protected FrameLayout appTitlebarCustomFrame2;
    protected TextView appTitlebarCustomTv1;
    protected TextView appTitlebarCustomTv2;

    protected ImageView appTitlebarCustomIcon1;
    protected ImageView appTitlebarCustomIcon2;

    private View mContentView;
    private View titleView;
    /**
     * 设置 是否采用覆盖式运用
     *
     * @param overlay
     * @see #overlay
     */
    public final void setAppTitlebarOverlay(boolean overlay) {
        // Must be called before setContentView. initContentView reads overlay only once, when it
        // adds the content, so a later change does not alter a layout already built.
        this.overlay = overlay;
    }

    @Override
    public void setContentView(int layoutResID) {
        mInflater = LayoutInflater.from(this);
        // The root must exist before content and title are added. The content goes in first, with
        // a BELOW rule naming the title id. RelativeLayout resolves that rule at layout time, so
        // adding the title bar afterwards still works.
        initTotalView();
        initContentView(layoutResID);
        initToolbar();
        // Installs the built root in place of any earlier content, then tints the status bar with
        // the title bar colour resource.
        super.setContentView(mTotalView);
        //状态栏状态
        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_color_dark_bg_titlebar), 0);
    }

    @Override
    public void setContentView(View v) {
        mInflater = LayoutInflater.from(this);
        initTotalView();
        // Same sequence as the resource-id overload, but with a view the caller has already built.
        initContentView(v);
        initToolbar();
        super.setContentView(mTotalView);
        //状态栏状态
        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_color_dark_bg_titlebar), 0);
    }

    private void initTotalView() {
        mTotalView = new RelativeLayout(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mTotalView.setLayoutParams(layoutParams);
    }

    /**
     * 设置内容区域
     *
     * @param layoutResID
     */
    private void initContentView(int layoutResID) {
        // The layout is inflated with a null parent, so the layout_ attributes on its top element
        // are dropped. initContentView(View) supplies MATCH_PARENT params instead.
        View view = mInflater.inflate(layoutResID, null);
        initContentView(view);
    }

    private void initContentView(View view) {
        mContentView = view;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Without overlay the content starts below the title bar. With overlay it fills the root
        // from the top, and the title bar, added later, is drawn over it.
        if (!overlay) {
            layoutParams.addRule(RelativeLayout.BELOW, R.id.app_titlebar_view);
        }
        mTotalView.addView(mContentView, layoutParams);
    }

    /**
     * 初始化titlebar
     */
    private void initToolbar() {
        // The bar's height comes from a dimen resource in pixels. The inflated layout's own root
        // size is ignored because it is inflated with a null parent.
        int mTitlebarHeight = getResources().getDimensionPixelSize(R.dimen.app_titlebar_height);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mTitlebarHeight);
        titleView = mInflater.inflate(R.layout.app_titlebar_layout, null);
        // Gives the title view the id that the content's BELOW rule refers to.
        titleView.setId(R.id.app_titlebar_view);
        mTotalView.addView(titleView, layoutParams);

        mTitlebar = (Toolbar) titleView.findViewById(R.id.app_titlebar_toolbar_view);
        mAppTitlebarLeftView = (LinearLayout) titleView.findViewById(R.id.app_titlebar_left_view);
        mAppTitlebarBackView = (FrameLayout) titleView.findViewById(R.id.app_titlebar_back_view);
        mAppTitlebarBackIcon = (ImageView) titleView.findViewById(R.id.app_titlebar_back_icon);
        mAppTitlebarBackDivider = (View) titleView.findViewById(R.id.app_titlebar_back_divider);

        mAppTitlebarTitleView = (LinearLayout) titleView.findViewById(R.id.app_titlebar_title_view);
        mAppTitlebarTitleTv = (TextView) titleView.findViewById(R.id.app_titlebar_title_tv);
        mAppTitlebarSubTitleTv = (TextView) titleView.findViewById(R.id.app_titlebar_subtitle_tv);

        mAppTitlebarCustomView = (LinearLayout) titleView.findViewById(R.id.app_titlebar_custom_view);
        int layoutId = onCreateAppTitlebarCustomView();
        setTitlebarCustomView(layoutId);
        // This runs after the custom layout is inflated, so the id lookups can find custom views
        // that the subclass layout supplies.
        initCommonCustomView(titleView);
    }

    /**
     * 返回titlebar自定义部分的布局id
     */
    public abstract int onCreateAppTitlebarCustomView();

    /**
     * 初始化自定义部分
     * @param layoutId
     */
    private  void setTitlebarCustomView(int layoutId){
        XmlResourceParser parser0 = null;
        // Any exception from getLayout, such as a missing or zero id, leaves parser0 null, and no
        // custom view is added. For example, a subclass returning 0 gets an empty custom area.
        try {parser0 = getResources().getLayout(layoutId);} catch (Exception e) {}
        if (parser0 != null) {
            // Because a non-null root is passed, the inflated views are attached to the custom
            // container. The parser is closed afterwards.
            mInflater.inflate(parser0, mAppTitlebarCustomView);
            parser0.close();
        }
    }

    /**
     * title是否可见
     *
     * @param visible
     */
    public final void setAppTitlebarVisible(boolean visible) {
        // Null until setContentView has run, so a call made before it is ignored.
        if (mTitlebar == null) {
            return;
        }
        if (visible) {
            mTitlebar.setVisibility(View.VISIBLE);
        } else {
            mTitlebar.setVisibility(View.GONE);
        }
    }

    /**
     * 返回View是否可见
     *
     * @param visible
     */
    public final void setAppTitlebarBackViewVisible(boolean visible) {
        if (mAppTitlebarLeftView == null) {
            return;
        }
        if (visible) {
            mAppTitlebarLeftView.setVisibility(View.VISIBLE);
        } else {
            mAppTitlebarLeftView.setVisibility(View.GONE);
        }
    }

    /**
     * title文字view可见性
     *
     * @param visible
     */
    public final void setAppTitlebarTitleViewVisible(boolean visible) {
        if (mAppTitlebarTitleView == null) {
            return;
        }
        if (visible) {
            mAppTitlebarTitleView.setVisibility(View.VISIBLE);
        } else {
            mAppTitlebarTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置左上角分隔线显示或隐藏
     *
     * @param visible
     */
    public final void setAppTitlebarBackDividerVisible(boolean visible) {
        if (mAppTitlebarBackDivider == null) {
            return;
        }
        if (visible) {
            mAppTitlebarBackDivider.setVisibility(View.VISIBLE);
        } else {
            mAppTitlebarBackDivider.setVisibility(View.GONE);
        }
    }

    /**
     * 设置titlebar背景颜色
     *
     * @param color
     */
    public final void setAppTitlebarBackgroudColor(int color) {
        if (mTitlebar == null) {
            return;
        }
        // color is a colour resource id, not an ARGB value; getColor resolves it. The status bar
        // gets the same colour so the two match.
        mTitlebar.setBackgroundColor(this.getResources().getColor(color));
        //状态栏状态
        StatusBarUtil.setColor(this, getResources().getColor(color), 0);
    }

    /**
     * 设置返回图标
     *
     * @param res
     */
    public final void setAppTitlebarBackIconRes(int res) {
        if (mAppTitlebarBackIcon == null) {
            return;
        }
        mAppTitlebarBackIcon.setImageResource(res);
    }


    /**
     * 设置左上角返回分隔线颜色
     *
     * @param color
     */
    public final void setAppTitlebarBackDividerColor(int color) {
        if (mAppTitlebarBackDivider == null) {
            return;
        }
        // This method and the two text-colour setters below also take a resource id, not a raw
        // colour.
        mAppTitlebarBackDivider.setBackgroundColor(this.getResources().getColor(color));
    }

    /**
     * 设置title文字颜色
     *
     * @param color
     */
    public final void setAppTitlebarTitleTextColor(int color) {
        if (mAppTitlebarTitleTv == null) {
            return;
        }
        mAppTitlebarTitleTv.setTextColor(this.getResources().getColor(color));
    }

    /**
     * 设置子标题文字颜色
     *
     * @param color
     */
    public final void setAppTitlebarSubTitleTextColor(int color) {
        if (mAppTitlebarSubTitleTv == null) {
            return;
        }
        mAppTitlebarSubTitleTv.setTextColor(this.getResources().getColor(color));
    }

    /**
     * 设置title文字
     *
     * @param title
     */
    public final void setAppTitlebarTitle(CharSequence title) {
        // A null or empty title leaves the current text and visibility unchanged. Otherwise the
        // text view is made visible along with the new text.
        if (title != null && mAppTitlebarTitleTv != null && !title.toString().equals("")) {
            mAppTitlebarTitleTv.setText(title);
            mAppTitlebarTitleTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置子标题文字
     *
     * @param title
     */
    public final void setAppTitlebarSubTitle(CharSequence title) {
        // Same rule as the title: null or "" is ignored, and other text is shown and made visible.
        if (title != null && mAppTitlebarSubTitleTv != null && !title.toString().equals("")) {
            mAppTitlebarSubTitleTv.setText(title);
            mAppTitlebarSubTitleTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * -----------get方法--------
     */
    public final Toolbar getAppTitlebar() {
        return mTitlebar;
    }

    public final View getAppTitleView() {
        return titleView;
    }

    public final View getAppContentView() {
        return mContentView;
    }

    public ViewGroup getAppTotalView() {
        return mTotalView;
    }

    /**
     * Closes this activity. Subclasses can override it to change what back does.
     */
    public void appTitlebarBackOnClick(View v) {
        finish();
    }

    //--------初始化自定义部分控件--------
    private void initCommonCustomView(View titleView) {
        appTitlebarCustomBtn = (TextView) titleView.findViewById(R.id.app_titlebar_custom_btn);
        appTitlebarCustomFrame1 = (FrameLayout) titleView.findViewById(R.id.app_titlebar_custom_frame1);
        appTitlebarCustomFrame2 = (FrameLayout) titleView.findViewById(R.id.app_titlebar_custom_frame2);
        appTitlebarCustomIcon1 = (ImageView) titleView.findViewById(R.id.app_titlebar_custom_icon1);
        appTitlebarCustomIcon2 = (ImageView) titleView.findViewById(R.id.app_titlebar_custom_icon2);
        appTitlebarCustomTv1 = (TextView) titleView.findViewById(R.id.app_titlebar_custom_tv1);
        appTitlebarCustomTv2 = (TextView) titleView.findViewById(R.id.app_titlebar_custom_tv2);
        // The button and both frames start hidden. The text and image setters below make them
        // visible.
        if (appTitlebarCustomBtn != null) {
            appTitlebarCustomBtn.setVisibility(View.GONE);
        }
        if (appTitlebarCustomFrame1 != null) {
            appTitlebarCustomFrame1.setVisibility(View.GONE);
        }
        if (appTitlebarCustomFrame2 != null) {
            appTitlebarCustomFrame2.setVisibility(View.GONE);
        }
    }

    /**
     * The click hooks do nothing here; subclasses override the ones they need.
     */
    public void appTitlebarCustomBtnOnClick(View v){

    }
    public void appTitlebarCustomImage1OnClick(View v){

    }
    public void appTitlebarCustomImage2OnClick(View v){

    }
    public void appTitlebarCustomText1OnClick(View v){

    }
    public void appTitlebarCustomText2OnClick(View v){

    }

    public final void setAppTitlebarCustomBtnVisible(boolean visible) {
        if (appTitlebarCustomBtn == null) {
            return;
        }
        if (visible) {
            appTitlebarCustomBtn.setVisibility(View.VISIBLE);
        } else {
            appTitlebarCustomBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Text slot 1 shares frame1 with icon slot 1, so toggling the text also toggles the icon. The
     * same holds for slot 2.
     */
    public final void setAppTitlebarCustomTv1Visible(boolean visible) {
        this.setAppTitlebarCustomIcon1Visible(visible);
    }

    public final void setAppTitlebarCustomTv2Visible(boolean visible) {
        this.setAppTitlebarCustomIcon2Visible(visible);
    }

    public final void setAppTitlebarCustomIcon1Visible(boolean visible) {
        if (appTitlebarCustomFrame1 == null) {
            return;
        }
        if (visible) {
            appTitlebarCustomFrame1.setVisibility(View.VISIBLE);
        } else {
            appTitlebarCustomFrame1.setVisibility(View.GONE);
        }
    }

    public final void setAppTitlebarCustomIcon2Visible(boolean visible) {
        if (appTitlebarCustomFrame2 == null) {
            return;
        }
        if (visible) {
            appTitlebarCustomFrame2.setVisibility(View.VISIBLE);
        } else {
            appTitlebarCustomFrame2.setVisibility(View.GONE);
        }
    }

    public final void setAppTitlebarCustomBtnText(CharSequence text) {
        // TextUtils.isEmpty rejects both null and "", which leaves the button as it was.
        if (appTitlebarCustomBtn != null && !TextUtils.isEmpty(text)) {
            appTitlebarCustomBtn.setText(text);
            appTitlebarCustomBtn.setVisibility(View.VISIBLE);
        }
    }

    public final void setAppTitlebarCustomTv1Text(CharSequence text) {
        // Needs both the text view and its frame. It shows both and leaves the icon in that frame
        // untouched.
        if (appTitlebarCustomTv1 != null && appTitlebarCustomFrame1 != null && !TextUtils.isEmpty(text)) {
            appTitlebarCustomTv1.setText(text);
            appTitlebarCustomTv1.setVisibility(View.VISIBLE);
            appTitlebarCustomFrame1.setVisibility(View.VISIBLE);
        }
    }

    public final void setAppTitlebarCustomTv2Text(CharSequence text) {
        if (appTitlebarCustomTv2 != null && appTitlebarCustomFrame2 != null && !TextUtils.isEmpty(text)) {
            appTitlebarCustomTv2.setText(text);
            appTitlebarCustomTv2.setVisibility(View.VISIBLE);
            appTitlebarCustomFrame2.setVisibility(View.VISIBLE);
        }
    }

    public final void setAppTitlebarCustomIcon1Res(int res) {
        // res is not checked. The image is set, and the icon and its frame are both made visible.
        if (appTitlebarCustomIcon1 != null && appTitlebarCustomFrame1 != null) {
            appTitlebarCustomIcon1.setImageResource(res);
            appTitlebarCustomIcon1.setVisibility(View.VISIBLE);
            appTitlebarCustomFrame1.setVisibility(View.VISIBLE);
        }
    }

    public final void setAppTitlebarCustomIcon2Res(int res) {
        if (appTitlebarCustomIcon2 != null && appTitlebarCustomFrame2 != null) {
            appTitlebarCustomIcon2.setImageResource(res);
            appTitlebarCustomIcon2.setVisibility(View.VISIBLE);
            appTitlebarCustomFrame2.setVisibility(View.VISIBLE);
        }
    }

}
