package com.telvatro.baselibrary.host;

/**
 * Setters replace the URL in place, and UrlContainer reads it again on every call.
 */
public interface IBaseHost {

    /**
     * @return java服务器域名
     */
    String getJavaServerUrl();

    /**
     * @param url java服务器域名
     */
    void setJavaServerUrl(String url);

    /**
     * @return 搜索服务器域名
     */
    String getSearchServerUrl();

    /**
     * @param url 搜索服务器域名
     */
    void setSearchServerUrl(String url);
}
