// Stand-in for AndroidPicker (not served by the registry): a single-choice list in a bottom
// dialog. Tapping a row selects (highlights) it; "确定" reports the selected index and item.
// The library's wheel cycling does not apply to a list, so setCycleDisable is only recorded.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker extends ConfirmPicker {

    private static final int SELECTED_COLOR = Color.parseColor("#0288CE");

    private final List<String> items;
    private final List<TextView> rows = new ArrayList<>();
    private int selectedIndex;
    private float dividerRatio = 0.1f;
    private boolean cycleDisable;
    private int textSize = 16;
    private int textPadding = 10;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        this.items = new ArrayList<>(items);
    }

    /** Width of the line between rows as a share of the width; 0 draws none. */
    public void setDividerRatio(float ratio) {
        dividerRatio = ratio;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** Selects the item when it is in the list; otherwise the selection stays as it was. */
    public void setSelectedItem(String item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            selectedIndex = index;
        }
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** Text size in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** Vertical padding of each row in dp. */
    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void fillRows(LinearLayout list) {
        rows.clear();
        selectedIndex = Math.max(0, Math.min(selectedIndex, items.size() - 1));
        for (int i = 0; i < items.size(); i++) {
            if (i > 0 && dividerRatio > 0) {
                View divider = new View(activity);
                divider.setBackgroundColor(Color.LTGRAY);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 1);
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                lp.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * Math.min(1f, dividerRatio));
                list.addView(divider, lp);
            }
            TextView row = new TextView(activity);
            row.setText(items.get(i));
            row.setTextSize(textSize);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, dp(textPadding), 0, dp(textPadding));
            final int index = i;
            row.setOnClickListener(v -> select(index));
            rows.add(row);
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        select(selectedIndex);
    }

    private void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setTextColor(i == index ? SELECTED_COLOR : Color.GRAY);
            rows.get(i).setBackgroundColor(i == index ? Color.parseColor("#EEF6FB") : Color.TRANSPARENT);
        }
    }

    @Override
    protected void onSubmit() {
        if (listener != null && !items.isEmpty()) {
            listener.onOptionPicked(selectedIndex, items.get(selectedIndex));
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
