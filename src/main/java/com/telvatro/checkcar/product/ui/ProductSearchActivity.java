/*
 * Hosts the product search screen. On creation it puts ProductSearchFilterFragment into the
 * container and leaves all searching to it. The back key closes the activity at once.
 */
package com.telvatro.checkcar.product.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvatro.checkcar.R;

public class ProductSearchActivity extends FragmentActivity implements View.OnClickListener {

    private ProductSearchFilterFragment searchFilterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        searchFilterFragment = ProductSearchFilterFragment.getInstance();
        // The transaction goes on the back stack, so a plain back press would first remove the
        // fragment and leave the container empty; onKeyDown below avoids that.
        FragmentManager fragmentManager = getSupportFragmentManager();
        //创建事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //加入返回栈
        transaction.addToBackStack(null);
        //PS：add :只是将一个碎片“加入”到Activity中；replace:先删除按照当前容器资源id的所有碎片，再“加入”到当前Activit中
        transaction.replace(R.id.fl_video_container, searchFilterFragment).commit(); //提交事务

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
    }

    @Override
    public void onClick(View v) {

    }

    private void search() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and finishes the activity, so the key never pops the back-stack
        // entry added in onCreate.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
