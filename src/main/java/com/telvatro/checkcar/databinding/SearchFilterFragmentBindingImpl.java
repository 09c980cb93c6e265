/*
 * Keeps the search filter page in step with five variables through a six-bit dirty mask. Each
 * setter stores its value, ORs in its own bit and requests a rebind. invalidateAll replaces the
 * mask with 0x20, which every block in executeBindings accepts. executeBindings takes and clears
 * the mask under the lock, derives visibility and toggle text only for flags whose bits are set,
 * then writes listeners, texts and visibilities block by block.
 */
package com.telvatro.checkcar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvatro.checkcar.R;
import com.telvatro.checkcar.BR;

/**
 * Each show flag drives the visibility of its list and the word on its toggle; the
 * listener goes to every clickable view of the page.
 */
public class SearchFilterFragmentBindingImpl extends SearchFilterFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 slots: 0-13 are tagged views (13 is the count text), 14-15 are found by id only.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 14);
        sViewsWithIds.put(R.id.rv_history, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView13;

    public SearchFilterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills sixteen slots; the array must reach index 15, which rvHistory uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SearchFilterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field runs 4 to ivIndustry and 5 to rvType, 6 to ivBusiness and 7 to rvBusiness,
        // 8 to ivCategory and 9 to rvCategory, so each toggle sits just before its list.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // The tag reset covers the tagged views only; etSearch and rvHistory, found by id, are
        // left alone.
        this.flBack.setTag(null);
        this.ivBusiness.setTag(null);
        this.ivCategory.setTag(null);
        this.ivIndustry.setTag(null);
        this.llConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.rvBusiness.setTag(null);
        this.rvCategory.setTag(null);
        this.rvType.setTag(null);
        this.tvCancel.setTag(null);
        this.tvClear.setTag(null);
        this.tvClose.setTag(null);
        this.tvReset.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies outside every setter bit yet inside every mask (0x21, 0x22, 0x24,
                // 0x28, 0x30), so one call refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count; with no included layouts there is no child
            // binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isIndustryShow == variableId) {
            // safeUnbox maps a null Boolean to false, so a null value hides the list and shows the
            // second toggle word.
            setIsIndustryShow(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.isCategoryShow == variableId) {
            setIsCategoryShow(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.totalSize == variableId) {
            setTotalSize((java.lang.String) variable);
        }
        else if (BR.isBusinessShow == variableId) {
            setIsBusinessShow(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsIndustryShow(boolean IsIndustryShow) {
        this.mIsIndustryShow = IsIndustryShow;
        synchronized(this) {
            // Each setter ORs in its bit rather than assigning, so several setters called before
            // one pass are all applied in that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isIndustryShow);
        // notifyPropertyChanged informs registered property callbacks first, then requestRebind
        // schedules the view update.
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setIsCategoryShow(boolean IsCategoryShow) {
        this.mIsCategoryShow = IsCategoryShow;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isCategoryShow);
        super.requestRebind();
    }
    @Override
    public void setTotalSize(@Nullable java.lang.String TotalSize) {
        this.mTotalSize = TotalSize;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.totalSize);
        super.requestRebind();
    }
    @Override
    public void setIsBusinessShow(boolean IsBusinessShow) {
        this.mIsBusinessShow = IsBusinessShow;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isBusinessShow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together, so a setter running after this line sets its bit
            // again and schedules another pass, and no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read outside the lock; a value changed mid-pass is applied by the next
        // pass its setter schedules.
        boolean isIndustryShow = mIsIndustryShow;
        android.view.View.OnClickListener listener = mListener;
        boolean isCategoryShow = mIsCategoryShow;
        java.lang.String totalSize = mTotalSize;
        boolean isBusinessShow = mIsBusinessShow;
        // The defaults 0 (View.VISIBLE) and null are never applied, because each derive block and
        // its apply block below use the same mask.
        int isIndustryShowViewVISIBLEViewGONE = 0;
        java.lang.String isIndustryShowJavaLangStringJavaLangString = null;
        int isCategoryShowViewVISIBLEViewGONE = 0;
        java.lang.String isCategoryShowJavaLangStringJavaLangString = null;
        int isBusinessShowViewVISIBLEViewGONE = 0;
        java.lang.String isBusinessShowJavaLangStringJavaLangString = null;

        // 0x21 = isIndustryShow or invalidateAll.
        if ((dirtyFlags & 0x21L) != 0) {

                // read isIndustryShow ? View.VISIBLE : View.GONE
                isIndustryShowViewVISIBLEViewGONE = ((isIndustryShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isIndustryShow ? "收起" : "展开"
                isIndustryShowJavaLangStringJavaLangString = ((isIndustryShow) ? ("收起") : ("展开"));
        }
        // 0x24 = isCategoryShow or invalidateAll.
        if ((dirtyFlags & 0x24L) != 0) {

                // read isCategoryShow ? View.VISIBLE : View.GONE
                isCategoryShowViewVISIBLEViewGONE = ((isCategoryShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isCategoryShow ? "收起" : "展开"
                isCategoryShowJavaLangStringJavaLangString = ((isCategoryShow) ? ("收起") : ("展开"));
        }
        // 0x30 = isBusinessShow or invalidateAll.
        if ((dirtyFlags & 0x30L) != 0) {

                // read isBusinessShow ? View.VISIBLE : View.GONE
                isBusinessShowViewVISIBLEViewGONE = ((isBusinessShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isBusinessShow ? "收起" : "展开"
                isBusinessShowJavaLangStringJavaLangString = ((isBusinessShow) ? ("收起") : ("展开"));
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {

            // With setListener alone, dirtyFlags is 0x2. 0x2 & 0x22 is nonzero, so these nine
            // calls run, while 0x2 masked with 0x21, 0x24, 0x30 and 0x28 gives 0 each time, and no
            // text or visibility is touched.
            this.flBack.setOnClickListener(listener);
            this.ivBusiness.setOnClickListener(listener);
            this.ivCategory.setOnClickListener(listener);
            this.ivIndustry.setOnClickListener(listener);
            this.llConfirm.setOnClickListener(listener);
            this.tvCancel.setOnClickListener(listener);
            this.tvClear.setOnClickListener(listener);
            this.tvClose.setOnClickListener(listener);
            this.tvReset.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // setIsIndustryShow(true) gives 0x1, and 0x1 & 0x21 is nonzero, so ivIndustry gets the
            // first toggle word and rvType becomes VISIBLE. false gives the second word and GONE,
            // which also removes the list from layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivIndustry, isIndustryShowJavaLangStringJavaLangString);
            this.rvType.setVisibility(isIndustryShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivCategory, isCategoryShowJavaLangStringJavaLangString);
            this.rvCategory.setVisibility(isCategoryShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivBusiness, isBusinessShowJavaLangStringJavaLangString);
            this.rvBusiness.setVisibility(isBusinessShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // 0x28 covers the count bit 0x8 and invalidateAll's 0x20; mboundView13 is the only
            // view bound to totalSize.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, totalSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isIndustryShow
        flag 1 (0x2L): listener
        flag 2 (0x4L): isCategoryShow
        flag 3 (0x8L): totalSize
        flag 4 (0x10L): isBusinessShow
        flag 5 (0x20L): null
    flag mapping end*/
}
