/*
 * Hosts the order list: it inflates a shared container layout with a title bar, puts a
 * MyOrderContentFragment in the container slot, and closes when the back view is clicked. Each
 * resume reports a visit to the order page through PageCollectUtil.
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

public class MyOrderActivity extends FragmentActivity implements View.OnClickListener {

    private MyOrderContentFragment indexContentFragment;
    private CommonContainerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.common_container);
        binding.tvTittle.setText("订单");
        // Back clicks arrive through this bound listener, not through the empty onClick below.
        binding.setVariable(BR.listener, (View.OnClickListener) v -> {
            doClick(v);
        });
        indexContentFragment = MyOrderContentFragment.getInstance();

        // replace runs on every onCreate, so after recreation a new fragment takes the slot in
        // place of any restored one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, indexContentFragment).commit();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from a screen opened from the list, so each
        // return counts as another visit.
        PageCollectUtil.pageClick(PageInfo.ORDER);
    }

    private void doClick(View view) {
        if (view.getId() == R.id.fl_back) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
