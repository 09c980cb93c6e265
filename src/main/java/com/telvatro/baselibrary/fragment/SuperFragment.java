/*
 * Lets subclasses provide a content view through setContentView instead of returning one from
 * onCreateView. The final onCreateView stores the inflater and container, calls the
 * onCreateView(Bundle) hook, and returns whatever view the hook set. onDestroyView clears the
 * stored view, inflater and container, so they are not held beyond the view's lifetime.
 */
package com.telvatro.baselibrary.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * BASEFragment 父类
 */
public class SuperFragment extends Fragment {
    /** 上下文 */
    protected Activity mContext;

    protected LayoutInflater inflater;
    private ViewGroup container;
    private View contentView;

    /**
     *系统方法
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays set after the view is destroyed and is only reassigned on the next onCreate.
        mContext = getActivity();
    }
    /**
     * 系统方法
     * @param inflater              对象
     * @param container             容器
     * @param savedInstanceState    参数
     * @return
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        onCreateView(savedInstanceState);
        // When the hook set no view, the base Fragment behaviour decides what is returned.
        if (contentView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            return contentView;
        }
    }

    protected void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        container = null;
        inflater = null;
    }

    public void setContentView(int layoutResID) {
        // Calling this after onDestroyView throws NullPointerException because inflater is null.
        setContentView(inflater.inflate(layoutResID, container, false));
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Returns null before a content view is set or after onDestroyView, so callers must check the
     * result.
     */
    public View findViewById(int id) {
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
