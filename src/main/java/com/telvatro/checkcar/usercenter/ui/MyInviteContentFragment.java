/*
 * Shows one tab's list of invite entries. It reads a type code from its arguments, then observes
 * the invite response held in the hosting activity's UserViewModel. On each update it keeps only
 * the data groups whose type matches and copies their entries into the list the adapter renders.
 * It sends no request itself, so rows appear only after another component posts a response to that
 * shared LiveData; when nothing matches, the adapter shows its empty layout.
 */
package com.telvatro.checkcar.usercenter.ui;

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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.databinding.ProductCotentIndexBinding;
import com.telvatro.checkcar.usercenter.bean.MyInviteResponseBean;
import com.telvatro.checkcar.usercenter.viewmodel.UserViewModel;
import com.telvatro.checkcar.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class MyInviteContentFragment extends Fragment {

    /**
     * Argument key for the type code; MyInviteFragment puts 10 here for its first page and 20 for
     * its second.
     */
    public static final String DATA = "data";
    ProductCotentIndexBinding binding;
    private BaseQuickAdapter adapter;
    private boolean isRefresh = false;
    private int type = 0;
    /**
     * Starts empty and later holds the entries of every matching data group, joined in response
     * order.
     */
    private List<MyInviteResponseBean.DataBean.ListBean> list = new ArrayList<>();

    /**
     * Returns a fragment with no arguments; the caller must call setArguments with a DATA entry
     * before the view is created, because initView reads getArguments().
     */
    public static MyInviteContentFragment getInstance() {
        MyInviteContentFragment fragment = new MyInviteContentFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.product_cotent_index, null, false);
        binding.setLifecycleOwner(this);

        initView();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void initView() {
        // Bundle.getInt returns 0 when the key is absent.
        type = getArguments().getInt(DATA);
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        binding.rvVideoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With the swipe gesture off, the list changes only through the observer below.
        binding.refreshLayout.setEnabled(false);
        adapter = new ProductAdapter(R.layout.my_invit_rv_item, list);
        binding.rvVideoList.setAdapter(adapter);

        // Shown whenever the list is empty, including before the first response arrives.
        adapter.setEmptyView(R.layout.message_empty, binding.rvVideoList);
        // Observes the activity's UserViewModel, on which MyInviteActivity requests the list.
        getViewModel().getMyInviteResponseBean().observe(getViewLifecycleOwner(), new Observer<MyInviteResponseBean>() {
            @Override
            public void onChanged(MyInviteResponseBean bean) {
                // The list is cleared and refilled in place because the adapter holds this same
                // list object.
                list.clear();
                // keep only the entries belonging to this page's type
                for (MyInviteResponseBean.DataBean dataBean : bean.getData()) {

                    // Example: with groups of type 10 and 20, the type-10 page takes only the
                    // first group's entries; several groups with the same type are joined in the
                    // order they arrive.
                    if (dataBean.getType() == type) {
                        list.addAll(dataBean.getList());
                    }

                }
                // A full redraw is needed because the list was changed directly, not through the
                // adapter's own methods.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private UserViewModel getViewModel() {
        // Scoped to the activity, so the parent fragment and every page share one instance and the
        // same LiveData.
        return ViewModelProviders.of(getActivity()).get(UserViewModel.class);
    }

    /**
     * For each entry, shows its time and its avatar; the avatar is drawn rounded and shows the
     * default user image until it loads.
     */
    private class ProductAdapter extends BaseQuickAdapter<MyInviteResponseBean.DataBean.ListBean, BaseViewHolder> {

        public ProductAdapter(int layoutResId, @Nullable List<MyInviteResponseBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MyInviteResponseBean.DataBean.ListBean item) {
            helper.setText(R.id.tv_time, item.getDateTime());
            // Glide is tied to the activity, so image requests follow the activity's lifecycle
            // rather than this fragment's.
            Glide.with(getActivity())
                    .load(item.getAvatar())
                    .transform(new GlideRoundTransform(mContext))
                    .placeholder(R.mipmap.user_default)
                    .into((ImageView) helper.getView(R.id.iv_icon));

        }
    }


}
