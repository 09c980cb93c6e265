/*
 * Fragment that only sets the fragment_mall layout through MBaseFragment's setContentView, with a
 * factory method returning a new instance.
 */
package com.telvatro.checkcar.main;

import android.os.Bundle;

import com.telvatro.baselibrary.fragment.normal.MBaseFragment;
import com.telvatro.checkcar.R;

public class MallFragment extends MBaseFragment {

    public static MallFragment getInstance() {
        return new MallFragment();
    }

    @Override
    protected void onMBaseCreateView(Bundle savedInstanceState) {
        super.onMBaseCreateView(savedInstanceState);
        setContentView(R.layout.fragment_mall);
    }
}
