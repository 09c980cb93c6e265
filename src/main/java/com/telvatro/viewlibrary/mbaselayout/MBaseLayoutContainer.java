/*
 * Wraps an Activity's content, a Fragment's view or a plain View in an MBaseLayout placed where
 * that view was, and serves the IMBaseLayout state calls by forwarding them to it. The constructor
 * does the swap: it removes the old view from its parent, inserts the MBaseLayout at the same
 * index with the same layout params, puts the old view inside it as content and inflates the
 * library's loading and status layouts. The status button, and after setFullOnClick(true) the
 * whole status view, report clicks through onClick to the registered OnMBaseLayoutClick. The
 * no-argument show methods pass 0 and null so that MBaseLayout's defaults are used.
 */
package com.telvatro.viewlibrary.mbaselayout;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telvatro.viewlibrary.R;

public class MBaseLayoutContainer implements View.OnClickListener, IMBaseLayout {
    /**
     * Set by the constructor; every forwarded call goes through it.
     */
    private MBaseLayout mbaseLayout = null;
    private OnMBaseLayoutClick onMBaseLayoutClick;
    /**
     * Only recorded by setFullOnClick; which clicks arrive depends on the listeners set there, not
     * on this flag.
     */
    private boolean fullOnClick = false;

    /**
     * For a Fragment, getView() must already exist and have a parent, so construct this after the
     * fragment's view is created; getActivity() supplies the context. Any other argument type
     * throws IllegalArgumentException.
     */
    public MBaseLayoutContainer(Object object) {
        ViewGroup parent = null;
        Context context = null;
        if (object instanceof Activity) {
            Activity activity = (Activity) object;
            context = activity;
            parent = (ViewGroup) activity.findViewById(android.R.id.content);
        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            context = fragment.getActivity();
            View view = fragment.getView();
            parent = (ViewGroup) view.getParent();
        } else if (object instanceof View) {
            View view = (View) object;
            parent = (ViewGroup) view.getParent();
            context = view.getContext();
        } else {
            throw new IllegalArgumentException(getClass().getName() + "the argument's type must be Fragment or Activity: init(context)");
        }
        // For an Activity, index stays 0 and the first child of the parent is replaced. For a
        // Fragment or View, its own view's position is found so the sibling order is kept.
        int index = 0;
        int count = parent.getChildCount();
        View oldContent = null;
        if (!(object instanceof Activity)) {
            oldContent = object instanceof View ? (View) object : ((Fragment) object).getView();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                if (child == oldContent) {
                    index = i;
                    break;
                }
            }
        } else {
            oldContent = parent.getChildAt(0);
        }
        // The old view must leave its parent before setContentView adds it to the new frame,
        // because a view can have only one parent. Its LayoutParams survive the removal and are
        // reused, so the frame takes over its size.
        parent.removeView(oldContent);
        MBaseLayout mbaseLayout = new MBaseLayout(context);
        parent.addView(mbaseLayout, index, oldContent.getLayoutParams());
        // The children of the frame end up in the order content, loading, status; the last two
        // start GONE, so the wrapped view stays visible.
        mbaseLayout.setContentView(oldContent);
        mbaseLayout.setLoadingViewProgress(R.layout.mbaselayout_load_progress);
        mbaseLayout.setCustomView(R.layout.mbaselayout_load_custom);
        this.mbaseLayout = mbaseLayout;
        // Connects the status layout's button to onClick, so button clicks reach the listener with
        // no further setup.
        mbaseLayout.findViewById(R.id.mbaselayout_custom_btn).setOnClickListener(this);
    }

    public MBaseLayout getMbaseLayout() {
        return mbaseLayout;
    }

    public void setMbaseLayout(MBaseLayout mbaseLayout) {
        this.mbaseLayout = mbaseLayout;
    }

    //显示内容视图
    @Override
    public void showContentView() {
        mbaseLayout.showContentView();
    }

    //显示进度条
    @Override
    public void showLoadingViewProgress() {
        mbaseLayout.showLoadingViewProgress();
    }

    @Override
    public void showLoadingViewProgress(CharSequence prompt) {
        mbaseLayout.showLoadingViewProgress(prompt);
    }

    //显示空提示，带按钮
    @Override
    public void showEmptyView() {
        // 0 and null make MBaseLayout fall back to its empty-state image, message and button text.
        showEmptyViewAsDefault(0, null, null);
    }

    //显示空提示，不带按钮
    @Override
    public void showEmptyViewNoBtn() {
        showEmptyViewNoBtnAsDefault(0, null);
    }

    //显示空提示，带按钮
    @Override
    public void showEmptyViewAsDefault(int imageResId, CharSequence msg, CharSequence btnText) {
        mbaseLayout.showEmptyViewAsDefault(imageResId, msg, btnText);
    }

    //显示空提示，不带按钮
    @Override
    public void showEmptyViewNoBtnAsDefault(int imageResId, CharSequence msg) {
        mbaseLayout.showEmptyViewNoBtnAsDefault(imageResId, msg);
    }

    //自定义布局
    @Override
    public void showEmptyViewAsCustom(int imageResId, CharSequence msg, CharSequence btnText) {
        mbaseLayout.showEmptyViewAsCustom(imageResId, msg, btnText);
    }

    //显示网络错误提示，带按钮
    @Override
    public void showInternetExceptionView() {
        // 0 and null select the no-internet defaults in MBaseLayout.
        showInternetExceptionViewAsDefault(0, null, null);
    }

    //显示网络错误提示，不带按钮
    @Override
    public void showInternetExceptionViewNoBtn() {
        showInternetExceptionViewNoBtnAsDefault(0, null);
    }

    //显示网络错误提示，带按钮
    @Override
    public void showInternetExceptionViewAsDefault(int imageResId, CharSequence msg, CharSequence btnText) {
        mbaseLayout.showInternetExceptionViewAsDefault(imageResId, msg, btnText);
    }

    //显示网络错误提示，不带按钮
    @Override
    public void showInternetExceptionViewNoBtnAsDefault(int imageResId, CharSequence msg) {
        mbaseLayout.showInternetExceptionViewNoBtnAsDefault(imageResId, msg);
    }

    //自定义布局
    @Override
    public void showInternetExceptionViewAsCustom(int imageResId, CharSequence msg, CharSequence btnText) {
        mbaseLayout.showInternetExceptionViewAsCustom(imageResId, msg, btnText);
    }

    //显示后台错误提示，带按钮
    @Override
    public void showOtherExceptionView() {
        // 0 and null select the other-exception defaults in MBaseLayout.
        showOtherExceptionViewAsDefault(0, null, null);
    }

    //显示后台错误提示，不带按钮
    @Override
    public void showOtherExceptionViewNoBtn() {
        showOtherExceptionViewNoBtnAsDefault(0, null);
    }

    //显示后台错误提示，带按钮
    @Override
    public void showOtherExceptionViewAsDefault(int imageResId, CharSequence msg, CharSequence btnText) {
        mbaseLayout.showOtherExceptionViewAsDefault(imageResId, msg, btnText);
    }

    //显示后台错误提示，不带按钮
    @Override
    public void showOtherExceptionViewNoBtnAsDefault(int imageResId, CharSequence msg) {
        mbaseLayout.showOtherExceptionViewNoBtnAsDefault(imageResId, msg);
    }

    //自定义布局
    @Override
    public void showOtherExceptionViewAsCustom(int imageResId, CharSequence msg, CharSequence btnText) {
        mbaseLayout.showOtherExceptionViewAsCustom(imageResId, msg, btnText);
    }

    //自定义布局
    @Override
    public void showCustomView(int imageResId, CharSequence msg, CharSequence btnText, String tagText) {
        mbaseLayout.showCustomView(imageResId, msg, btnText, tagText);
    }

    //添加自定义布局
    @Override
    public void addExtendCustomView(View view) {
        mbaseLayout.addExtendCustomView(view);
    }

    //显示自定义布局
    @Override
    public void showExtendCustomView(View view) {
        mbaseLayout.showExtendCustomView(view);
    }

    @Override
    public void setFullOnClick(boolean fullOnClick) {
        // With true, the root of the status view becomes clickable and reports to onClick, with
        // clickView being that root. With false, the root is disabled and made unclickable, but
        // its listener is left attached. Disabling the root does not disable its children, so the
        // button works either way.
        View mCustomView = mbaseLayout.getCustomView();
        this.fullOnClick = fullOnClick;
        if (this.fullOnClick) {
            mCustomView.setEnabled(true);
            mCustomView.setClickable(true);
            mCustomView.setOnClickListener(this);
        } else {
            mCustomView.setEnabled(false);
            mCustomView.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from the button and, when enabled, from the whole status view both land here.
        // clickView tells them apart, the second argument is always the status view, whose tag
        // shows which state was displayed, and with no listener set the click is ignored.
        if (onMBaseLayoutClick != null) {
            onMBaseLayoutClick.mbaseLayoutClick(v, mbaseLayout.getCustomView(), this);
        }
    }

    @Override
    public OnMBaseLayoutClick getOnMBaseLayoutClick() {
        return onMBaseLayoutClick;
    }

    @Override
    public void setOnMBaseLayoutClick(OnMBaseLayoutClick onMBaseLayoutClick) {
        // May be set at any time after construction; onClick reads it on each click, and null
        // turns clicks into no-ops.
        this.onMBaseLayoutClick = onMBaseLayoutClick;
    }
}
