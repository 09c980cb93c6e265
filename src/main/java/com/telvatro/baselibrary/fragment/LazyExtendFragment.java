/*
 * Builds on SuperFragment to wrap each page in an MBaseLayout that switches between loading,
 * content, empty, error and custom views, and to delay a subclass's setup until the page is first
 * visible. onCreateView installs the wrapper and calls onCreateViewLazy at once only when the page
 * is visible; otherwise setUserVisibleHint calls it later, as happens when a ViewPager pages to
 * it. isInit makes that setup run once per view, and isStart records whether onFragmentStartLazy
 * or onFragmentStopLazy was reported last. The final lifecycle methods forward to the *Lazy hooks
 * only after setup has run.
 */
package com.telvatro.baselibrary.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.telvatro.baselibrary.R;
import com.telvatro.viewlibrary.mbaselayout.MBaseLayout;

public class LazyExtendFragment extends SuperFragment {
    /**
     * A three-state value, so "never told" (-1) can be told apart from an explicit hidden (0).
     */
    private static final int VISIBLE_STATE_NOTSET = -1;
    private static final int VISIBLE_STATE_GONE = 0;
    private static final int VISIBLE_STATE_VISIABLE = 1;
    /** fragment没有设置ContentView，使用默认的mbaseLayout */
    private MBaseLayout mbaseLayout;
    /**
     * Kept so that a later setUserVisibleHint can pass the same bundle to onCreateViewLazy.
     */
    private Bundle savedInstanceState;
    /** 是否初始化ViewPager的标识 */
    private boolean isInit = false;
    /** 是否可见的状态 */
    private int isVisibleToUserState = VISIBLE_STATE_NOTSET;
    /** 是否Start过的标识 */
    private boolean isStart = false;

