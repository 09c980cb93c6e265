/*
 * Hosts the collection list. It sets up the shared container with a title and a click listener
 * bound through data binding, places MyCollectFragment into the container, and finishes on back.
 * Each resume reports a page visit.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.telvatro.checkcar.BR;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.databinding.CommonContainerBinding;
import com.telvatro.checkcar.util.PageCollectUtil;
import com.telvatro.checkcar.util.PageInfo;

/**
 * 我的收藏: hosts MyCollectFragment in the shared container.
 */
public class MyCollectActivity extends FragmentActivity {
    private CommonContainerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.common_container);
        binding.tvTittle.setText("收藏");
        // binding variable 9: click handler
        binding.setVariable(BR.listener, (View.OnClickListener) v -> doClick(v));
        // replace runs on every onCreate. After the activity is recreated, the fragment manager
        // has already restored the old fragment, and this swaps it for a new instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, MyCollectFragment.getInstance()).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageCollectUtil.pageClick(PageInfo.COLLECT);
    }

    private void doClick(View view) {
        if (view.getId() == R.id.fl_back) {
            finish();
        }
    }
}
