/*
 * Shows a two-column, paged product grid, with an optional strip of tag chips as its header and
 * banner rows mixed in, and lets the user filter, collect and open products. Each request goes out
 * through orderList to ProductViewModel. Its list and failure LiveData, observed in initView, fill
 * or roll back the shared data list and the paging fields currentPage and lastPage. The tag strip
 * is built from the tag-list service by initTag or clear. Choosing a tag by chip tap, banner,
 * search or sticky EventBus event sets the tag field and restarts at page 1 through refresh.
 * Search filters arrive over LiveDataBus and sit in a static field that clear resets, and EventBus
 * registration lasts from onCreateView to onDestroyView.
 */
package com.telvatro.checkcar.product.ui;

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

import androidx.annotation.Nullable;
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbetia.app.utils.LiveDataBusConstant;
import com.telvatro.baselibrary.config.AppEventBusBean;
import com.telvatro.baselibrary.fragment.BaseFragment;
import com.telvatro.baselibrary.host.UrlContainer;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.WebViewActivity;
import com.telvatro.checkcar.common.api.CommonApi;
import com.telvatro.checkcar.common.bean.TagListResponseBean;
import com.telvatro.checkcar.databinding.ProductCotentIndexBinding;
import com.telvatro.checkcar.main.MainActivity;
import com.telvatro.checkcar.product.bean.ProductResponseBean;
import com.telvatro.checkcar.product.viewmodel.ProductViewModel;
import com.telvatro.checkcar.usercenter.viewmodel.UserViewModel;
import com.telvatro.checkcar.util.CollectType;
import com.telvatro.checkcar.util.Constant;
import com.telvatro.checkcar.util.GlideRoundTransform;
import com.telvatro.checkcar.util.IntentUtil;
import com.telvatro.checkcar.util.LiveDataBus;
import com.telvatro.checkcar.util.UserInfo;
import com.telvatro.checkcar.video.bean.MultipleProductItem;
import com.telvatro.checkcar.video.bean.VideoListResponse;
import com.telvatro.checkcar.video.ui.SearchFilterBean;
import com.telvatro.checkcar.video.viewmodel.VideoViewModel;
import com.telvatro.checkcar.view.ProductMenuDialog;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.networklibrary.okgo.BaseResponse;
import com.telvatro.utillibrary.utils.PreferenceUtils;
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

/**
 * Built through getInstance: with isInit true it loads at once and uses message_empty as its empty
 * view; with it false, pull-to-refresh stays disabled and the grid waits for a search, a tag
 * choice or a clear.
 */
public class ProductContentFragment extends BaseFragment {
    ProductCotentIndexBinding binding;
    CheckAdapter checkAdapter;
    int currentPage = 1;
    int pageSize = 10;
    private BaseQuickAdapter adapter;
    private boolean isRefresh = false;
    private boolean isInit = false;
    /**
     * The system recreates fragments through this no-argument constructor and restores their
     * arguments bundle, which is why isInit travels in the bundle and is read back in onCreate
     * rather than kept only in the field.
     */
    public ProductContentFragment(){
    }
    private ProductContentFragment(boolean isInit){
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInit", isInit);
        setArguments(bundle);
    }
    private String tag;
    /**
     * Sets the tag value that the next orderList sends as its filter; it is not the framework's
     * fragment tag.
     */
    public void setTag(String tag){
        this.tag = tag;
    }
    /**
     * Overwritten from every list response; paging itself is decided by lastPage.
     */
    int totalPages ;
    /**
     * Static, so every instance of this fragment shares one filter that outlives the view: search
     * writes it, clear nulls it and orderList reads it.
     */
    private static SearchFilterBean productSearchFilterBean;
    public static ProductContentFragment getInstance(boolean isInit){
        return new ProductContentFragment(isInit);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.product_cotent_index, null, false);
        binding.setLifecycleOwner(this);
        initView();
        // onCreate has already run, so isInit holds the value from the arguments bundle here.
        if (isInit) {
            refresh();
        }else {
            binding.refreshLayout.setEnabled(false);
        }
        // Registered once the view and adapters exist, so the sticky events delivered at once find
        // them.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    /**
     * Assigning through this writes the shared static filter. tag is emptied so the search is not
     * narrowed by the chip that was selected before. When the strip exists, checkByTag("")
     * highlights the first chip and calls refresh itself, so refresh is called directly only when
     * there is no strip. initTag builds the strip only if the header is still missing. Either list
     * observer hides the wait dialog.
     */
    public void search(SearchFilterBean productSearchFilterBean){
        this.productSearchFilterBean = productSearchFilterBean;
        adapter.setEmptyView(R.layout.search_empty, binding.rvVideoList);
        tag = "";
        initTag();
        showWaitDialog("正在查询");
        if (checkAdapter != null) {
            checkAdapter.checkByTag("");
        }else {
            refresh();
        }
    }

