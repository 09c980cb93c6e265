// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry): the footer row shown
// while more pages load. A subclass names a layout and the ids of its loading, failed and end
// views; the view for the current status is shown and the others hidden. Without a layout
// (getLayoutId() == 0, the default) the footer is a TextView built in code that reads
// "加载中...", "加载失败" or "没有更多了".
package com.chad.library.adapter.base.loadmore;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private boolean loadMoreEndGone;

    public void setLoadMoreEndGone(boolean gone) {
        loadMoreEndGone = gone;
    }

    /** True when the end state shows no footer row at all. */
    public boolean isLoadEndGone() {
        return loadMoreEndGone;
    }

    public int getLayoutId() {
        return 0;
    }

    protected int getLoadingViewId() {
        return 0;
    }

    protected int getLoadFailViewId() {
        return 0;
    }

    protected int getLoadEndViewId() {
        return 0;
    }

    public View createView(ViewGroup parent) {
        if (getLayoutId() != 0) {
            return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        }
        TextView view = new TextView(parent.getContext());
        int padding = (int) (14 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void convert(BaseViewHolder holder, int status) {
        if (getLayoutId() == 0) {
            ((TextView) holder.itemView).setText(status == STATUS_LOADING ? "加载中..."
                    : status == STATUS_FAIL ? "加载失败" : status == STATUS_END ? "没有更多了" : "");
            return;
        }
        show(holder, getLoadingViewId(), status == STATUS_LOADING);
        show(holder, getLoadFailViewId(), status == STATUS_FAIL);
        show(holder, getLoadEndViewId(), status == STATUS_END);
    }

    private static void show(BaseViewHolder holder, int viewId, boolean visible) {
        View view = viewId == 0 ? null : holder.getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
