/*
 * Contract for a list with a load-more footer: footer state methods, the load callback, and the
 * loading and refreshing flags that block new loads.
 */
package com.telvatro.viewlibrary.views.refresh;

public interface MBaseLoadMoreViewImpl {
    void showFootViewWhenPrepareLoad();
    void showFootViewWhenException();
    void showFootViewWhenNoMore();

    void closeFootView();

    LoadMoreListener getLoadMoreListener();
    void setLoadMoreListener(LoadMoreListener loadMoreListener);

    /**
     * Called once for each load; the implementor then resets the footer state.
     */
    public static interface LoadMoreListener{
        void loadMore();
    }

    public boolean isloadMore();
    public void setIsloadMore(boolean isloadMore);
    public boolean isRefresh();
    public void setIsRefresh(boolean isRefresh);
}