    /**
     * Used by pull-to-refresh and by the scroll-to-top event. It drops the shared search filter
     * and the static selections in ProductSearchFilterFragment, then reloads the tags, and every
     * branch of the reply ends in a page-1 reload.
     */
    public void clear(){
        if (this.productSearchFilterBean != null) {
            productSearchFilterBean = null;
        }
        ProductSearchFilterFragment.keyWord = "";
        ProductSearchFilterFragment.productCheckTypeNameSet.clear();
        ProductSearchFilterFragment.productPositionSet.clear();
        ProductSearchFilterFragment.productBusinessPositionSet.clear();
        ProductSearchFilterFragment.productCategoryPositionSet.clear();
        ProductSearchFilterFragment.productTypePositionSet.clear();
        ProductSearchFilterFragment.productCheckCategoryNameSet.clear();
        ProductSearchFilterFragment.productCheckBusinessNameSet.clear();
        adapter.setEmptyView(R.layout.empty, binding.rvVideoList);
        CommonApi.tagList("10", new BaseCallback<TagListResponseBean>() {
            @Override
            public void onSuccess(TagListResponseBean response) {
                // The answer may come after this fragment is gone, e.g. when the screen is
                // recreated.
                if (!isAdded()) {
                    return;
                }
                // With no tags, or only the catch-all label, the strip is emptied and its header
                // removed, and the list reloads with whatever value tag currently holds.
                if (response.getData().size() == 0 ||(response.getData().size() == 1 && response.getData().get(0).getDictLabel().equalsIgnoreCase("全部"))) {
                    if (checkAdapter != null) {
                        checkAdapter.setNewData(new ArrayList<>());
                        checkAdapter.notifyDataSetChanged();
                        if (headerView != null) {
                            adapter.removeHeaderView(headerView);
                            headerView = null;
                            adapter.notifyDataSetChanged();
                        }
                    }
                    refresh();
                    return;
                }
                List<TagListResponseBean.DataBean> list = response.getData();
                // The prepended entry has an empty value, which is what clear and search pass to
                // checkByTag, so this first chip is the one highlighted after a reset. For tags
                // [A, B] the strip becomes [全部, A, B] and index 0 is selected.
                list.add(0, new TagListResponseBean.DataBean("全部", ""));
                if (checkAdapter == null) {
                    if (adapter.getHeaderLayoutCount() <= 0) {
                        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_tag_layout, null, false);
                        RecyclerView rvTags = headerView.findViewById(R.id.rv_tags);
                        rvTags.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                        checkAdapter = new CheckAdapter(R.layout.ck_rv_item, response.getData());
                        rvTags.setAdapter(checkAdapter);
                        adapter.addHeaderView(headerView);
                        adapter.setHeaderAndEmpty(true);
                        checkAdapter.checkByTag("");
                    }
                }else {
                    // CheckAdapter loops over its own list field when sizing checkStatus, so that
                    // field is replaced along with the adapter data.
                    checkAdapter.setNewData(list);
                    checkAdapter.list = list;
                    checkAdapter.notifyDataSetChanged();
                    checkAdapter.checkByTag("");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isAdded()) {
                    refresh();
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isInit = getArguments().getBoolean("isInit");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so registering delivers the last posted Integer immediately. Only the scroll-to-top
     * value from Constant triggers clear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void scrollTop(Integer position){
        if (Constant.getPRODUCT_SCROLL_TO_TOP() == position) {
            clear();
        }
    }

    private void initView(){
        binding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                clear();
            }
        });
        // The adapter wraps the data field itself. The observers below change data in place and
        // then call notifyDataSetChanged.
        binding.rvVideoList.setLayoutManager(new GridLayoutManager(getActivity(),2));
        adapter = new ProductAdapter(data);
        // Makes load-more start ten items before the end of the list, not only when the end is
        // reached.
        adapter.setPreLoadNumber(10);
        binding.rvVideoList.setAdapter(adapter);
        // This grid manager replaces the one set above, so that non-product rows span both
        // columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Any row whose type is not SINGLE, such as the banner row, takes both columns;
                // each product takes one of the two.
                if(adapter.getItemViewType(position) == MultipleProductItem.SINGLE){//普通商品 占一格
                    return 1;
                }else{//banner 等其他条目 占两格
                    return 2;
                }

            }
        });
        binding.rvVideoList.setLayoutManager(gridLayoutManager);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number advances before the request. The failure observer steps it back,
                // so the next attempt asks for the same page.
                currentPage += 1;
                isRefresh = false;
                //获取更多网络数据
                if (!lastPage) {
                    orderList();
                }else {
                    adapter.loadMoreEnd(false);
                }

            }
        }, binding.rvVideoList);
        if (isInit) {
            adapter.setEmptyView(R.layout.message_empty, binding.rvVideoList);
        }

        getViewModel().getList().observe(getViewLifecycleOwner(), new Observer<ProductResponseBean.DataBean>() {
            @Override
            public void onChanged(ProductResponseBean.DataBean listBean) {
                // Page 1 replaces the list and scrolls to the top, and later pages append. The
                // banner row, when sent, goes after that page's products. With pageSize 10 and a
                // banner list, page 1 gives 10 product cells and then one full-width banner row.
                hideWaitDialog();
                adapter.isUseEmpty(true);
                totalPages = listBean.getTotalPages();
                lastPage = listBean.isLastPage();
                if (currentPage == 1) {
                    data.clear();
                    binding.rvVideoList.scrollToPosition(0);
                }
                for (ProductResponseBean.DataBean.DataBeanX dataX : listBean.getData()) {
                    MultipleProductItem multipleProductItem = new MultipleProductItem(dataX);
                    data.add(multipleProductItem);
                }
                if (listBean.getBannerList() != null && listBean.getBannerList().size() > 0) {
                    ProductResponseBean.DataBean.DataBeanX bannerX = new ProductResponseBean.DataBean.DataBeanX();
                    bannerX.setBannerList(listBean.getBannerList());
                    bannerX.setItemType(MultipleProductItem.MULTI);
                    MultipleProductItem multipleProductItem = new MultipleProductItem(bannerX);
                    data.add(multipleProductItem);
                }
                // On the last page the footer shows its end state. Otherwise load-more is turned
                // back on, because refresh turned it off.
                if (listBean.isLastPage()){
                    adapter.loadMoreEnd(false);
                }else {
                    adapter.loadMoreComplete();
                    adapter.setEnableLoadMore(true);
                }
                binding.refreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();

            }
        });

        getViewModel().getFailure().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean failure) {
                hideWaitDialog();
                binding.refreshLayout.setRefreshing(false);
                // A next page that failed is asked for again when the footer's retry is tapped.
                if (adapter.isLoading()) {
                    currentPage--;
                }
                adapter.setEnableLoadMore(true);
                // Keeps the empty view hidden after a failed request, so a failure is not shown as
                // an empty result.
                adapter.isUseEmpty(false);
                adapter.loadMoreFail();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter passes the index into data, without the header. The long-press
                // handler adds the header count back when it redraws a row.
                ProductResponseBean.DataBean.DataBeanX dataBeanX = data.get(position).getDataBeanX();
                // Type 10 opens the in-app detail screen and records a statistic of type "20" with
                // the exhibitor and product ids. Other types go to IntentUtil.openThirdApp, and
                // type 70 sends "-20000" in place of the source key id.
                if (dataBeanX.getProductType() == 10) {
                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                    intent.putExtra("dataBean",dataBeanX);
                    startActivity(intent);
                    record("20",dataBeanX.getExhibitorUserId(),dataBeanX.getProductId());
                }else {
                    IntentUtil.openThirdApp(getActivity(),dataBeanX.getProductType(),dataBeanX.getProductSourceUrl(),dataBeanX.getProductId(),dataBeanX.getExhibitorUserId(),dataBeanX.getProductType() == 70 ? "-20000":dataBeanX.getProductSourceKeyId());
                }
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog keeps its default collect label unless the product is already
                // collected.
                ProductMenuDialog dialog = new ProductMenuDialog(getContext());
                if (data.get(position).getDataBeanX().getIsCollect() == 1) {
                    dialog.setCollectText("取消收藏");
                }
                dialog.setOnClickBottomListener(new ProductMenuDialog.OnClickBottomListener() {
                    @Override
                    public void onItemClickListener(int id) {
                        // The item is read again at the moment of the tap, so its current collect
                        // flag is the one acted on.
                        ProductResponseBean.DataBean.DataBeanX dataBeanX = data.get(position).getDataBeanX();
                        if (id == R.id.tv_collect){
                            // Toggles like the row's collect icon: the local flag changes and the
                            // row (after the tag header) is redrawn.
                            if (dataBeanX.getIsCollect() == 0){
                                //收藏
                                getVideoViewModel().collect(dataBeanX.getProductId() + "", CollectType.GOODS.getType() + "", UserInfo.INSTANCE.getUserId());
                                dataBeanX.setIsCollect(1);
                                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(),false);
                            }else {
                                getVideoViewModel().delCollect(dataBeanX.getProductId() + "", CollectType.GOODS.getType() + "", UserInfo.INSTANCE.getUserId());
                                dataBeanX.setIsCollect(0);
                                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(),false);
                            }

                        }else if (id == R.id.tv_look){
                            // Opens the product the same way a plain tap does, but records no
                            // statistic.
                            if (dataBeanX.getProductType() == 10) {
                                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                                intent.putExtra("dataBean", dataBeanX);
                                startActivity(intent);
                            } else {
                                IntentUtil.openThirdApp(getActivity(), dataBeanX.getProductType(), dataBeanX.getProductSourceUrl(), dataBeanX.getProductId(), dataBeanX.getExhibitorUserId(), dataBeanX.getProductType() == 70 ? "-20000" : dataBeanX.getProductSourceKeyId());
                            }
                        }else if (id == R.id.tv_look_main){
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            // The exhibitor name goes through Uri.encode so characters such as &
                            // or spaces cannot break the query string; for example "A&B" becomes
                            // "A%26B".
                            intent.putExtra("url", UrlContainer.getBaseHost().getJavaServerUrl() + "/App/h5/index.html#/Exhibitor?id=" + dataBeanX.getExhibitorUserId()+"&name="+Uri.encode(dataBeanX.getExhibitorUserName()));
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // Consumed, so the release does not also open the detail screen.
                return true;
            }
        });

        // Bound to the view's lifecycle, so each filter posted while the view exists runs search.
        LiveDataBus.get().getChannel(LiveDataBusConstant.getPRODUCT_SEARCH_FILTER(), SearchFilterBean.class).observe(getViewLifecycleOwner(), new Observer<SearchFilterBean>() {
            @Override
            public void onChanged(SearchFilterBean searchFilterBean) {
                search(searchFilterBean);
            }
        });
        // Runs last because its callback adds the header to the adapter created above.
        initTag();
    }

    /**
     * Fetches the tags for type "10" and builds the chip strip once, only when the adapter has no
     * header yet. A tag choice that arrived by EventBus before the strip existed is applied here
     * and then dropped. Failures leave the grid without a strip.
     */
    private void initTag() {
        CommonApi.tagList("10", new BaseCallback<TagListResponseBean>() {
            @Override
            public void onSuccess(TagListResponseBean response) {
                // The answer may come after this fragment is gone, e.g. when the screen is
                // recreated.
                if (!isAdded()) {
                    return;
                }
                // With no tags, or only the catch-all label, no strip is built.
                if (response.getData().size() == 0 ||(response.getData().size() == 1 && response.getData().get(0).getDictLabel().equalsIgnoreCase("全部"))) {
                    return;
                }
                if (adapter.getHeaderLayoutCount() <= 0) {
                    headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_tag_layout, null, false);
                    RecyclerView rvTags = headerView.findViewById(R.id.rv_tags);
                    rvTags.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                    List<TagListResponseBean.DataBean> list = response.getData();
                    list.add(0, new TagListResponseBean.DataBean("全部", ""));
                    checkAdapter = new CheckAdapter(R.layout.ck_rv_item, response.getData());
                    rvTags.setAdapter(checkAdapter);
                    adapter.addHeaderView(headerView);
                    adapter.setHeaderAndEmpty(true);
                    // Takes the choice that changeTags stored while checkAdapter was still null.
                    // checkByTag also reloads the list with that tag.
                    if (appEventBusBean != null && appEventBusBean.getKey().equalsIgnoreCase("tag_change_product")) {
                        checkAdapter.checkByTag(appEventBusBean.getValue().toString());
                        appEventBusBean = null;
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Single-choice chip list. checkStatus maps each chip's position to whether it is selected.
     * Choosing a chip sets the fragment's tag field and reloads page 1.
     */
    class CheckAdapter extends BaseQuickAdapter<TagListResponseBean.DataBean, BaseViewHolder>{
        public Map<Integer,Boolean> checkStatus=new HashMap<Integer,Boolean>();
        private List<TagListResponseBean.DataBean> list;
        public CheckAdapter(int layoutResId, @Nullable List<TagListResponseBean.DataBean> data) {
            super(layoutResId, data);
            // Kept as its own reference because the selection loops size themselves from this
            // list, not from the adapter's data.
            this.list = data;
            initData();
        }

        private void initData() {
            initCheck(false);
        }
        /**
         * Marks every position with checkState and then forces position 0 on. For three chips and
         * false, the map becomes {0:true, 1:false, 2:false}.
         */
        public void initCheck(boolean checkState){
            for (int i = 0; i < list.size(); i++) {
                checkStatus.put(i,checkState);
            }
            checkStatus.put(0,true);
        }

        /**
         * Selects every chip whose value matches, ignoring case, and sets tag even when none
         * match. For chips with values ["", "x", "y"], checkByTag("X") gives {0:false, 1:true,
         * 2:false}, sets tag to "X" and refreshes.
         */
        public void checkByTag(String dictValue){
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getDictValue().equalsIgnoreCase(dictValue)) {
                    checkStatus.put(i,true);
                }else {
                    checkStatus.put(i,false);
                }
            }
            this.notifyDataSetChanged();
            tag = dictValue;
            refresh();
        }

        @Override
        protected void convert(BaseViewHolder helper, TagListResponseBean.DataBean item) {
            TextView textView = helper.getView(R.id.tv_ck);
            textView.setText(item.getDictLabel());
            // A position with no entry in the map is drawn as unselected.
            if (null != checkStatus && checkStatus.get(helper.getAdapterPosition()) != null && checkStatus.get(helper.getAdapterPosition())) {
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setBackgroundResource(R.drawable.tv_corner_black_100);

            } else {
                textView.setTextColor(Color.parseColor("#000000"));
                textView.setBackgroundResource(R.drawable.tv_corner_gray_100);
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the chip that is already selected does nothing, so the same list is
                    // not reloaded twice.
                    if (!checkStatus.get(helper.getAdapterPosition())) {
                        checkStatus.put(helper.getAdapterPosition(), !checkStatus.get(helper.getAdapterPosition()));
                        setOtherUnCheck(helper.getAdapterPosition());
                        tag = item.getDictValue();
                        adapter.setEmptyView(R.layout.message_empty, binding.rvVideoList);
                        refresh();
                    }

                }
            });
        }

        /**
         * The strip has no header, so adapter positions and list indices match and id can be
         * compared with i directly.
         */
        private void setOtherUnCheck(int id){//设置其他的不选中，并且要让别的item更新界面
            for (int i = 0; i < list.size(); i++) {
                if(i != id){
                    checkStatus.put(i,false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Restarts at page 1 with load-more turned off. The footer cannot ask for page 2 while page 1
     * is still pending; the list observer turns load-more back on.
     */
    private void refresh() {
        currentPage = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        orderList();
    }
    private boolean lastPage = false;//是否是最后一页数据
    List<MultipleProductItem> data = new ArrayList<>();
    View headerView = null;
    /**
     * Reports a view statistic to the server, and the reply is ignored.
     */
    private void record(String type,String moderatorId,String productId){
        CommonApi.statisticsAdd(type, moderatorId, productId, new BaseCallback<BaseResponse>() {
            @Override
            public void onError(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(BaseResponse response) {

            }
        });
    }
    private void initData(){
        refresh();
    }

    /**
     * 商品列表数据
     */
    private void orderList(){
        // Sends the current tag, page and page size as strings, the user id stored under
        // "login_user_id", and the keyword, industry, business category and company nature from
        // the shared filter, with "" for each when there is no filter. The reply arrives through
        // the getList or getFailure LiveData observed in initView.
        getViewModel().productList(tag,currentPage + "",pageSize + "",PreferenceUtils.getInstance().getString("login_user_id"), productSearchFilterBean == null || productSearchFilterBean == null ? "" : productSearchFilterBean.keyWord, "",productSearchFilterBean == null ? "" : productSearchFilterBean.industry, productSearchFilterBean == null ? "" : productSearchFilterBean.businessCategory, productSearchFilterBean == null ? "" : productSearchFilterBean.companyNature);
    }

    private AppEventBusBean appEventBusBean;
    /**
     * Sticky, so a choice posted before this fragment registered still arrives. It is applied at
     * once if the strip exists; otherwise any event is stored, and initTag checks the key before
     * using it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void changeTags(AppEventBusBean appEventBusBean){
        if (null != checkAdapter) {
            if (appEventBusBean.getKey().equalsIgnoreCase("tag_change_product")) {
                checkAdapter.checkByTag(appEventBusBean.getValue().toString());
            }
        }else {
            this.appEventBusBean = appEventBusBean;
        }
    }

    private ProductViewModel getViewModel() {
        // Scoped to this fragment, so each call returns the same ProductViewModel. The LiveData
        // observed in initView are therefore the ones that productList fills.
        return ViewModelProviders.of(this).get(ProductViewModel.class);
    }

    private UserViewModel getUserViewModel() {
        return ViewModelProviders.of(getActivity()).get(UserViewModel.class);
    }

    private VideoViewModel getVideoViewModel() {
        return ViewModelProviders.of(this).get(VideoViewModel.class);
    }

    /**
     * Two row types over the shared data list: SINGLE is a product cell using video_list_rv_item,
     * and MULTI is a full-width banner using banner_layout.
     */
    private class ProductAdapter extends BaseMultiItemQuickAdapter<MultipleProductItem, BaseViewHolder>{

        public ProductAdapter(List<MultipleProductItem> data) {
            super(data);
            addItemType(MultipleProductItem.SINGLE, R.layout.video_list_rv_item);//参数1为type 就是分类的标记 用于区分商品和banner
            addItemType(MultipleProductItem.MULTI, R.layout.banner_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultipleProductItem item) {
            ProductResponseBean.DataBean.DataBeanX product = item.getDataBeanX();
            switch (item.getItemType()) {
                case MultipleProductItem.SINGLE:
                    helper.setVisible(R.id.tv_live, false);
                    helper.setText(R.id.tv_name, product.getProductName());
                    // Glide shows the placeholder while the image loads.
                    Glide.with(getActivity()).load(product.getCoverImg()).placeholder(R.mipmap.message_default).into((ImageView) helper.getView(R.id.iv_img));
                    Glide.with(getActivity()).load(product.getExhibitorUserLogoImg()).transform(new GlideRoundTransform(mContext)).placeholder(R.mipmap.icon_default_video_logo).into((ImageView) helper.getView(R.id.iv_logo));
                    if (product.getIsCollect() == 1) {
                        helper.getView(R.id.iv_collect).setBackgroundResource(R.mipmap.icon_collected);
                    } else {
                        helper.getView(R.id.iv_collect).setBackgroundResource(R.mipmap.icon_collect);
                    }
                    // Sends collect or delCollect for the product and flips its local flag, so
                    // rebinding and the long-press menu show the new state. The icon is swapped
                    // directly on the view instead of rebinding the row.
                    helper.setOnClickListener(R.id.iv_collect, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //当前商品未被收藏 则收藏
                            if (product.getIsCollect() == 0) {
                                getVideoViewModel().collect(product.getProductId() + "", CollectType.GOODS.getType() + "", UserInfo.INSTANCE.getUserId());
                                product.setIsCollect(1);
                                v.setBackgroundResource(R.mipmap.icon_collected);
                            } else {
                                getVideoViewModel().delCollect(product.getProductId() + "", CollectType.GOODS.getType() + "", UserInfo.INSTANCE.getUserId());
                                product.setIsCollect(0);
                                v.setBackgroundResource(R.mipmap.icon_collect);
                            }
                        }
                    });

                    ((ImageView) helper.getView(R.id.tv_tag)).setImageResource(IntentUtil.getBadgePair().get(product.getProductType()));
                    helper.setVisible(R.id.tv_out_date, false);
                    break;
                case MultipleProductItem.MULTI:
                    Banner banner = helper.getView(R.id.banner);
                    // 设置banner样式
                    banner.setBannerStyle(1);
                    // 设置宽高比例
                    ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // The height is two fifths of the screen width minus 20 converted by
                    // ConvertUtils.toPx. For a 1080 px screen where that comes to 60 px: (1080 -
                    // 60) * 2 / 5 = 408 px.
                    layoutParams.height = ((ScreenUtils.widthPixels(getActivity()) - ConvertUtils.toPx(getActivity(), 20)) * 2) / 5;
                    banner.setLayoutParams(layoutParams);

                    // 设置图片加载器
                    banner.setImageLoader(new GoodsFragment.MyLoader());
                    List<VideoListResponse.DataBean.BannerList> bannerList = product.getBannerList();
                    List<String> list = new ArrayList();
                    // Only the cover image of each banner entry is handed to the banner; the
                    // entries themselves stay in bannerList for the click handler.
                    for (VideoListResponse.DataBean.BannerList bannerList1 : bannerList) {
                        list.add(bannerList1.getCoverImg());
                    }
                    // 设置图片网址或地址的集合
                    banner.setImages(list);
                    // 设置banner动画效果
                    banner.setBannerAnimation(Transformer.Default);
                    // 设置是否为自动轮播
                    banner.isAutoPlay(false);
                    // 设置指示器的位置，小点点，左中右。
                    banner.setIndicatorGravity(6)
                            .start();

                    // The link type decides the action. 90 opens the web view with the link, or
                    // with the exhibitor page when the link is empty. 100 switches this grid's tag
                    // when the strip exists. 110 asks MainActivity to switch to tab 0 with a
                    // tag_change_video event. Any other type goes to
                    // IntentUtil.openThirdAppForIndex, with 70 sending "-20000" as the key.
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            if (bannerList.get(position).getLinkType() == 90) {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                if (!TextUtils.isEmpty(bannerList.get(position).getLink())) {
                                    intent.putExtra("url", bannerList.get(position).getLink());
                                }else {//如果链接为空，则打开展商主页
                                    intent.putExtra("url", UrlContainer.getBaseHost().getJavaServerUrl() + "/App/h5/index.html#/Exhibitor?id=" + bannerList.get(position).getExhibitorUserId() + "&name=" + Uri.encode(bannerList.get(position).getExhibitorUserName()));
                                }
                                startActivity(intent);
                            }else if (bannerList.get(position).getLinkType() == 100) {
                                //标签切换
                                if (checkAdapter != null) {
                                    checkAdapter.checkByTag(bannerList.get(position).getTags());
                                }
                            }else if (bannerList.get(position).getLinkType() == 110) {
                                //发送给另一个fragment
                                ((MainActivity) getActivity()).change(0, "tag_change_video", bannerList.get(position).getTags());
                            }else {
                                IntentUtil.openThirdAppForIndex(getActivity(), bannerList.get(position).getLinkType(), bannerList.get(position).getSourceUrl(), bannerList.get(position).getKeyId(), bannerList.get(position).getExhibitorUserId(), bannerList.get(position).getLinkType() == 70 ? "-20000" : bannerList.get(position).getSourceKeyId());
                            }
                            // Every banner tap is reported, whichever branch ran above; the reply
                            // is ignored.
                            CommonApi.bannerClick(bannerList.get(position).getClientType(), bannerList.get(position).getBannerId(), new BaseCallback<BaseResponse>() {
                                @Override
                                public void onError(int errorCode, String errorMsg) {

                                }

                                @Override
                                public void onSuccess(BaseResponse response) {

                                }
                            });
                        }
                    });

                    break;
            }

        }
    }

}
