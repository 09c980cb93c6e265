package com.telvatro.checkcar.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telvatro.checkcar.R;

/**
 * The bottom tabs of MainActivity: five tab views, and the fragments behind tabs 0, 1, 2 and 4
 * (tab 3 opens the online course web page and has no fragment).
 */
public class DataGenerator {

    /**
     * Index is the tab position, so getTabView accepts only positions 0 to 4.
     */
    private static final String[] TAB_TITLES = {"视频", "产品", "线上展", "在线课堂", "我的"};

    public static Fragment[] getFragments() {
        // Array index 3 holds the fragment of tab 4, because tab 3 has none.
        return new Fragment[]{
                IndexFragment.getInstance(),
                ProductContainerFragment.getInstance(),
                MBHOnlineFragment.getInstance(),
                MineContainerFragment.getInstance()
        };
    }

    public static View getTabView(Context context, int position) {
        // Inflated without a parent, so the item root's layout_ attributes are ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item_layout, null);
        ImageView image = view.findViewById(R.id.tab_content_image);
        image.setImageResource(R.drawable.gen_tab_dot);
        TextView text = view.findViewById(R.id.tab_content_text);
        text.setText(TAB_TITLES[position]);
        // Tab 0 starts in the selected colour, white. Every other tab starts grey.
        text.setTextColor(context.getResources().getColor(position == 0 ? R.color.white : R.color.color_696464));
        return view;
    }
}
