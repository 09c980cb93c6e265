// Stand-in for MagicIndicator (not served by the registry): the mark drawn under the titles. The
// navigator hands it the title bounds after each layout and forwards the pager events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    /**
     * The library passes PositionData with content bounds; here titles give plain Rects.
     */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
