/*
 * Builds a product search filter screen with a keyword box, a history of past keywords and three
 * multi-select tag lists (type, business, category) filled from UserCenterApi. The selected type
 * names are sent as the industry argument to productList, which supplies the business and category
 * tags. Each selection change or debounced keyword edit asks ProductViewModel for a match count,
 * and an observer on its total size shows that count. Confirming posts the keyword and three
 * comma-joined name lists as a SearchFilterBean on a LiveDataBus channel, then finishes the
 * activity. Selections and the keyword are static, so a new instance picks them up again.
 */
package com.telvatro.checkcar.product.ui;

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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calbetia.app.utils.LiveDataBusConstant;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.telvatro.checkcar.BR;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.databinding.SearchFilterFragmentBinding;
import com.telvatro.checkcar.product.viewmodel.ProductViewModel;
import com.telvatro.checkcar.usercenter.api.UserCenterApi;
import com.telvatro.checkcar.usercenter.bean.ProductListResponse;
import com.telvatro.checkcar.usercenter.bean.TypeListResponse;
import com.telvatro.checkcar.util.LiveDataBus;
import com.telvatro.checkcar.video.adapter.OnItemClickListener;
import com.telvatro.checkcar.video.adapter.SingleRecyclerAdapter;
import com.telvatro.checkcar.video.bean.SingleRvBean;
import com.telvatro.checkcar.video.ui.SearchFilterBean;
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

/**
 * Every click in the layout goes through doClick via the binding's listener variable. The three
 * SingleRecyclerAdapter tag lists are rebuilt from network replies.
 */
public class ProductSearchFilterFragment extends Fragment {
    /**
     * These sets are static, so selections outlive this fragment and are restored when a new
     * instance is created. The position sets hold adapter indexes, and the name sets hold the tag
     * names sent to the server. Each position set is paired with one name set, and
     * multiAddOrRemove updates both halves of a pair together.
     */
    public static Set<Integer> productPositionSet = new HashSet<>();
    public static Set<Integer> productTypePositionSet = new HashSet<>();
    public static Set<Integer> productBusinessPositionSet = new HashSet<>();
    public static Set<Integer> productCategoryPositionSet = new HashSet<>();
    public static Set<String> productCheckTypeNameSet = new HashSet<>();
    public static Set<String> productCheckBusinessNameSet = new HashSet<>();
    public static Set<String> productCheckCategoryNameSet = new HashSet<>();
    /**
     * Last non-empty keyword. It is written by the debounced text stream and by history clicks,
     * and cleared only by reset.
     */
    public static String keyWord = "";

    SearchFilterFragmentBinding binding;
    /**
     * Expand flags for the three sections, toggled by the matching icons and pushed to the
     * binding. They are per instance, so they start false each time.
     */
    private boolean isIndustryShow = false;
    private boolean isBusinessShow = false;
    private boolean isCategoryShow = false;
    /**
     * While false, a history click deselects any other history entry first, so at most one history
     * tag stays selected.
     */
    private boolean selectMode = false;
    private SingleRecyclerAdapter mAdapter;
    SingleRecyclerAdapter typeAdapter;
    SingleRecyclerAdapter businessAdapter;
    SingleRecyclerAdapter categoryAdapter;
    /**
     * Backing lists for the adapters. Bean ids are list indexes as strings, and the static
     * position sets store these same indexes.
     */
    private List<SingleRvBean> history = new ArrayList<>();
    private List<SingleRvBean> type = new ArrayList<>();
    private List<SingleRvBean> businessList = new ArrayList<>();
    private List<SingleRvBean> categoryList = new ArrayList<>();
    /**
     * Preference key under which the keyword history is stored as one comma-separated string.
     */
    private String saveHistoryTag = "productsaveHistoryTag";

    /**
     * Each call makes a fresh fragment, and earlier choices come back only through the static
     * fields.
     */
    public static ProductSearchFilterFragment getInstance(){
        return new ProductSearchFilterFragment();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false, so the container's layout params are
        // not applied to the root.
        binding = DataBindingUtil.inflate(inflater, R.layout.search_filter_fragment, null, false);
        binding.setLifecycleOwner(this);
        // binding variable 9 is the click handler
        binding.setVariable(BR.listener, (View.OnClickListener) v -> doClick(v));

        // initView sets the layout managers and keyword subscription, then initData attaches the
        // adapters and starts the loads.
        initView();
        initData();
        return binding.getRoot();
    }

