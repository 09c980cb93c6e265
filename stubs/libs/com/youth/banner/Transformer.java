// Stand-in for youth Banner 1.4.x (not served by the registry): page animations, passed by class.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class Transformer {

    /** Plain slide: ViewPager's own movement, nothing added. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    private Transformer() {
    }

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
