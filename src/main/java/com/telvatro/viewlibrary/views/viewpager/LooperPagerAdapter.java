/*
 * Base pager adapter that can show a list as an endless strip: with looping on it reports
 * Integer.MAX_VALUE pages and maps each virtual position onto the list by modulo. Subclasses
 * render pages through RecyclingPagerAdapter and read data with getRealPosition.
 */
package com.telvatro.viewlibrary.views.viewpager;

import android.content.Context;

import java.util.ArrayList;

public abstract class LooperPagerAdapter<T> extends RecyclingPagerAdapter {

    protected Context mContext;
    private boolean isLooper; //是否支持无限循环
    protected ArrayList<T> adapterList; //数据列表

    public boolean isLooper() {
        return isLooper;
    }

    public ArrayList<T> getAdapterList() {
        return adapterList;
    }

    public void setAdapterList(ArrayList<T> adapterList) {
        this.adapterList = adapterList;
    }

    public LooperPagerAdapter(Context context) {
        this(context, true);
    }

    public LooperPagerAdapter(Context mContext, boolean isLooper) {
        this.mContext = mContext;
        this.isLooper = isLooper;
        adapterList = new ArrayList<>();
    }

    /**
     * 返回条目数
     */
    @Override
    public int getCount() {
        if (isLooper) {
            // 设置无限轮播，最大为Integer.MAX_VALUE
            return Integer.MAX_VALUE;
        } else {
            return adapterList.size();
        }
    }

    /**
     * 获取真实条目数
     */
    public int getRealCount() {
        return adapterList.size();
    }

    /**
     * 获取真实位置
     */
    public int getRealPosition(int position) {
        // Example: with 5 items, position 1073741822 gives 2; an empty list gives -1.
        return (getRealCount() == 0) ? -1 : (isLooper ? position % getRealCount() : position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager drop and rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
