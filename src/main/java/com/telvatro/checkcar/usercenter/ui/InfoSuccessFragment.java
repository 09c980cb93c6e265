package com.telvatro.checkcar.usercenter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvatro.checkcar.R;
import com.telvatro.checkcar.util.Constant;
import com.telvatro.checkcar.util.PageCollectUtil;
import com.telvatro.checkcar.util.PageInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 资料登记成功: shown on the mine tab after the pre-registration is submitted, with the user's
 * entry bar code; both back and the button return to the mine page.
 */
public class InfoSuccessFragment extends Fragment {

    /**
     * A new instance on every call; no arguments are needed.
     */
    public static InfoSuccessFragment getInstance() {
        return new InfoSuccessFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.info_success_fragment, container, false);
        // One listener for both controls, so back and the button always lead to the same place.
        View.OnClickListener backToMine = v -> EventBus.getDefault().post(Constant.getMESSAGE_TYPE_2());
        root.findViewById(R.id.fl_back).setOnClickListener(backToMine);
        root.findViewById(R.id.tv_back_mine).setOnClickListener(backToMine);
        // The registration refreshes the stored code concurrently, so this also fetches it.
        MyCodeFragment.showUserCode(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recorded on every resume, so returning to the page counts again.
        PageCollectUtil.pageClick(PageInfo.PRE_REGISTRATION_SUCCESS);
    }
}
