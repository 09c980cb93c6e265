/*
 * Shows a web page in a WebViewFragment under a title bar whose back button steps back through the
 * page's own history, with the search view hidden. The fragment is subscribed to the default
 * EventBus from onCreate to onDestroy and takes Integer events on the main thread. One event type
 * updates the back button's visibility from the web view's history, and another reloads the page.
 * Because the subscription is sticky, the last such event posted before registering is delivered
 * when the fragment registers.
 */
package com.telvatro.checkcar.main;

import android.os.Bundle;

import com.telvatro.baselibrary.fragment.normal.MBaseFragment;
import com.telvatro.baselibrary.host.UrlContainer;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.util.Constant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MBHOnlineFragment extends MBaseFragment {

    /**
     * Built once when the class loads, from the base host's server URL plus a fixed page path;
     * later host changes do not alter it.
     */
    public static String url = UrlContainer.getBaseHost().getJavaServerUrl() + "/App/h5/index.html";

    FragmentTittle fragmentTittle;
    WebViewFragment webViewFragment;

    public static MBHOnlineFragment getInstance(){
        return new MBHOnlineFragment();
    }

    @Override
    protected void onMBaseCreateView(Bundle savedInstanceState) {
        super.onMBaseCreateView(savedInstanceState);
            setContentView(R.layout.fragment_mbh);

            fragmentTittle = FragmentTittle.getInstance();
            fragmentTittle.setClickListener(new ClickListener() {
                @Override
                public void onBackClick() {

                    // Back only moves within the web view's history; on the first page a press
                    // does nothing.
                    if (webViewFragment.mWebView.canGoBack()) {
                        webViewFragment.mWebView.goBack();
                    }

                }

                @Override
                public void onSearchClick() {

                }
            });
            fragmentTittle.hideSearchView();

            webViewFragment = WebViewFragment.getInstance(url);

            getChildFragmentManager().beginTransaction().replace(R.id.fl_mbh_tittle, fragmentTittle).commit();
            getChildFragmentManager().beginTransaction().replace(R.id.fl_mbh_container, webViewFragment).commit();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can arrive before
        // onMBaseCreateView has created the child fragments.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void setTittle(Integer type) {

        // a sticky event may come before the web page is built, which then loads afresh with no history
        if (webViewFragment == null || webViewFragment.mWebView == null) {
            return;
        }
        // The back button is shown exactly when the page has history to go back to.
        if (Constant.getSET_BACK_VISIBLE()==type) {
            fragmentTittle.setBackViewVisible(webViewFragment.mWebView.canGoBack());
        }
        if (Constant.getMBH_REFRESH()==type){
            if (webViewFragment != null)
            webViewFragment.mWebView.reload();
        }
    }

}