    private void initData() {
        // Stored history with empty entries and duplicates removed, newest first, as get() returns
        // it.
        List<String> get = get();
        if(get != null){
            for (int i = 0;i<get().size();i++){
                history.add(new SingleRvBean(String.valueOf(i), get.get(i)));
            }
        }
        // The history adapter shares productPositionSet, so the selection state it draws is the
        // same set changed by addOrRemove.
        mAdapter = new SingleRecyclerAdapter(getActivity(), history, productPositionSet);
        binding.rvHistory.setAdapter(mAdapter);
        initListener();
        // Asynchronous type load. Any reply whose data is null or empty leaves the type list and
        // adapter unset, and errors are ignored.
        UserCenterApi.typeList(new BaseCallback<TypeListResponse>() {
            @Override
            public void onSuccess(TypeListResponse response) {
                if(response.getData() != null && response.getData().size() > 0){
                    type.clear();
                    for (int i = 0;i < response.getData().size();i++){
                        type.add(new SingleRvBean(String.valueOf(i), response.getData().get(i)));
                    }
                    // A new adapter is bound to the static productTypePositionSet, so indexes
                    // chosen earlier show as selected in the new list.
                    typeAdapter = new SingleRecyclerAdapter(getActivity(), type, productTypePositionSet);
                    binding.rvType.setAdapter(typeAdapter);
                    typeAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void OnItemClick(View view, int position) {
                            // Only the type list passes true, so only type changes reload the
                            // business and category lists.
                            multiAddOrRemove(position, productTypePositionSet, productCheckTypeNameSet, type, typeAdapter, true);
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
        // Reloads the business and category lists for any industry names kept from an earlier
        // visit. With none kept, and before the first load, this does nothing, because
        // businessAdapter is still null.
        setProductAndCategory(productCheckTypeNameSet);
        binding.setIsIndustryShow(isIndustryShow);
        binding.setIsBusinessShow(isBusinessShow);
        binding.setIsCategoryShow(isCategoryShow);
        binding.executePendingBindings();
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed even
        // if the ViewModel lives on.
        getViewModel().getTotalSize().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The count is wrapped in full-width parentheses with a fixed label, e.g. 42
                // becomes the label text with 42 inside.
                binding.setTotalSize("（"+integer.intValue() + "条记录符合条件）");
                binding.executePendingBindings();
            }
        });
        // Setting the text here also feeds the debounced stream from search(), which writes the
        // same keyword back.
        if(!TextUtils.isEmpty(keyWord)){
            binding.etSearch.setText(keyWord);
        }
        // getTotalSize returns early unless the fragment is RESUMED, which it is not during
        // onCreateView, so the count for restored state is requested one second later. It is
        // skipped when there is no keyword and no selection.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(keyWord) || productCheckTypeNameSet.size() > 0 || productCheckBusinessNameSet.size() > 0 || productCheckCategoryNameSet.size() > 0){
                    getTotalSize();
                }
            }
        }, 1000);
        // The IME search key acts like the confirm button. Returning false leaves the event to the
        // default handling as well.
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId==EditorInfo.IME_ACTION_SEARCH){
                    binding.llConfirm.performClick();
                }
                return false;
            }
        });
    }

    /**
     * Asks the server for business and category tags matching the comma-joined type names. Each
     * list is replaced only when its part of the reply is non-empty, so an empty part keeps the
     * old list and adapter.
     */
    private void getProductAndCategory(String industry) {
        UserCenterApi.productList(industry, new BaseCallback<ProductListResponse>() {
            @Override
            public void onSuccess(ProductListResponse response) {
                if(response != null){
                    if(response.getData().getCompanyTypeList() != null && response.getData().getCompanyTypeList().size() > 0){
                        businessList.clear();
                        for (int i = 0;i < response.getData().getCompanyTypeList().size();i++){
                            businessList.add(new SingleRvBean(String.valueOf(i), response.getData().getCompanyTypeList().get(i)));
                        }
                        // The business and category position sets are static and index-based, so
                        // old indexes now mark whatever tags hold those positions in the new list.
                        businessAdapter = new SingleRecyclerAdapter(getActivity(), businessList, productBusinessPositionSet);
                        binding.rvBusiness.setAdapter(businessAdapter);
                        businessAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void OnItemClick(View view, int position) {
                                multiAddOrRemove(position, productBusinessPositionSet, productCheckBusinessNameSet, businessList, businessAdapter, false);
                            }

                            @Override
                            public void OnItemLongClick(View view, int position) {

                            }
                        });
                    }
                    // Same steps for the category list, with its own position and name sets.
                    if(response.getData().getProductTypeList() != null && response.getData().getProductTypeList().size() > 0){
                        categoryList.clear();
                        for (int i = 0;i < response.getData().getProductTypeList().size();i++){
                            categoryList.add(new SingleRvBean(String.valueOf(i), response.getData().getProductTypeList().get(i)));
                        }
                        categoryAdapter = new SingleRecyclerAdapter(getActivity(), categoryList, productCategoryPositionSet);
                        binding.rvCategory.setAdapter(categoryAdapter);
                        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void OnItemClick(View view, int position) {
                                multiAddOrRemove(position, productCategoryPositionSet, productCheckCategoryNameSet, categoryList, categoryAdapter, false);
                            }

                            @Override
                            public void OnItemLongClick(View view, int position) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Uses a fixed hint text and gives all four lists a wrapping row Flexbox layout that cannot
     * scroll vertically, so the tags flow as chips inside the page.
     */
    private void initView() {
        binding.etSearch.setHint("搜索展商名称或产品关键字");
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW,FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {//禁止竖直方向滑动
                return false;
            }
        };
        FlexboxLayoutManager typeLayoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW,FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {//禁止竖直方向滑动
                return false;
            }
        };
        FlexboxLayoutManager buslayoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW,FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {//禁止竖直方向滑动
                return false;
            }
        };
        FlexboxLayoutManager ctglayoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW,FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {//禁止竖直方向滑动
                return false;
            }
        };
        binding.rvHistory.setLayoutManager(layoutManager);
        binding.rvType.setLayoutManager(typeLayoutManager);
        binding.rvBusiness.setLayoutManager(buslayoutManager);
        binding.rvCategory.setLayoutManager(ctglayoutManager);
        // Starts the keyword subscription after the views are set up.
        search();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Text changes wait 300 ms for a pause and are then handled on the main thread. Empty text is
     * ignored, so clearing the box keeps keyWord and requests no new count.
     */
    private void search(){
        RxTextView.textChanges(binding.getRoot().findViewById(R.id.et_search))
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence word) throws Exception {
                        if(word.toString().length() > 0){
                            keyWord = word.toString();
                            getTotalSize();
                        }
                    }
                });
    }

    /**
     * Each id is tested in its own if, so one click can match at most one branch, but the checks
     * after a match still run.
     */
    private void doClick(View view){
        int id = view.getId();
        if(id == R.id.fl_back){
            getActivity().finish();
        }
        // Confirm saves a non-empty keyword to history, then joins each name set. For example
        // {"A","B"} gives "A,B," and then "A,B" once the trailing comma is removed. HashSet order
        // is not fixed, so name order may vary.
        if (id == R.id.ll_confirm){
            if(!TextUtils.isEmpty(binding.etSearch.getText().toString())){
                save(binding.etSearch.getText().toString());
            }
            StringBuffer txb = new StringBuffer();
            if(productCheckTypeNameSet.size()>0){
                for (String item : productCheckTypeNameSet) {
                    txb.append(item).append(",");
                }
                txb.deleteCharAt(txb.length()-1);
            }
            String tx = txb.length()>0 ? txb.toString() : "";
            StringBuffer bs = new StringBuffer();
            if(productCheckBusinessNameSet.size()>0){
                for (String item : productCheckBusinessNameSet) {
                    bs.append(item).append(",");
                }
                bs.deleteCharAt(bs.length()-1);
            }
            String bu = bs.length()>0 ? bs.toString() : "";
            StringBuffer ctb = new StringBuffer();
            if(productCheckCategoryNameSet.size()>0){
                for (String item : productCheckCategoryNameSet) {
                    ctb.append(item).append(",");
                }
                ctb.deleteCharAt(ctb.length()-1);
            }
            String ct = ctb.length()>0 ? ctb.toString() : "";
            // Only the history selection is cleared. The type, business and category selections
            // stay in the static sets for the next instance.
            productPositionSet.clear();
            // Receivers of this channel get the raw box text plus the three joined strings, each
            // "" when nothing is chosen.
            LiveDataBus.get().getChannel(LiveDataBusConstant.getPRODUCT_SEARCH_FILTER()).postValue(new SearchFilterBean(binding.etSearch.getText().toString(), tx, bu, ct));
            getActivity().finish();
        }
        // Clears the stored history and the shown list. The history selection set is left as it
        // is.
        if (id == R.id.tv_clear){
            PreferenceUtils.getInstance().put(saveHistoryTag, "");
            history.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (id == R.id.tv_cancel){
            getActivity().finish();
        }
        // Reset clears the keyword, every selection and the business and category lists. The type
        // list stays loaded but unselected, and a fresh count is requested.
        if(id == R.id.tv_reset){
            keyWord = "";
            productCheckTypeNameSet.clear();
            binding.etSearch.setText("");
            productPositionSet.clear();
            productBusinessPositionSet.clear();
            productCategoryPositionSet.clear();
            productTypePositionSet.clear();

            if (typeAdapter != null) {
                typeAdapter.notifyDataSetChanged();
            }

            productCheckCategoryNameSet.clear();
            productCheckBusinessNameSet.clear();
            // Lists are cleared in place before the notify calls, so the adapters sharing them
            // show nothing.
            businessList.clear();
            categoryList.clear();
            // Each adapter is created only when its own list comes back non-empty.
            if(businessAdapter != null){
                businessAdapter.notifyDataSetChanged();
            }
            if(categoryAdapter != null){
                categoryAdapter.notifyDataSetChanged();
            }
            mAdapter.notifyDataSetChanged();
            getTotalSize();
        }
        // Each icon flips its section flag and binds it at once with executePendingBindings.
        if(id == R.id.iv_industry){
            isIndustryShow = !isIndustryShow;
            binding.setIsIndustryShow(isIndustryShow);
            binding.executePendingBindings();
        }
        if(id == R.id.iv_business){
            isBusinessShow = !isBusinessShow;
            binding.setIsBusinessShow(isBusinessShow);
            binding.executePendingBindings();
        }
        if(id == R.id.iv_category){
            isCategoryShow = !isCategoryShow;
            binding.setIsCategoryShow(isCategoryShow);
            binding.executePendingBindings();
        }
        if(id == R.id.tv_close){
            getActivity().finish();
        }
    }

    /**
     * Puts the new keyword in front of the stored string. With stored "x,y", saving "z" stores
     * "z,x,y", and with nothing stored it gives "z,". Duplicates are kept in storage, and get()
     * drops them when reading.
     */
    private void save(String history) {
        String str = PreferenceUtils.getInstance().getString(saveHistoryTag, "");
        String[] strs = str.split(",");
        StringBuilder result = new StringBuilder(history);
        for (int i = 0, j = strs.length - 1; i < j; i++, j--) {
            String tem = strs[j];
            strs[j] = strs[i];
            strs[i] = tem;
        }
        result = result.append("," + str);
        PreferenceUtils.getInstance().put(saveHistoryTag, result.toString());
    }
    /**
     * Reads the history string, splits on commas, drops empty pieces and keeps each value's first
     * occurrence. For example "z,x,z," gives [z, x], newest first.
     */
    private List<String> get(){
        String local = PreferenceUtils.getInstance().getString(saveHistoryTag, "");
        String[] locals = local.split(",");
        List<String> result = new ArrayList<>();
        List<String> repeat = new ArrayList<>();
        // Removing empty pieces handles the trailing comma left by save.
        for (int i = 0; i < locals.length; i++){
            if(!TextUtils.isEmpty(locals[i])){
                repeat.add(locals[i]);
            }
        }
        // Keeps the first of any duplicates, which is the newer entry because save prepends.
        for (String s : repeat){
            if(!result.contains(s)){
                result.add(s);
            }
        }
        return result;
    }

    /**
     * A history click toggles the tag's selection, then puts its text in keyWord and the search
     * box. Setting the text starts the debounced count request.
     */
    private void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                if (selectMode) {
                    addOrRemove(position);
                } else {
                    // Clicking an entry that is already selected skips the clear, so addOrRemove
                    // deselects it.
                    if (!productPositionSet.contains(position)) {
                        productPositionSet.clear();
                    }
                    addOrRemove(position);
                }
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
     * Toggles one index and its tag name together so the position and name sets stay paired. The
     * list and adapter parameters shadow the fields of the same name, so the caller's own list is
     * used.
     */
    private void multiAddOrRemove(int position, Set<Integer> multiPositionSet, Set<String> checkNameSet, List<SingleRvBean> type, SingleRecyclerAdapter typeAdapter, boolean setProductAndCategory){
        if (multiPositionSet.contains(position)) {
            multiPositionSet.remove(position);
            checkNameSet.remove(type.get(position).getTagName());
        } else {
            multiPositionSet.add(position);
            checkNameSet.add(type.get(position).getTagName());
        }
        // Both branches redraw the list. An empty set also resets selectMode.
        if (multiPositionSet.size() == 0) {
            typeAdapter.notifyDataSetChanged();
            selectMode = false;
        } else {
            typeAdapter.notifyDataSetChanged();
        }
        Log.e("info",multiPositionSet.toString());
        // Passing the full type name set means the business and category lists are reloaded for
        // all selected types, not just the clicked one.
        if(setProductAndCategory){
            setProductAndCategory(checkNameSet);
        }
        // Every toggle, type or not, requests a new count.
        getTotalSize();
    }

    /**
     * Joins the names and loads matching business and category tags. With no names and a business
     * adapter already present, it clears the business and category selections and lists instead.
     */
    private void setProductAndCategory(Set<String> industry){
        StringBuffer txb = new StringBuffer();
        if(industry.size()>0){
            for (String item : industry) {
                txb.append(item).append(",");
            }
            txb.deleteCharAt(txb.length()-1);
        }
        if(txb.length()>0){
            getProductAndCategory(txb.toString());
        }else{
            // The category adapter gets its own null check, since either list may have come back
            // empty.
            if(businessAdapter != null){
                productCheckCategoryNameSet.clear();
                productCheckBusinessNameSet.clear();
                productBusinessPositionSet.clear();
                productCategoryPositionSet.clear();
                businessList.clear();
                categoryList.clear();
                businessAdapter.notifyDataSetChanged();
                if(categoryAdapter != null){
                    categoryAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Builds the three comma-joined name strings the same way confirm does and asks the ViewModel
     * for page "1" with size "10" for the stored login user. The current box text is the keyword.
     */
    private void getTotalSize() {
        // Calls made while the fragment is not RESUMED are dropped, not queued.
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        StringBuffer txb = new StringBuffer();
        if(productCheckTypeNameSet.size()>0){
            for (String item : productCheckTypeNameSet) {
                txb.append(item).append(",");
            }
            txb.deleteCharAt(txb.length()-1);
        }
        String tx = txb.length()>0 ? txb.toString() : "";
        StringBuffer bs = new StringBuffer();
        if(productCheckBusinessNameSet.size()>0){
            for (String item : productCheckBusinessNameSet) {
                bs.append(item).append(",");
            }
            bs.deleteCharAt(bs.length()-1);
        }
        String bu = bs.length()>0 ? bs.toString() : "";
        StringBuffer ctb = new StringBuffer();
        if(productCheckCategoryNameSet.size()>0){
            for (String item : productCheckCategoryNameSet) {
                ctb.append(item).append(",");
            }
            ctb.deleteCharAt(ctb.length()-1);
        }
        String ct = ctb.length()>0 ? ctb.toString() : "";
        getViewModel().productList("", "1", "10", PreferenceUtils.getInstance().getString("login_user_id"), binding.etSearch.getText().toString(), "", tx, bu, ct);
    }

    /**
     * Toggles one history index. An empty set resets selectMode, and the whole list is redrawn
     * either way.
     */
    private void addOrRemove(int position) {
        if (productPositionSet.contains(position)) {
            productPositionSet.remove(position);
        } else {
            productPositionSet.add(position);
        }
        if (productPositionSet.size() == 0) {
            mAdapter.notifyDataSetChanged();
            selectMode = false;
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * ViewModelProvider scoped to this fragment returns the same ProductViewModel on every call,
     * so the observer and the count requests share one instance.
     */
    private ProductViewModel getViewModel() {
        return new ViewModelProvider(this).get(ProductViewModel.class);
    }
}
