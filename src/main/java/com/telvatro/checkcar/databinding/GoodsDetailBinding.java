/*
 * Holds the banner, the web view and the four views showing the logo, name, price and collect
 * state of the goods_detail layout, and offers the static ways to get a binding for it. The
 * constructor only stores the views a subclass has located. The inflate and bind overloads without
 * a component use DataBindingUtil's default component and forward to the deprecated overloads.
 * Those pass R.layout.goods_detail and cast the result to this type. There are no bindable
 * variables, so every view is reached through the public final fields.
 */
package com.telvatro.checkcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvatro.checkcar.R;

/**
 * Base type for the goods detail page: banner, exhibitor logo, name, price, collect button
 * and the HTML description. The fragment fills every view itself, so there are no variables.
 */
public abstract class GoodsDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.webkit.WebView goodsWebview;
    @NonNull
    public final android.widget.ImageView ivCollect;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPrice;
    /**
     * The parameters follow the alphabetical order of the field names. A subclass must supply each
     * view in that order, whatever its slot number.
     */
    protected GoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youth.banner.Banner banner
        , android.webkit.WebView goodsWebview
        , android.widget.ImageView ivCollect
        , android.widget.ImageView ivLogo
        , android.widget.TextView tvName
        , android.widget.TextView tvPrice
    ) {
        // Stores the local field count for the base class. With no variables, a subclass has no
        // observable fields to report.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.goodsWebview = goodsWebview;
        this.ivCollect = ivCollect;
        this.ivLogo = ivLogo;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }
    @NonNull
    public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent is consulted only for layout params. With
        // attachToRoot true, the root is also attached to it.
        return (GoodsDetailBinding)ViewDataBinding.<GoodsDetailBinding>inflateInternal(inflater, R.layout.goods_detail, root, attachToRoot, component);
    }
    @NonNull
    public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root element's layout attributes are not applied until a
        // container receives the view.
        return (GoodsDetailBinding)ViewDataBinding.<GoodsDetailBinding>inflateInternal(inflater, R.layout.goods_detail, null, false, component);
    }
    /**
     * The view must be the root of goods_detail.
     */
    @NonNull
    public static GoodsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static GoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id here decides which binding type is built, so the view must be the root of
        // goods_detail.
        return (GoodsDetailBinding)bind(component, view, R.layout.goods_detail);
    }
}
