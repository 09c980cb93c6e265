/*
 * Shows a web page under a title bar. It places a FragmentTittle and a WebViewFragment for the
 * given url into two child containers of fragment_mbh.
 */
package com.telvatro.checkcar.main;

import android.os.Bundle;

import com.telvatro.baselibrary.fragment.normal.MBaseFragment;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.util.Constant;

import org.greenrobot.eventbus.EventBus;

/**
 * A web page under a title bar, as MBHOnlineFragment shows the online expo: back returns to the
 * mine page.
 */
public class WebViewWithTittleFragment extends MBaseFragment {

    private String url;

    public static WebViewWithTittleFragment getInstance(String url) {
        WebViewWithTittleFragment fragment = new WebViewWithTittleFragment();
        fragment.url = url;
        return fragment;
    }

    @Override
    protected void onMBaseCreateView(Bundle savedInstanceState) {
        super.onMBaseCreateView(savedInstanceState);
        setContentView(R.layout.fragment_mbh);
        // The title is set up before its transaction runs; FragmentTittle keeps these settings and
        // applies them when its view is created.
        FragmentTittle fragmentTittle = FragmentTittle.getInstance();
        fragmentTittle.hideSearchView();
        fragmentTittle.setBackViewVisible(true);
        fragmentTittle.setClickListener(new ClickListener() {
            @Override
            public void onBackClick() {
                // A plain post, not sticky, so only subscribers registered at tap time receive it.
                EventBus.getDefault().post(Constant.getMESSAGE_TYPE_2());
            }

            @Override
            public void onSearchClick() {
            }
        });
        // Two separate commits; each replace swaps out whatever its container already holds.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_mbh_tittle, fragmentTittle).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_mbh_container, WebViewFragment.getInstance(url)).commit();
    }
}
