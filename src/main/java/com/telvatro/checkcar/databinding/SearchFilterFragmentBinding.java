/*
 * Declares the search filter binding: fourteen public view fields, five bindable fields with
 * getters that return the last value set, and static entry points that inflate or attach
 * search_filter_fragment. Each setter is abstract. SearchFilterFragmentBindingImpl stores the
 * value, marks a dirty bit and schedules a rebind, so the bindable fields should change only
 * through the setters. Overloads without a component argument forward with DataBindingUtil's
 * default component to the overloads that hand the layout id to ViewDataBinding.
 */
package com.telvatro.checkcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvatro.checkcar.R;

/**
 * Base type for the search filter page: keyword box, history, and the industry, business
 * and category chip lists. Variables: the click listener, one show flag per chip list
 * (it shows or hides the list and names the toggle 收起/展开) and the live count text.
 */
public abstract class SearchFilterFragmentBinding extends ViewDataBinding {
    /**
     * SearchFilterFragmentBindingImpl touches neither etSearch nor rvHistory; both are found by id
     * only and get no bound value or listener.
     */
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.FrameLayout flBack;
    /**
     * ivBusiness, ivCategory and ivIndustry are TextViews whose text each pass sets from the
     * matching show flag, and they also receive the shared listener.
     */
    @NonNull
    public final android.widget.TextView ivBusiness;
    @NonNull
    public final android.widget.TextView ivCategory;
    @NonNull
    public final android.widget.TextView ivIndustry;
    @NonNull
    public final android.widget.LinearLayout llConfirm;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBusiness;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCategory;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHistory;
    /**
     * rvType is the list driven by mIsIndustryShow, not by a flag of its own name.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvType;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvClear;
    @NonNull
    public final android.widget.TextView tvClose;
    @NonNull
    public final android.widget.TextView tvReset;
    /**
     * Primitive flags start false, so before any setter runs the getters report every list as
     * hidden; mTotalSize starts null.
     */
    @Bindable
    protected boolean mIsIndustryShow;
    @Bindable
    protected android.view.View.OnClickListener mListener;
    @Bindable
    protected boolean mIsCategoryShow;
    /**
     * Shown as given in the count TextView, passed straight to TextViewBindingAdapter.setText
     * without formatting.
     */
    @Bindable
    protected java.lang.String mTotalSize;
    @Bindable
    protected boolean mIsBusinessShow;
    /**
     * Parameters follow alphabetical field order, not the slot order
     * SearchFilterFragmentBindingImpl reads them from.
     */
    protected SearchFilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.FrameLayout flBack
        , android.widget.TextView ivBusiness
        , android.widget.TextView ivCategory
        , android.widget.TextView ivIndustry
        , android.widget.LinearLayout llConfirm
        , androidx.recyclerview.widget.RecyclerView rvBusiness
        , androidx.recyclerview.widget.RecyclerView rvCategory
        , androidx.recyclerview.widget.RecyclerView rvHistory
        , androidx.recyclerview.widget.RecyclerView rvType
        , android.widget.TextView tvCancel
        , android.widget.TextView tvClear
        , android.widget.TextView tvClose
        , android.widget.TextView tvReset
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.flBack = flBack;
        this.ivBusiness = ivBusiness;
        this.ivCategory = ivCategory;
        this.ivIndustry = ivIndustry;
        this.llConfirm = llConfirm;
        this.rvBusiness = rvBusiness;
        this.rvCategory = rvCategory;
        this.rvHistory = rvHistory;
        this.rvType = rvType;
        this.tvCancel = tvCancel;
        this.tvClear = tvClear;
        this.tvClose = tvClose;
        this.tvReset = tvReset;
    }
    /**
     * Setters take a primitive, so setVariable turns a null Boolean into false before calling
     * them.
     */
    public abstract void setIsIndustryShow(boolean isIndustryShow);
    public boolean getIsIndustryShow() {
        return mIsIndustryShow;
    }
    /**
     * The one listener is shared by nine clickable views, so it must tell them apart itself, for
     * example by view id.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener listener);
    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }
    public abstract void setIsCategoryShow(boolean isCategoryShow);
    public boolean getIsCategoryShow() {
        return mIsCategoryShow;
    }
    /**
     * The text goes to the count view unchanged, so callers pass the finished string.
     */
    public abstract void setTotalSize(@Nullable java.lang.String totalSize);
    @Nullable
    public java.lang.String getTotalSize() {
        return mTotalSize;
    }
    public abstract void setIsBusinessShow(boolean isBusinessShow);
    public boolean getIsBusinessShow() {
        return mIsBusinessShow;
    }
    @NonNull
    public static SearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree joins root; with false, root only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static SearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SearchFilterFragmentBinding)ViewDataBinding.<SearchFilterFragmentBinding>inflateInternal(inflater, R.layout.search_filter_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static SearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static SearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SearchFilterFragmentBinding)ViewDataBinding.<SearchFilterFragmentBinding>inflateInternal(inflater, R.layout.search_filter_fragment, null, false, component);
    }
    /**
     * The view must be the root of search_filter_fragment.
     */
    @NonNull
    public static SearchFilterFragmentBinding bind(@NonNull View view) {
        // Binds an already inflated root of search_filter_fragment using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static SearchFilterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchFilterFragmentBinding)bind(component, view, R.layout.search_filter_fragment);
    }
}
