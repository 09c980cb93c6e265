// Stand-in for MagicIndicator (not served by the registry): the library blends the two colours
// while the page scrolls; here the colour switches on selection, as in SimplePagerTitleView.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
