package com.telvatro.viewlibrary.mbaselayout;

import android.view.View;

/**
 * Contract for swapping one screen area between content, a loading view and a shared status view.
 * Empty, internet-error and other-error states all reuse one custom view, told apart only by its
 * tag.
 */
public interface IMBaseLayout {
    /**
     * Called for clicks on the status view's button, and on the whole status view once full
     * clicking is on.
     */
    interface OnMBaseLayoutClick {
        /**
         * @param clickView   点击的控件
         * @param v           自定义界面根布局控件
         * @param mBaseLayout 接口实例化时候的实例
         */
        void mbaseLayoutClick(View clickView, View v, IMBaseLayout mBaseLayout);
    }

    /**
     * 显示加载中
     */
    void showLoadingViewProgress();

    /**
     * 显示加载中
     */
    void showLoadingViewProgress(CharSequence prompt);

    /**
     * 显示加载成功
     */
    void showContentView();

    /**
     * 显示空提示，带按钮
     */
    void showEmptyView();

    /**
     * 显示空提示，不带按钮
     */
    void showEmptyViewNoBtn();

    /**
     * @param imageResId 图片id   example:R.drawable.mbaselayout_error
     * @param msg        提示信息 example:点击重试
     * @param btnText    按钮文本 example:刷新
     * @see IMBaseLayout#showCustomView
     */
    void showEmptyViewAsDefault(int imageResId, CharSequence msg, CharSequence btnText);

    /**
     * @param imageResId 图片id   example:R.drawable.mbaselayout_error
     * @param msg        提示信息 example:点击重试
     * @see IMBaseLayout#showCustomView
     */
    void showEmptyViewNoBtnAsDefault(int imageResId, CharSequence msg);

    /**
     * 自定义布局
     *
     * @see IMBaseLayout#showCustomView
     */
    void showEmptyViewAsCustom(int imageResId, CharSequence msg, CharSequence btnText);

    /**
     * 显示网络错误提示，带按钮
     */
    void showInternetExceptionView();

    /**
     * 显示网络错误提示，不带按钮
     */
    void showInternetExceptionViewNoBtn();

    /**
     * @param imageResId 图片id   example:R.drawable.mbaselayout_error
     * @param msg        提示信息 example:点击重试
     * @param btnText    按钮文本 example:刷新
     * @see IMBaseLayout#showCustomView
     */
    void showInternetExceptionViewAsDefault(int imageResId, CharSequence msg, CharSequence btnText);

    /**
     * @param imageResId 图片id   example:R.drawable.mbaselayout_error
     * @param msg        提示信息 example:点击重试
     * @see IMBaseLayout#showCustomView
     */
    void showInternetExceptionViewNoBtnAsDefault(int imageResId, CharSequence msg);

    /**
     * 自定义布局
     *
     * @see IMBaseLayout#showCustomView
     */
    void showInternetExceptionViewAsCustom(int imageResId, CharSequence msg, CharSequence btnText);

    /**
     * 显示后台错误提示，带按钮
     */
    void showOtherExceptionView();

    /**
     * 显示后台错误提示，不带按钮
     */
    void showOtherExceptionViewNoBtn();

    /**
     * @param imageResId 图片id   example:R.drawable.mbaselayout_error
     * @param msg        提示信息 example:点击重试
     * @param btnText    按钮文本 example:刷新
     * @see IMBaseLayout#showCustomView
     */
    void showOtherExceptionViewAsDefault(int imageResId, CharSequence msg, CharSequence btnText);

    /**
     * @param imageResId 图片id   example:R.drawable.mbaselayout_error
     * @param msg        提示信息 example:点击重试
     * @see IMBaseLayout#showCustomView
     */
    void showOtherExceptionViewNoBtnAsDefault(int imageResId, CharSequence msg);

    /**
     * 自定义布局
     *
     * @see IMBaseLayout#showCustomView
     */
    void showOtherExceptionViewAsCustom(int imageResId, CharSequence msg, CharSequence btnText);

    /**
     * 自定义布局
     *
     * @param imageResId 图片id example:R.drawable.mbaselayout_error
     * @param msg        提示信息 example:点击重试
     * @param btnText    按钮文本 example:刷新
     * @param tagText    自定义标签，用于标记自定义视图
     */
    void showCustomView(int imageResId, CharSequence msg, CharSequence btnText, String tagText);

    /**
     * 增加自定义布局
     */
    void addExtendCustomView(View v);

    /**
     * 显示自定义布局
     */
    void showExtendCustomView(View v);

    /**
     * 设置点击WholeCustomView
     */
    void setFullOnClick(boolean flag);

    /**
     * 获取监听
     */
    OnMBaseLayoutClick getOnMBaseLayoutClick();

    /**
     * 设置监听事件
     */
    void setOnMBaseLayoutClick(OnMBaseLayoutClick onMBaseLayoutClick);
}