    /**
     * final防止子类重新onCreateView，必须添加@Deprecated，禁止子类调用onCreateView
     *
     * @param savedInstanceState
     */
    @Deprecated
    @Override
    protected final void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // mContext is set in SuperFragment.onCreate, which runs before onCreateView, so it is
        // available here.
        mbaseLayout = new MBaseLayout(mContext);
        // A tap on the wrapper's custom button goes to mbaseLayoutClick together with the current
        // custom view, so subclasses handle it in one place.
        mbaseLayout.findViewById(R.id.mbaselayout_custom_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mbaseLayoutClick(v, mbaseLayout.getCustomView());
            }
        });
        // Uses MATCH_PARENT in both directions so the wrapper fills its container, because
        // SuperFragment.onCreateView returns it as the root view.
        mbaseLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Example: a ViewPager page that is not yet shown has had setUserVisibleHint(false), so
        // the state is 0 and setup waits. A plain fragment never gets that call, so the state
        // stays -1 and getUserVisibleHint() decides.
        boolean isLazyExtendFragmentVisable = false;
        if (isVisibleToUserState == VISIBLE_STATE_NOTSET) {
            // 从viewpager中setUserVisibleHint还未调用，手动获取
            isLazyExtendFragmentVisable = getUserVisibleHint(); // 判断fragment是否VISIBLE，默认是VISIBLE，非ViewPager中或者依附的viewpager是显示状态isVisibleToUserState一定为true
        } else if (isVisibleToUserState == VISIBLE_STATE_VISIABLE) {
            // 调用了setUserVisibleHint方法，并且处于显示状态
            isLazyExtendFragmentVisable = true;
        }
        // Runs before any subclass setup, so the page shows loading until the subclass switches to
        // the content view or an error view.
        if (isShowLoadingAsFragmentOnCreate()) {
            showLoadingViewProgress();
        }
        // Stores the wrapper as SuperFragment's content view. From here on getContentView() is
        // non-null, so the setContentView overrides place layouts inside the wrapper and
        // setUserVisibleHint may run setup.
        super.setContentView(mbaseLayout);
        if (isLazyExtendFragmentVisable) {
            // Stops setup from running twice for the same view; onDestroyView clears the flag.
            if (!isInit) {
                isInit = true;
                // 初始化并且加载数据
                onCreateViewLazy(savedInstanceState);
            }
        }
    }

    /**
     * 当前Fragment的onCreateView方法是否显示加载视图，默认是显示
     *
     * @return
     */
    public boolean isShowLoadingAsFragmentOnCreate() {
        // Override this to return false when the page should show its content at once instead of a
        // loading view.
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Saved before any check, so a hint that arrives before onCreateView still decides later
        // whether onCreateView sets up at once.
        isVisibleToUserState = isVisibleToUser ? VISIBLE_STATE_VISIABLE : VISIBLE_STATE_GONE;//保存状态
        // Setup needs the wrapper, so it waits until onCreateView has run. onResumeLazy follows
        // because the fragment may already be resumed, and onResume skipped its own call while
        // isInit was false.
        if (isVisibleToUser && !isInit && getContentView() != null) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
            onResumeLazy();
        }
        // Also runs right after first setup, so a page that becomes visible gets onCreateViewLazy,
        // onResumeLazy and then onFragmentStartLazy, in that order. Each hint reports a start or a
        // stop even when the visibility has not changed.
        if(isInit && getContentView() != null){
            if(isVisibleToUser){
                isStart = true;
                onFragmentStartLazy();
            }else {
                isStart = false;
                onFragmentStopLazy();
            }
        }
    }

    /**
     * 不要复写此方法
     */
    @Deprecated
    @Override
    public final void onStart() {
        super.onStart();
        // Reports a start only for a page that is set up, visible and not already started, so
        // returning from the background restarts the current page but not hidden pager pages.
        if (isInit && !isStart && getUserVisibleHint()) {
            isStart = true;
            onFragmentStartLazy();
        }
    }

    /**
     * 不要复写此方法
     */
    @Deprecated
    @Override
    public final void onStop() {
        super.onStop();
        // The mirror of onStart: only a page that is visible and started reports a stop, so stops
        // pair with the starts above.
        if (isInit && isStart && getUserVisibleHint()) {
            isStart = false;
            onFragmentStopLazy();
        }
    }

    /**
     * 在这里实现Fragment数据的缓加载<br/>
     * 需要注意的是:<br/>
     * 1、如果是与ViewPager一起使用，调用的是setUserVisibleHint<br/>
     * 2、如果是通过FragmentTransaction的show和hide的方法来控制显示，调用的是onHiddenChanged，若是要
     * 监听FragmentTransaction的show和hide的方法来控制显示，请在onHiddenChanged里面来实现同样的效果
     *
     * @param savedInstanceState
     */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    @Override
    public void setContentView(int layoutResID) {
        // After onCreateView, the layout is inflated with the wrapper as parent so it gets
        // matching layout params, without being attached, and is then placed inside the wrapper.
        // Before that, SuperFragment stores it as the bare content view.
        if (getContentView() != null) {
            View view = inflater.inflate(layoutResID, mbaseLayout, false);
            mbaseLayout.setContentView(view);
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setContentView(View view) {
        // Same routing as the layout-id form: inside the wrapper once it exists, otherwise
        // straight to SuperFragment.
        if (getContentView() != null) {
            mbaseLayout.setContentView(view);
        } else {
            super.setContentView(view);
        }
    }

    /**
     * mbaseLayout 点击事件
     */
    public void mbaseLayoutClick(View v, View customView) {
    }

    /**
     * 不要复写此方法
     */
    @Deprecated
    @Override
    public final void onResume() {
        super.onResume();
        // The resume and pause hooks fire only after setup, so a pager page that was never shown
        // receives neither.
        if (isInit) {
            onResumeLazy();
        }
    }

    /**
     * 不要复写此方法
     */
    @Deprecated
    @Override
    public final void onPause() {
        super.onPause();
        if (isInit) {
            onPauseLazy();
        }
    }

    @Deprecated
    @Override
    public final void onDestroyView() {
        // onDestroyViewLazy runs only if setup happened. Clearing isInit afterwards makes a
        // recreated view go through lazy setup again, since SuperFragment also drops its content
        // view here.
        super.onDestroyView();
        if (isInit) {
            onDestroyViewLazy();
        }
        isInit = false;
    }

    /**
     * 填充各控件的数据
     */
    protected void onFragmentStartLazy() {
    }

    /**
     * 后台的数据停止工作
     */
    protected void onFragmentStopLazy() {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onDestroyViewLazy() {
    }

    /**
     * 初始化loading加载视图
     */
    public void showLoadingViewProgress() {
        // This helper and the view-switching helpers below delegate to mbaseLayout, which exists
        // only once onCreateView has run.
        mbaseLayout.showLoadingViewProgress();
    }

    /**
     * 初始化loading加载视图
     *
     * @param txt
     */
    public void showLoadingViewProgress(CharSequence txt) {
        mbaseLayout.showLoadingViewProgress(txt);
    }

    /**
     * 显示实际内容
     */
    public void showContentView() {
        mbaseLayout.showContentView();
    }

    /**
     * 初始化空视图，上传图片、下拉刷新、按钮等
     */
    public void showEmptyView() {
        showEmptyViewAsDefault(0, null, null);
    }

    /**
     * 初始化空视图，无按钮
     */
    public void showEmptyViewNoBtn() {
        showEmptyViewNoBtnAsDefault(0, null);
    }


    /**
     * 初始化空视图，上传图片、下拉刷新、按钮等
     *
     * @param iconResId
     * @param text
     */
    public void showEmptyViewAsDefault(int iconResId, CharSequence text, CharSequence btnTxt) {
        mbaseLayout.showEmptyViewAsDefault(iconResId, text, btnTxt);
    }

    /**
     * 初始化空视图，上传图片、下拉刷新、无按钮等
     *
     * @param iconResId
     * @param text
     */
    public void showEmptyViewNoBtnAsDefault(int iconResId, CharSequence text) {
        mbaseLayout.showEmptyViewNoBtnAsDefault(iconResId, text);
    }

    /**
     * 初始化空视图，可扩展
     */
    public void showEmptyViewAsCustom(int iconResId, CharSequence txt, CharSequence btnTxt) {
        mbaseLayout.showEmptyViewAsCustom(iconResId, txt, btnTxt);
    }

    /**
     * 初始化网络异常视图，上传图片、下拉刷新、按钮等
     */
    public void showInternetExceptionView() {
        showInternetExceptionViewAsDefault(0, null, null);
    }

    /**
     * 初始化网络异常视图，无按钮
     */
    public void showInternetExceptionViewNoBtn() {
        showInternetExceptionViewNoBtnAsDefault(0, null);
    }

    /**
     * 初始化网络异常视图，上传图片、下拉刷新、按钮等
     *
     * @param iconResId
     * @param txt
     */
    public void showInternetExceptionViewAsDefault(int iconResId, CharSequence txt, CharSequence btnTxt) {
        mbaseLayout.showInternetExceptionViewAsDefault(iconResId, txt, btnTxt);
    }

    /**
     * 初始化网络异常视图，上传图片、下拉刷新、无按钮等
     *
     * @param iconResId
     * @param txt
     */
    public void showInternetExceptionViewNoBtnAsDefault(int iconResId, CharSequence txt) {
        mbaseLayout.showInternetExceptionViewNoBtnAsDefault(iconResId, txt);
    }

    /**
     * 初始化网络异常视图，可扩展
     */
    public void showInternetExceptionViewAsCustom(int iconResId, CharSequence txt, CharSequence btnTxt) {
        mbaseLayout.showInternetExceptionViewAsCustom(iconResId, txt, btnTxt);
    }

    /**
     * 初始化其它异常视图，上传图片、下拉刷新、按钮等
     */
    public void showOtherExceptionView() {
        showOtherExceptionViewAsDefault(0, null, null);
    }

    /**
     * 初始化其它异常视图，无按钮
     */
    public void showOtherExceptionViewNoBtn() {
        showOtherExceptionViewNoBtnAsDefault(0, null);
    }

    /**
     * 初始化其它异常视图，上传图片、下拉刷新、按钮等
     *
     * @param iconResId
     * @param txt
     */
    public void showOtherExceptionViewAsDefault(int iconResId, CharSequence txt, CharSequence btnTxt) {
        mbaseLayout.showOtherExceptionViewAsDefault(iconResId, txt, btnTxt);
    }

    /**
     * 初始化其它异常视图，上传图片、下拉刷新、无按钮等
     *
     * @param iconResId
     * @param txt
     */
    public void showOtherExceptionViewNoBtnAsDefault(int iconResId, CharSequence txt) {
        mbaseLayout.showOtherExceptionViewNoBtnAsDefault(iconResId, txt);
    }


    /**
     * 初始化其它异常视图，可扩展
     */
    public void showOtherExceptionViewAsCustom(int iconResId, CharSequence txt, CharSequence btnTxt) {
        mbaseLayout.showOtherExceptionViewAsCustom(iconResId, txt, btnTxt);
    }

    /**
     * 显示自定义自图,需要子类创建视图
     */
    public void showCustomView(int layoutResId, CharSequence txt, CharSequence btnTxt, String clickTxt) {
        mbaseLayout.showCustomView(layoutResId, txt, btnTxt, clickTxt);
    }

    /**
     * 添加扩展自定义布局，需要在onCreateView中调用
     */
    public void addExtendCustomView(View view) {
        mbaseLayout.addExtendCustomView(view);
    }

    /**
     * 显示扩展自定义布局
     */
    public void showExtendCustomView(View view) {
        mbaseLayout.showExtendCustomView(view);
    }

    /**
     * 整个页面是否需设置点击事件
     */
    public void setFullOnClick(boolean isClickable) {
        // When enabled, a tap anywhere on the custom view goes to the same mbaseLayoutClick used
        // by the custom button. When disabled, the earlier listener stays set but the view ignores
        // taps.
        View customView = mbaseLayout.getCustomView();
        if (isClickable) {
            customView.setEnabled(true);
            customView.setClickable(true);
            customView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mbaseLayoutClick(v, mbaseLayout.getCustomView());
                }
            });
        } else {
            customView.setEnabled(false);
            customView.setClickable(false);
        }
    }
}
