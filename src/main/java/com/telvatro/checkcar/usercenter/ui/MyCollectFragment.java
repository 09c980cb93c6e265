/*
 * Builds a tabbed collection screen. A magic-indicator title bar sits over a ViewPager2 whose four
 * pages are MyCollectContentFragment instances, and each page learns which CollectType to list
 * through a "data" int argument. The tittle array alone sets the tab count, so the indicator
 * adapter and the pager adapter agree on it. Tapping a title switches pages, and a page-change
 * callback feeds the pager's scroll and selection back into the indicator to keep the two in step.
 * A bound click listener sends the message button to login or to the message screen, depending on
 * login state.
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
import com.telvatro.checkcar.util.CollectType;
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

/**
 * 我的收藏
 */
public class MyCollectFragment extends Fragment {


    MyCollectBinding binding;
    /**
     * Order matters: indexes 0 to 3 line up with the SELLER, GOODS, VIDEO, LIVE mapping in
     * createFragment. The array's length sets both the title count and the page count.
     */
    String[] tittle = new String[]{"展商", "产品", "视频", "直播"};

    public static MyCollectFragment getInstance() {
        return new MyCollectFragment();
    }


    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and with attachToRoot false, because the fragment manager
        // attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.my_collect, null, false);
        binding.setLifecycleOwner(this);
        // BR.listener is the generated binding id for the layout's click listener.
        binding.setVariable(BR.listener, (View.OnClickListener) this::doClick);
        // initView must run after the binding exists, since every view it configures comes from
        // binding.
        initView();
        initData();
        return binding.getRoot();
    }

    private void initView() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the four titles across the bar's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tittle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends from the normal color to the selected color
                // as the pager scrolls. The scroll values come from the callbacks forwarded at the
                // end of initView.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tittle[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#373535"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#D70E19"));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#D70E19"));
                // MODE_EXACTLY draws the underline at the fixed 16dp width set next, rather than
                // stretching it to the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        binding.magicIndicator.setNavigator(commonNavigator);

        // Swiping is disabled, which leaves title taps as the only page switch.
        binding.viewPager.setUserInputEnabled(false);
        // -1 is ViewPager2's default offscreen limit, so pages are not preloaded and the
        // RecyclerView's own caching decides which are kept.
        binding.viewPager.setOffscreenPageLimit(-1);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                Fragment instance = MyCollectContentFragment.getInstance();
                Bundle bundle = new Bundle();
                // A position past 3 gets an empty bundle with no "data", so any new title needs a
                // matching branch here.
                if (position == 0) {
                    bundle.putInt("data", CollectType.SELLER.getType());
                } else if (position == 1) {
                    bundle.putInt("data", CollectType.GOODS.getType());
                } else if (position == 2) {
                    bundle.putInt("data", CollectType.VIDEO.getType());
                }else if (position == 3) {
                    bundle.putInt("data", CollectType.LIVE.getType());
                }
                instance.setArguments(bundle);
                return instance;
            }

            @Override
            public int getItemCount() {
                return tittle.length;
            }
        });

        // The indicator is not tied to ViewPager2 by itself, so each scroll, selection and state
        // change is forwarded by hand. Without this, the underline and title colors would not
        // follow the page.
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
        // Only fl_message is handled; clicks on any other bound view do nothing.
        if (view.getId() == R.id.fl_message) {
            if (!LoginUtils.isLogin()){
                IntentUtil.intentToLogin(getActivity());
            }else {
                IntentUtil.intentToMessage(getActivity());
            }
        }
    }

    private UserViewModel getViewModel() {
        // Scoped to the host activity, so this fragment shares one UserViewModel with the activity
        // and with any other fragment that asks the activity for it.
        return ViewModelProviders.of(getActivity()).get(UserViewModel.class);
    }
}
