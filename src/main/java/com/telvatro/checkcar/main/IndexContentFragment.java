/*
 * Shows a paged two-column grid of videos, with banner rows and an optional horizontal tag bar as
 * the list header, and reloads it when a tag, a search filter, a pull to refresh or a sticky event
 * asks. Every reload goes through refresh, which resets to page 1 and calls orderList. orderList
 * sends the current tag, the page and the static search filter to VideoViewModel. Results come
 * back through the view model's LiveData and are appended to the shared data list that
 * VideoAdapter renders. The tag bar is built from a tag list request in initTag or clear, and
 * selecting in CheckAdapter writes the outer tag before reloading. onCreate must read isInit from
 * the arguments before onCreateView uses it, and the EventBus registration made in onCreateView is
 * undone in onDestroyView.
 */
package com.telvatro.checkcar.main;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.util.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.calbetia.app.utils.LiveDataBusConstant;
import com.telvatro.baselibrary.config.AppEventBusBean;
import com.telvatro.baselibrary.fragment.BaseFragment;
import com.telvatro.baselibrary.host.UrlContainer;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.WebViewActivity;
import com.telvatro.checkcar.common.api.CommonApi;
import com.telvatro.checkcar.common.bean.TagListResponseBean;
import com.telvatro.checkcar.databinding.FragmentIndexContentBinding;
import com.telvatro.checkcar.product.ui.GoodsFragment;
import com.telvatro.checkcar.usercenter.viewmodel.UserViewModel;
import com.telvatro.checkcar.util.CollectType;
import com.telvatro.checkcar.util.Constant;
import com.telvatro.checkcar.util.IntentUtil;
import com.telvatro.checkcar.util.LiveDataBus;
import com.telvatro.checkcar.util.UserInfo;
import com.telvatro.checkcar.video.bean.MultipleItem;
import com.telvatro.checkcar.video.bean.VideoListResponse;
import com.telvatro.checkcar.video.ui.SearchFilterBean;
import com.telvatro.checkcar.video.ui.SearchFilterFragment;
import com.telvatro.checkcar.video.viewmodel.VideoViewModel;
import com.telvatro.checkcar.view.VideoMenuDialog;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.networklibrary.okgo.BaseResponse;
import com.telvatro.utillibrary.utils.PreferenceUtils;
import com.telvatro.utillibrary.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexContentFragment extends BaseFragment {
    /**
     * Set in onCreateView; the methods that touch views read it, so they need the view to have
     * been created first.
     */
    FragmentIndexContentBinding binding;
    /**
     * Created in initView; search, clear and refresh call it directly, so they too need the view
     * to exist.
     */
    private BaseQuickAdapter adapter;
    /**
     * 1-based page sent with each request; refresh resets it to 1, load-more increments it, and a
     * failed next page steps it back. The list observer clears data only when it is 1.
     */
    int currentPage = 1;
    int pageSize = 10;
    private boolean isRefresh = false;
    private boolean isInit = false;
    /**
     * Sent as the first argument of every list request; setTag, a tag click, checkByTag and search
     * overwrite it before the next reload.
     */
    private String tag = "";
    /**
     * Kept so clear can remove the tag header when the tag list comes back without real tags.
     */
    View headerView = null;
    /**
     * Static, so one filter is shared by every instance of this fragment; null means no filter,
     * and orderList then sends empty strings.
     */
    private static SearchFilterBean searchFilterBean;
    /**
     * Null until a tag list with real tags has built the header; the callers that select a tag
     * check it first.
     */
    CheckAdapter checkAdapter;
    /**
     * A sticky event that arrived before checkAdapter existed; initTag applies it once the header
     * is built and then drops it.
     */
    private AppEventBusBean appEventBusBean;
    /**
     * Used by the framework to recreate the fragment; isInit then comes back from the saved
     * arguments.
     */
    public IndexContentFragment() {
    }

    /**
     * isInit goes into the arguments rather than a field, so it survives recreation through the
     * no-argument constructor; onCreate reads it back.
     */
    private IndexContentFragment(boolean isInit) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInit", isInit);
        setArguments(bundle);
    }

    public static IndexContentFragment getInstance(boolean isInit){
        return new IndexContentFragment(isInit);
    }

    /**
     * Only stores the value; the list is not reloaded until the next refresh.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_index_content, null,false);
        binding.setLifecycleOwner(this);
        initView();
        // An initial fragment loads page 1 at once; any other keeps pull-to-refresh disabled and
        // stays empty until a search, a tag or an event triggers a load.
        if (isInit){
            refresh();
        }else{
            binding.refreshLayout.setEnabled(false);
        }
        // Registered once the view and adapters exist, so the sticky events delivered at once find
        // them.
        EventBus.getDefault().register(this);

        return binding.getRoot();
    }


    //搜索
    public void search(SearchFilterBean searchFilterBean){
        // Writes the static field, so the filter also applies to later requests of other
        // instances.
        this.searchFilterBean = searchFilterBean;
        adapter.setEmptyView(R.layout.search_empty, binding.rvVideoList);
        showWaitDialog("加载中...");
        // Tag reset so the filtered search runs over all tags; initTag only builds the header if
        // none exists yet.
        tag = "";
        initTag();
        // Both branches reload page 1: checkByTag selects the entry whose value matches the empty
        // tag and calls refresh itself.
        if (checkAdapter!=null){
            checkAdapter.checkByTag("");
        }else{
            refresh();
        }

    }

    //清楚条件
    public void clear(){
        if (searchFilterBean!=null){
            searchFilterBean = null;
        }
        // The filter screen's static selections are emptied too, so it starts blank when opened
        // again.
        SearchFilterFragment.keyWord = "";
        SearchFilterFragment.checkTypeNameSet.clear();
        SearchFilterFragment.positionSet.clear();
        SearchFilterFragment.bPositionSet.clear();
        SearchFilterFragment.cPositionSet.clear();
        SearchFilterFragment.typePositionSet.clear();
        SearchFilterFragment.checkCategoryNameSet.clear();
        SearchFilterFragment.checkBusinessNameSet.clear();
        // Back to the general empty layout instead of the search one.
        adapter.setEmptyView(R.layout.empty, binding.rvVideoList);
        // The reload is started from the callback, after the header has been matched to the new
        // tag list.
        CommonApi.tagList("20", new BaseCallback<TagListResponseBean>() {
            @Override
            public void onSuccess(TagListResponseBean bean) {
                // The answer may come after this fragment is gone, e.g. when the screen is
                // recreated.
                if (!isAdded()) {
                    return;
                }
                // No tags, or only the single "全部" entry, means no tag bar: the header is dropped
                // and the list reloads with whatever tag is set.
                if (bean.getData().size() == 0 || (bean.getData().size() == 1 && bean.getData().get(0).getDictLabel().equalsIgnoreCase("全部"))) {
                    if (checkAdapter!=null){
                        checkAdapter.setNewData(new ArrayList<>());
                        checkAdapter.notifyDataSetChanged();
                        if (headerView!=null){
                            adapter.removeHeaderView(headerView);
                            headerView = null;
                            adapter.notifyDataSetChanged();
                        }
                    }
                    refresh();
                }else {
                    // Prepends the "全部" entry, so index 0 of the bar is always that entry, and the
                    // default selection from initCheck lands on it.
                    bean.getData().add(0,new TagListResponseBean.DataBean("全部", ""));
                    if (checkAdapter == null) {
                        // The header is built only if the adapter has none yet; checkByTag("")
                        // then selects the prepended entry and reloads.
                        if (adapter.getHeaderLayoutCount() <= 0) {
                            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_tag_layout, null, false);
                            RecyclerView rv_tags = headerView.findViewById(R.id.rv_tags);
                            rv_tags.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

                            checkAdapter = new CheckAdapter(R.layout.ck_rv_item, bean.getData());
                            rv_tags.setAdapter(checkAdapter);
                            adapter.addHeaderView(headerView);
                            adapter.setHeaderAndEmpty(true);
                            checkAdapter.checkByTag("");
                        }
                    }else{
                        // list is reassigned as well, because checkByTag and setOtherUnCheck index
                        // it rather than the adapter data.
                        checkAdapter.setNewData(bean.getData());
                        checkAdapter.list = bean.getData();
                        checkAdapter.notifyDataSetChanged();
                        checkAdapter.checkByTag("");
                    }

                }
            }

            @Override
            public void onError(int code, String error) {
                // A failed tag request still reloads and keeps the current header.
                if (isAdded()) {
                    refresh();
                }
            }
        });

    }

    private void initView() {
        binding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh also resets the search and the tag selection, not only the page.
                clear();
            }
        });

        // The adapter holds the data list itself, so the observers change it in place and then
        // notify.
        adapter = new VideoAdapter(data);
        binding.rvVideoList.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // video items share a row, everything else spans the full width
                if (adapter.getItemViewType(i)==MultipleItem.SINGLE){
                    return 1;
                }else{
                    return 2;
                }
            }
        });
        binding.rvVideoList.setLayoutManager(gridLayoutManager);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // lastPage comes from the last response, so no page past it is requested.
                currentPage++;
                isRefresh = false;
                if (!lastPage) {
                    orderList();
                } else {
                    adapter.loadMoreEnd(false);
                }
            }
        }, binding.rvVideoList);
        if (isInit){
            adapter.setEmptyView(R.layout.message_empty, binding.rvVideoList);
        }

        // Each response replaces the list (page 1) or extends it; a banner row, when present, goes
        // after that page's videos. Example: page 1 with 10 videos and banners leaves 11 items,
        // with the banner last and full width.
        getViewModel().getList().observe(getViewLifecycleOwner(), new Observer<VideoListResponse.DataBean>() {
            @Override
            public void onChanged(VideoListResponse.DataBean dataBeans) {
                hideWaitDialog();
                adapter.isUseEmpty(true);
                totalPages = dataBeans.getTotalPages();
                lastPage = dataBeans.isLastPage();
                if (currentPage == 1) {
                    // Cleared only when page 1 arrives, so the old items stay visible while it
                    // loads.
                    data.clear();
                    binding.rvVideoList.scrollToPosition(0);

                }
                for (VideoListResponse.DataBean.DataBeanX itemBean : dataBeans.getData()) {
                    MultipleItem multipleItem = new MultipleItem(itemBean);
                    data.add(multipleItem);
                }
                if (dataBeans.getBannerList()!=null&&dataBeans.getBannerList().size()>0) {
                    VideoListResponse.DataBean.DataBeanX dataBeanX = new VideoListResponse.DataBean.DataBeanX();
                    dataBeanX.setBannerList(dataBeans.getBannerList());
                    dataBeanX.setItemType(MultipleItem.MULTI);
                    MultipleItem multipleItem = new MultipleItem(dataBeanX);
                    data.add(multipleItem);
                }

                // The load-more footer is finished when the server marks this as the last page;
                // otherwise it is re-armed for the next scroll.
                if (dataBeans.isLastPage()) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                    adapter.setEnableLoadMore(true);
                }

                binding.refreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
        });
        getViewModel().getFailure().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean dataBeans) {
                binding.refreshLayout.setRefreshing(false);
                // A next page that failed is asked for again when the footer's retry is tapped. A
                // collect failure shares this flag, so only a pending next page is rolled back.
                if (adapter.isLoading()) {
                    currentPage--;
                }
                adapter.setEnableLoadMore(true);
                // With the empty view off, a failed first load does not show the empty layout.
                adapter.isUseEmpty(false);
                adapter.loadMoreFail();
                hideWaitDialog();
            }
        });
        getViewModel().getCollectFailure().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An empty message is not shown as a toast.
                if (!TextUtils.isEmpty(s))
                    ToastUtils.showShort(s);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position counts data items only, so it indexes data directly.
                VideoListResponse.DataBean.DataBeanX itemBean = data.get(position).getDataBeanX();
                // Items of video type 10 do not open; type 70 sends a fixed key instead of the
                // item's source key.
                if (itemBean.getVideoType() != 10) {
                    IntentUtil.openThirdApp(getActivity(), itemBean.getVideoType(), itemBean.getVideoLink(), itemBean.getVideoId(), itemBean.getExhibitorUserId(), itemBean.getVideoType()==70?"-10000":itemBean.getVideoSourceKeyId());
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                VideoMenuDialog videoMenuDialog = new VideoMenuDialog(getContext());
                // The menu's collect entry is relabelled as cancel when the item is already
                // collected.
                if (data.get(position).getDataBeanX().getIsCollect() == 1) {
                    videoMenuDialog.setCollectText("取消收藏");
                }
                videoMenuDialog.setOnClickBottomListener(new VideoMenuDialog.OnClickBottomListener() {
                    @Override
                    public void onItemClickListener(int id) {
                        VideoListResponse.DataBean.DataBeanX itemBean = data.get(position).getDataBeanX();
                        if (id == R.id.tv_collect) {
                            // The collect flag is flipped locally right after the request, without
                            // waiting for its answer; the header count is added because position
                            // counts data items only.
                            if (itemBean.getIsCollect() == 0) {
                                // Live items are collected under the live type, others under the
                                // video type.
                                getViewModel().collect(itemBean.getVideoId() + "", (itemBean.getIsLive()==1? CollectType.LIVE.getType():CollectType.VIDEO.getType())+"", UserInfo.INSTANCE.getUserId());
                                itemBean.setIsCollect(1);
                                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), false);
                            } else {
                                getViewModel().delCollect(itemBean.getVideoId() + "", (itemBean.getIsLive()==1? CollectType.LIVE.getType():CollectType.VIDEO.getType())+"", UserInfo.INSTANCE.getUserId());
                                itemBean.setIsCollect(0);
                                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), false);
                            }
                        } else if (id == R.id.tv_look) {
                            if (itemBean.getVideoType() != 10) {
                                IntentUtil.openThirdApp(getActivity(), itemBean.getVideoType(), itemBean.getVideoLink(), itemBean.getVideoId(), itemBean.getExhibitorUserId(), itemBean.getVideoType()==70?"-10000":itemBean.getVideoSourceKeyId());
                            }
                        } else if (id == R.id.tv_look_main) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            // Exhibitor page on the Java server host, with the exhibitor name
                            // URL-encoded so spaces and symbols survive in the fragment query.
                            intent.putExtra("url", UrlContainer.getBaseHost().getJavaServerUrl() + "/App/h5/index.html#/Exhibitor?id=" + itemBean.getExhibitorUserId() + "&name=" + Uri.encode(itemBean.getExhibitorUserName()));
                            startActivity(intent);
                        }

                        // Each choice closes the menu.
                        videoMenuDialog.dismiss();
                    }
                });
                videoMenuDialog.show();
                // The long press is consumed, so its release does not also open the item.
                return true;
            }
        });

        // Filters posted on this bus channel run a search; the observer stops with the view's
        // lifecycle.
        LiveDataBus.get().getChannel(LiveDataBusConstant.getVIDEO_SEARCH_FILTER(), SearchFilterBean.class).observe(getViewLifecycleOwner(), new Observer<SearchFilterBean>() {
            @Override
            public void onChanged(SearchFilterBean s) {
                search(s);
            }
        });
        // Fetched here so the tag bar can appear even when no initial load runs.
        initTag();
    }

    /**
     * Unlike clear, this neither reloads nor replaces an existing header, and a failed request
     * leaves the list without a tag bar.
     */
    private void initTag(){
        CommonApi.tagList("20", new BaseCallback<TagListResponseBean>() {
            @Override
            public void onSuccess(TagListResponseBean bean) {
                // The answer may come after this fragment is gone, e.g. when the screen is
                // recreated.
                if (!isAdded()) {
                    return;
                }
                if (bean.getData().size() == 0 || (bean.getData().size() == 1 && bean.getData().get(0).getDictLabel().equalsIgnoreCase("全部"))) {
                    return;
                }
                if (adapter.getHeaderLayoutCount() <= 0) {
                    headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_tag_layout, null, false);
                    RecyclerView rv_tags = headerView.findViewById(R.id.rv_tags);
                    rv_tags.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    bean.getData().add(0,new TagListResponseBean.DataBean("全部", ""));
                    checkAdapter = new CheckAdapter(R.layout.ck_rv_item, bean.getData());
                    rv_tags.setAdapter(checkAdapter);
                    adapter.addHeaderView(headerView);
                    adapter.setHeaderAndEmpty(true);
                    // Applies a tag chosen elsewhere before the bar existed; dropping the event
                    // afterwards keeps a later initTag from applying it again.
                    if (appEventBusBean!=null&&appEventBusBean.getKey().equalsIgnoreCase("tag_change_video")){
                        checkAdapter.checkByTag(appEventBusBean.getValue().toString());
                        appEventBusBean = null;
                    }


                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    /**
     * Load-more stays paused until the response observer turns it back on, so no next page is
     * requested during the page 1 load.
     */
    public void refresh() {
        currentPage = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        orderList();
    }

    /**
     * Set from each response; load-more checks it before asking for another page.
     */
    private boolean lastPage = false;

    int totalPages;
    /**
     * Passed to VideoAdapter by reference; the observers mutate it and then notify the adapter.
     */
    List<MultipleItem> data = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so isInit is set before that method decides whether to load.
        if (getArguments() != null) {
            isInit = getArguments().getBoolean("isInit");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a recreated view registers again and
        // receives the sticky events anew.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so the last posted Integer is delivered at registration as well; only the
     * scroll-to-top value clears the filters and reloads.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void scrollTop(Integer refresh) {
        if (Constant.getINDEX_SCROLL_TO_TOP() == refresh) {
            clear();
        }
    }

    /**
     * ViewModelProviders returns the same instance for this fragment on every call, so requests
     * and observers share one model.
     */
    private VideoViewModel getViewModel() {
        return ViewModelProviders.of(this).get(VideoViewModel.class);
    }

    private UserViewModel getUserViewModel() {
        // Scoped to the activity, so the instance is shared with other fragments of that activity.
        return ViewModelProviders.of(getActivity()).get(UserViewModel.class);

    }

    private void orderList() {
        // All values go as strings; without a filter, the keyword, industry, business category and
        // company nature are sent empty, and the sixth argument is always empty.
        getViewModel().getVideoList(tag, currentPage + "", pageSize + "", PreferenceUtils.getInstance().getString("login_user_id"), searchFilterBean == null || searchFilterBean == null ? "" : searchFilterBean.keyWord, "", searchFilterBean == null ? "" : searchFilterBean.industry, searchFilterBean == null ? "" : searchFilterBean.businessCategory, searchFilterBean == null ? "" : searchFilterBean.companyNature);
    }

    /**
     * Binds SINGLE items as video cards and MULTI items as a banner, chosen by each MultipleItem's
     * type.
     */
    private class VideoAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

        public VideoAdapter(List<MultipleItem> data) {
            super(data);
            addItemType(MultipleItem.SINGLE, R.layout.video_list_rv_item);
            addItemType(MultipleItem.MULTI, R.layout.banner_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultipleItem multipleItem) {
            VideoListResponse.DataBean.DataBeanX item = multipleItem.getDataBeanX();
            switch (multipleItem.getItemType()) {
                case MultipleItem.SINGLE:
                    helper.setText(R.id.tv_name, item.getVideoName());
                    // The live badge is shown only for live items.
                    helper.setVisible(R.id.tv_live, item.getIsLive() == 1);

                    // Cover and exhibitor logo load asynchronously with placeholders; the logo is
                    // cropped to a circle.
                    Glide.with(getActivity()).load(item.getCoverImg()).dontAnimate().skipMemoryCache(false).placeholder(R.mipmap.message_default).into((ImageView) helper.getView(R.id.iv_img));
                    Glide.with(getActivity()).load(item.getExhibitorUserLogoImg()).skipMemoryCache(false).transform(new CircleCrop()).placeholder(R.mipmap.icon_default_video_logo).into((ImageView) helper.getView(R.id.iv_logo));

                    if (item.getIsCollect() == 1) {
                        helper.getView(R.id.iv_collect).setBackgroundResource(R.mipmap.icon_collected);
                    } else {
                        helper.getView(R.id.iv_collect).setBackgroundResource(R.mipmap.icon_collect);
                    }
                    // The handler uses the item captured at bind time, so it acts on whatever item
                    // the holder was last bound to.
                    helper.setOnClickListener(R.id.iv_collect, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.getIsCollect() == 0) {
                                getViewModel().collect(item.getVideoId() + "", (item.getIsLive()==1? CollectType.LIVE.getType():CollectType.VIDEO.getType())+"", UserInfo.INSTANCE.getUserId());
                                item.setIsCollect(1);
                                v.setBackgroundResource(R.mipmap.icon_collected);
                            } else {
                                getViewModel().delCollect(item.getVideoId() + "", (item.getIsLive()==1? CollectType.LIVE.getType():CollectType.VIDEO.getType())+"", UserInfo.INSTANCE.getUserId());
                                item.setIsCollect(0);
                                v.setBackgroundResource(R.mipmap.icon_collect);
                            }
                            // The holder position already counts the tag header.
                            notifyItemChanged(helper.getAdapterPosition(), true);
                        }
                    });
                    ((ImageView) helper.getView(R.id.tv_tag)).setImageResource(IntentUtil.getBadgePair().get(item.getVideoType()));
                    // The out-of-date label is hidden for every card in this list.
                    helper.setVisible(R.id.tv_out_date, false);

                    break;
                case MultipleItem.MULTI:
                    Banner banner = helper.getView(R.id.banner);
                    ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Height is two fifths of the screen width less 20dp. Example: 1080px wide at
                    // density 3 gives (1080 - 60) * 2 / 5 = 408px.
                    layoutParams.height = ( ScreenUtils.widthPixels(getActivity()) - ConvertUtils.toPx(getActivity(), 20))*2/5;
                    banner.setLayoutParams(layoutParams);
                    //设置banner样式
                    banner.setBannerStyle(1);
                    //设置图片加载器
                    banner.setImageLoader(new GoodsFragment.MyLoader());
                    // One image URL per banner entry, in the same order, so a click position
                    // indexes bannerList directly.
                    List<VideoListResponse.DataBean.BannerList> bannerList = item.getBannerList();
                    List<String> images = new ArrayList<>();
                    for (VideoListResponse.DataBean.BannerList bannerItem : bannerList) {
                        images.add(bannerItem.getCoverImg());
                    }
                    //设置图片集合
                    banner.setImages(images);
                    //设置banner动画效果
                    banner.setBannerAnimation(Transformer.Default);

                    //设置自动轮播，默认为true
                    banner.isAutoPlay(false);
                    //设置指示器位置（当banner模式中有指示器时）
                    banner.setIndicatorGravity(6)
                            .start();
                    // Routed by link type: 90 opens a web page (the link, or the exhibitor page
                    // when the link is empty), 100 selects the banner's tags in this tag bar and
                    // reloads, 110 hands the tags to MainActivity's tab 0 as a tag_change_video
                    // change, and any other type opens through IntentUtil, with type 70 sending a
                    // fixed key.
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            if (bannerList.get(position).getLinkType() == 90) {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                if (!TextUtils.isEmpty(bannerList.get(position).getLink())) {
                                    intent.putExtra("url",bannerList.get(position).getLink());
                                } else {
                                    intent.putExtra("url",UrlContainer.getBaseHost().getJavaServerUrl() + "/App/h5/index.html#/Exhibitor?id=" + bannerList.get(position).getExhibitorUserId() + "&name=" + Uri.encode(bannerList.get(position).getExhibitorUserName()));
                                }
                                startActivity(intent);
                            } else if (bannerList.get(position).getLinkType() == 100) {
                                if (checkAdapter != null) {
                                    checkAdapter.checkByTag(bannerList.get(position).getTags());
                                }
                            } else if (bannerList.get(position).getLinkType() == 110) {
                                ((MainActivity)getActivity()).change(0,"tag_change_video",bannerList.get(position).getTags());
                            } else {
                                IntentUtil.openThirdAppForIndex(getActivity(), bannerList.get(position).getLinkType(), bannerList.get(position).getSourceUrl(), bannerList.get(position).getKeyId(), bannerList.get(position).getExhibitorUserId(), bannerList.get(position).getLinkType()==70?"-20000": bannerList.get(position).getSourceKeyId());
                            }
                            // Every click is reported, whatever its type; the answer is ignored.
                            CommonApi.bannerClick(bannerList.get(position).getClientType(), bannerList.get(position).getBannerId(), new BaseCallback<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse data) {
                                }
                                @Override
                                public void onError(int code, String error) {
                                }
                            });
                        }
                    });
                default:
                    break;
            }
        }
    }



    /**
     * A footer with loading and failure views only: the load-end id of 0 together with
     * isLoadEndGone true leaves no end view.
     */
    public final class CustomLoadMoreView extends LoadMoreView {

        @Override
        public int getLayoutId() {
            return R.layout.view_load_more;
        }

        @Override
        protected int getLoadingViewId() {
            return R.id.load_more_loading_view;
        }

        @Override
        protected int getLoadFailViewId() {
            return R.id.load_more_load_fail_view;
        }

        @Override
        protected int getLoadEndViewId() {
            return 0;
        }

        @Override
        public boolean isLoadEndGone() {
            return true;
        }
    }

    /**
     * Single-choice tag bar: selecting an entry writes the outer tag and reloads the video list.
     */
    class CheckAdapter extends BaseQuickAdapter<TagListResponseBean.DataBean, BaseViewHolder> {
        private List<TagListResponseBean.DataBean> list;
        /**
         * Maps each position in list to whether it is selected; a missing key counts as
         * unselected.
         */
        public Map<Integer, Boolean> checkStatus = new HashMap<>();

        public CheckAdapter(int layoutResId, List<TagListResponseBean.DataBean> data) {
            super(layoutResId, data);
            this.list = data;
            initData();
        }

        /**
         * Selects each entry whose value equals tag1 ignoring case, or none if nothing matches.
         * Example: values "", "a", "b" with tag1 "B" give {0:false, 1:false, 2:true}; tag is then
         * set to "B" as passed, and page 1 reloads.
         */
        public void checkByTag(String tag1) {
            for (int i=0;i<list.size();i++){
                if (list.get(i).getDictValue().equalsIgnoreCase(tag1)){
                    checkStatus.put(i,true);
                }else{
                    checkStatus.put(i,false);
                }
            }
            notifyDataSetChanged();
            tag = tag1;
            refresh();
        }


        private void initData() {
            initCheck(false);
        }


        /**
         * With false, only index 0 ends up selected, since it is forced to true after the loop.
         */
        public void initCheck(boolean isCheck) {

            for (int i = 0; i < list.size(); i++) {
                checkStatus.put(i, isCheck);
            }
            checkStatus.put(0, true);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final TagListResponseBean.DataBean item) {
            final TextView tv = helper.getView(R.id.tv_ck);

            tv.setText(item.getDictLabel());
            if (checkStatus == null || checkStatus.get(helper.getAdapterPosition()) == null || !checkStatus.get(helper.getAdapterPosition())) {
                tv.setTextColor(Color.parseColor("#000000"));
                tv.setBackgroundResource(R.drawable.tv_corner_gray_100);
            } else {
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                tv.setBackgroundResource(R.drawable.tv_corner_black_100);
            }

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected tag does nothing; any other tag becomes the only
                    // selection. The adapter position equals the list index because this adapter
                    // has no header.
                    if (!checkStatus.get(helper.getAdapterPosition())) {
                        checkStatus.put(helper.getAdapterPosition(), !checkStatus.get(helper.getAdapterPosition()));
                        setOtherUnCheck(helper.getAdapterPosition());
                        tag = item.getDictValue();
                        // A tag change uses the general empty layout rather than the search one.
                        adapter.setEmptyView(R.layout.message_empty, binding.rvVideoList);
                        refresh();
                    }
                }
            });
        }

        /**
         * Clears every position except i, which keeps the value set by the caller.
         */
        private void setOtherUnCheck(int i) {
            for (int j = 0; j < list.size(); j++) {
                if (j != i) {
                    checkStatus.put(j, false);
                }
            }
            notifyDataSetChanged();
        }


    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void changeTags(AppEventBusBean appEventBusBean) {
        if (checkAdapter!=null){
            if (appEventBusBean.getKey().equalsIgnoreCase("tag_change_video")){
                checkAdapter.checkByTag(appEventBusBean.getValue().toString());
            }
        }else{
            this.appEventBusBean = appEventBusBean;
        }


    }

}
