/*
 * Shows the signed-in user's messages in a paged list with pull-to-refresh and load-more, and
 * opens a tapped message in WebViewActivity. onCreate builds the views and fetches the first page.
 * onResume shows the login prompt when no token is stored and otherwise refreshes from page one.
 * The swipe listener, the load-more listener and refresh all lead to orderList, and they share
 * currentPage and totalPages with it. currentPage is changed before each request and checked again
 * when the answer arrives. Tapping a row sends a mark-read request and then opens the message
 * detail.
 */
package com.telvatro.checkcar.mbh;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.WebViewActivity;
import com.telvatro.checkcar.usercenter.api.UserCenterApi;
import com.telvatro.checkcar.usercenter.bean.MarkMessageResponseBean;
import com.telvatro.checkcar.usercenter.bean.MessageListResponse;
import com.telvatro.checkcar.util.GlideRoundTransform;
import com.telvatro.checkcar.util.PageCollectUtil;
import com.telvatro.checkcar.util.PageInfo;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.utillibrary.utils.PreferenceUtils;

import java.util.List;

public class MessageListActivity extends AppCompatActivity implements View.OnClickListener {

    private FrameLayout flBack;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView rvOrderList;
    private BaseQuickAdapter adapter;

    /**
     * 1-based number of the page being requested. Load-more raises it before asking, a failed
     * later page lowers it back, and refresh resets it to 1.
     */
    int currentPage = 1;
    int pageSize = 10;
    /**
     * Page count from the last successful answer. It stays 0 until one arrives, so a load-more
     * before then finds currentPage above it and ends paging.
     */
    int totalPages;
    private boolean isRefresh = false;
    private LinearLayout llUnLogin;
    private TextView tvLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_list);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The prompt is visible exactly when the stored token is empty, and then no refresh
        // happens. A user who comes back from LoginActivity with a token gets a fresh page one
        // here.
        llUnLogin.setVisibility(TextUtils.isEmpty(PreferenceUtils.getInstance().getString("login_user_token"))?View.VISIBLE:View.GONE);
        if(!TextUtils.isEmpty(PreferenceUtils.getInstance().getString("login_user_token"))) {
            refresh();
        }
        PageCollectUtil.pageClick(PageInfo.MESSAGE_LIST);
    }

    private void initView() {
        flBack = findViewById(R.id.fl_back);

        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llUnLogin = findViewById(R.id.ll_un_login);

        tvLogin = findViewById(R.id.tv_login);

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageListActivity.this,LoginActivity.class);
                startActivity(intent);
            }
        });

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        rvOrderList = findViewById(R.id.rv_message_list);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; orderList fills it through setNewData or addData.
        adapter = new MessageListAdapter(R.layout.message_rv_item, null);
        rvOrderList.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the range check. Example: a total of 25 gives
                // totalPages 3, so the fourth request makes currentPage 4, which is over 3, and
                // the footer is set to the end state instead of requesting.
                currentPage++;
                isRefresh = false;
                if (currentPage <= totalPages) {
                    orderList();
                } else {
                    adapter.loadMoreEnd(false);
                }
            }

        }, rvOrderList);

        // This view shows while the list has no rows. onError turns it off and onSuccess turns it
        // back on, so a failed load does not show the empty placeholder.
        adapter.setEmptyView(R.layout.message_empty,rvOrderList);
    }


    private void refresh(){
        currentPage = 1;
        isRefresh = true;
        // Load-more is off while page one reloads, so scrolling to the bottom can't ask for page 2
        // against the old list. onError turns it on again; onSuccess does so only when more pages
        // remain.
        adapter.setEnableLoadMore(false);
        orderList();
    }


    /**
     * Runs the first load from onCreate with whatever currentPage holds, which is 1 at that point.
     * Unlike refresh, it leaves load-more enabled.
     */
    private void initData() {
        orderList();
    }


    private void orderList() {
        // Remembers which page this request asked for, so the answer can be matched against
        // currentPage when it returns.
        final int page = currentPage;
        // Page numbers are sent as strings, and the user id comes from preferences.
        UserCenterApi.msgList(currentPage + "", pageSize + "", PreferenceUtils.getInstance().getString("login_user_id"), new BaseCallback<MessageListResponse>() {
            @Override
            public void onError(int code, String message) {
                // Whichever page failed, the spinner stops and load-more is enabled again. A
                // failed page one leaves the current rows as they were.
                refreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                adapter.isUseEmpty(false);
                // A next page that failed is asked for again when the footer's retry is tapped.
                if (currentPage > 1) {
                    currentPage--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(MessageListResponse messageListResponse) {
                // The answer for a page asked for before a refresh reset currentPage is dropped.
                if (page != currentPage) {
                    return;
                }
                adapter.isUseEmpty(true);
                // Page one replaces every row, so a refresh drops earlier pages; later pages
                // append.
                if (currentPage == 1) {
                    adapter.setNewData(messageListResponse.getData().getData());
                } else {
                    adapter.addData(messageListResponse.getData().getData());
                }
                // This is the ceiling of total / pageSize. A total of 25 gives 25 % 10 = 5, so 25
                // / 10 + 1 = 3; 20 gives 2; 0 gives 0, and then currentPage 1 >= 0 ends paging at
                // once.
                totalPages = messageListResponse.getData().getTotal() % pageSize == 0
                        ? messageListResponse.getData().getTotal() / pageSize
                        : messageListResponse.getData().getTotal() / pageSize + 1;
                // On the last page the footer shows the end state. Otherwise the footer is reset
                // so the next scroll to the bottom calls the load-more listener.
                if (currentPage >= totalPages) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                    adapter.setEnableLoadMore(true);
                }
                refreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();

            }
        });
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Binds each message row: the date, the cover image with rounded corners and a placeholder,
     * the title, and an unread badge shown only when isRead is 0.
     */
    private class MessageListAdapter extends BaseQuickAdapter<MessageListResponse.DataBean.DataListBean, BaseViewHolder> {


        public MessageListAdapter(int layoutResId, @Nullable List<MessageListResponse.DataBean.DataListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageListResponse.DataBean.DataListBean dataListBean) {
            helper.setText(R.id.tv_date, dataListBean.getCreateTime());

            Glide.with(MessageListActivity.this)
                    .load(dataListBean.getMsgCoverImg())
                    .transform(new GlideRoundTransform(mContext))
                    .placeholder(R.mipmap.message_default)
                    .into((ImageView) helper.getView(R.id.iv_message));

            helper.setText(R.id.tv_tittle, dataListBean.getMsgTitle());

            helper.setVisible(R.id.tv_unread, ((dataListBean.getIsRead() == 0)));

            helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mark-read result is not waited for, so the badge stays until the list
                    // reloads. onResume reloads it when a signed-in user comes back.
                    markMsg(dataListBean.getMsgId() + "");
                    Intent intent = new Intent(MessageListActivity.this, WebViewActivity.class);
                    // Content type 20 passes the link as "url"; any other type passes the message
                    // body as "html". The extra keys must match what WebViewActivity reads.
                    if (dataListBean.getMsgContentType() == 20) {
                        intent.putExtra("url", dataListBean.getMsgLink());
                    } else {
                        intent.putExtra("html", dataListBean.getMsgContent());
                    }
                    intent.putExtra("isNeedRequestAd", true);
                    intent.putExtra("msgId", dataListBean.getMsgId());
                    intent.putExtra("tittle","消息详情");
                    startActivity(intent);
                    PageCollectUtil.pageClick(PageInfo.MESSAGE_DETAILS);
                }
            });
        }
    }


    /**
     * Both callbacks are empty, so the outcome of the request is neither shown nor retried.
     */
    private void markMsg(String msgId) {
        UserCenterApi.markMessage(PreferenceUtils.getInstance().getString("login_user_id"), msgId, new BaseCallback<MarkMessageResponseBean>() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onSuccess(MarkMessageResponseBean markMessageResponseBean) {

            }
        });
    }
}
