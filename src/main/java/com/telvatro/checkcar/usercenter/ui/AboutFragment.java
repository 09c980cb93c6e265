/*
 * Shows the about page. It inflates the layout and writes the app's version name into the version
 * label. Tapping back posts the mine-page message on the default EventBus, which asks for the tab
 * to switch back. Each resume reports a page visit.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvatro.checkcar.R;
import com.telvatro.checkcar.util.Constant;
import com.telvatro.checkcar.util.PageCollectUtil;
import com.telvatro.checkcar.util.PageInfo;
import com.telvatro.utillibrary.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 关于美博会: app name, version and a short description; back returns to the mine page.
 */
public class AboutFragment extends Fragment {

    /**
     * Returns a new instance on every call and passes no arguments.
     */
    public static AboutFragment getInstance() {
        return new AboutFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.about_fragment, container, false);
        ((TextView) root.findViewById(R.id.tv_version)).setText("版本号：V" + AppUtils.getAppVersionName());
        root.findViewById(R.id.fl_back).setOnClickListener(v -> EventBus.getDefault().post(Constant.getMESSAGE_TYPE_2()));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported in onResume rather than on creation, so every return to the page counts as
        // another visit.
        PageCollectUtil.pageClick(PageInfo.ABOUT);
    }
}
