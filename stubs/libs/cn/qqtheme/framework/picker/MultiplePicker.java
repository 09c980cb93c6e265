// Stand-in for AndroidPicker (not served by the registry): a multiple-choice list in a bottom
// dialog. The app calls two constructors the stock class lacks, so this follows the call sites:
// items, the items ticked at start, items that cannot be changed (null: none), a count per item
// shown as "剩余N" (null: none) and the most items that may be ticked (0: no limit).
// "确定" reports how many items are ticked and the ticked items in list order.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MultiplePicker extends ConfirmPicker {

    private final List<String> items;
    private final List<String> selected;
    private final List<String> unselectable;
    private final List<Integer> remainCounts;
    private final int maxCount;
    private final List<CheckBox> rows = new ArrayList<>();
    private OnItemPickListener listener;

    public MultiplePicker(Activity activity, List<String> items, List<String> selected,
            List<String> unselectable, List<Integer> remainCounts) {
        this(activity, items, selected, unselectable, remainCounts, 0);
    }

    public MultiplePicker(Activity activity, List<String> items, List<String> selected,
            List<String> unselectable, List<Integer> remainCounts, int maxCount) {
        super(activity);
        this.items = new ArrayList<>(items);
        this.selected = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
        this.unselectable = unselectable == null ? new ArrayList<>() : new ArrayList<>(unselectable);
        this.remainCounts = remainCounts == null ? new ArrayList<>() : new ArrayList<>(remainCounts);
        this.maxCount = maxCount;
    }

    public void setOnItemPickListener(OnItemPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void fillRows(LinearLayout list) {
        rows.clear();
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            CheckBox row = new CheckBox(activity);
            Integer remain = i < remainCounts.size() ? remainCounts.get(i) : null;
            row.setText(remain == null ? item : item + "  剩余" + remain);
            row.setTextSize(16);
            row.setPadding(dp(8), dp(10), dp(8), dp(10));
            row.setChecked(selected.contains(item));
            row.setEnabled(!unselectable.contains(item));
            row.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked && maxCount > 0 && checkedItems().size() > maxCount) {
                    button.setChecked(false);
                    Toast.makeText(activity, "最多只能选择" + maxCount + "项", Toast.LENGTH_SHORT).show();
                }
            });
            rows.add(row);
            list.addView(row);
        }
    }

    private List<String> checkedItems() {
        List<String> checked = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).isChecked()) {
                checked.add(items.get(i));
            }
        }
        return checked;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            List<String> checked = checkedItems();
            listener.onItemPicked(checked.size(), checked);
        }
    }

    public interface OnItemPickListener {
        void onItemPicked(int count, List<String> items);
    }
}
