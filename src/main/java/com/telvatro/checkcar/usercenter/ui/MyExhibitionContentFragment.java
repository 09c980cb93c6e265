/*
 * Shows a paged, pull-to-refresh list of exhibitions and lets the user pick visit dates for one of
 * them. Paging state lives in currentPage and totalPages: refresh and load-more set currentPage,
 * and orderList asks the fragment-scoped UserViewModel for that page. The LiveData observers
 * registered in initView then apply the result, or undo the page step on failure. Tapping a row's
 * button gathers its date ranges into a multi-select picker, the pick is sent with
 * UserCenterApi.signExhibition, and the list then reloads from page 1. initView must run before
 * refresh, because refresh touches the adapter that initView creates.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.qqtheme.framework.picker.MultiplePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.databinding.ProductCotentIndexBinding;
import com.telvatro.checkcar.usercenter.api.UserCenterApi;
import com.telvatro.checkcar.usercenter.bean.ExhibitionResponseBean;
import com.telvatro.checkcar.usercenter.viewmodel.UserViewModel;
import com.telvatro.checkcar.util.IntentUtil;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.networklibrary.okgo.BaseResponse;
import com.telvatro.utillibrary.utils.PreferenceUtils;
import com.telvatro.utillibrary.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 个人中心
 */
public class MyExhibitionContentFragment extends Fragment {

    private BaseQuickAdapter adapter;
    ProductCotentIndexBinding binding;
    /**
     * 1-based page number sent with each request. The observers compare it with totalPages to
     * decide between replacing rows and appending them.
     */
    int currentPage = 1;
    /**
     * Copied from the last successful response; it stays 0 until one arrives.
     */
    int totalPages;
    int pageSize = 10;
    private boolean isRefresh = false;
    private List<ExhibitionResponseBean.DataBean.DataBeanX> list = new ArrayList<>();
    MultiplePicker datePicker = null;
    /**
     * Dates shown as already chosen when the picker opens. Before each opening it is cleared and
     * refilled from the tapped item's hasBook flags, and after a pick it is replaced by the user's
     * choice.
     */
    private List<String> dateSelect = new ArrayList<>();


