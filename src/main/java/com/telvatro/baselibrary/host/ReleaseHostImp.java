/*
 * Holds the production base URLs as mutable per-instance fields; UrlContainer starts with an
 * instance of this class.
 */
package com.telvatro.baselibrary.host;

/*
线上服务器地址
 */
public class ReleaseHostImp implements IBaseHost {
    protected String javaServerUrl = "https://backend-three.example:81";
    /**
     * Same base as javaServerUrl, port included, so both getters return one value until a setter
     * changes either field.
     */
    protected String searchServerUrl = "https://backend-three.example:81";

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
