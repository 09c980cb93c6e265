/*
 * Shows a paged, pull-to-refresh list of messages fetched with UserCenterApi.msgList, each row
 * drawn with a date, a rounded cover image and a title. currentPage and totalPages hold the paging
 * state: refresh and load-more set the page, and orderList requests it. The callback then replaces
 * or appends rows and decides whether more pages remain, or rolls the page back on error. The
 * layout is set up through MBaseFragment's setContentView and findViewById, and the back button
 * calls finish.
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

/**
 * 个人中心
 */
public class MyExhibitionFragment extends MBaseFragment {

    private FrameLayout flBack;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView rvOrderList;
    private BaseQuickAdapter adapter;
    int currentPage = 1;
    int totalPages;
    int pageSize = 10;
    private boolean isRefresh = false;


    public static MyExhibitionFragment getInstance() {
        return new MyExhibitionFragment();
    }


    @Override
    protected void onMBaseCreateView(@Nullable Bundle savedInstanceState) {
        super.onMBaseCreateView(savedInstanceState);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.my_exhibition);
        initView();
        // The first load requests page 1 directly, without the load-more toggle that refresh
        // performs.
        initData();

    }

    private void initView() {
        flBack = (FrameLayout) findViewById(R.id.fl_back);
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        rvOrderList = (RecyclerView) findViewById(R.id.rv_exhibition);
        rvOrderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; the first successful response fills it through setNewData.
        adapter = new MessageListAdapter(R.layout.message_rv_item, null);
        rvOrderList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the check. With totalPages 2 and currentPage 2, the next scroll
                // makes it 3, so the end footer shows and no request is made.
                currentPage = currentPage + 1;
                isRefresh = false;
                if (currentPage <= totalPages) {
                    orderList();
                } else {
                    adapter.loadMoreEnd(false);
                }

            }
        }, rvOrderList);
        // Shown when the adapter has no rows and isUseEmpty is on; the callbacks below switch that
        // flag.
        adapter.setEmptyView(R.layout.message_empty, rvOrderList);

    }

    private void refresh() {
        currentPage = 1;
        isRefresh = true;
        // Load-more stays off during a page-1 reload, so a footer request can't change currentPage
        // in the middle of the refresh.
        adapter.setEnableLoadMore(false);
        orderList();
    }
    private void initData() {
        orderList();
    }

    private void orderList() {

        // Read on each request, so the id stored at that moment is the one sent.
        String userId = PreferenceUtils.getInstance().getString("login_user_id");
        UserCenterApi.msgList(currentPage + "", pageSize+"", userId, new BaseCallback<MessageListResponse>() {
            @Override
            public void onSuccess(MessageListResponse msgListResponse) {
                adapter.isUseEmpty(true);
                if (currentPage == 1) {
                    // Page 1 replaces the rows; later pages are appended.
                    adapter.setNewData(msgListResponse.getData().getData());
                } else {
                    adapter.addData(msgListResponse.getData().getData());
                }
                // Rounds the total up to whole pages: 25 items with pageSize 10 give 25 / 10 + 1 =
                // 3, 20 items give exactly 2, and 0 items give 0.
                totalPages = msgListResponse.getData().getTotal() % pageSize == 0 ? msgListResponse.getData().getTotal() / pageSize : msgListResponse.getData().getTotal() / pageSize + 1;

                // With 0 or 1 pages, page 1 already meets the limit, so the end footer shows at
                // once.
                if (currentPage >= totalPages) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                    adapter.setEnableLoadMore(true);
                }
                refreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(int i, String s) {
                refreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                // Hiding the empty view on error keeps a failed load from looking like an empty
                // inbox. A failed later page takes its page number back and the footer offers the
                // retry.
                adapter.isUseEmpty(false);
                if (currentPage > 1) {
                    currentPage--;
                    adapter.loadMoreFail();
                }
            }
        });
    }


    private class MessageListAdapter extends BaseQuickAdapter<MessageListResponse.DataBean.DataListBean, BaseViewHolder> {


        public MessageListAdapter(int layoutResId, @Nullable List<MessageListResponse.DataBean.DataListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageListResponse.DataBean.DataListBean item) {
            helper.setText(R.id.tv_date, item.getCreateTime());
            // Loads the cover with rounded corners and shows the default message image until it
            // arrives.
            Glide.with(MyExhibitionFragment.this.getActivity()).load(item.getMsgCoverImg())
                    .transform(new GlideRoundTransform(mContext))
                    .placeholder(R.mipmap.message_default).into((ImageView) helper.getView(R.id.iv_message));
            helper.setText(R.id.tv_tittle, item.getMsgTitle());
        }
    }

}
