/*
 * Shows a paged list of messages for the stored login id, with pull-to-refresh and load-more.
 * orderList requests the page in currentPage with pageSize 10. The first page replaces the adapter
 * data and later pages are appended. After each success, totalPages is recomputed from the server
 * total and decides whether the footer may load more. refresh goes back to page 1, and the
 * load-more listener advances the page before requesting it.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvatro.baselibrary.fragment.normal.MBaseFragment;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.usercenter.api.UserCenterApi;
import com.telvatro.checkcar.usercenter.bean.MessageListResponse;
import com.telvatro.checkcar.util.GlideRoundTransform;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.utillibrary.utils.PreferenceUtils;

import java.util.List;

public class MyInvitFragment extends MBaseFragment {
    private BaseQuickAdapter adapter;
    private RecyclerView rvOrderList;
    private SwipeRefreshLayout refreshLayout;
    private FrameLayout flBack;
    /**
     * currentPage is 1-based and names the page of the next or running request. totalPages stays 0
     * until the first response arrives.
     */
    int totalPages, currentPage = 1, pageSize = 10;
    private boolean isRefresh = false;

    public static MyInvitFragment getInstance() {
        return new MyInvitFragment();
    }

    @Override
    protected void onMBaseCreateView(Bundle savedInstanceState) {
        super.onMBaseCreateView(savedInstanceState);
        setContentView(R.layout.my_exhibition);
        initView();
        initData();

    }

    private void initData() {
        orderList();
    }

    private void refresh() {
        // Load-more is switched off during a refresh so that no footer request runs with the reset
        // page. A success that finds more pages turns it back on.
        currentPage = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        orderList();
    }

    private void initView() {
        flBack = (FrameLayout) findViewById(R.id.fl_back);
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        rvOrderList = (RecyclerView) findViewById(R.id.rv_exhibition);
        rvOrderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; the first response fills it.
        adapter = new MessageListAdapter(R.layout.message_rv_item, null);
        rvOrderList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the check. For example, after page 2 of 3 the
                // request goes to page 3, while a request past the last page only ends the footer.
                currentPage = currentPage + 1;
                isRefresh = false;
                if (currentPage <= totalPages) {
                    orderList();
                } else {
                    adapter.loadMoreEnd(false);
                }
            }
        }, rvOrderList);
        // The empty layout shows only while isUseEmpty is on. A success turns it on and an error
        // turns it off.
        adapter.setEmptyView(R.layout.message_empty, rvOrderList);
    }

    private void orderList() {
        // The page number and page size are sent as strings.
        UserCenterApi.msgList("" + currentPage, "" + pageSize, PreferenceUtils.getInstance().getString("login_user_id"), new BaseCallback<MessageListResponse>() {
            @Override
            public void onSuccess(MessageListResponse msgListResponse) {
                adapter.isUseEmpty(true);
                // Page 1 covers both the first load and a refresh, so a refresh drops the old
                // rows.
                if (currentPage == 1) {
                    adapter.setNewData(msgListResponse.getData().getData());
                } else {
                    adapter.addData(msgListResponse.getData().getData());
                }
                // Ceiling division. A total of 23 gives 23 / 10 + 1 = 3 pages, a total of 20 gives
                // 2, and a total of 0 gives 0, which ends the footer at once on page 1.
                totalPages = msgListResponse.getData().getTotal() % pageSize == 0 ? msgListResponse.getData().getTotal() / pageSize : msgListResponse.getData().getTotal() / pageSize + 1;
                if (currentPage >= totalPages) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                    adapter.setEnableLoadMore(true);
                }
                // Stops the pull-to-refresh spinner whichever case ran above.
                refreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                refreshLayout.setRefreshing(false);
                // On failure the empty view is hidden so an error does not look like an empty
                // list. Load-more is re-enabled; a failed later page takes its page number back
                // and the footer offers the retry.
                adapter.setEnableLoadMore(true);
                adapter.isUseEmpty(false);
                if (currentPage > 1) {
                    currentPage--;
                    adapter.loadMoreFail();
                }

            }
        });
    }

    /**
     * Binds each message row: date text, a rounded cover image with a placeholder, and the title.
     */
    private class MessageListAdapter extends BaseQuickAdapter<MessageListResponse.DataBean.DataListBean, BaseViewHolder> {
        public MessageListAdapter(int layoutResId, @Nullable List<MessageListResponse.DataBean.DataListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageListResponse.DataBean.DataListBean item) {
            helper.setText(R.id.tv_date, item.getCreateTime());
            Glide.with(getActivity()).load(item.getMsgCoverImg()).transform(new GlideRoundTransform(mContext)).placeholder(R.mipmap.message_default).into((ImageView) helper.getView(R.id.iv_message));
            helper.setText(R.id.tv_tittle,item.getMsgTitle());
        }
    }
}
