/*
 * Hosts the app's bottom tab bar and swaps fragments from DataGenerator in R.id.container, hiding
 * the others rather than removing them. Tab 3 opens a web page in WebViewActivity instead of
 * showing a fragment. Intent extras pick a starting tab and an event to send, and change() lets
 * other code switch tabs and then post an AppEventBusBean after a delay. On creation the activity
 * also caches two server lists in ACache, checks once per process for a newer app version, and
 * hides the tab bar while the soft keyboard is up. A back press exits only when repeated within
 * two seconds.
 */
package com.telvatro.checkcar.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.tabs.TabLayout;
import com.telvatro.baselibrary.config.AppEventBusBean;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.SoftKeyBoardListener;
import com.telvatro.checkcar.WebViewActivity;
import com.telvatro.checkcar.base.BaseActivity;
import com.telvatro.checkcar.common.api.CommonApi;
import com.telvatro.checkcar.common.bean.AppDownLoadResponseBean;
import com.telvatro.checkcar.common.bean.BannerListResponseBean;
import com.telvatro.checkcar.common.bean.CompanyProductResponse;
import com.telvatro.checkcar.common.bean.MBHResponseBean;
import com.telvatro.checkcar.mbh.LoginActivity;
import com.telvatro.checkcar.usercenter.ui.MineFragment;
import com.telvatro.checkcar.util.ACache;
import com.telvatro.checkcar.util.AcacheConstant;
import com.telvatro.checkcar.util.Constant;
import com.telvatro.checkcar.util.LoginUtils;
import com.telvatro.checkcar.util.PageCollectUtil;
import com.telvatro.checkcar.util.PageInfo;
import com.telvatro.checkcar.view.CommonDialog;
import com.telvatro.checkcar.view.dialog.CustomDialog;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.utillibrary.utils.AppUtils;
import com.telvatro.utillibrary.utils.GsonUtils;
import com.telvatro.utillibrary.utils.NetworkUtils;
import com.telvatro.utillibrary.utils.PreferenceUtils;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.UpdateCallback;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity{
    private TabLayout mTabLayout;
    /**
     * Fragments in tab order, but the web tab has none: tabs 0 to 2 use indexes 0 to 2, and tab 4
     * uses index 3.
     */
    private Fragment[] mFragments;

    /**
     * Read from the launching intent; onResume posts type and tag as a sticky event when
     * isFromBanner is set.
     */
    private String tag;
    private String type;
    private boolean isFromBanner;

    private boolean isInit = true;

    /**
     * The tab shown before the current one; onResume returns to it after the user leaves the web
     * page of tab 3.
     */
    private int lastPosition = 0;
    /**
     * Start tab from the intent's position extra; onResume selects it only for banner launches.
     */
    private int position = 0;
    /**
     * Static, so it outlives this activity instance: the version check in initData runs once per
     * process, even if MainActivity is recreated.
     */
    private static boolean isShow = false;

    /**
     * Created while the activity is built on the UI thread, so the delayed work in change() runs
     * on that thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Intent extra key for a tab to select once on resume; -1 means none.
     */
    public static final String SELECT_POSITION = "select_position";

    /**
     * The fragment last switched to. onTabSelected treats null as "nothing shown yet", and
     * onBackPressed inspects it on tab 4.
     */
    Fragment fragment = null;

    /**
     * Address opened by tab 3; checkApp replaces it when the server sends a non-empty pageUrl.
     */
    public static String pageUrl = "https://your-app-id.h5.xiaoeknow.com";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_tab_layout_ac);

        // Extras are only stored here; the tab they ask for is selected later, in onResume.
        if (getIntent() != null) {
            tag = getIntent().getStringExtra("tag");
            type = getIntent().getStringExtra("type");
            isFromBanner = getIntent().getBooleanExtra("isFromBanner", false);
            position = getIntent().getIntExtra("position",0);
        }

        // Must run before initView, which sizes the tab list from this array.
        mFragments = DataGenerator.getFragments();
        initView();
        initData();

        // The tab bar is gone while the keyboard is up and is made visible again 100 ms after the
        // keyboard hides.
        SoftKeyBoardListener.setListener(MainActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mTabLayout.setVisibility(View.GONE);

            }

            @Override
            public void keyBoardHide(int height) {
                mTabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTabLayout.setVisibility(View.VISIBLE);
                    }
                },100);
            }
        });

        // Both list requests write Gson JSON to ACache under AcacheConstant keys, and only on
        // success; their error callbacks write nothing.
        CommonApi.detailList(new BaseCallback<MBHResponseBean>() {
            @Override
            public void onSuccess(MBHResponseBean mbhResponseBean) {
                ACache.get(MainActivity.this).put(AcacheConstant.INSTANCE.getMBH_CACHE(), GsonUtils.toJson(mbhResponseBean));
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });

        CommonApi.companyProductList(new BaseCallback<CompanyProductResponse>() {
            @Override
            public void onSuccess(CompanyProductResponse companyProductResponse) {
                ACache.get(MainActivity.this).put(AcacheConstant.INSTANCE.getCOMPANY_PRODUCT_LIST(), GsonUtils.toJson(companyProductResponse));

            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    private void initData() {
        // The static flag makes every call after the first in the process return at once.
        if (isShow) return;
        isShow = true;


        CommonApi.checkApp(new BaseCallback<AppDownLoadResponseBean>() {
            @Override
            public void onSuccess(AppDownLoadResponseBean appDownLoadResponseBean) {
                // An empty pageUrl from the server keeps the current address.
                if (!TextUtils.isEmpty(appDownLoadResponseBean.getData().getPageUrl())) {
                    pageUrl = appDownLoadResponseBean.getData().getPageUrl();
                }
                // Compares the installed version code with the server's version. For example,
                // installed 12 against server 13 shows the dialog, while an installed 13 or higher
                // shows nothing.
                if (AppUtils.getAppVersionCode() < appDownLoadResponseBean.getData().getVersion()) {
                    CommonDialog dialog = new CommonDialog(MainActivity.this);
                    dialog.setTitle("发现新版本");
                    dialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            // Starts the download for the server's URL, then closes the dialog;
                            // the download goes on without it.
                            downLoad(appDownLoadResponseBean.getData().getUrl());
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }

            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    private void downLoad(String url) {
        // Builds an updater for the given URL with the logo as notification icon and APK install
        // enabled. Every callback is empty, so progress, finish, cancel and errors are not
        // reported back to this activity.
        AppUpdater appUpdater = new AppUpdater.Builder().setNotificationIcon(R.mipmap.logo).setInstallApk(true).setUrl(url).build(this)
                .setUpdateCallback(new UpdateCallback() {
                    @Override
                    public void onStart(String url) {

                    }

                    @Override
                    public void onProgress(long progress, long total, boolean isChange) {

                    }

                    @Override
                    public void onFinish(File file) {

                    }

                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onDownloading(boolean isDownloading) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
        appUpdater.start();
    }


    private void downloadIndexBanner() {
        CommonApi.bannerList(new BaseCallback<BannerListResponseBean>() {
            @Override
            public void onSuccess(BannerListResponseBean bannerListResponseBean) {

                // Only the first banner is cached, and only when the list is non-null and
                // non-empty.
                if (bannerListResponseBean.getData() != null && bannerListResponseBean.getData().size() > 0) {
                    //缓存第一条数据
                    PreferenceUtils.getInstance().put("cacheBannerJson", GsonUtils.toJson(bannerListResponseBean.getData().get(0)));
                    //保存图片
                    Glide.with(MainActivity.this).downloadOnly().load(bannerListResponseBean.getData().get(0).getCoverImg()).addListener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on with its normal failure
                            // handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            PreferenceUtils.getInstance().put(bannerListResponseBean.getData().get(0).getCoverImg(), resource.getAbsolutePath());
                            // Returning false leaves the result to Glide's usual handling after
                            // the path is saved.
                            return false;
                        }
                    }).preload();

                }

            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }


    private void initView() {
        mTabLayout = findViewById(R.id.bottom_tab_layout);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // a tab that change() has switched to already is not switched again (none is before the first)
                if (tab.getPosition() != currentPosition || fragment == null) {
                    onTabItemSelected(tab.getPosition());
                }

                // Recolors every tab on each selection: white text for the selected one,
                // color_696464 for the rest.
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    // Each tab must carry a custom view with tab_content_text, as created by
                    // DataGenerator.getTabView in the loop below.
                    TextView textView = mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_content_text);
                    if (i == tab.getPosition()) {
                        textView.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.color_696464));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 多一个tab：位置3打开网页，没有对应的Fragment
        for (int i = 0; i < mFragments.length + 1; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(DataGenerator.getTabView(this, i)));
        }

    }


    /**
     * Index of the tab last switched to, updated before the transaction commits; it is 3 while the
     * web page of tab 3 is in front.
     */
    int currentPosition = 0;

    /**
     * Hides each tagged fragment, then adds the chosen one on first use or shows it again, so
     * fragments keep their state between switches. Tags fragment1Tag to fragment4Tag belong to
     * positions 0, 1, 2 and 4.
     */
    private void onTabItemSelected(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment1 = fm.findFragmentByTag("fragment1Tag");
        Fragment fragment2 = fm.findFragmentByTag("fragment2Tag");
        Fragment fragment3 = fm.findFragmentByTag("fragment3Tag");
        Fragment fragment4 = fm.findFragmentByTag("fragment4Tag");

        //隐藏所有的Fragment
        if (fragment1 != null) {
            transaction.hide(fragment1);
        }

        if (fragment2 != null) {
            transaction.hide(fragment2);
        }

        if (fragment3 != null) {
            transaction.hide(fragment3);
        }

        if (fragment4 != null) {
            transaction.hide(fragment4);
        }

        // Saved before currentPosition is overwritten, so onResume can return to it after tab 3.
        lastPosition = currentPosition;
        switch (position) {
            case 0:
                currentPosition = 0;

                if (fragment1 == null) {
                    fragment1 = mFragments[0];
                    transaction.add(R.id.container, fragment1, "fragment1Tag");
                } else {
                    transaction.show(fragment1);
                }
                fragment = fragment1;
                PageCollectUtil.pageClick(PageInfo.VIDEO);
                break;
            case 1:
                currentPosition = 1;

                if (fragment2 == null) {
                    fragment2 = mFragments[1];
                    transaction.add(R.id.container, fragment2, "fragment2Tag");
                } else {
                    transaction.show(fragment2);
                }
                fragment = fragment2;
                PageCollectUtil.pageClick(PageInfo.PRODUCT);
                break;
            case 2:
                currentPosition = 2;
                if (fragment3 == null) {
                    fragment3 = mFragments[2];
                    transaction.add(R.id.container, fragment3, "fragment3Tag");
                } else {
                    transaction.show(fragment3);
                }
                fragment = fragment3;
                break;
            // Tab 3 leaves every fragment hidden and fragment unchanged. The web page covers this
            // activity, and on return onResume selects lastPosition.
            case 3:
                currentPosition = 3;


                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url",pageUrl);
                startActivity(intent);

                PageCollectUtil.pageClick(PageInfo.ONLINE_COURSE);


                break;
            case 4:
                currentPosition = 4;
                isInit = false;
                if (fragment4 == null) {
                    fragment4 = mFragments[3];
                    transaction.add(R.id.container, fragment4, "fragment4Tag");
                } else {
                    transaction.show(fragment4);
                }
                fragment = fragment4;
                // Posts REFRESH_MINE on every switch to tab 4, not just the first.
                EventBus.getDefault().post(Constant.getREFRESH_MINE());
                PageCollectUtil.pageClick(PageInfo.MY);
                break;
            // Any other position only records the index; all fragments stay hidden.
            default:
                currentPosition = position;
                break;
        }


        transaction.commit();
    }

    /**
     * Does the same switch as onTabItemSelected directly, then selects the matching tab 300 ms
     * later and posts an AppEventBusBean built from key and value. Trace for change(1, k, v) from
     * tab 0: currentPosition becomes 1 and fragment2 is shown. The later select() reaches
     * onTabSelected with position 1 equal to currentPosition and fragment set, so only the tab
     * colors change, then (k, v) is posted.
     */
    public void change(int position, String key, String value) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment1 = fm.findFragmentByTag("fragment1Tag");
        Fragment fragment2 = fm.findFragmentByTag("fragment2Tag");
        Fragment fragment3 = fm.findFragmentByTag("fragment3Tag");
        Fragment fragment4 = fm.findFragmentByTag("fragment4Tag");

        //隐藏所有的Fragment
        if (fragment1 != null) {
            transaction.hide(fragment1);
        }

        if (fragment2 != null) {
            transaction.hide(fragment2);
        }

        if (fragment3 != null) {
            transaction.hide(fragment3);
        }

        if (fragment4 != null) {
            transaction.hide(fragment4);
        }

        lastPosition = currentPosition;
        switch (position) {
            case 0:
                currentPosition = 0;

                if (fragment1 == null) {
                    fragment1 = mFragments[0];
                    transaction.add(R.id.container, fragment1, "fragment1Tag");
                } else {
                    transaction.show(fragment1);
                }
                fragment = fragment1;
                PageCollectUtil.pageClick(PageInfo.VIDEO);
                break;
            case 1:
                currentPosition = 1;

                if (fragment2 == null) {
                    fragment2 = mFragments[1];
                    transaction.add(R.id.container, fragment2, "fragment2Tag");
                } else {
                    transaction.show(fragment2);
                }
                fragment = fragment2;
                PageCollectUtil.pageClick(PageInfo.PRODUCT);
                break;
            case 2:
                currentPosition = 2;
                if (fragment3 == null) {
                    fragment3 = mFragments[2];
                    transaction.add(R.id.container, fragment3, "fragment3Tag");
                } else {
                    transaction.show(fragment3);
                }
                fragment = fragment3;
                break;
            case 3:
                currentPosition = 3;


                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url",pageUrl);
                startActivity(intent);

                PageCollectUtil.pageClick(PageInfo.ONLINE_COURSE);


                break;
            case 4:
                currentPosition = 4;
                isInit = false;
                if (fragment4 == null) {
                    fragment4 = mFragments[3];
                    transaction.add(R.id.container, fragment4, "fragment4Tag");
                } else {
                    transaction.show(fragment4);
                }
                fragment = fragment4;
                EventBus.getDefault().post(Constant.getREFRESH_MINE());
                PageCollectUtil.pageClick(PageInfo.MY);
                break;
            default:
                currentPosition = position;
                break;
        }


        transaction.commit();

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // position must be a valid tab index, since getTabAt returns null for any other
                // value.
                mTabLayout.getTabAt(position).select();

                // Not sticky, so only subscribers registered when it runs receive it.
                EventBus.getDefault().post(new AppEventBusBean(key, value));
            }
        }, 300);
    }

    /**
     * Shows the guide dialog at most once: the video_guide flag must be unset, the user logged in
     * and tab 0 current. The flag is saved as soon as the dialog opens, so closing it in any way
     * counts as seen.
     */
    private void showGuide() {
        boolean showGuide = PreferenceUtils.getInstance().getBoolean("video_guide", false);
        if (!showGuide && LoginUtils.isLogin() && currentPosition == 0) {
            CustomDialog dialog = new CustomDialog.Builder(this)
                    .view(R.layout.guide_layout).style(R.style.dialog).build();
            dialog.addViewOnclick(R.id.tv_know, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dialogDismiss();
                }
            });
            dialog.show();
            dialog.fullScreen();

            PreferenceUtils.getInstance().put("video_guide", true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Back from the web page: lastPosition differs from 3, so selecting it makes onTabSelected
        // switch to that tab.
        if (currentPosition == 3) {
            mTabLayout.getTabAt(lastPosition).select();
        }

        // With no connection, tab 4 is selected on every resume; the steps below can still select
        // another tab afterwards.
        if (!NetworkUtils.isConnected()) {
            mTabLayout.getTabAt(4).select();
        }

        // A one-time request: the extra is reset to -1 after use, so later resumes skip it.
        int selectPosition = getIntent().getIntExtra(SELECT_POSITION, -1);
        if (selectPosition != -1) {
            mTabLayout.getTabAt(selectPosition).select();
            getIntent().putExtra(SELECT_POSITION, -1);
        }

        if (isFromBanner) {
            // only on the first resume: later ones keep the tab the user picked
            isFromBanner = false;
            mTabLayout.getTabAt(position).select();
            // Posted sticky after 500 ms, so a subscriber that registers after the tab switch
            // still receives it; the bean takes type first and tag second.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().postSticky(new AppEventBusBean(type, tag));
                }
            }, 500);
        }
    }

    public void checkLogin(View view) {

        // Opens LoginActivity when no user id is stored; with one stored it does nothing.
        if (TextUtils.isEmpty(PreferenceUtils.getInstance().getString("login_user_id"))) {

            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            return;
        }
    }

    @Override
    public void onBackPressed() {

        // On tab 4 showing a MineContainerFragment, a back press sends MESSAGE_TYPE_2 while its
        // inner fragment is not a MineFragment. The exit rule applies only once MineFragment is
        // showing.
        if (currentPosition == 4) {
            if (fragment instanceof MineContainerFragment) {
                if (!(((MineContainerFragment) fragment).fragment instanceof MineFragment)) {
                    EventBus.getDefault().post(Constant.getMESSAGE_TYPE_2());
                } else {
                    // Exit needs two presses within 2000 ms. A press at time t shows the toast and
                    // records t; a second at t + 1500 finishes, while one at t + 2500 shows the
                    // toast again. exitTime starts at 0, so the first press always shows the
                    // toast.
                    if ((System.currentTimeMillis() - exitTime) > 2000) {
                        Toast.makeText(getApplicationContext(), "再按一次退出美博会", Toast.LENGTH_SHORT).show();
                        exitTime = System.currentTimeMillis();
                    } else {
                        finish();
                    }
                }
            } else {
                // Any other fragment on tab 4 gets the default back handling.
                super.onBackPressed();
            }
        } else {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出美博会", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
        }
    }

    /**
     * Time of the last back press that showed the exit toast.
     */
    private long exitTime = 0;
}
