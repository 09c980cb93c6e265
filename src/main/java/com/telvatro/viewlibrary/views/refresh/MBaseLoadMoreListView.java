/*
 * Extends ListView with a footer row that loads the next page. When scrolling stops with the last
 * row visible, or when the footer is tapped, it shows the loading animation and calls
 * LoadMoreListener.loadMore(). The caller must end every load with showFootViewWhenPrepareLoad,
 * showFootViewWhenException or showFootViewWhenNoMore, because only these clear isloadMore so that
 * another load can start.
 */
package com.telvatro.viewlibrary.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telvatro.viewlibrary.R;

public class MBaseLoadMoreListView extends ListView implements MBaseLoadMoreViewImpl{

    private MBaseLoadMoreViewImpl.LoadMoreListener loadMoreListener;

    private View mbaseFootView = null;

    private MBaseLoadMoreView loadMoreView = null;
    private TextView mbaseFootView_text = null;

    /**
     * Set just before loadMore() is called and cleared by the showFootViewWhen… methods; while it
     * is set, no second load starts.
     */
    private boolean isloadMore = false;
    /**
     * Set false only by the no-more state; while it is false, neither scrolling nor tapping starts
     * a load.
     */
    private boolean isHasMore = false;
    private boolean isRefresh = false;
    /**
     * Once closeFootView clears this flag, nothing in this class sets it again, so loading stays
     * off.
     */
    private boolean isAddFootView = false;

    @Override
    public boolean isloadMore() {
        return isloadMore;
    }

    @Override
    public void setIsloadMore(boolean isloadMore) {
        this.isloadMore = isloadMore;
    }

    @Override
    public boolean isRefresh() {
        return isRefresh;
    }

    @Override
    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    @Override
    public LoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    @Override
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public MBaseLoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public MBaseLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The footer starts in the prepare-load state, which sets isHasMore, so auto-loading works
        // from the first scroll.
        mbaseFootView = LayoutInflater.from(context).inflate(R.layout.mbasefootview_layout, this, false);
        loadMoreView = mbaseFootView.findViewById(R.id.mbaseFootLoadView);
        mbaseFootView_text = mbaseFootView.findViewById(R.id.mbaseFootView_text);
        showFootViewWhenPrepareLoad();
        // ListView keeps only one scroll listener, so an outside setOnScrollListener call replaces
        // this one and stops scroll-triggered loading.
        setOnScrollListener(onScrollListener);
        if(!isAddFootView){
            isAddFootView = true;
            addFooterView(mbaseFootView);
            mbaseFootView.setOnClickListener(mbaseFootViewOnClick);
        }
    }

    /**
     * A tap runs the same checks as scrolling, so it loads only when the last row is on screen and
     * nothing blocks a load.
     */
    private View.OnClickListener mbaseFootViewOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (checkCanAutoLoadMore()){
                showFootViewLoading();
            }
        }
    };


    private boolean checkCanAutoLoadMore() {
        if(mbaseFootView == null){
            return false;
        }
        if (loadMoreListener== null) {
            return false;
        }
        if (!isAddFootView) {
            return false;
        }
        // 1. refreshing
        if (isRefresh) {
            return false;
        }
        // 2. already loading
        if (isloadMore) {
            return false;
        }
        // 3.is false when no more
        if (!isHasMore) {
            return false;
        }
        Adapter adapter = getAdapter();
        // 4.no adapter
        if (adapter == null) {
            return false;
        }
        // 5.last item is visible
        return (getLastVisiblePosition() == adapter.getCount() - 1);
    }

    /**
     * The flag is set before the callback, so a listener that finishes synchronously and resets
     * the footer leaves the flag cleared rather than stuck.
     */
    private void showFootViewLoading(){
        if(loadMoreListener != null){
            isloadMore = true;
            mbaseFootView_text.setVisibility(INVISIBLE);
            loadMoreView.setVisibility(VISIBLE);
            loadMoreListener.loadMore();
        }
    }

    @Override
    public void showFootViewWhenPrepareLoad() {
        this.isHasMore = true;
        this.isloadMore = false;
        mbaseFootView_text.setVisibility(VISIBLE);
        mbaseFootView_text.setText(getResources().getString(R.string.MBaseFootView_Prepare_Load));
        loadMoreView.setVisibility(GONE);
    }

    @Override
    public void showFootViewWhenException() {
        this.isloadMore = false;
        this.isHasMore = true;
        mbaseFootView_text.setVisibility(VISIBLE);
        mbaseFootView_text.setText(getResources().getString(R.string.MBaseFootView_Exception));
        loadMoreView.setVisibility(GONE);
    }

    @Override
    public void showFootViewWhenNoMore() {
        this.isHasMore = false;
        this.isloadMore = false;
        mbaseFootView_text.setVisibility(VISIBLE);
        mbaseFootView_text.setText(getResources().getString(R.string.MBaseFootView_No_More));
        loadMoreView.setVisibility(GONE);
    }

    @Override
    public void closeFootView() {
        mbaseFootView.setVisibility(GONE);
        isAddFootView = false;
    }


    AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            doOnScrollStateChanged(view, scrollState);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            doOnScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    };

    public void doOnScrollStateChanged(AbsListView view, int scrollState) {
        // The && order matters: getAdapter() is non-null by the third test because
        // checkCanAutoLoadMore has already returned true.
        if(scrollState ==  OnScrollListener.SCROLL_STATE_IDLE
                && checkCanAutoLoadMore()
                && getLastVisiblePosition() + 1 == getAdapter().getCount()) {
            showFootViewLoading();
        }
    }

    public void doOnScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

}
