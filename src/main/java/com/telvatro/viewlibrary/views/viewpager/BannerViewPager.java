/*
 * Builds an image banner: a FrameLayout holding an MBaseViewPager and a PageIndicatorView bound to
 * it, with the pager's height derived from its width and a width:height ratio. The constructor
 * creates both children first and then reads XML attributes, pushing each one through the public
 * setters, most of which just forward to the pager or the indicator. setBannerDataList copies the
 * data into a looping BannerAdapter, jumps to a start page near the middle of the huge virtual
 * range, and clears a flag so the next onLayout recomputes the pager size. Pages are ImageViews
 * filled by a caller-supplied listener, with an optional click listener.
 */
package com.telvatro.viewlibrary.views.viewpager;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.telvatro.viewlibrary.R;
import com.telvatro.viewlibrary.views.viewpager.indicator.animation.AnimationType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * T is the element type of the banner data; each element is handed to OnSetBannerItemViewListener
 * when its page is bound.
 */
public class BannerViewPager<T> extends FrameLayout {
    //设置宽高比默认值
    private static final int DEFAULT_SCALE_WIDTH = 2;
    private static final int DEFAULT_SCALE_HEIGHT = 1;
    //宽高值
    private int scaleWidth;
    /**
     * The ratio is read only in setViewPagerLayoutParams, where height = width * scaleHeight /
     * scaleWidth, so scaleWidth is the divisor there.
     */
    private int scaleHeight;
    //指示器是否显示
    private boolean indicatorIsShow;
    //子view已经设置好位置信息了，待创建页面时候不用再设置
    private boolean isChildLayoutParamsSet = false;
    //viewpager位置信息
    private LayoutParams mbaseViewPagerParams;
    //指示器位置信息
    private LayoutParams indicatorParams;
    private MBaseViewPager mMBaseViewPager;
    private PageIndicatorView mPageIndicatorView;
    /**
     * Created once in initView with looping on; getAdapter hands out this same instance, and
     * setBannerDataList refills its list in place rather than replacing it.
     */
    private LooperPagerAdapter<T> adapter;
    //设置每个banner item的数据
    private OnSetBannerItemViewListener<T> onSetBannerItemViewListener;
    //点击item
    private OnBannerItemViewClickListener onBannerItemViewClickListener;


    public BannerViewPager(Context context) {
        this(context, null);
    }

