/*
 * Builds a search screen with a keyword box, a list of past keywords, and three multi-select chip
 * lists: types, plus business and category options fetched for the chosen types. Selections live
 * in static index sets and name sets, so they carry over to the next instance in the same process
 * and come back when the view is rebuilt. Every chip toggle or debounced text change calls
 * getTotalSize, which joins the name sets and asks VideoViewModel for a match count shown in the
 * header. Confirm saves the keyword, posts a SearchFilterBean on the LiveDataBus and closes the
 * activity.
 */
package com.telvatro.checkcar.video.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calbetia.app.utils.LiveDataBusConstant;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.telvatro.baselibrary.fragment.BaseFragment;
import com.telvatro.checkcar.BR;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.databinding.SearchFilterFragmentBinding;
import com.telvatro.checkcar.usercenter.api.UserCenterApi;
import com.telvatro.checkcar.usercenter.bean.ProductListResponse;
import com.telvatro.checkcar.usercenter.bean.TypeListResponse;
import com.telvatro.checkcar.util.LiveDataBus;
import com.telvatro.checkcar.video.adapter.OnItemClickListener;
import com.telvatro.checkcar.video.adapter.SingleRecyclerAdapter;
import com.telvatro.checkcar.video.bean.SingleRvBean;
import com.telvatro.checkcar.video.viewmodel.VideoViewModel;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.utillibrary.utils.PreferenceUtils;
import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SearchFilterFragment extends BaseFragment  {
    SearchFilterFragmentBinding binding;
    private SingleRecyclerAdapter mAdapter;
    SingleRecyclerAdapter typeAdapter,businessAdapter,categoryAdapter;

    /**
     * positionSet holds the checked index in the history list, and typePositionSet holds the
     * checked indexes in the type list. Both are passed to their adapters' constructors, and every
     * toggle is followed by notifyDataSetChanged so the chips redraw.
     */
    public static Set<Integer> positionSet = new HashSet<>();
    public static Set<Integer> typePositionSet = new HashSet<>();

    /**
     * bPositionSet and cPositionSet index into businessList and categoryList. They stay meaningful
     * only while those lists keep the order in which they were last loaded.
     */
    public static Set<Integer> bPositionSet = new HashSet<>();
    public static Set<Integer> cPositionSet = new HashSet<>();

    /**
     * These hold the tag names of the checked chips. getTotalSize and the confirm button join
     * these name sets, not the index sets, into filter strings.
     */
    public static Set<String> checkTypeNameSet = new HashSet<>();
    public static Set<String> checkBusinessNameSet = new HashSet<>();
    public static Set<String> checkCategoryNameSet = new HashSet<>();
    /**
     * Holds the last non-empty text seen by the search box, or the text of a tapped history chip.
     * It is put back into the box on the next onCreateView.
     */
    public static String keyWord = "";

    /**
     * Expanded or collapsed state of the three filter panels, flipped by their icons in doClick
     * and pushed into the binding.
     */
    private boolean isIndustryShow = false;
    private boolean isBusinessShow = false;
    private boolean isCategoryShow = false;

    public static SearchFilterFragment getInstance() {
        return new SearchFilterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.search_filter_fragment, null, false);
        binding.setLifecycleOwner(this);
        // Every click routed through the layout's listener variable goes to doClick, which
        // switches on the view id.
        binding.setVariable(BR.listener,
                (View.OnClickListener) view -> doClick(view));
        // initView runs first so the layout managers and the text-change subscription exist before
        // initData sets adapters and puts keyWord into the box.
        initView();
        initData();
        return binding.getRoot();
    }

    /**
     * This is only ever assigned false in this class, so history taps always take the
     * single-selection branch in initListener.
     */
    private boolean selectMode = false;

    /**
     * Backing lists for the four adapters. type, businessList and categoryList are cleared and
     * refilled in place from server responses.
     */
    private List<SingleRvBean> history = new ArrayList<>();
    private List<SingleRvBean> type = new ArrayList<>();
    private List<SingleRvBean> businessList = new ArrayList<>();
    private List<SingleRvBean> categoryList = new ArrayList<>();
    /**
     * Fills the history chips from preferences and starts the type request. It reloads business
     * and category options for types still checked from an earlier visit, wires the count
     * observers and maps the keyboard search key to confirm.
     */
    private void initData() {
        List<String> list = get();
        if (list != null) {
            // get returns a deduplicated list with the newest first, so each chip's id is its
            // position as a string, for example "0" for the most recent keyword.
            for (int i = 0; i < get().size(); i++) {
                history.add(new SingleRvBean(String.valueOf(i), list.get(i)));
            }
    }

        mAdapter = new SingleRecyclerAdapter(getActivity(), history, positionSet);
        binding.rvHistory.setAdapter(mAdapter);
        initListener();




        // Type chips appear only after this asynchronous call succeeds with at least one entry. On
        // error or an empty result the list stays empty and typeAdapter stays null.
        UserCenterApi.typeList(new BaseCallback<TypeListResponse>() {
            @Override
            public void onSuccess(TypeListResponse response) {
                if (response.getData() != null && response.getData().size() > 0) {
                    type.clear();
                    for (int i = 0; i < response.getData().size(); i++) {
                        type.add(new SingleRvBean(String.valueOf(i), response.getData().get(i)));
                    }
                    // The new adapter shares the static typePositionSet. Indexes checked on an
                    // earlier visit show as checked again, which matches the names only if the
                    // server returns types in the same order.
                    typeAdapter = new SingleRecyclerAdapter(getActivity(), type, typePositionSet);
                    binding.rvType.setAdapter(typeAdapter);
                    typeAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void OnItemClick(View view, int position) {
                            // Passing true makes a type toggle also refetch the business and
                            // category options for the new type selection.
                            multiAddOrRemove(position, typePositionSet, checkTypeNameSet, type, typeAdapter,true);
                        }

                        @Override
                        public void OnItemLongClick(View view, int position) {

                        }
                    });
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });

        // Uses the type names still checked from an earlier visit, so dependent options are
        // requested without waiting for the type list to load.
        setProductAndCategory(checkTypeNameSet);

        binding.setIsIndustryShow(isIndustryShow);
        binding.setIsBusinessShow(isBusinessShow);
        binding.setIsCategoryShow(isCategoryShow);
        binding.executePendingBindings();

        // Each result replaces the header text; for example, a count of 42 becomes "（42条记录符合条件）".
        // It also closes the wait dialog. A failure only closes the dialog.
        getViewModel().getTotalSize().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                binding.setTotalSize("（" + integer.intValue() + "条记录符合条件）");
                binding.executePendingBindings();
                hideWaitDialog();
            }
        });

        getViewModel().getFailure().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                hideWaitDialog();
            }
        });

        // Restores the previous keyword. Setting the text also fires the debounced text-change
        // subscription.
        if (!TextUtils.isEmpty(keyWord)) {
            binding.etSearch.setText(keyWord);
        }

        // getTotalSize does nothing until the fragment is RESUMED, which it is not during
        // onCreateView. So the first count for restored filters is requested one second later, and
        // only if a keyword or any checked name is present.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(keyWord) || checkTypeNameSet.size() > 0
                        || checkBusinessNameSet.size() > 0 || checkCategoryNameSet.size() > 0) {
                    getTotalSize();
                }
            }
        }, 1000);


        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard's search key behaves like the confirm button. Returning false
                // leaves the event to default handling as well.
                switch (i) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        binding.llConfirm.performClick();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    /**
     * Requests business and category options for a comma-separated type string. It rebuilds each
     * list, and a new adapter for it, from the response.
     */
    private void getProductAndCategory(String value) {
        UserCenterApi.productList(value, new BaseCallback<ProductListResponse>() {
            @Override
            public void onSuccess(ProductListResponse response) {
                if (response != null) {
                    // Each list is replaced only when the response carries at least one entry. A
                    // null or empty list leaves the previous chips and their checked indexes as
                    // they were.
                    if (response.getData().getCompanyTypeList() != null
                            && response.getData().getCompanyTypeList().size() > 0) {
                        businessList.clear();
                        {
                            for (int i = 0; i < response.getData().getCompanyTypeList().size(); i++) {
                                businessList.add(new SingleRvBean(String.valueOf(i), response.getData().getCompanyTypeList().get(i)));
                            }
                            // A fresh adapter is made per response but shares the static
                            // bPositionSet, so earlier checks carry over by index.
                            businessAdapter = new SingleRecyclerAdapter(getActivity(), businessList, bPositionSet);
                            binding.rvBusiness.setAdapter(businessAdapter);
                            businessAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void OnItemClick(View view, int position) {
                                    // Passing false means business and category toggles only
                                    // recount; they do not refetch options.
                                    multiAddOrRemove(position, bPositionSet, checkBusinessNameSet, businessList, businessAdapter,false);
                                }

                                @Override
                                public void OnItemLongClick(View view, int position) {

                                }
                            });
                        }
                    }

                    if (response.getData().getProductTypeList() != null
                            && response.getData().getProductTypeList().size() > 0) {
                        categoryList.clear();
                        {
                            for (int i = 0; i < response.getData().getProductTypeList().size(); i++) {
                                categoryList.add(new SingleRvBean(String.valueOf(i), response.getData().getProductTypeList().get(i)));
                            }
                            categoryAdapter = new SingleRecyclerAdapter(getActivity(), categoryList, cPositionSet);
                            binding.rvCategory.setAdapter(categoryAdapter);
                            categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void OnItemClick(View view, int position) {
                                    multiAddOrRemove(position, cPositionSet, checkCategoryNameSet, categoryList, categoryAdapter,false);
                                }

                                @Override
                                public void OnItemLongClick(View view, int position) {

                                }
                            });
                        }
                    }
                }

            }

            @Override
            public void onError(int code, String msg) {
            }
        });

    }


    private void initView() {
        // Each FlexboxLayoutManager lays chips out in wrapping rows and reports that it cannot
        // scroll vertically, so none of the four lists scrolls on its own.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        FlexboxLayoutManager typeManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        FlexboxLayoutManager businessManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        FlexboxLayoutManager categoryManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvHistory.setLayoutManager(manager);
        binding.rvType.setLayoutManager(typeManager);
        binding.rvBusiness.setLayoutManager(businessManager);
        binding.rvCategory.setLayoutManager(categoryManager);
        // The text subscription is made here, before initData writes keyWord into the box.
        search();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Text changes are debounced by 300 ms and handled on the main thread. Empty text is ignored,
     * so clearing the box neither resets keyWord nor triggers a recount.
     */
    private void search() {
        RxTextView.textChanges(binding.getRoot().findViewById(R.id.et_search))
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        if (charSequence.toString().length() > 0) {
                            keyWord = charSequence.toString();
                            getTotalSize();
                        }
                    }
                });
    }

    /**
     * Preference key for the history string, stored as comma-separated keywords with the newest
     * first.
     */
    private String saveHistoryTag = "saveHistoryTag";


    private void doClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                getActivity().finish();

                break;
            case R.id.ll_confirm:
                // Only non-empty keywords are saved to history.
                if (!TextUtils.isEmpty(binding.etSearch.getText().toString())) {
                    save(binding.etSearch.getText().toString());
                }

                // Joins the checked names with commas and deletes the trailing comma. For example,
                // {"A","B"} gives "A,B" in HashSet iteration order, and an empty set gives "".
                StringBuffer tysb = new StringBuffer();
                if (checkTypeNameSet.size() > 0) {
                    for (String s : checkTypeNameSet) {
                        tysb.append(s);
                        tysb.append(",");
                    }
                    tysb.deleteCharAt(tysb.length() - 1);
                }
                String tyStr = "";
                if (tysb.length() > 0) {
                    tyStr = tysb.toString();
                }

                StringBuffer businesssb = new StringBuffer();
                if (checkBusinessNameSet.size() > 0) {
                    for (String s : checkBusinessNameSet) {
                        businesssb.append(s);
                        businesssb.append(",");
                    }
                    businesssb.deleteCharAt(businesssb.length() - 1);
                }
                String businessStr = "";
                if (businesssb.length() > 0) {
                    businessStr = businesssb.toString();
                }

                StringBuffer categorysb = new StringBuffer();
                if (checkCategoryNameSet.size() > 0) {
                    for (String s : checkCategoryNameSet) {
                        categorysb.append(s);
                        categorysb.append(",");
                    }
                    categorysb.deleteCharAt(categorysb.length() - 1);
                }

                String categoryStr = "";
                if (categorysb.length() > 0) {
                    categoryStr = categorysb.toString();
                }

                // Only the history selection is cleared. The type, business and category
                // selections stay in the static sets and are shown again on the next visit.
                positionSet.clear();
                // Listeners on the video search filter channel receive the raw box text and the
                // three joined strings.
                LiveDataBus.get().getChannel(LiveDataBusConstant.getVIDEO_SEARCH_FILTER()).postValue(
                        new SearchFilterBean(binding.etSearch.getText().toString(), tyStr, businessStr, categoryStr)
                );
                getActivity().finish();

                break;
            // Empties the stored history and the history chips; positionSet is left as it is.
            case R.id.tv_clear:
                //清除
                PreferenceUtils.getInstance().put(saveHistoryTag, "");
                history.clear();
                mAdapter.notifyDataSetChanged();

                break;

            case R.id.tv_cancel:
                getActivity().finish();
                break;
            // Clears the keyword, every index and name set, and the business and category lists.
            // It then refreshes whichever adapters exist and recounts with no filters.
            case R.id.tv_reset:
                keyWord = "";
                checkTypeNameSet.clear();
                binding.etSearch.setText("");
                positionSet.clear();
                mAdapter.notifyDataSetChanged();


                bPositionSet.clear();
                cPositionSet.clear();
                typePositionSet.clear();
                if (typeAdapter != null) {
                    typeAdapter.notifyDataSetChanged();
                }

                checkCategoryNameSet.clear();
                checkBusinessNameSet.clear();

                businessList.clear();
                categoryList.clear();
                // Each adapter is created only when its own list comes back non-empty.
                if (businessAdapter != null) {
                    businessAdapter.notifyDataSetChanged();
                }
                if (categoryAdapter != null) {
                    categoryAdapter.notifyDataSetChanged();
                }

                getTotalSize();

                break;
            case R.id.iv_industry:
                isIndustryShow = !isIndustryShow;
                binding.setIsIndustryShow(isIndustryShow);
                binding.executePendingBindings();
                break;
            case R.id.iv_business:
                isBusinessShow = !isBusinessShow;
                binding.setIsBusinessShow(isBusinessShow);
                binding.executePendingBindings();
                break;
            case R.id.iv_category:
                isCategoryShow = !isCategoryShow;
                binding.setIsCategoryShow(isCategoryShow);
                binding.executePendingBindings();
                break;
            case R.id.tv_close:
                getActivity().finish();

                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Prepends the keyword to the stored string. For example, stored "b,a," plus "a" gives
     * "a,b,a,". Duplicates are removed later, when get reads the string back, not here.
     */
    private void save(String keyword) {
        String olds = PreferenceUtils.getInstance().getString(saveHistoryTag, "");
        String list[] = olds.split(",");
        StringBuilder sb;
        sb = new StringBuilder(keyword);
        int len = list.length;
        for (int i = 0; i < len - 1; i++) {
            String tem = list[len - 1];
            list[len - 1] = list[i];
            list[i] = tem;
            len--;
        }
        sb.append("," + olds);

        PreferenceUtils.getInstance().put(saveHistoryTag, sb.toString());
    }


    /**
     * Splits the stored string, drops empty pieces and keeps the first copy of each keyword. For
     * example, "a,b,a," yields [a, b], newest first. An empty preference yields an empty list.
     */
    private List<String> get() {
        String his = PreferenceUtils.getInstance().getString(saveHistoryTag, "");
        String[] ss = his.split(",");
        List<String> history = new ArrayList<>();
        List<String> sl = new ArrayList<>();
        for (int i = 0; i < ss.length; i++) {
            if (!TextUtils.isEmpty(ss[i])) {
                sl.add(ss[i]);
            }
        }

        for (String s : sl) {
            if (!history.contains(s)) {
                history.add(s);
            }
        }

        return history;
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                if (selectMode) {
                    addOrRemove(position);
                } else {
                    // Tapping an unchecked chip first clears the previous choice, so at most one
                    // history chip is checked. Tapping the checked chip unchecks it.
                    if (!positionSet.contains(position)) {
                        positionSet.clear();
                    }
                    addOrRemove(position);
                }

                // The chip text becomes the keyword even when the tap unchecked the chip. Setting
                // the box text also drives the debounced recount.
                String keyword = history.get(position).getTagName();
                keyWord = keyword;
                binding.etSearch.setText(keyword);
            }

            @Override
            public void OnItemLongClick(View view, int position) {

            }
        });
    }


    /**
     * Toggles one chip, moving its index in or out of set and its tag name in or out of checkSet,
     * which keeps the two sets in step. The adapter then redraws. A type toggle (isFlag) refetches
     * the dependent options, and every toggle requests the count again.
     */
    private void multiAddOrRemove(int position, Set<Integer> set, Set<String> checkSet, List<SingleRvBean> typeList, SingleRecyclerAdapter adapter,boolean isFlag) {
        if (set.contains(position)) {
            set.remove(position);
            checkSet.remove(typeList.get(position).getTagName());
        } else {
            set.add(position);
            checkSet.add(typeList.get(position).getTagName());
        }

        if (set.size() == 0) {
            adapter.notifyDataSetChanged();
            selectMode = false;
        } else {
            adapter.notifyDataSetChanged();
        }
        Log.e("info", set.toString());
        if(isFlag){
            setProductAndCategory(checkSet);
        }
        getTotalSize();
    }


    /**
     * Joins the given names. A non-empty result triggers the product request. An empty one clears
     * the business and category selections and lists, but only once businessAdapter exists.
     */
    private void setProductAndCategory(Set<String> checkSet) {
        StringBuffer typesb = new StringBuffer();
        if (checkSet.size() > 0) {
            for (String s : checkSet) {
                typesb.append(s);
                typesb.append(",");
            }
            typesb.deleteCharAt(typesb.length() - 1);
        }
        if (typesb.length() > 0) {
            getProductAndCategory(typesb.toString());
        } else {
            if (businessAdapter != null) {
                checkCategoryNameSet.clear();
                checkBusinessNameSet.clear();
                bPositionSet.clear();
                cPositionSet.clear();
                businessList.clear();
                categoryList.clear();
                businessAdapter.notifyDataSetChanged();
                if (categoryAdapter != null) {
                    categoryAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    private void getTotalSize() {
        // Returns unless RESUMED, so calls made while the view is being built send no request.
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        StringBuffer tysb = new StringBuffer();
        if (checkTypeNameSet.size() > 0) {
            for (String s : checkTypeNameSet) {
                tysb.append(s);
                tysb.append(",");
            }
            tysb.deleteCharAt(tysb.length() - 1);
        }
        String tyStr = "";
        if (tysb.length() > 0) {
            tyStr = tysb.toString();
        }

        StringBuffer businesssb = new StringBuffer();
        if (checkBusinessNameSet.size() > 0) {
            for (String s : checkBusinessNameSet) {
                businesssb.append(s);
                businesssb.append(",");
            }
            businesssb.deleteCharAt(businesssb.length() - 1);
        }
        String businessStr = "";
        if (businesssb.length() > 0) {
            businessStr = businesssb.toString();
        }

        StringBuffer categorysb = new StringBuffer();
        if (checkCategoryNameSet.size() > 0) {
            for (String s : checkCategoryNameSet) {
                categorysb.append(s);
                categorysb.append(",");
            }
            categorysb.deleteCharAt(categorysb.length() - 1);
        }

        String categoryStr = "";
        if (categorysb.length() > 0) {
            categoryStr = categorysb.toString();
        }

        // Sends the live box text rather than keyWord, along with the three joined filter strings
        // and the stored login_user_id. The result returns through the observers set in initData.
        getViewModel().getVideoList("", "1", "10",
                PreferenceUtils.getInstance().getString("login_user_id"),
                binding.etSearch.getText().toString(), "", tyStr, businessStr, categoryStr);
    }


    /**
     * Performs the same toggle as multiAddOrRemove, but for the history set only, with no names
     * and no recount.
     */
    private void addOrRemove(int position) {
        if (positionSet.contains(position)) {
            positionSet.remove(position);
        } else {
            positionSet.add(position);
        }

        if (positionSet.size() == 0) {
            mAdapter.notifyDataSetChanged();
            selectMode = false;
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * A ViewModelProvider scoped to this fragment returns the same VideoViewModel on every call.
     * The observers and the getVideoList calls therefore share one instance.
     */
    private VideoViewModel getViewModel() {
        return new ViewModelProvider(this).get(VideoViewModel.class);
    }
}
