/*
 * Builds the home screen from two child fragments, a title bar and an IndexContentFragment, inside
 * a data-bound layout. The title bar's search click opens VideoSearchActivity only when the
 * network is connected; otherwise it hands off to IntentUtil.intentToMain and returns. Each time
 * the view is created, it also starts an asynchronous lookup of the logged-in user and writes
 * parts of the answer to preferences, so those values may arrive after the view is returned.
 */
package com.telvatro.checkcar.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.telvatro.checkcar.R;
import com.telvatro.checkcar.common.bean.TagListResponseBean;
import com.telvatro.checkcar.databinding.FragmentIndexBinding;
import com.telvatro.checkcar.usercenter.api.UserCenterApi;
import com.telvatro.checkcar.usercenter.bean.GetUserResponseBean;
import com.telvatro.checkcar.util.IntentUtil;
import com.telvatro.checkcar.video.ui.VideoSearchActivity;
import com.telvatro.checkcar.video.viewmodel.VideoViewModel;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.utillibrary.utils.GsonUtils;
import com.telvatro.utillibrary.utils.NetworkUtils;
import com.telvatro.utillibrary.utils.PreferenceUtils;

public class IndexFragment extends Fragment {

    FragmentIndexBinding binding;


    public static IndexFragment getInstance(){
        return new IndexFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent and attachToParent false; the root is returned at the end and
        // the fragment framework attaches it, so the container argument goes unused here.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_index,null,false);
        // Gives the layout's bindings this fragment as lifecycle owner, so any LiveData they read
        // updates only while the fragment is active.
        binding.setLifecycleOwner(this);
        FragmentTittle fragmentTittle = FragmentTittle.getInstance();
        fragmentTittle.setClickListener(new ClickListener() {
            @Override
            public void onBackClick() {

            }

            @Override
            public void onSearchClick() {
                if (!NetworkUtils.isConnected()) {
                    IntentUtil.intentToMain(getActivity());
                    return;
                }

                Intent i = new Intent(getActivity(), VideoSearchActivity.class);
                startActivity(i);
            }
        });
        IndexContentFragment indexContentFragment = IndexContentFragment.getInstance(true);

        // Two separate transactions fill the title and video containers; each commit runs later on
        // the main thread, not at this line.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_tittle,fragmentTittle).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_video,indexContentFragment).commit();

        // The stored user is refreshed on every onCreateView, with the id taken from the
        // login_user_id preference. A success writes four keys; a failed flag only empties
        // login_user_bar_code; a network error changes nothing.
        UserCenterApi.getUser(PreferenceUtils.getInstance().getString("login_user_id"), new BaseCallback<GetUserResponseBean>() {
            @Override
            public void onSuccess(GetUserResponseBean getUserResponseBean) {
                if (getUserResponseBean.isSuccess()) {
                    PreferenceUtils.getInstance().put("login_user_code", getUserResponseBean.getData().getBarCodeUrl());
                    PreferenceUtils.getInstance().put("login_user_bar_code", getUserResponseBean.getData().getBarCode());
                    // Stores the whole response serialized as JSON, not just its data part, next
                    // to the separate fields above.
                    PreferenceUtils.getInstance().put("login_user_info", GsonUtils.toJson(getUserResponseBean));
                    PreferenceUtils.getInstance().put("shareExclusiveLinksQrCode", getUserResponseBean.getData().getShareExclusiveLinksQrCode());
                } else {
                    PreferenceUtils.getInstance().put("login_user_bar_code", "");
                }
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private VideoViewModel getViewModel() {
        return ViewModelProviders.of(this).get(VideoViewModel.class);
    }

    private void initTab(TagListResponseBean tagListResponseBean) {
    }


}
