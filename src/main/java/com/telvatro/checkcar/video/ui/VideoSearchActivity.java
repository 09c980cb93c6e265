/*
 * Shows SearchFilterFragment in fl_video_container and makes the back key close the whole
 * activity.
 */
package com.telvatro.checkcar.video.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.telvatro.checkcar.R;

public class VideoSearchActivity extends FragmentActivity implements View.OnClickListener {
    private SearchFilterFragment searchFilterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        searchFilterFragment = SearchFilterFragment.getInstance();
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        // The transaction is added to the back stack, but onKeyDown below consumes the back key
        // before any pop happens.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.fl_video_container, searchFilterFragment).commit();
        initView();
    }



    private void initView() {
    }

    private void search() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and returns true, so the default back handling never
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
