/*
 * Product tab page. Each time its view is created it puts a FragmentTittle header and a
 * ProductContentFragment into their two containers. The header's search click opens
 * ProductSearchActivity when the network is connected and goes to the main screen when offline.
 * Back clicks from the header do nothing here.
 */
package com.telvatro.checkcar.product.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.telvatro.checkcar.R;
import com.telvatro.checkcar.common.bean.TagListResponseBean;
import com.telvatro.checkcar.databinding.ProductIndexBinding;
import com.telvatro.checkcar.main.ClickListener;
import com.telvatro.checkcar.main.FragmentTittle;
import com.telvatro.checkcar.util.IntentUtil;
import com.telvatro.utillibrary.utils.NetworkUtils;

public class ProductFragment extends Fragment {

    ProductIndexBinding binding;

    public static ProductFragment getInstance() {
        ProductFragment fragment = new ProductFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.product_index, null, false);
        binding.setLifecycleOwner(this);

        FragmentTittle tab = FragmentTittle.getInstance();
        // Created but never added; only productContentFragment is shown.
        ProductSearchFragment tabContent = new ProductSearchFragment();
        ProductContentFragment productContentFragment = ProductContentFragment.getInstance(true);
        tab.setClickListener(new ClickListener() {
            @Override
            public void onSearchClick() {
                // Connectivity is checked on each tap, not once at creation.
                if (!NetworkUtils.isConnected()) {
                    IntentUtil.intentToMain(getActivity());
                    return;
                }
                Intent intent = new Intent(getActivity(), ProductSearchActivity.class);
                startActivity(intent);
            }

            @Override
            public void onBackClick() {

            }
        });

        // These are two separate transactions. Since replace removes whatever is already in each
        // container, recreating the view swaps in fresh instances instead of stacking them.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_product_tittle, tab).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_product, productContentFragment).commit();


        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void initTab(TagListResponseBean model) {
    }
}