    public static MyExhibitionContentFragment getInstance() {
        return new MyExhibitionContentFragment();
    }


    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.product_cotent_index, null, false);
        binding.setLifecycleOwner(this);
        initView();
        // Requests page 1 as soon as the view exists; onResume requests page 1 again each time the
        // fragment resumes.
        refresh();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        binding.rvVideoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts on the same list instance held in the list field.
        adapter = new ProductAdapter(R.layout.my_exhibition_rv_item, list);
        binding.rvVideoList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // The page is advanced before the check. With totalPages 3 and currentPage 3, the
                // next request makes it 4, which fails the check, so the end footer shows and the
                // server is not called.
                currentPage = currentPage + 1;
                isRefresh = false;
                if (currentPage <= totalPages) {
                    orderList();
                } else {
                    adapter.loadMoreEnd(false);
                }

            }
        }, binding.rvVideoList);
        adapter.setEmptyView(R.layout.message_empty, binding.rvVideoList);
        // Observed with the view's lifecycle, so a destroyed view stops receiving updates and a
        // rebuilt view registers afresh.
        getViewModel().getListExhibition().observe(getViewLifecycleOwner(), new Observer<ExhibitionResponseBean.DataBean>() {
            @Override
            public void onChanged(ExhibitionResponseBean.DataBean dataBean) {
                adapter.isUseEmpty(true);
                totalPages = dataBean.getTotalPages();
                if (currentPage == 1) {
                    // Page 1 replaces every row, so a refresh drops earlier pages; any later page
                    // is appended.
                    adapter.setNewData(dataBean.getData());
                } else {
                    adapter.addData(dataBean.getData());
                }

                // With totalPages 3, page 2 keeps load-more on for the next scroll, while page 3
                // shows the end footer. A response with 0 pages also shows the end footer.
                if (currentPage >= dataBean.getTotalPages()) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                    adapter.setEnableLoadMore(true);
                }
                // Stops the pull-to-refresh spinner whether the load came from a pull or from
                // load-more.
                binding.refreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
        });

        // On failure the empty view is hidden, so a failed first load shows a blank list rather
        // than the empty layout. A failed later page takes its page number back and the footer
        // offers the retry.
        getViewModel().getFailure().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.refreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                adapter.isUseEmpty(false);
                if (currentPage > 1) {
                    currentPage--;
                    adapter.loadMoreFail();
                }
            }
        });

    }

    private void refresh() {
        currentPage = 1;
        isRefresh = true;
        // Load-more is off while page 1 reloads, so a footer request can't bump currentPage in the
        // middle of a refresh. The success observer turns it back on when more pages remain.
        adapter.setEnableLoadMore(false);
        orderList();
    }
    private void initData() {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }


    private void orderList() {

        // The stored user id is read on each request, so a changed login is picked up without
        // rebuilding the fragment.
        String userId = PreferenceUtils.getInstance().getString("login_user_id");
        // Page and size are sent as strings. The result arrives through the observers in initView,
        // not as a return value.
        getViewModel().listExhibition(currentPage + "", pageSize+"", userId);
    }


    private void dateList(int position, List<String> dates, List<Integer> remainCounts, List<String> unselectable) {
        // With no dates there is nothing to pick, so no picker is shown.
        if (dates == null || dates.size() == 0) {
            return;
        }
        // The picker receives every date, the preselected ones in dateSelect, the dates it must
        // not allow, and the remaining bookable count for each date. The caller builds these lists
        // in the same order.
        datePicker = new MultiplePicker(getActivity(), dates, dateSelect, unselectable, remainCounts);
        datePicker.setOnItemPickListener(new MultiplePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(final int i, List<String> list) {
                // Joins the picked dates with commas and drops the trailing one: picks "A" and "B"
                // give "A,B". An empty pick leaves an empty string.
                StringBuffer stringBuffer = new StringBuffer();
                for (String date : list) {
                    stringBuffer.append(date);
                    stringBuffer.append(",");
                }
                if (stringBuffer.length() > 1) {
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                }
                dateSelect = list;
                // position is the row's adapter position taken at tap time, so this fetches the
                // row the picker was opened from, provided the list hasn't changed since.
                final ExhibitionResponseBean.DataBean.DataBeanX item = (ExhibitionResponseBean.DataBean.DataBeanX) adapter.getItem(position);
                // Sends the item's name, the fixed value "1", the stored user id and the joined
                // dates.
                UserCenterApi.signExhibition(item.getName(), "1", PreferenceUtils.getInstance().getString("login_user_id"), stringBuffer.toString(), new BaseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Marks the row booked locally before the reload replaces it.
                        item.setStatus(1);
                        item.setAppointmentDate(stringBuffer.toString());
                        // Reloads the list from page 1 after marking the item booked locally, so
                        // no page is appended twice.
                        refresh();
                    }

                    @Override
                    public void onError(int i, String s) {
                        // Only the server's message is shown; the row stays as it was, though
                        // dateSelect already holds the new pick.
                        ToastUtils.showShort(s);
                    }
                });
            }
        });
        datePicker.show();
    }

    /**
     * Parses dateText as yyyy-MM-dd and compares it with today's date, which is formatted and
     * reparsed the same way so the time of day drops out. Returns true only when dateText is
     * strictly earlier than today, and false for today or later.
     */
    public static boolean isDate2Bigger(String dateText) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt2 = null;
        Date dt3 = null;
        try {
            dt2 = df.parse(dateText);
            String dataNow = df.format(System.currentTimeMillis());
            dt3 = df.parse(dataNow);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt2.getTime() < dt3.getTime() && dt2.getTime() < dt3.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    private UserViewModel getViewModel() {
        // Scoped to this fragment, so each instance gets its own UserViewModel and LiveData,
        // separate from any activity-scoped one.
        return ViewModelProviders.of(MyExhibitionContentFragment.this).get(UserViewModel.class);
    }


    /**
     * Binds one exhibition per row into my_exhibition_rv_item and wires the row's two booking
     * buttons to the date picker.
     */
    private class ProductAdapter extends BaseQuickAdapter<ExhibitionResponseBean.DataBean.DataBeanX, BaseViewHolder> {

        public ProductAdapter(int layoutResId, @Nullable List<ExhibitionResponseBean.DataBean.DataBeanX> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ExhibitionResponseBean.DataBean.DataBeanX item) {
            helper.setText(R.id.tv_name, item.getFullName());

            // The address view shows the item's appointment dates, which the signExhibition
            // success handler sets to the joined pick.
            helper.setText(R.id.tv_address, item.getAppointmentDate());
            SimpleDateFormat sdf1 = new SimpleDateFormat("MM");
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd");


            Date dt;
            try {
                String pattern = "yyyy-MM-dd";

                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                dt = sdf.parse(item.getEndDate());
                // Shows the start date's first 10 characters, a tilde, then the end date's month
                // and day, so a range reads like yyyy-MM-dd〜MM-dd. If endDate doesn't parse,
                // tv_date is left as it was.
                helper.setText(R.id.tv_date, item.getStartDate().substring(0, 10) + "〜" + sdf1.format(dt) + "-" + sdf2.format(dt));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Status 1 shows only tv_status, and tapping it reopens the picker with the booked
            // dates preselected. Any other status shows tv_apply instead.
            if (item.getStatus() == 1) {
                helper.setVisible(R.id.tv_status, true);
                helper.setVisible(R.id.tv_apply, false);
            } else {
                helper.setVisible(R.id.tv_status, false);
                helper.setVisible(R.id.tv_apply, true);
            }
            helper.setOnClickListener(R.id.tv_status, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateSelect.clear();
                    List<String> dates = new ArrayList<>();
                    List<String> unselectable = new ArrayList<>();
                    List<Integer> remainCounts = new ArrayList<>();
                    // Each date range adds one entry to dates and to remainCounts at the same
                    // index. Dates with canChoose 0 are also listed as unselectable, and dates
                    // with hasBook 1 are preselected.
                    for (ExhibitionResponseBean.DataBean.DateRangeList dateRangeList : item.getDateRangeList()) {
                        dates.add(dateRangeList.getDetailDate());
                        remainCounts.add(dateRangeList.getRemainCanBook());
                        if (dateRangeList.getCanChoose() == 0) {
                            unselectable.add(dateRangeList.getDetailDate());
                        }
                        if (dateRangeList.getHasBook() == 1) {
                            dateSelect.add(dateRangeList.getDetailDate());
                        }
                    }
                    dateList(helper.getAdapterPosition(), dates, remainCounts, unselectable);
                }
            });

            helper.setOnClickListener(R.id.tv_apply, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When needQA is 1, the user is sent to the item's qaUrl page instead of the
                    // picker.
                    if (item.getNeedQA() == 1) {
                        IntentUtil.intentToWebView(getActivity(), item.getQaUrl());
                    } else {
                        dateSelect.clear();
                        List<String> dates = new ArrayList<>();
                        List<String> unselectable = new ArrayList<>();
                        List<Integer> remainCounts = new ArrayList<>();
                        for (ExhibitionResponseBean.DataBean.DateRangeList dateRangeList : item.getDateRangeList()) {
                            dates.add(dateRangeList.getDetailDate());
                            remainCounts.add(dateRangeList.getRemainCanBook());
                            if (dateRangeList.getCanChoose() == 0) { // 不可选择
                                unselectable.add(dateRangeList.getDetailDate());
                            }
                            if (dateRangeList.getHasBook() == 1) {
                                dateSelect.add(dateRangeList.getDetailDate());
                            }
                        }
                        dateList(helper.getAdapterPosition(), dates, remainCounts, unselectable);
                    }

                }
            });

        }
    }


}
