/*
 * Turns a layout resource id and the root view of that layout into the matching binding object. It
 * also answers the two reverse lookups the binding runtime needs: a root tag back to its layout
 * id, and a BR id back to its variable name. Lookup runs in two steps: the resource id is first
 * translated into a local number from 1 to 14, then a switch on that number checks the view's tag
 * and builds the binding. A layout id the table does not hold yields null, while a known id with a
 * wrong or missing tag throws.
 */
package com.telvatro.checkcar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvatro.checkcar.databinding.CommonContainerBindingImpl;
import com.telvatro.checkcar.databinding.FragmentIndexBindingImpl;
import com.telvatro.checkcar.databinding.FragmentIndexContentBindingImpl;
import com.telvatro.checkcar.databinding.FragmentMineBindingImpl;
import com.telvatro.checkcar.databinding.FragmentMineUnloginBindingImpl;
import com.telvatro.checkcar.databinding.FragmentMyInfoBindingImpl;
import com.telvatro.checkcar.databinding.GoodsDetailBindingImpl;
import com.telvatro.checkcar.databinding.MyCollectBindingImpl;
import com.telvatro.checkcar.databinding.MyInvitContainerBindingImpl;
import com.telvatro.checkcar.databinding.ProductCotentIndexBindingImpl;
import com.telvatro.checkcar.databinding.ProductIndexBindingImpl;
import com.telvatro.checkcar.databinding.SearchFilterFragmentBindingImpl;
import com.telvatro.checkcar.databinding.ShareFragmentBindingImpl;
import com.telvatro.checkcar.databinding.VideoSearchActivityBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
  * The app's binder mapper, hand-written in the shape the data-binding compiler generates: each
  * bound layout's resource id and root tag ("layout/<name>_0") lead to its *BindingImpl. Resource
  * ids are not constants here, so they are first mapped to local numbers.
  */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key;
     * getDataBinder treats 0 as "not one of these layouts", so no layout may be given 0.
     */
    private static final int LAYOUT_COMMONCONTAINER = 1;

    private static final int LAYOUT_FRAGMENTINDEX = 2;

    private static final int LAYOUT_FRAGMENTINDEXCONTENT = 3;

    private static final int LAYOUT_FRAGMENTMINE = 4;

    private static final int LAYOUT_FRAGMENTMINEUNLOGIN = 5;

    private static final int LAYOUT_FRAGMENTMYINFO = 6;

    private static final int LAYOUT_GOODSDETAIL = 7;

    private static final int LAYOUT_MYCOLLECT = 8;

    private static final int LAYOUT_MYINVITCONTAINER = 9;

    private static final int LAYOUT_PRODUCTCOTENTINDEX = 10;

    private static final int LAYOUT_PRODUCTINDEX = 11;

    private static final int LAYOUT_SEARCHFILTERFRAGMENT = 12;

    private static final int LAYOUT_SHAREFRAGMENT = 13;

    /**
     * Each number from 1 to 14 needs a matching case in getDataBinder; a number with no case falls
     * out of the switch, and the method then returns null instead of a binding.
     */
    private static final int LAYOUT_VIDEOSEARCHACTIVITY = 14;

    /**
     * Capacity 14 equals the number of bound layouts put below; it is only the starting size, so
     * adding a layout still works.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        // Filled once when the class loads, from R.layout ids. Adding a bound layout takes four
        // matching edits: an entry here, a case in getDataBinder, a tag entry in
        // InnerLayoutIdLookup and its BindingImpl import.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvatro.checkcar.R.layout.common_container, LAYOUT_COMMONCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvatro.checkcar.R.layout.fragment_index, LAYOUT_FRAGMENTINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvatro.checkcar.R.layout.fragment_index_content, LAYOUT_FRAGMENTINDEXCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvatro.checkcar.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvatro.checkcar.R.layout.fragment_mine_unlogin, LAYOUT_FRAGMENTMINEUNLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvatro.checkcar.R.layout.fragment_my_info, LAYOUT_FRAGMENTMYINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvatro.checkcar.R.layout.goods_detail, LAYOUT_GOODSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvatro.checkcar.R.layout.my_collect, LAYOUT_MYCOLLECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvatro.checkcar.R.layout.my_invit_container, LAYOUT_MYINVITCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvatro.checkcar.R.layout.product_cotent_index, LAYOUT_PRODUCTCOTENTINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvatro.checkcar.R.layout.product_index, LAYOUT_PRODUCTINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvatro.checkcar.R.layout.search_filter_fragment, LAYOUT_SEARCHFILTERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvatro.checkcar.R.layout.share_fragment, LAYOUT_SHAREFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvatro.checkcar.R.layout.video_search_activity, LAYOUT_VIDEOSEARCHACTIVITY);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.goods_detail gives 7 and reaches the goods_detail case; a layout id
        // not in the table gives 0, skips the whole block and ends in return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be one of these, so views of
            // layouts this mapper does not hold are never checked here.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root has no tag is an error, not a miss: this throws
                // instead of returning null, so the failure reaches the caller rather than being
                // treated as an unknown layout.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_COMMONCONTAINER: {
                    // The tag must equal the string exactly, suffix included; calling equals on
                    // the literal also copes with a tag that is not a String, which simply fails
                    // the test. These strings are the same keys InnerLayoutIdLookup maps back to
                    // layout ids.
                    if ("layout/common_container_0".equals(tag)) {
                        return new CommonContainerBindingImpl(component, view);
                    }
                    // Reached when the id and the view disagree, for example the fragment_index id
                    // passed with a view whose tag is "layout/fragment_mine_0".
                    throw new IllegalArgumentException("The tag for common_container is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTINDEX: {
                    if ("layout/fragment_index_0".equals(tag)) {
                        return new FragmentIndexBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTINDEXCONTENT: {
                    if ("layout/fragment_index_content_0".equals(tag)) {
                        return new FragmentIndexContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_index_content is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMINE: {
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new FragmentMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                }
                // fragment_mine and fragment_mine_unlogin are distinct layouts with distinct tags,
                // so a view of one cannot be bound with the other's id.
                case  LAYOUT_FRAGMENTMINEUNLOGIN: {
                    if ("layout/fragment_mine_unlogin_0".equals(tag)) {
                        return new FragmentMineUnloginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine_unlogin is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMYINFO: {
                    if ("layout/fragment_my_info_0".equals(tag)) {
                        return new FragmentMyInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_info is invalid. Received: " + tag);
                }
                case  LAYOUT_GOODSDETAIL: {
                    if ("layout/goods_detail_0".equals(tag)) {
                        return new GoodsDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for goods_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_MYCOLLECT: {
                    if ("layout/my_collect_0".equals(tag)) {
                        return new MyCollectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_collect is invalid. Received: " + tag);
                }
                case  LAYOUT_MYINVITCONTAINER: {
                    if ("layout/my_invit_container_0".equals(tag)) {
                        return new MyInvitContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_invit_container is invalid. Received: " + tag);
                }
                case  LAYOUT_PRODUCTCOTENTINDEX: {
                    if ("layout/product_cotent_index_0".equals(tag)) {
                        return new ProductCotentIndexBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_cotent_index is invalid. Received: " + tag);
                }
                case  LAYOUT_PRODUCTINDEX: {
                    if ("layout/product_index_0".equals(tag)) {
                        return new ProductIndexBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_index is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHFILTERFRAGMENT: {
                    if ("layout/search_filter_fragment_0".equals(tag)) {
                        return new SearchFilterFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_filter_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_SHAREFRAGMENT: {
                    if ("layout/share_fragment_0".equals(tag)) {
                        return new ShareFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for share_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_VIDEOSEARCHACTIVITY: {
                    if ("layout/video_search_activity_0".equals(tag)) {
                        return new VideoSearchActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_search_activity is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup gave 0, since every case either returns a binding or
        // throws; null here means this mapper does not know the layout.
        return null;
    }

    /**
     * The views argument is never read, so the result is null whatever the layout id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No bound layout here has a <merge> root, so none binds to several root views.
        return null;
    }

    /**
     * Reverse of getDataBinder's tag check: a root tag such as "layout/goods_detail_0" gives
     * R.layout.goods_detail, while a null or unknown tag gives 0, the same "no layout" value the
     * local table uses.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // InnerLayoutIdLookup is a nested class, so its map is built on the first call here rather
        // than when this mapper loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test comes before unboxing; returning tmpVal directly for an unknown tag would
        // throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids it lacks, so id 4, which has no entry, and any id
        // above 15 give null; as with getLayoutId, the map is built on first use.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single dependency added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new adapters mapper is made on each call; this mapper keeps no reference to it.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Names keyed by the BR ids; each entry must carry the same number as its BR constant, so
     * adding or renaming a variable means editing both. Capacity 15 equals the entries: ids 0 to
     * 15 without 4.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(15);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "avatar");
            sKeys.put(2, "barCode");
            sKeys.put(3, "barUrl");
            sKeys.put(5, "isBusinessShow");
            sKeys.put(6, "isCategoryShow");
            sKeys.put(7, "isIndustryShow");
            sKeys.put(8, "isLogin");
            sKeys.put(9, "listener");
            sKeys.put(10, "quickImage");
            sKeys.put(11, "totalSize");
            sKeys.put(12, "unreadNum");
            sKeys.put(13, "user");
            sKeys.put(14, "userModel");
            sKeys.put(15, "userName");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Keys are the exact root tags getDataBinder compares against and values are the R.layout
         * ids; a typo in either place breaks one direction of the lookup but not the other.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

        static {
            sKeys.put("layout/common_container_0", com.telvatro.checkcar.R.layout.common_container);
            sKeys.put("layout/fragment_index_0", com.telvatro.checkcar.R.layout.fragment_index);
            sKeys.put("layout/fragment_index_content_0", com.telvatro.checkcar.R.layout.fragment_index_content);
            sKeys.put("layout/fragment_mine_0", com.telvatro.checkcar.R.layout.fragment_mine);
            sKeys.put("layout/fragment_mine_unlogin_0", com.telvatro.checkcar.R.layout.fragment_mine_unlogin);
            sKeys.put("layout/fragment_my_info_0", com.telvatro.checkcar.R.layout.fragment_my_info);
            sKeys.put("layout/goods_detail_0", com.telvatro.checkcar.R.layout.goods_detail);
            sKeys.put("layout/my_collect_0", com.telvatro.checkcar.R.layout.my_collect);
            sKeys.put("layout/my_invit_container_0", com.telvatro.checkcar.R.layout.my_invit_container);
            sKeys.put("layout/product_cotent_index_0", com.telvatro.checkcar.R.layout.product_cotent_index);
            sKeys.put("layout/product_index_0", com.telvatro.checkcar.R.layout.product_index);
            sKeys.put("layout/search_filter_fragment_0", com.telvatro.checkcar.R.layout.search_filter_fragment);
            sKeys.put("layout/share_fragment_0", com.telvatro.checkcar.R.layout.share_fragment);
            sKeys.put("layout/video_search_activity_0", com.telvatro.checkcar.R.layout.video_search_activity);
        }
    }
}
