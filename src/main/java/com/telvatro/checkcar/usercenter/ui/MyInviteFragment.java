/*
 * Builds a two-page invite screen: a magicindicator tab strip sits above a ViewPager2 whose pages
 * are MyInviteContentFragment instances, one per title. Each page gets the type code it filters by
 * through its arguments: 10 for the first title and 20 for the second. Tab clicks move the pager,
 * and the pager's callbacks are passed to the strip so both stay in step. Swiping is off, so the
 * tabs are the only way to change page. A click handler bound to the layout opens either the login
 * screen or the message screen.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.telvatro.checkcar.BR;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.databinding.MyCollectBinding;
import com.telvatro.checkcar.usercenter.viewmodel.UserViewModel;
import com.telvatro.checkcar.util.IntentUtil;
import com.telvatro.checkcar.util.LoginUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyInviteFragment extends Fragment {

    MyCollectBinding binding;

    /**
     * Page titles; their count sets both the tab count and the page count, and their order must
     * match the type codes chosen in createFragment.
     */
    String[] tittle = new String[]{"预登记","现场扫码"};


    /**
     * Takes no arguments; all it needs is built in onCreateView.
     */
    public static MyInviteFragment getInstance() {
        MyInviteFragment fragment = new MyInviteFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.my_collect, null, false);
        binding.setLifecycleOwner(this);
        // Gives the layout one click handler; doClick routes on the clicked view's id.
        binding.setVariable(BR.listener, (View.OnClickListener) v -> {
            doClick(v);
        });
        initView();
        initData();
        return binding.getRoot();
    }

    private void initView() {

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tittle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The colour-transition title blends from the normal colour to the selected colour
                // as the pager's scroll offset passes between tabs.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tittle[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#373535"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#D70E19"));
                simplePagerTitleView.setTextSize(16);
                // index is captured from the final parameter, so clicking title 1 selects page 1.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#D70E19"));
                // MODE_EXACTLY draws the underline at the fixed width set next, 16dp converted to
                // pixels, rather than at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                return indicator;
            }

        });

        // The navigator is not bound to the pager directly; it follows the pager only through the
        // callbacks registered below.
        binding.magicIndicator.setNavigator(commonNavigator);


        // With swiping off, the page changes only through setCurrentItem in the title click
        // listener.
        binding.viewPager.setUserInputEnabled(false);
        // -1 is ViewPager2's default-limit value, so pages are created by the default rules
        // instead of being preloaded.
        binding.viewPager.setOffscreenPageLimit(-1);
        // The adapter is tied to this fragment, so the pages live in its child fragment manager
        // and follow its lifecycle.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Fragment fragment = MyInviteContentFragment.getInstance();
                Bundle bundle = new Bundle();
                // Position 0 gets type 10 and position 1 gets type 20. Any other position would
                // get an empty bundle, which the page reads as 0, but getItemCount limits
                // positions to 0 and 1.
                if (position == 0) {
                    bundle.putInt(MyInviteContentFragment.DATA, 10);
                } else if (position == 1) {
                    bundle.putInt(MyInviteContentFragment.DATA, 20);
                }

                // Arguments are set before the fragment is returned, because the page reads them
                // in onCreateView.
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return tittle.length;
            }
        });


        // Each pager event is passed on unchanged, so the indicator line and the title colours
        // follow the current page while it scrolls.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                binding.magicIndicator.onPageScrollStateChanged(state);
            }


        });


    }


    private void initData() {


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void doClick(View view) {
        // Only the fl_message view is handled; a click on any other view does nothing.
        if (view.getId() == R.id.fl_message) {
            // Without a login, the user is sent to the login screen instead of the message screen.
            if (!LoginUtils.isLogin()) {
                IntentUtil.intentToLogin(getActivity());
            } else {
                IntentUtil.intentToMessage(getActivity());
            }

        }
    }

    private UserViewModel getViewModel() {
        return ViewModelProviders.of(getActivity()).get(UserViewModel.class);
    }


}
