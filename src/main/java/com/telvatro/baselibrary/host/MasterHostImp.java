/*
 * Keeps the reverse-proxy base URLs in per-instance fields, which the IBaseHost setters overwrite
 * and the getters return.
 */
package com.telvatro.baselibrary.host;

/*
反向代理服务器的地址
 */
public class MasterHostImp implements IBaseHost {

    /**
     * 反向代理服务器地址
     */
    protected String javaServerUrl = "http://backend-two.example/";
    /**
     * Differs from javaServerUrl, unlike ReleaseHostImp and UATHostImp, where both fields start at
     * one base.
     */
    protected String searchServerUrl = "http://lookup-two.example/";

    @Override
    public String getJavaServerUrl() {
        return javaServerUrl;
    }

    @Override
    public void setJavaServerUrl(String url) {
        javaServerUrl = url;
    }

    @Override
    public String getSearchServerUrl() {
        return searchServerUrl;
    }

    @Override
    public void setSearchServerUrl(String url) {
        searchServerUrl = url;
    }
}
