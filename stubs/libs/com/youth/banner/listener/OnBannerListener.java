// Stand-in for youth Banner 1.4.x (not served by the registry): page tap listener.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
