/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more. Requests go through
 * a UserViewModel scoped to this fragment and carry the page number, the page size and the stored
 * user id. Results and failures come back on two LiveData objects handled by observers set up in
 * initView. currentPage, totalPages and the adapter's load-more state are shared by the refresh
 * path, the load-more listener and those observers; the observers read currentPage to decide
 * whether a response replaces the list or extends it. A refresh runs when the view is created and
 * again on every resume, and tapping a row opens its order detail url in a web view.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.databinding.ProductCotentIndexBinding;
import com.telvatro.checkcar.usercenter.bean.OrderListResponseBean;
import com.telvatro.checkcar.usercenter.viewmodel.UserViewModel;
import com.telvatro.checkcar.util.IntentUtil;
import com.telvatro.utillibrary.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrderContentFragment extends Fragment {

    ProductCotentIndexBinding binding;
    /**
     * Page to request, counted from 1; refresh resets it to 1, load-more raises it, and a failed
     * later page lowers it again.
     */
    int currentPage = 1;
    int pageSize = 10;
    /**
     * Copied from each response's total page count and read by the load-more listener.
     */
    int totalPages;
    private BaseQuickAdapter adapter;
    private boolean isRefresh = false;
    private List<OrderListResponseBean.DataBean.ListBean> list = new ArrayList<>();

    public static MyOrderContentFragment getInstance() {
        MyOrderContentFragment fragment = new MyOrderContentFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.product_cotent_index, null, false);
        binding.setLifecycleOwner(this);

        initView();
        refresh();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void initView() {

        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // A pull starts again from page 1.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        binding.rvVideoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ProductAdapter(R.layout.my_order_rv_item, list);
        binding.rvVideoList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's own data, because setNewData replaces that
                // data with the response's list, so it is no longer the list field.
                OrderListResponseBean.DataBean.ListBean bean = (OrderListResponseBean.DataBean.ListBean) adapter.getData().get(position);
                IntentUtil.intentToWebView(getActivity(), bean.getOrderDetailUrl());

            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the check. Example: with totalPages 3 and
                // currentPage 3, it becomes 4 and the end footer shows without a request.
                currentPage++;
                isRefresh = false;
                if (currentPage <= totalPages) {
                    orderList();
                } else {
                    adapter.loadMoreEnd(false);
                }
            }
        }, binding.rvVideoList);

        adapter.setEmptyView(R.layout.message_empty, binding.rvVideoList);

        // A response counts as page 1 or as a later page according to currentPage when it arrives,
        // so currentPage must not change while a request is pending.
        getViewModel().getListOrder().observe(getViewLifecycleOwner(), new Observer<OrderListResponseBean.DataBean>() {
            @Override
            public void onChanged(OrderListResponseBean.DataBean bean) {
                // Turns the empty view back on, since the failure observer turns it off.
                adapter.isUseEmpty(true);
                totalPages = bean.getTotalPage();

                // Page 1 replaces the adapter's data and later pages append to it; with totalPage
                // 3, pages 1, 2 and 3 take three loads.
                if (currentPage == 1) {
                    adapter.setNewData(bean.getList());
                } else {
                    adapter.addData(bean.getList());
                }

                // Example: with totalPage 2, the response to page 1 leaves load-more on and the
                // response to page 2 marks the end.
                if (currentPage >= bean.getTotalPage()) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                    adapter.setEnableLoadMore(true);
                }

                // Stops the pull spinner for a refresh response and for a load-more response
                // alike.
                binding.refreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();

            }
        });

        getViewModel().getOrderFailure().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.refreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                // On failure the empty view is hidden and load-more is enabled again, so the user
                // can retry; a failed later page also takes its page number back and shows the
                // retry footer.
                adapter.isUseEmpty(false);
                if (currentPage > 1) {
                    currentPage--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Load-more is turned off first so its footer cannot send another request while page 1 is
     * pending; the result observer turns it back on when more pages remain.
     */
    private void refresh() {
        currentPage = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        orderList();
    }

    private void initData() {
        refresh();
    }

    private void orderList() {
        // Page and size are sent as strings; the user id is read from preferences on every call,
        // so a changed login applies from the next request.
        getViewModel().order("" + currentPage, "" + pageSize, PreferenceUtils.getInstance().getString("login_user_id"));
    }

    private UserViewModel getViewModel() {
        // Scoped to this fragment, so the order LiveData are not shared with other fragments in
        // the activity.
        return ViewModelProviders.of(this).get(UserViewModel.class);
    }

    /**
     * For each order, shows its name, creation time, status and cover image.
     */
    private class ProductAdapter extends BaseQuickAdapter<OrderListResponseBean.DataBean.ListBean, BaseViewHolder> {

        public ProductAdapter(int layoutResId, @Nullable List<OrderListResponseBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, OrderListResponseBean.DataBean.ListBean item) {
            helper.setText(R.id.tv_name, item.getEventName());
            helper.setText(R.id.tv_time, item.getOrderCreateTime());
            helper.setText(R.id.tv_status, item.getOrderStatusName());

            ImageView imageView = helper.getView(R.id.iv_icon);

            Glide.with(getActivity()).load(item.getCover()).into(imageView);

            TextView textView = helper.getView(R.id.tv_status);
            // Only the exact status literal above gets the green filled style with white text; any
            // other status, null included, gets the red outlined style. Both branches set the
            // style, so a recycled row never keeps the previous row's look.
            if ("已付款".equals(item.getOrderStatusName())) {
                textView.setBackgroundResource(R.drawable.tv_corner_green_shape);
                textView.setTextColor(getResources().getColor(R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.tv_corner_stroke_red_shape);
                textView.setTextColor(Color.parseColor("#D70E19"));
            }

        }
    }


}
