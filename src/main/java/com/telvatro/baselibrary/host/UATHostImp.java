/*
 * Supplies pre-production base URLs through IBaseHost. Both fields start equal, and each setter
 * changes only its own field, so the two may differ afterwards.
 */
package com.telvatro.baselibrary.host;

/*
准生产服务器的地址
 */
public class UATHostImp implements IBaseHost {
    protected String javaServerUrl = "https://backend-four.example";
    protected String searchServerUrl = "https://backend-four.example";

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
