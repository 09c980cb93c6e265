// Stand-in for MagicIndicator (not served by the registry): a horizontal row of title views from
// a CommonNavigatorAdapter with the adapter's indicator drawn over it. In adjust mode the titles
// share the width equally; otherwise each keeps its own width (the row does not scroll).
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private int selectedIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        if (adapter != null) {
            notifyDataSetChanged();
        }
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    /** Rebuilds the titles and the indicator from the adapter. */
    public void notifyDataSetChanged() {
        removeAllViews();
        titleContainer = null;
        indicator = null;
        if (adapter == null) {
            return;
        }
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(titleContainer, new LayoutParams(MATCH, MATCH));
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                // Adjust mode gives every title weight 1. The library instead takes each title's
                // weight from the adapter's getTitleWeight, which is 1 unless overridden.
                titleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        adjustMode ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, MATCH, adjustMode ? 1f : 0f));
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(MATCH, MATCH));
        }
        onPageSelected(Math.min(selectedIndex, Math.max(0, count - 1)));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer != null && indicator != null) {
            List<Rect> bounds = new ArrayList<>();
            for (int i = 0; i < titleContainer.getChildCount(); i++) {
                View child = titleContainer.getChildAt(i);
                bounds.add(new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));
            }
            indicator.onPositionDataProvide(bounds);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /** Highlights the title of the page and moves the indicator under it. */
    public void onPageSelected(int position) {
        selectedIndex = position;
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = titleContainer.getChildAt(i);
            if (child instanceof IPagerTitleView && i == position) {
                ((IPagerTitleView) child).onSelected(i, count);
            } else if (child instanceof IPagerTitleView) {
                ((IPagerTitleView) child).onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        // Titles switch colour on selection only, so the scroll state needs no handling.
    }
}
