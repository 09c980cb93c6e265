/*
 * Holds mutable debug-environment base URLs behind IBaseHost; each setter replaces the value its
 * getter later returns, per instance.
 */
package com.telvatro.baselibrary.host;

/*
测试环境
 */
public class DebugHostImp implements IBaseHost {
    /**
     * Protected so that subclasses can preset other addresses.
     */
    protected String javaServerUrl = "http://backend-one.example/";
    protected String searchServerUrl = "http://lookup-one.example/";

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
