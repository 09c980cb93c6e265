/*
 * Shows one category of the signed-in user's collected items in a paged list that can be pulled to
 * refresh, and lets the user open or remove each entry. refresh and the load-more listener set
 * currentPage and call orderList, which asks UserViewModel for that page. Results come back
 * through the view model's list and failure LiveData, whose observers merge pages into both the
 * adapter and the shared list, and toggle load-more. Taps and long presses read that list by
 * position, then fetch details through UserCenterApi to open a screen, hand off through
 * IntentUtil, show an exhibitor web page, or remove the item through VideoViewModel, whose success
 * triggers a refresh. onCreateView must run initView before onResume calls refresh, because
 * refresh needs the adapter.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvatro.baselibrary.host.UrlContainer;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.WebViewActivity;
import com.telvatro.checkcar.databinding.ProductCotentIndexBinding;
import com.telvatro.checkcar.product.ui.GoodsDetailActivity;
import com.telvatro.checkcar.usercenter.api.UserCenterApi;
import com.telvatro.checkcar.usercenter.bean.MyCollectResponseBean;
import com.telvatro.checkcar.usercenter.bean.ProductInfoResponseBean;
import com.telvatro.checkcar.usercenter.bean.VideoInfoResponseBean;
import com.telvatro.checkcar.usercenter.viewmodel.UserViewModel;
import com.telvatro.checkcar.util.CollectType;
import com.telvatro.checkcar.util.GlideRoundTransform;
import com.telvatro.checkcar.util.IntentUtil;
import com.telvatro.checkcar.video.viewmodel.VideoViewModel;
import com.telvatro.checkcar.view.VideoMenuDialog;
import com.telvatro.checkcar.view.dialog.CustomDialog;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.utillibrary.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Expects arguments holding an int under DATA, because initView reads it without a fallback.
 */
public class MyCollectContentFragment extends Fragment {

    /**
     * 用于获取区分不同页面传递过来的数据
     */
    public static final String DATA = "data";

    /**
     * Inflated in onCreateView; its root is the fragment's view.
     */
    ProductCotentIndexBinding binding;
    /**
     * Created in initView; refresh calls into it, so refresh must not run before the view exists.
     */
    private BaseQuickAdapter adapter;

    /**
     * One-based page last requested. refresh resets it to 1, load more increments it, and a failed
     * later page decrements it again.
     */
    int currentPage = 1;
    /**
     * Taken from each list response and compared with currentPage to decide whether more pages
     * exist; it is 0 until the first response arrives.
     */
    int totalPages;
    int pageSize = 10;
    private boolean isRefresh = false;
    /**
     * Collect category taken from the arguments. It picks the row layout, the column count and the
     * dialog contents, and is sent as the list filter.
     */
    private int type = 0;

    /**
     * Mirror of the rows shown, indexed by the adapter position in the click handlers. It is
     * passed to the adapter at construction, and each response is appended to it in the same order
     * as to the adapter.
     */
    private List<MyCollectResponseBean.DataBean.DataBeanX> list = new ArrayList<>();

