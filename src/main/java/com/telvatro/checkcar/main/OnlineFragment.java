/*
 * Shows a fixed H5 site in this tab: a FragmentTittle bar with its search view hidden goes into
 * fl_tittle, and a WebViewFragment loading url goes into fl_container.
 */
package com.telvatro.checkcar.main;

import android.os.Bundle;

import com.telvatro.baselibrary.fragment.normal.MBaseFragment;
import com.telvatro.checkcar.R;

public class OnlineFragment extends MBaseFragment {

    private String url = "https://app-id-placeholder.h5.xiaoeknow.com";

    public static OnlineFragment getInstance(){
        return new OnlineFragment();
    }

    @Override
    protected void onMBaseCreateView( Bundle savedInstanceState) {
        super.onMBaseCreateView(savedInstanceState);
        setContentView(R.layout.fragment_online);
        // The search view is hidden on the same instance that is then committed into fl_tittle.
        FragmentTittle tittle = FragmentTittle.getInstance();
        tittle.hideSearchView();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_tittle, tittle).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, WebViewFragment.getInstance(url)).commit();

    }

}