    /**
     * initView must run before initAttr, because every setter that initAttr calls dereferences the
     * pager or the indicator that initView creates.
     */
    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        //初始化view
        initView(context, attrs);
        //初始化属性
        initAttr(context, attrs);
    }

    //初始化view，把viewpager和指示器添加到viewgroup里面去
    private void initView(Context context, AttributeSet attrs) {
        mMBaseViewPager = new MBaseViewPager(context);
        addView(mMBaseViewPager);
        mPageIndicatorView = new PageIndicatorView(context);
        addView(mPageIndicatorView);
        //viewpager绑定指示器
        mPageIndicatorView.setViewPager(mMBaseViewPager);
        //设置默认adapter
        adapter = new BannerAdapter(context, true);
    }

    //初始化属性值
    private void initAttr(Context context, AttributeSet attrs) {
        // Each value falls back to the given default when the attribute is absent; the array is
        // recycled once all values are read, before any setter runs.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BannerViewPager);
        // 获取宽度和高度比例大小，默认高度：宽度=1:2
        int scaleWidth = array.getInt(R.styleable.BannerViewPager_BannerViewPager_scale_width, DEFAULT_SCALE_WIDTH);
        int scaleHeight = array.getInt(R.styleable.BannerViewPager_BannerViewPager_scale_height, DEFAULT_SCALE_HEIGHT);
        // 滚动间隔
        int interval = array.getInteger(R.styleable.BannerViewPager_BannerViewPager_interval, 5000);
        //滚动方向
        int direction = array.getInt(R.styleable.BannerViewPager_BannerViewPager_direction, 1);
        //是否循环
        boolean isCycle = array.getBoolean(R.styleable.BannerViewPager_BannerViewPager_isCycle, true);
        //触摸时停止滑动
        boolean isStopScrollWhenTouch = array.getBoolean(R.styleable.BannerViewPager_BannerViewPager_stopScrollWhenTouch, true);
        // 边界模式
        int slideBorderMode = array.getInt(R.styleable.BannerViewPager_BannerViewPager_slideBorderMode, 0);
        // 滚动时长，-1表示不设置
        int scrollDuration = array.getInt(R.styleable.BannerViewPager_BannerViewPager_scrollDuration, -1);
        // 边界出现动画
        boolean isBorderAnimation = array.getBoolean(R.styleable.BannerViewPager_BannerViewPager_isBorderAnimation, true);

        //是否可以滚动
        boolean canScroll = array.getBoolean(R.styleable.BannerViewPager_BannerViewPager_canScroll, true);

        //指示器是否展示
        boolean indicatorIsShow = array.getBoolean(R.styleable.BannerViewPager_BannerViewPager_indicator_isShow, true);
        //指示器layout gravity
        int indicatorLayoutGravity = array.getInt(R.styleable.BannerViewPager_BannerViewPager_indicator_layout_gravity, -1);
        //指示器layout left margin
        int indicatorLayoutMarginLeft = array.getDimensionPixelOffset(R.styleable.BannerViewPager_BannerViewPager_indicator_layout_marginLeft, -1);
        //指示器layout top margin
        int indicatorLayoutMarginTop = array.getDimensionPixelOffset(R.styleable.BannerViewPager_BannerViewPager_indicator_layout_marginTop, -1);
        //指示器layout right margin
        int indicatorLayoutMarginRight = array.getDimensionPixelOffset(R.styleable.BannerViewPager_BannerViewPager_indicator_layout_marginRight, -1);
        //指示器layout bottom margin
        int indicatorLayoutMarginBottom = array.getDimensionPixelOffset(R.styleable.BannerViewPager_BannerViewPager_indicator_layout_marginBottom, -1);

        //指示器的线条高度，对应IndicatorView lineHeight
        float indicatorLineHeight = array.getDimension(R.styleable.BannerViewPager_BannerViewPager_indicator_lineHeight, dpToPx(3));
        //指示器的半径，对应IndicatorView radius
        int indicatorRadius = (int) array.getDimension(R.styleable.BannerViewPager_BannerViewPager_indicator_radius, dpToPx(6));
        //设置圆之间间距，对应IndicatorView padding
        int indicatorPadding = (int) array.getDimension(R.styleable.BannerViewPager_BannerViewPager_indicator_padding, dpToPx(8));
        //设置scaleFactor缩放系数，对应IndicatorView scaleFactor
        float indicatorScaleFactor = array.getFloat(R.styleable.BannerViewPager_BannerViewPager_indicator_scaleFactor, 0.7f);
        //默认颜色，未被选中的颜色，对应IndicatorView unselectedColor
        int indicatorUnselectedColor = array.getColor(R.styleable.BannerViewPager_BannerViewPager_indicator_unselectedColor, Color.parseColor("#33ffffff"));
        //被选中的颜色，对应IndicatorView selectedColor
        int indicatorSelectedColor = array.getColor(R.styleable.BannerViewPager_BannerViewPager_indicator_selectedColor, Color.parseColor("#ffffff"));
        //设置动画类型，对应IndicatorView animationType
        int animationTypeIndex = array.getInt(R.styleable.BannerViewPager_BannerViewPager_indicator_animationType, AnimationType.NONE.ordinal());
        // Turns the stored integer (defaulting to AnimationType.NONE's ordinal) back into an
        // AnimationType through the indicator view.
        AnimationType indicatorAnimationType = mPageIndicatorView.getAnimationType(animationTypeIndex);
        array.recycle();
        //赋值
        setScaleWH(scaleWidth, scaleHeight);
        setInterval(interval);
        setDirection(direction);
        setCycle(isCycle);
        setStopScrollWhenTouch(isStopScrollWhenTouch);
        setSlideBorderMode(slideBorderMode);
        // -1 is the "not set" default, so the pager keeps its own scroll duration unless the
        // attribute is given.
        if (scrollDuration != -1) {
            setScrollDuration(scrollDuration);
        }
        setBorderAnimation(isBorderAnimation);
        setCanScroll(canScroll);
        setIndicatorIsShow(indicatorIsShow);
        setIndicatorLineHeight(indicatorLineHeight);
        setIndicatorRadius(indicatorRadius);
        setIndicatorPadding(indicatorPadding);
        setIndicatorScaleFactor(indicatorScaleFactor);
        setIndicatorUnselectedColor(indicatorUnselectedColor);
        setIndicatorSelectedColor(indicatorSelectedColor);
        setIndicatorAnimationType(indicatorAnimationType);

        // -2 is WRAP_CONTENT for both sizes; gravity and margins come straight from the
        // attributes, so an unset one keeps its -1 default.
        indicatorParams = new LayoutParams(-2, -2);
        indicatorParams.gravity = indicatorLayoutGravity;
        indicatorParams.leftMargin = indicatorLayoutMarginLeft;
        indicatorParams.topMargin = indicatorLayoutMarginTop;
        indicatorParams.rightMargin = indicatorLayoutMarginRight;
        indicatorParams.bottomMargin = indicatorLayoutMarginBottom;
        mPageIndicatorView.setLayoutParams(indicatorParams);

    }

    //赋值指示器layout gravity
    public void setIndicatorLayoutGravity(int indicatorLayoutGravity) {
        // initAttr always builds indicatorParams, so after construction this branch does not run;
        // the four margin setters below follow the same pattern.
        if(indicatorParams == null) {
            indicatorParams = new LayoutParams(-2, -2);
        }
        indicatorParams.gravity = indicatorLayoutGravity;
        // The same params object is mutated and re-applied, so the indicator picks up the new
        // value on its next layout.
        mPageIndicatorView.setLayoutParams(indicatorParams);
    }

    //赋值指示器layout leftMargin
    public void setIndicatorLayoutMarginLeft(int indicatorLayoutMarginLeft) {
        if(indicatorParams == null) {
            indicatorParams = new LayoutParams(-2, -2);
        }
        indicatorParams.leftMargin = indicatorLayoutMarginLeft;
        mPageIndicatorView.setLayoutParams(indicatorParams);
    }

    //赋值指示器layout TopMargin
    public void setIndicatorLayoutMarginTop(int indicatorLayoutMarginTop) {
        if(indicatorParams == null) {
            indicatorParams = new LayoutParams(-2, -2);
        }
        indicatorParams.topMargin = indicatorLayoutMarginTop;
        mPageIndicatorView.setLayoutParams(indicatorParams);
    }

    //赋值指示器layout Rightmargin
    public void setIndicatorLayoutMarginRight(int indicatorLayoutMarginRight) {
        if(indicatorParams == null) {
            indicatorParams = new LayoutParams(-2, -2);
        }
        indicatorParams.rightMargin = indicatorLayoutMarginRight;
        mPageIndicatorView.setLayoutParams(indicatorParams);
    }

    //赋值指示器layout Bottommargin
    public void setIndicatorLayoutMarginBottom(int indicatorLayoutMarginBottom) {
        if(indicatorParams == null) {
            indicatorParams = new LayoutParams(-2, -2);
        }
        indicatorParams.bottomMargin = indicatorLayoutMarginBottom;
        mPageIndicatorView.setLayoutParams(indicatorParams);
    }
    //设置宽高比
    public void setScaleWH(int scaleWidth, int scaleHeight) {
        // Only stored: the pager height is recomputed from the ratio on the first layout after
        // setBannerDataList resets isChildLayoutParamsSet, not immediately.
        this.scaleWidth = scaleWidth;
        this.scaleHeight = scaleHeight;
    }

    //获取滚动间隔
    public int getInterval() {
        return mMBaseViewPager.getInterval();
    }

    //设置滚动间隔
    public void setInterval(int interval) {
        // Like the other pager settings below, no copy is kept here; the value lives only in the
        // pager.
        mMBaseViewPager.setInterval(interval);
    }

    public int getDirection() {
        return mMBaseViewPager.getDirection();
    }

    //设置滚动方向
    public void setDirection(int direction) {
        mMBaseViewPager.setDirection(direction);
    }

    //是否循环
    public boolean isCycle() {
        return mMBaseViewPager.isCycle();
    }

    public void setCycle(boolean cycle) {
        mMBaseViewPager.setCycle(cycle);
    }

    //触摸时是否停止滚动
    public boolean isStopScrollWhenTouch() {
        return mMBaseViewPager.isStopScrollWhenTouch();
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        mMBaseViewPager.setStopScrollWhenTouch(stopScrollWhenTouch);
    }

    //边界滚动模式
    public int getSlideBorderMode() {
        return mMBaseViewPager.getSlideBorderMode();
    }

    public void setSlideBorderMode(int slideBorderMode) {
        mMBaseViewPager.setSlideBorderMode(slideBorderMode);
    }

    //边界动画
    public boolean isBorderAnimation() {
        return mMBaseViewPager.isBorderAnimation();
    }

    public void setBorderAnimation(boolean borderAnimation) {
        mMBaseViewPager.setBorderAnimation(borderAnimation);
    }

    //滚动时长
    public int getScrollDuration() {
        return mMBaseViewPager.getScrollDuration();
    }

    public void setScrollDuration(int scrollDuration) {
        mMBaseViewPager.setScrollDuration(scrollDuration);
    }

    //是否可以滚动
    public void setCanScroll(boolean canScroll) {
        mMBaseViewPager.setCanScroll(canScroll);
    }

    //是否可以滚动
    public boolean isCanScroll() {
        return mMBaseViewPager.isCanScroll();
    }

    //赋值指示器是否展示
    public void setIndicatorIsShow(boolean indicatorIsShow) {
        // Stored locally as well; hiding uses GONE, so the indicator takes no space in the frame.
        this.indicatorIsShow = indicatorIsShow;
        if(indicatorIsShow) {
            mPageIndicatorView.setVisibility(VISIBLE);
        } else {
            mPageIndicatorView.setVisibility(View.GONE);
        }
    }

    //获取指示器是否展示
    public boolean getIndicatorIsShow() {
        return indicatorIsShow;
    }

    //吧IndicatorView的LineHeight 设置给BannerViewPager
    public void setIndicatorLineHeight(float indicatorLineHeight) {
        // The indicator setters forward straight to the PageIndicatorView, which holds the values;
        // its radius and padding getters return int even though floats are set.
        mPageIndicatorView.setLineHeight(indicatorLineHeight);
    }
    //吧IndicatorView的LineHeight 从banneViewpager获取
    public float getIndicatorLineHeight() {
        return mPageIndicatorView.getLineHeight();
    }

    //吧IndicatorView的radius设置给BannerViewPager
    public void setIndicatorRadius(float radius) {
        mPageIndicatorView.setRadius(radius);
    }

    //吧IndicatorView的Radius 从banneViewpager获取
    public int getIndicatorRadius() {
        return mPageIndicatorView.getRadius();
    }

    //吧IndicatorView的padding设置给BannerViewPager
    public void setIndicatorPadding(float padding) {
        mPageIndicatorView.setPadding(padding);
    }

    //吧IndicatorView的Padding 从banneViewpager获取
    public int getIndicatorPadding() {
        return mPageIndicatorView.getPadding();
    }

    //吧IndicatorView的ScaleFactor设置给BannerViewPager
    public void setIndicatorScaleFactor(float scaleFactor) {
        mPageIndicatorView.setScaleFactor(scaleFactor);
    }

    //吧IndicatorView的ScaleFactor 从banneViewpager获取
    public float getIndicatorScaleFactor() {
        return mPageIndicatorView.getScaleFactor();
    }

    //吧IndicatorView的UnselectedColor设置给BannerViewPager
    public void setIndicatorUnselectedColor(int unselectedColor) {
        mPageIndicatorView.setUnselectedColor(unselectedColor);
    }

    //吧IndicatorView的UnselectedColor 从banneViewpager获取
    public int getIndicatorUnselectedColor() {
        return mPageIndicatorView.getUnselectedColor();
    }

    //吧IndicatorView的SelectedColor设置给BannerViewPager
    public void setIndicatorSelectedColor(int selectedColor) {
        mPageIndicatorView.setSelectedColor(selectedColor);
    }

    //吧IndicatorView的SelectedColor 从banneViewpager获取
    public int getIndicatorSelectedColor() {
        return mPageIndicatorView.getSelectedColor();
    }

    //吧IndicatorView的AnimationType设置给BannerViewPager
    public void setIndicatorAnimationType(AnimationType animationType) {
        mPageIndicatorView.setAnimationType(animationType);
    }

    //吧IndicatorView的AnimationType 从banneViewpager获取
    public AnimationType getIndicatorAnimationType() {
        return mPageIndicatorView.getAnimationType();
    }

    //获取adapter
    public LooperPagerAdapter<T> getAdapter() {
        // Returns the live adapter, whose list is the one setBannerDataList clears and refills.
        return adapter;
    }

    //获取viewpager
    public ViewPager getViewPager() {
        return mMBaseViewPager;
    }

    //获取指示器
    public PageIndicatorView getIndicator() {
        return mPageIndicatorView;
    }

    public void startAutoScroll() {
        mMBaseViewPager.startAutoScroll();
    }

    public void stopAutoScroll() {
        mMBaseViewPager.stopAutoScroll();
    }

    //设置数据
    public void setBannerDataList(List<T> bannerDataList, OnSetBannerItemViewListener<T> onSetBannerItemViewListener) {
        // adapter is assigned in initView and never cleared in this class, so this guard does not
        // trigger after construction.
        if (adapter == null) {
            return;
        }
        // The item-view listener is stored even when the list is empty, replacing any previous
        // one.
        this.onSetBannerItemViewListener = onSetBannerItemViewListener;
        // An empty list hides the whole banner and returns early, leaving the adapter's previous
        // items in place.
        if (bannerDataList.size() <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Elements are copied into the adapter's own list, so later additions or removals in the
        // caller's list do not reach the banner.
        adapter.getAdapterList().clear();
        adapter.getAdapterList().addAll(bannerDataList);
        // Re-attaching the adapter and notifying the indicator keep the pages and the dots in step
        // with the new item count.
        mMBaseViewPager.setAdapter(adapter);
        mPageIndicatorView.notifyDataSetChanged();
        // Cleared so the next onLayout recomputes the pager's height from the current width and
        // ratio.
        isChildLayoutParamsSet = false;
        //设置默认显示位置
        setCenterItem();
    }
    //设置完数据 返回数据
    public List<T> getBannerDataList() {
        return adapter.getAdapterList();
    }
    //设置默认显示位置
    private void setCenterItem() {
        int realCount = adapter.getRealCount();
        // Starts near the middle of the virtual range so the user can swipe both ways, rounded
        // down to a multiple of realCount so the first page shown is real item 0. Example:
        // MAX_VALUE / 2 = 1073741823; with 5 items 1073741823 % 5 = 3, giving 1073741820, and
        // 1073741820 % 5 = 0.
        int itemIndex = realCount > 0 ? Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % realCount : Integer.MAX_VALUE / 2;
        try {
            // Forces ViewPager's private mFirstLayout flag to true so setCurrentItem below places
            // the page directly instead of smooth-scrolling across the huge gap. Any reflection
            // failure is caught and printed, which also skips the notify and setCurrentItem calls.
            Field mFirstLayout = ViewPager.class.getDeclaredField("mFirstLayout");
            mFirstLayout.setAccessible(true);
            mFirstLayout.set(mMBaseViewPager, true);
            adapter.notifyDataSetChanged();
            mMBaseViewPager.setCurrentItem(itemIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public OnBannerItemViewClickListener getOnBannerItemViewClickListener() {
        return onBannerItemViewClickListener;
    }

    /**
     * Call this before setBannerDataList, since pages get a click handler only if a listener is
     * registered when they are bound.
     */
    public void setOnBannerItemViewClickListener(OnBannerItemViewClickListener onBannerItemViewClickListener) {
        this.onBannerItemViewClickListener = onBannerItemViewClickListener;
    }

    /**
     * Positions reported to this listener are virtual indexes in the Integer.MAX_VALUE range; pass
     * them through getAdapter().getRealPosition to get a data index.
     */
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mMBaseViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    //设置viewpager的位置信息
    private void setViewPagerLayoutParams() {
        // The available width excludes this frame's padding; before the first measure it is 0 or
        // less, so the screen width is used instead.
        int viewPagerLayoutWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (viewPagerLayoutWidth <= 0) {    // 宽度未测量出时用屏幕宽度
            viewPagerLayoutWidth = getScreenWidth(getContext());
        }
        // Integer math truncates: a width of 1080 at the default 2:1 gives 540, and a width of
        // 1001 gives 500.
        int viewPagerLayoutHeight = viewPagerLayoutWidth * scaleHeight / scaleWidth;
        //给viewpager属性赋值
        mbaseViewPagerParams = new LayoutParams(-1, 0);
        mbaseViewPagerParams.height = viewPagerLayoutHeight;
        mbaseViewPagerParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        mMBaseViewPager.setLayoutParams(mbaseViewPagerParams);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs once per data set: the flag is set after the first pass and only setBannerDataList
        // clears it. Setting params here requests another layout, and the flag stops that from
        // repeating.
        if (!isChildLayoutParamsSet) {
            setViewPagerLayoutParams();
            isChildLayoutParamsSet = true;
        }
    }

    //dp转换
    public static int dpToPx(int dpValue) {
        // Uses the system display metrics, not the view's context; at density 3.0, dpToPx(6) = 18.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                Resources.getSystem().getDisplayMetrics());
    }

    //px转换
    public static int pxToDp(float pxValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, pxValue,
                Resources.getSystem().getDisplayMetrics());
    }

    //获取屏幕宽度
    public static int getScreenWidth(Context context) {
        // Reads widthPixels of the default display; in this class it serves as the width fallback
        // when the frame has not been measured yet.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    //每一个页面  view
    class BannerAdapter extends LooperPagerAdapter<T> {

        public BannerAdapter(Context context) {
            super(context);
        }

        /**
         * The looping flag passed here is the one that getCount and getRealPosition switch on;
         * BannerViewPager always creates the adapter with true.
         */
        public BannerAdapter(Context context, boolean mIsLooper) {
            super(context, mIsLooper);
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup container) {
            ViewHolder holder = null;
            // Every page is a bare ImageView; on first creation its holder is stored under a tag
            // id so a recycled convertView can return the same ImageView.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = new ImageView(mContext);
                holder.imageView = (ImageView) convertView;
                convertView.setTag(R.id.bannerviewpager_imager_id, holder);
            } else {
                holder = (ViewHolder) convertView.getTag(R.id.bannerviewpager_imager_id);
            }

            // Maps the virtual position to a data index; the range check also rejects the -1 that
            // getRealPosition returns for an empty list, leaving the view unfilled.
            final int realPosition = getRealPosition(position);
            if (realPosition >= 0 && realPosition < getAdapterList().size()) {
                final T itemData = getAdapterList().get(realPosition);
                if (onSetBannerItemViewListener != null) {
                    onSetBannerItemViewListener.setBannerItemView(itemData, holder.imageView, realPosition);
                }
                // realPosition and container are captured as finals, so a click reports the data
                // index and the pager that built the page.
                if (onBannerItemViewClickListener != null) {
                    holder.imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBannerItemViewClickListener.bannerItemViewClick(realPosition, v, container);
                        }
                    });
                }
            }
            return convertView;
        }

        class ViewHolder {
            ImageView imageView;
        }
    }

    // 给bannerViewPager中的每一个图片的设置数据
    public interface OnSetBannerItemViewListener<T> {
        // position中已经获取真实的位置
        void setBannerItemView(T bannerItemData, ImageView bannerImageView, int realPosition);
    }

    //bannerViewPager中的每一个图片的点击事件
    public interface OnBannerItemViewClickListener {
        //container 父view
        // position中已经获取真实的位置
        void bannerItemViewClick(int realPosition, View view, ViewGroup container);
    }

}
