/*
 * Lists the logged-in user's cards with a BaseQuickAdapter in a RecyclerView. refresh asks the
 * fragment-scoped UserViewModel for the card list by login user id, and each result replaces the
 * whole list. The list loads when the view is created and again on every resume. Tapping a card
 * opens MyCardDetailActivity with the card's code.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.telvatro.checkcar.usercenter.bean.CardListResponseBean;
import com.telvatro.checkcar.usercenter.viewmodel.UserViewModel;
import com.telvatro.utillibrary.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡包
 */


public class MyCardContentFragment extends Fragment {


    public static MyCardContentFragment getInstance() {
        return new MyCardContentFragment();
    }

    ProductCotentIndexBinding binding;
    int currentPage = 1;
    int pageSize = 10;
    private boolean isRefresh = false;
    int totalPages;

    private BaseQuickAdapter adapter;
    /**
     * Mirrors the adapter's data so a clicked position can be looked up; it is cleared and
     * refilled on each result so the positions line up.
     */
    private List<CardListResponseBean.DataBean> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.product_cotent_index, null, false);
        binding.setLifecycleOwner(this);
        initView();
        // refresh needs the adapter made in initView, so it must follow initView; because onResume
        // also calls refresh, the first display requests the list twice.
        refresh();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Swipe refresh is turned off, so the gesture never fires the listener above; reloading
        // comes from onResume.
        binding.refreshLayout.setEnabled(false);
        binding.rvVideoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ProductAdapter(R.layout.my_card_rv_item, list);
        binding.rvVideoList.setAdapter(adapter);
        // Shows the message_empty layout when the data is empty and the empty view is enabled.
        adapter.setEmptyView(R.layout.message_empty, binding.rvVideoList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                list.get(position).getCardId();
                Intent intent = new Intent(getActivity(), MyCardDetailActivity.class);
                // The card's code, not its card id, is sent under the extra key id.
                intent.putExtra("id", list.get(position).getCode());
                startActivity(intent);
            }
        });
        getViewModel().getCardList().observe(getViewLifecycleOwner(), new Observer<CardListResponseBean>() {
            @Override
            public void onChanged(CardListResponseBean cardListResponseBean) {
                list.clear();
                // For a result with three cards, list and the adapter both end with those three
                // cards in order, so position 2 maps to the third card.
                list.addAll(cardListResponseBean.getData());
                adapter.isUseEmpty(true);
                // setNewData hands the adapter the response's own list, so list and the adapter
                // hold separate lists with the same items.
                adapter.setNewData(cardListResponseBean.getData());
                // loadMoreEnd(false) marks that no further page follows the single response.
                adapter.loadMoreEnd(false);
                adapter.notifyDataSetChanged();
            }
        });
        getViewModel().getFailure().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // On failure the spinner stops, load more is enabled again and the empty view is
                // turned off, so a failed request does not show the empty message.
                binding.refreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                adapter.isUseEmpty(false);
            }
        });
    }

    private void refresh() {
        // Resets the page to 1 and disables load more until a card list result (which ends load
        // more) or a failure (which enables it again) arrives.
        currentPage = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        orderList();
    }

    private void initData() {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void orderList() {
        getViewModel().getCardList(PreferenceUtils.getInstance().getString("login_user_id"));
    }

    private class ProductAdapter extends BaseQuickAdapter<CardListResponseBean.DataBean, BaseViewHolder> {
        public ProductAdapter(int layoutResId, @Nullable List<CardListResponseBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CardListResponseBean.DataBean item) {
            // Logos load through Glide bound to the host activity.
            Glide.with(getActivity()).load(item.getLogo()).into((ImageView) helper.getView(R.id.iv_logo));
            helper.setText(R.id.tv_name, item.getCardName());
            helper.setText(R.id.tv_code, item.getCode());
        }
    }

    private UserViewModel getViewModel() {
        // Scoped to this fragment, so its card list state is separate from the activity-scoped
        // UserViewModel that MineFragment uses.
        return ViewModelProviders.of(this).get(UserViewModel.class);
    }
}
