/*
 * Hosts the container layout and turns its clicks into EventBus messages. The back area posts the
 * MESSAGE_TYPE_2 constant and the bar-code text posts MESSAGE_TYPE_5, and their subscribers decide
 * what each one does. Beyond the binding, the fragment keeps no data of its own.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.telvatro.checkcar.BR;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.databinding.MyInvitContainerBinding;
import com.telvatro.checkcar.util.Constant;

import org.greenrobot.eventbus.EventBus;

public class MyInvitContainerFragment extends Fragment {

    /**
     * Set in onCreateView, where it receives the click listener variable.
     */
    MyInvitContainerBinding binding;

    public static MyInvitContainerFragment getInstance() {
        return new MyInvitContainerFragment();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the root is returned for the fragment manager to attach.
        binding = DataBindingUtil.inflate(inflater, R.layout.my_invit_container,null,false);
        // binding variable 9: click listener
        binding.setVariable(BR.listener, (View.OnClickListener) v -> doClick(v));
        initView();
        initData();
        return binding.getRoot();
    }

    private void doClick(View v) {
        // The ids are compared in order, so the first matching branch handles the click.
        int id = v.getId();
        if (id == R.id.fl_back) {
            EventBus.getDefault().post(Constant.getMESSAGE_TYPE_2());
        } else if (id == R.id.tv_bar_code) {
            EventBus.getDefault().post(Constant.getMESSAGE_TYPE_5());
        } else if (id == R.id.fl_back) {
            EventBus.getDefault().post(Constant.getMESSAGE_TYPE_2());
        }
    }

    private void initData() {
        orderList();
    }

    private void initView() {
    }

    private void orderList() {
    }


}
