/*
 * Reads two JSON strings cached in ACache, one under the MBH_CACHE key and one under
 * COMPANY_PRODUCT_LIST, and parses them with Gson on every call. From them it returns name lists:
 * category names, a category's companies or products, company types, and the products for a
 * company type. Each method returns null when its cache entry is empty or missing, so callers must
 * check for null rather than an empty list. Nothing parsed is kept between calls.
 */
package com.telvatro.checkcar.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.telvatro.checkcar.MainApplication;
import com.telvatro.checkcar.common.bean.CompanyProductResponse;
import com.telvatro.checkcar.common.bean.MBHResponseBean;

import java.util.ArrayList;
import java.util.List;

public class ConfigManager {

    private volatile static ConfigManager singleton = null;

    private ConfigManager() {
    }

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static ConfigManager getInstance() {
        if (singleton == null) {
            synchronized (ConfigManager.class) {
                if (singleton == null) {
                    singleton = new ConfigManager();
                }
            }
        }
        return singleton;
    }

    /**
     * Returns the name of each MBH entry, in cached order.
     */
    public List<String> type() {

        List<String> list = new ArrayList<>();

        ACache aCache = ACache.get(MainApplication.getInstance());
        String result = aCache.getAsString(AcacheConstant.INSTANCE.getMBH_CACHE());

        if (TextUtils.isEmpty(result)) {
            return null;
        }

        MBHResponseBean data = GsonUtils.fromJson(result, MBHResponseBean.class);

        for (MBHResponseBean.DataBean dataBean : data.getData()) {
            list.add(dataBean.getName());
        }

        return list;
    }

    /**
     * 根据配置找到类别下的产品或者品牌
     *
     * @param name 类型
     * @param flag 标志：0 查找品牌 其他 查找产品
     * @return 结果
     */
    public List<String> findProductOrCompany(String name, int flag) {

        ACache aCache = ACache.get(MainApplication.getInstance());
        String result = aCache.getAsString(AcacheConstant.INSTANCE.getMBH_CACHE());

        if (TextUtils.isEmpty(result)) {
            return null;
        }

        MBHResponseBean data = GsonUtils.fromJson(result, MBHResponseBean.class);

        // Only the first entry whose name matches is used; with no match the method returns null,
        // the same as for an empty cache.
        if (flag == 0) {
            for (MBHResponseBean.DataBean dataBean : data.getData()) {
                if (name.equals(dataBean.getName())) {
                    return dataBean.getType().getCompany();
                }
            }
        } else {
            for (MBHResponseBean.DataBean dataBean : data.getData()) {
                if (name.equals(dataBean.getName())) {
                    return dataBean.getType().getProduct();
                }
            }
        }

        return null;
    }

    public List<String> companyList() {
        List<String> list = new ArrayList<>();

        ACache aCache = ACache.get(MainApplication.getInstance());
        String result = aCache.getAsString(AcacheConstant.INSTANCE.getCOMPANY_PRODUCT_LIST());

        if (TextUtils.isEmpty(result)) {
            return null;
        }

        CompanyProductResponse data = GsonUtils.fromJson(result, CompanyProductResponse.class);
        for (CompanyProductResponse.DataBean dataBean : data.getData()) {
            list.add(dataBean.getCompanyType());
        }
        return list;
    }

    public List<String> findProductByCompany(String company) {
        List<String> list = new ArrayList<>();

        ACache aCache = ACache.get(MainApplication.getInstance());
        String result = aCache.getAsString(AcacheConstant.INSTANCE.getCOMPANY_PRODUCT_LIST());

        if (TextUtils.isEmpty(result)) {
            return null;
        }

        CompanyProductResponse data = GsonUtils.fromJson(result, CompanyProductResponse.class);
        // Every matching entry contributes, so entries sharing a company type have their product
        // lists joined; no match yields an empty list, not null.
        for (CompanyProductResponse.DataBean dataBean : data.getData()) {
            if (dataBean.getCompanyType().equals(company)) {
                list.addAll(dataBean.getProductTypes());
            }
        }
        return list;
    }
}