    /**
     * Returns a fragment with no arguments, so the caller has to set a Bundle with DATA before the
     * view is created.
     */
    public static MyCollectContentFragment getInstance() {
        return new MyCollectContentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.product_cotent_index, null, false);
        // Lets LiveData bound in the layout update the views while the fragment is active.
        binding.setLifecycleOwner(this);
        // Runs after binding is assigned, because initView sets up views through it.
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes, so changes made in screens opened
        // from here show up on return.
        refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // Must be read before the layout manager and row layout are chosen below.
        type = getArguments().getInt(DATA);
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Pulling down reloads from page 1, the same as returning to the fragment.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Zero durations, with change animations off, stop the rows from flashing when
        // notifyDataSetChanged rebinds every row after each page.
        binding.rvVideoList.getItemAnimator().setAddDuration(0);
        binding.rvVideoList.getItemAnimator().setChangeDuration(0);
        binding.rvVideoList.getItemAnimator().setMoveDuration(0);
        binding.rvVideoList.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) binding.rvVideoList.getItemAnimator()).setSupportsChangeAnimations(false);
        // The seller category shows one item per row; every other category shows a two-column
        // grid.
        binding.rvVideoList.setLayoutManager(new GridLayoutManager(getActivity(), type == CollectType.SELLER.getType() ? 1 : 2));

        int layout_id = 0;
        if (type == CollectType.SELLER.getType())
            layout_id = R.layout.my_collect_show_rv_item;
        else
            layout_id = R.layout.video_list_rv_item;

        // The adapter starts with the same list object that the click handlers read.
        adapter = new ProductAdapter(layout_id, list);

        binding.rvVideoList.setAdapter(adapter);
        // The page number is raised before the bounds check. For example, with totalPages 3 and
        // page 2 loaded, currentPage becomes 3, which is not above 3, so page 3 is fetched.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                currentPage++;
                isRefresh = false;
                if (currentPage <= totalPages) {
                    orderList();
                } else {
                    // Past the last page nothing is requested and the footer is switched to its
                    // end state instead.
                    adapter.loadMoreEnd(false);
                }
            }
        }, binding.rvVideoList);
        // The empty layout appears only while the adapter has no rows and isUseEmpty is true.
        adapter.setEmptyView(R.layout.message_empty, binding.rvVideoList);
        // Observed with the view's lifecycle, so the observer goes away with the view and a
        // recreated view gets a fresh one on the same view model.
        getViewModel().getList().observe(getViewLifecycleOwner(), listDataBean -> {
            // Turns the empty view back on after a failure has turned it off.
            adapter.isUseEmpty(true);
            totalPages = listDataBean.getTotalPages();
            // Page 1 replaces everything and later pages append. For example, two pages of 10 give
            // 20 rows, and `list` also holds 20.
            if (currentPage == 1) {
                list.clear();
                list.addAll(listDataBean.getData());
                // From here the adapter holds the response list, while `list` holds its own copy
                // of the same items, so both must receive every later append.
                adapter.setNewData(listDataBean.getData());
            } else {
                /**
                 * 设置条目数据
                 */
                adapter.addData(listDataBean.getData());
                list.addAll(listDataBean.getData());
            }
            // For example, with 2 total pages, page 1 re-enables load more and page 2 ends it. An
            // empty result with 0 pages ends it at once, since 1 >= 0. This branch also re-enables
            // load more after refresh turned it off.
            if (currentPage >= listDataBean.getTotalPages()) {
                adapter.loadMoreEnd(false);
            } else {
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(true);
            }
            // Stops the pull-to-refresh spinner that either refresh path may have started.
            binding.refreshLayout.setRefreshing(false);
            adapter.notifyDataSetChanged();
        });
        // On failure the empty view is turned off, so a failed first load shows a blank list
        // rather than the empty message. Load more is re-enabled so the user can try again; a
        // failed later page takes its page number back and the footer offers the retry.
        getViewModel().getFailure().observe(getViewLifecycleOwner(), isFailure -> {
            binding.refreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
            adapter.isUseEmpty(false);
            if (currentPage > 1) {
                currentPage--;
                adapter.loadMoreFail();
            }
        });

        // Tapping a row acts on `list` at the same position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows flagged isDown (1) open a menu instead of navigating; the same flag shows
                // the out-date label in convert.
                if (list.get(position).getIsDown() == 1) {
                    VideoMenuDialog dialog = new VideoMenuDialog(getContext(), false);
                    dialog.setCollectText("取消收藏");
                    dialog.setOnClickBottomListener(new VideoMenuDialog.OnClickBottomListener() {
                        @Override
                        public void onItemClickListener(int Id) {
                            // Kept for the exhibitor branch, which builds its page from this row's
                            // own fields.
                            MyCollectResponseBean.DataBean.DataBeanX dataBeanX = list.get(position);
                            // Removes the collect record using the row's key, its collect type as
                            // text and the stored user id; the delete-success observer then
                            // reloads the list.
                            if (Id == R.id.tv_collect) {
                                getVideoModel().delCollect(list.get(position).getKeyId(), list.get(position).getCollectType() + "", PreferenceUtils.getInstance().getString("login_user_id"));
                            } else if (Id == R.id.tv_look) {
                                // Video and live categories fetch video details, except when the
                                // row's video type is 10, in which case nothing is opened. Video
                                // type 70 passes a fixed key to openThirdApp instead of the source
                                // key id.
                                if (type == CollectType.VIDEO.getType() || type == CollectType.LIVE.getType()) {
                                    if (list.get(position).getVideoType() != 10)
                                        UserCenterApi.videoInfo(list.get(position).getKeyId(), new BaseCallback<VideoInfoResponseBean>() {
                                            @Override
                                            public void onSuccess(VideoInfoResponseBean bean) {
                                                IntentUtil.openThirdApp(getActivity(), bean.getData().getVideoType(), bean.getData().getVideoLink(), bean.getData().getVideoId(), bean.getData().getExhibitorUserId(), bean.getData().getVideoType() == 70 ? "-20000" : bean.getData().getVideoSourceKeyId());
                                            }

                                            @Override
                                            public void onError(int code, String error) {

                                            }
                                        });
                                } else {
                                    // The remaining categories fetch product details. Product type
                                    // 10 opens the in-app goods detail screen with the bean; any
                                    // other type goes to openThirdApp, with type 70 using a fixed
                                    // key.
                                    UserCenterApi.productInfo(list.get(position).getKeyId(), new BaseCallback<ProductInfoResponseBean>() {
                                        @Override
                                        public void onSuccess(ProductInfoResponseBean bean) {
                                            if (bean.getData().getProductType() == 10) {
                                                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                                                intent.putExtra("dataBean", bean.getData());
                                                startActivity(intent);
                                            } else {
                                                IntentUtil.openThirdApp(getActivity(), bean.getData().getProductType(), bean.getData().getProductSourceUrl(), bean.getData().getProductId(), bean.getData().getExhibitorUserId(), bean.getData().getProductType() == 70 ? "-10000" : bean.getData().getProductSourceKeyId());
                                            }
                                        }

                                        @Override
                                        public void onError(int code, String error) {

                                        }
                                    });
                                }
                            } else if (Id == R.id.tv_look_main) {
                                // Builds the exhibitor H5 page URL from the server base, the
                                // exhibitor id and the name. Uri.encode keeps characters such as &
                                // in the name from splitting the query, so "A&B" becomes "A%26B".
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("url", UrlContainer.getBaseHost().getJavaServerUrl() + "/App/h5/index.html#/Exhibitor?id=" + dataBeanX.getExhibitorUserId() + "&name=" + Uri.encode(dataBeanX.getExhibitorUserName()));
                                startActivity(intent);

                            }
                            // Closes the menu after any choice, including ids none of the branches
                            // match.
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    // This branch dispatches on the row's own collect type, not the category type.
                    // For sellers the row's key id is used as the exhibitor id in the page URL.
                    if (list.get(position).getCollectType() == CollectType.SELLER.getType()) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", UrlContainer.getBaseHost().getJavaServerUrl() + "/App/h5/index.html#/Exhibitor?id=" + list.get(position).getKeyId() + "&name=" + Uri.encode(list.get(position).getExhibitorUserName()));
                        startActivity(intent);
                    } else if (list.get(position).getCollectType() == CollectType.GOODS.getType()) {
                        // Same product handling as the menu: type 10 opens the in-app detail
                        // screen, and anything else is handed to openThirdApp.
                        UserCenterApi.productInfo(list.get(position).getKeyId(), new BaseCallback<ProductInfoResponseBean>() {
                            @Override
                            public void onSuccess(ProductInfoResponseBean bean) {
                                if (bean.getData().getProductType() == 10) {
                                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                                    intent.putExtra("dataBean", bean.getData());
                                    startActivity(intent);
                                } else {
                                    IntentUtil.openThirdApp(getActivity(), bean.getData().getProductType(), bean.getData().getProductSourceUrl(), bean.getData().getProductId(), bean.getData().getExhibitorUserId(), bean.getData().getProductType() == 70 ? "-10000" : bean.getData().getProductSourceKeyId());
                                }
                            }

                            @Override
                            public void onError(int code, String error) {

                            }
                        });
                    } else {
                        // Any other collect type is treated as a video, and a video type of 10
                        // opens nothing.
                        if (list.get(position).getVideoType() != 10)
                            UserCenterApi.videoInfo(list.get(position).getKeyId(), new BaseCallback<VideoInfoResponseBean>() {
                                @Override
                                public void onSuccess(VideoInfoResponseBean bean) {
                                    IntentUtil.openThirdApp(getActivity(), bean.getData().getVideoType(), bean.getData().getVideoLink(), bean.getData().getVideoId(), bean.getData().getExhibitorUserId(), bean.getData().getVideoType() == 70 ? "-20000" : bean.getData().getVideoSourceKeyId());

                                }

                                @Override
                                public void onError(int code, String error) {

                                }
                            });
                    }
                }
            }
        });

        // A long press on an isDown row is consumed with no menu. The seller category gets a
        // confirm dialog, and every other category gets the full menu.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (list.get(position).getIsDown() == 1) {
                    return true;
                } else if (type != CollectType.SELLER.getType()) {
                    VideoMenuDialog dialog = new VideoMenuDialog(getContext());
                    dialog.setCollectText("取消收藏");
                    // The view label depends only on whether the category is VIDEO.
                    dialog.setLookText(type == CollectType.VIDEO.getType() ? "浏览视频" : "浏览产品");
                    dialog.setOnClickBottomListener(new VideoMenuDialog.OnClickBottomListener() {
                        @Override
                        public void onItemClickListener(int Id) {
                            MyCollectResponseBean.DataBean.DataBeanX dataBeanX = list.get(position);
                            if (Id == R.id.tv_collect) {
                                // Same removal as in the tap menu; the refresh comes from the
                                // delete-success observer.
                                getVideoModel().delCollect(list.get(position).getKeyId(), list.get(position).getCollectType() + "", PreferenceUtils.getInstance().getString("login_user_id"));
                            } else if (Id == R.id.tv_look) {
                                if (type == CollectType.VIDEO.getType() || type == CollectType.LIVE.getType()) {
                                    if (list.get(position).getVideoType() != 10)
                                        UserCenterApi.videoInfo(list.get(position).getKeyId(), new BaseCallback<VideoInfoResponseBean>() {
                                            @Override
                                            public void onSuccess(VideoInfoResponseBean bean) {
                                                IntentUtil.openThirdApp(getActivity(), bean.getData().getVideoType(), bean.getData().getVideoLink(), bean.getData().getVideoId(), bean.getData().getExhibitorUserId(), bean.getData().getVideoType() == 70 ? "-20000" : bean.getData().getVideoSourceKeyId());
                                            }

                                            @Override
                                            public void onError(int code, String error) {

                                            }
                                        });
                                } else {
                                    UserCenterApi.productInfo(list.get(position).getKeyId(), new BaseCallback<ProductInfoResponseBean>() {
                                        @Override
                                        public void onSuccess(ProductInfoResponseBean bean) {
                                            if (bean.getData().getProductType() == 10) {
                                                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                                                intent.putExtra("dataBean", bean.getData());
                                                startActivity(intent);
                                            } else {
                                                IntentUtil.openThirdApp(getActivity(), bean.getData().getProductType(), bean.getData().getProductSourceUrl(), bean.getData().getProductId(), bean.getData().getExhibitorUserId(), bean.getData().getProductType() == 70 ? "-10000" : bean.getData().getProductSourceKeyId());
                                            }
                                        }

                                        @Override
                                        public void onError(int code, String error) {

                                        }
                                    });
                                }
                            } else if (Id == R.id.tv_look_main) {
                                // Here the exhibitor id and name come from the fetched details
                                // rather than from the row, so the page opens only after the
                                // detail request succeeds.
                                if (type == CollectType.VIDEO.getType() || type == CollectType.LIVE.getType()) {
                                    UserCenterApi.videoInfo(list.get(position).getKeyId(), new BaseCallback<VideoInfoResponseBean>() {
                                        @Override
                                        public void onSuccess(VideoInfoResponseBean bean) {
                                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                            intent.putExtra("url", UrlContainer.getBaseHost().getJavaServerUrl() + "/App/h5/index.html#/Exhibitor?id=" + bean.getData().getExhibitorUserId() + "&name=" + Uri.encode(bean.getData().getExhibitorUserName()));
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onError(int code, String error) {

                                        }
                                    });
                                } else {
                                    UserCenterApi.productInfo(list.get(position).getKeyId(), new BaseCallback<ProductInfoResponseBean>() {
                                        @Override
                                        public void onSuccess(ProductInfoResponseBean bean) {
                                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                            intent.putExtra("url", UrlContainer.getBaseHost().getJavaServerUrl() + "/App/h5/index.html#/Exhibitor?id=" + bean.getData().getExhibitorUserId() + "&name=" + Uri.encode(bean.getData().getExhibitorUserName()));
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onError(int code, String error) {

                                        }
                                    });
                                }

                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                } else {
                    // Sellers have no view option, so a long press only asks for confirmation
                    // before removing the collect.
                    CustomDialog dialog = new CustomDialog.Builder(getActivity())
                            .view(R.layout.exhibition_dialog)
                            .style(R.style.dialog)
                            .setText(R.id.message, "确定要取消收藏吗")
                            .build();
                    dialog.addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View view1) {
                            // Reads the row at confirm time, which assumes the list has not been
                            // reloaded while the dialog was open.
                            getVideoModel().delCollect(list.get(position).getKeyId(), list.get(position).getCollectType() + "", PreferenceUtils.getInstance().getString("login_user_id"));
                            dialog.dialogDismiss();
                        }
                    });
                    dialog.addViewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view1) {
                            dialog.dialogDismiss();
                        }
                    });
                    dialog.show();
                }
                // The long press is consumed, so the click listener does not also open the item.
                return true;
            }
        });
        // Any delete-success value reloads from page 1, so the removed row disappears; the Boolean
        // itself is not checked.
        getVideoModel().getDelCollectSuccess().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refresh();
            }
        });
    }


    /**
     * One adapter serves both row layouts. Views that exist in only one of them are looked up with
     * getView and skipped when null. It is an inner class so it can read `type` and getActivity.
     */
    private class ProductAdapter extends BaseQuickAdapter<MyCollectResponseBean.DataBean.DataBeanX, BaseViewHolder> {

        public ProductAdapter(int layoutResId, @Nullable List<MyCollectResponseBean.DataBean.DataBeanX> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCollectResponseBean.DataBean.DataBeanX item) {
            helper.setText(R.id.tv_name, item.getTitle());

            // Loads the cover with rounded corners, showing the placeholder while it loads.
            Glide.with(getActivity()).load(item.getCover()).transform(new GlideRoundTransform(mContext))
                    .placeholder(type == CollectType.SELLER.getType() ? R.mipmap.zs_defaut : R.mipmap.zs_defaut)
                    .into(((ImageView) helper.getView(R.id.iv_img)));
            // Rows are recycled, so when there is no logo the view is cleared and given the
            // default background; otherwise it could keep showing the previous row's logo.
            if (item.getExhibitorLogo() != null && !TextUtils.isEmpty(item.getExhibitorLogo()) && helper.getView(R.id.iv_logo) != null) {
                Glide.with(getActivity()).load(item.getExhibitorLogo()).transform(new GlideRoundTransform(mContext)).dontAnimate().placeholder(R.mipmap.icon_default_video_logo).into(((ImageView) helper.getView(R.id.iv_logo)));
            } else if (helper.getView(R.id.iv_logo) != null) {
                ((ImageView) helper.getView(R.id.iv_logo)).setImageBitmap(null);
                ((ImageView) helper.getView(R.id.iv_logo)).setImageDrawable(null);
                ((ImageView) helper.getView(R.id.iv_logo)).setBackground(null);
                ((ImageView) helper.getView(R.id.iv_logo)).setBackgroundResource(R.mipmap.icon_default_video_logo);
            }
            if (helper.getView(R.id.tv_type) != null) {
                // Only the layout that has a tv_type view shows the business category.
                helper.setText(R.id.tv_type, item.getBusinessCategory());
            }
            if (helper.getView(R.id.tv_tag) != null) {
                ((ImageView) helper.getView(R.id.tv_tag)).setImageResource(IntentUtil.getBadgePair().get(item.getValueType()));
            }

            if (helper.getView(R.id.tv_out_date) != null) {
                // Setting visibility both ways keeps a recycled row from keeping the out-date
                // label of an earlier isDown row.
                helper.setVisible(R.id.tv_out_date, item.getIsDown() == 1);
            }
        }
    }


    /**
     * Restarts at page 1 and turns load more off, so a load-more request cannot go out while the
     * first page reloads; the list observer turns it back on.
     */
    private void refresh() {
        currentPage = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        orderList();
    }

    /**
     * Sends the page, page size, stored user id and category as strings; the result arrives only
     * through the view model's LiveData observers set up in initView.
     */
    private void orderList() {
        getViewModel().collectList(
                currentPage + "",
                pageSize + "",
                PreferenceUtils.getInstance().getString("login_user_id"),
                type + ""
        );
    }

    private UserViewModel getViewModel() {
        // Scoped to this fragment, so repeated calls return the same instance; the observers and
        // the requests therefore share one view model.
        return ViewModelProviders.of(this).get(UserViewModel.class);
    }

    private VideoViewModel getVideoModel() {
        // Same fragment-scoped instance on every call, so the delete requests reach the view model
        // whose delete-success LiveData is observed.
        return ViewModelProviders.of(this).get(VideoViewModel.class);
    }
}
