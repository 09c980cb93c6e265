/*
 * Builds a bottom-anchored Android dialog that shows an optional title, a list of tappable text
 * items with optional icons and colours, and an optional close button. Callers queue items into
 * the inner adapter's list through the addItemView overloads, set the title and close text, then
 * call show(). show() applies the pending text, refreshes the adapter, sizes the window through
 * getViewHeight and attaches the inflated view. Tapping an item or the close button dismisses the
 * dialog first and then calls the matching listener, if one is set. The theme given at
 * construction fixes backgrounds, dividers and default item text colours for the dialog's
 * lifetime.
 */
package com.telvatro.viewlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvatro.viewlibrary.R;

import java.util.ArrayList;

/**
 * The dialog registers itself as both the list's item listener and the close button's click
 * listener, so the two callbacks below receive every tap.
 */
public class MBaseBottomDialog extends Dialog implements AdapterView.OnItemClickListener, android.view.View.OnClickListener {

    public final static int THEME_DARK = 0;
    public final static int THEME_LIGHT = 1;
    /**
     * Marker for "no icon" and "no colour" in item entities; getView checks it before using a
     * value as a resource id.
     */
    public final static int RESID_NONE = -1;

    /**
     * Any value other than THEME_DARK is styled as light, because init only tests for the dark
     * case.
     */
    private int theme = THEME_LIGHT;
    /**
     * Fraction of the screen height the dialog may take before its height is capped; with a 2000px
     * screen the cap is 1400px.
     */
    private float scaleHeight = 0.7f;
    private View dialogView;
    private Context context;
    private ListView listView;
    private MBaseBottomDialogAdapter adapter;
    private CharSequence titleString;
    private CharSequence closeString;
    private View head_line;
    private View bg_line;
    private TextView closeTv;
    private TextView titleTv;
    private OnMBaseBottomDialogItemOnClick onMBaseBottomDialogItemOnClick;
    private OnMBaseBottomDialogCloseBtnOnClick onMBaseBottomDialogCloseBtnOnClick;

    /**
     * These five sizes are recalculated on every call to getViewHeight and are read nowhere else.
     */
    private float dividerTotalHeight;//总的分隔符的高度
    private float bottomSpace;//底部间隔高度
    private float titleHeight;
    private float itemHeight;
    private float bottomHeight;

    public MBaseBottomDialog(Context context) {
        super(context, R.style.mbasebottomdialog_style);
        this.context = context;
        init();
    }

    /**
     * The theme field must be assigned before init runs, since init reads it to pick colours.
     */
    public MBaseBottomDialog(Context context, int theme) {
        super(context, R.style.mbasebottomdialog_style);
        this.context = context;
        this.theme = theme;
        init();
    }

    /**
     * Inflates the layout once and keeps the view references; show() reattaches this same
     * dialogView on every call. closeString starts from a string resource, so the close button
     * shows unless the caller sets an empty string.
     */
    private void init() {
        closeString = context.getResources().getString(R.string.mbasedialog_cancel_tv);
        dialogView = LayoutInflater.from(context).inflate(R.layout.mbasebottomdialog_layout, null);
        closeTv = (TextView) dialogView.findViewById(R.id.close);
        titleTv = (TextView) dialogView.findViewById(R.id.title);
        bg_line = dialogView.findViewById(R.id.bg_line);
        head_line = dialogView.findViewById(R.id.head_line);
        listView = (ListView) dialogView.findViewById(R.id.listView);
        adapter = new MBaseBottomDialogAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        closeTv.setOnClickListener(this);

        //=======因为默认是亮主题，所以只需要判断是不是深主题就行！！！
        if (theme == MBaseBottomDialog.THEME_DARK) {
            dialogView.setBackgroundResource(R.color.mbasedialog_bg_dark);
            bg_line.setBackgroundColor(Color.parseColor("#33191b1c"));
            head_line.setBackgroundColor(context.getResources().getColor(R.color.mbasedialog_bg_line_dark));
            titleTv.setTextColor(context.getResources().getColor(R.color.mbasedialog_title_textColor_dark));
            listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.mbasedialog_bg_line_dark)));
            listView.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_0_3));
        } else {
            dialogView.setBackgroundResource(R.color.mbasedialog_bg_light);
            bg_line.setBackgroundColor(Color.parseColor("#ffeeeeee"));
            head_line.setBackgroundColor(context.getResources().getColor(R.color.mbasedialog_bg_line_light));
            titleTv.setTextColor(context.getResources().getColor(R.color.mbasedialog_title_textColor_light));
            listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.mbasedialog_bg_line_light)));
            listView.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_0_3));
        }

    }

    /**
     * Only the close button is registered for clicks, so v is always that view. The dialog is
     * dismissed before the callback runs, and the callback receives the dialog itself.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        if (onMBaseBottomDialogCloseBtnOnClick != null) {
            onMBaseBottomDialogCloseBtnOnClick.mbaseBottomDialogCloseBtnOnClick(v, this);
        }
    }

    /**
     * Dismisses before notifying, so a listener that calls show() again reopens the dialog after
     * this dismissal.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int postion, long itemId) {
        dismiss();
        if (onMBaseBottomDialogItemOnClick != null) {
            onMBaseBottomDialogItemOnClick.mbaseBottomDialogItemOnClick(adapterView, view, postion, itemId, this);
        }
    }

    public OnMBaseBottomDialogItemOnClick getOnMBaseBottomDialogItemOnClick() {
        return onMBaseBottomDialogItemOnClick;
    }

    public void setOnMBaseBottomDialogItemOnClick(OnMBaseBottomDialogItemOnClick onMBaseBottomDialogItemOnClick) {
        this.onMBaseBottomDialogItemOnClick = onMBaseBottomDialogItemOnClick;
    }

    public OnMBaseBottomDialogCloseBtnOnClick getOnMBaseBottomDialogCloseBtnOnClick() {
        return onMBaseBottomDialogCloseBtnOnClick;
    }

    public void setOnMBaseBottomDialogCloseBtnOnClick(OnMBaseBottomDialogCloseBtnOnClick onMBaseBottomDialogCloseBtnOnClick) {
        this.onMBaseBottomDialogCloseBtnOnClick = onMBaseBottomDialogCloseBtnOnClick;
    }

    public MBaseBottomDialogAdapter getAdapter() {
        return adapter;
    }

    /**
     * Every add or remove changes the list directly and sends no adapter notification, so the
     * visible list updates only after notifyDataSetChanged() or the next show().
     */
    public MBaseBottomDialog addItemView(CharSequence name) {
        return addItemView(name, RESID_NONE);
    }

    public MBaseBottomDialog addItemView(CharSequence name, int icon) {
        return addItemView(name, icon, RESID_NONE);
    }

    public MBaseBottomDialog addItemView(CharSequence name, int icon, int colorRes) {
        BottomDialogItemEntity entity = new BottomDialogItemEntity(name, icon, colorRes);
        adapter.getAdapterList().add(entity);
        return this;
    }

    public MBaseBottomDialog addItemView(int index, CharSequence name) {
        return addItemView(index, name, RESID_NONE);
    }

    public MBaseBottomDialog addItemView(int index, CharSequence name, int icon) {
        return addItemView(index, name, icon, RESID_NONE);
    }

    /**
     * The index must be between 0 and the current item count, otherwise ArrayList.add throws
     * IndexOutOfBoundsException.
     */
    public MBaseBottomDialog addItemView(int index, CharSequence name, int icon, int colorRes) {
        BottomDialogItemEntity entity = new BottomDialogItemEntity(name, icon, colorRes);
        adapter.getAdapterList().add(index, entity);
        return this;
    }

    /**
     * Throws IndexOutOfBoundsException when no item has that index.
     */
    public MBaseBottomDialog removeItemView(int index) {
        adapter.getAdapterList().remove(index);
        return this;
    }

    public CharSequence getItemText(int postion) {
        return adapter.getItemText(postion);
    }

    public MBaseBottomDialog notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Stores the title without calling the Dialog implementation; the text reaches titleTv only
     * when show() next runs.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.titleString = title;
    }

    public CharSequence getTitle() {
        return this.titleString;
    }

    public CharSequence getCloseString() {
        return closeString;
    }

    public void setCloseString(CharSequence close) {
        this.closeString = close;
    }

    /**
     * Takes a colour resource id and resolves it through the Resources, so a raw ARGB value would
     * fail the lookup.
     */
    public void setCloseBtnTextColor(int colorRes) {
        closeTv.setTextColor(context.getResources().getColor(colorRes));
    }

    public void setTitleTextColor(int colorRes) {
        titleTv.setTextColor(context.getResources().getColor(colorRes));
    }

    /**
     * Empty or null title and close text hide their views, and the line next to the close button
     * is hidden with it. The adapter is refreshed before the height is measured so that queued
     * items appear.
     */
    @Override
    public void show() {
        // 初始化标题
        if (TextUtils.isEmpty(titleString)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(titleString);
        }
        // 初始化关闭
        if (TextUtils.isEmpty(closeString)) {
            closeTv.setVisibility(View.GONE);
            bg_line.setVisibility(View.GONE);
        } else {
            closeTv.setVisibility(View.VISIBLE);
            closeTv.setText(closeString);
            bg_line.setVisibility(View.VISIBLE);
        }
        // 加载适配器
        notifyDataSetChanged();

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);// 底部，水平铺满
        window.setBackgroundDrawableResource(R.drawable.app_transparency_icon);
        // The height comes from getViewHeight: either a pixel cap or WRAP_CONTENT.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getViewHeight());
        setContentView(dialogView, params);
        // Cancel on outside touch and cancelable are forced to true on every show, overriding any
        // earlier calls.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        super.show();
    }

    /**
     * 获取内容View的高度
     */
    private int getViewHeight() {
        // Estimates the content height from fixed dimensions instead of measuring views, so items
        // whose real height differs from itemHeight make the estimate wrong. Worked example:
        // screen 2000px gives a 1400px cap. With 10 items at 132px each and a 1px divider, the
        // items take 10 + 1320 = 1330px. Adding a 126px title makes 1456px, which exceeds the cap,
        // so 1400 is returned.
        dividerTotalHeight = context.getResources().getDimension(R.dimen.dp_0_3) * adapter.getCount();//总的分隔符的高度
        bottomSpace = context.getResources().getDimension(R.dimen.mbasedialog_8dp);//底部间隔高度
        titleHeight = context.getResources().getDimension(R.dimen.mbasedialog_42dp);//标题高度
        itemHeight = context.getResources().getDimension(R.dimen.mbasedialog_14dp) * 2
                + context.getResources().getDimension(R.dimen.mbasedialog_16dp);//每一个条目的高度
        // The close row is counted as one item height plus the bottom spacing.
        bottomHeight = bottomSpace + itemHeight;//底部高度（底部间隔高度+取消按钮的高度）

        float booderHeight = getScreenHeight(context) * scaleHeight;
        //所有item的高度
        float allItemHeight = dividerTotalHeight + itemHeight * adapter.getCount();
        //allItemHeight,titleHeight,bottomHeight 三者取合
        if (!TextUtils.isEmpty(titleString)) {
            allItemHeight = allItemHeight + titleHeight;
        }
        if (!TextUtils.isEmpty(closeString)) {
            allItemHeight = allItemHeight + bottomHeight;
        }

        // When the content fits, WRAP_CONTENT lets the list size itself; otherwise the list
        // scrolls within the cap.
        if (booderHeight < allItemHeight) {
            return (int) booderHeight;
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 获取屏幕的高度
     */
    private int getScreenHeight(Context context) {
        // Reads heightPixels from the default display's metrics, which is the height used for the
        // scaleHeight cap.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * ListView的item点击事件回调
     */
    public interface OnMBaseBottomDialogItemOnClick {
        void mbaseBottomDialogItemOnClick(AdapterView<?> adapterView, View view, int postion, long itemId, Dialog dialog);
    }

    /**
     * 取消按钮的点击事件回调
     */
    public interface OnMBaseBottomDialogCloseBtnOnClick {
        void mbaseBottomDialogCloseBtnOnClick(View view, Dialog dialog);
    }

    /**
     * Non-static inner class holding one row's text, an icon resource id and a text colour
     * resource id, each either a resource id or RESID_NONE.
     */
    class BottomDialogItemEntity {
        private CharSequence name;
        private int icon;
        private int colorRes;

        public BottomDialogItemEntity(CharSequence name, int icon, int colorRes) {
            super();
            this.name = name;
            this.icon = icon;
            this.colorRes = colorRes;
        }

        public CharSequence getName() {
            return name;
        }

        public void setName(CharSequence name) {
            this.name = name;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public int getColorRes() {
            return colorRes;
        }

        public void setColorRes(int colorRes) {
            this.colorRes = colorRes;
        }

    }

    /**
     * Non-static so getView can read the enclosing dialog's context and theme.
     */
    class MBaseBottomDialogAdapter extends BaseAdapter {

        private ArrayList<BottomDialogItemEntity> adapterList = new ArrayList<BottomDialogItemEntity>();

        /**
         * Returns the live list, so changes made through it show up only after
         * notifyDataSetChanged().
         */
        public ArrayList<BottomDialogItemEntity> getAdapterList() {
            return adapterList;
        }

        public void setAdapterList(ArrayList<BottomDialogItemEntity> adapterList) {
            this.adapterList = adapterList;
        }

        public MBaseBottomDialogAdapter() {
        }

        @Override
        public int getCount() {
            return adapterList.size();
        }

        @Override
        public Object getItem(int postion) {
            return adapterList.get(postion);
        }

        public CharSequence getItemText(int postion) {
            return adapterList.get(postion).getName();
        }

        /**
         * Uses the position as the id, and onItemClick passes that same id to the listener.
         */
        @Override
        public long getItemId(int postion) {
            return postion;
        }

        /**
         * Reuses rows through ViewHolder tags. Each branch below sets both the icon visibility and
         * the text colour, so a recycled row never keeps the previous item's icon or colour.
         */
        @Override
        public View getView(int postion, View convertView, final ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.mbasedialog_item_two_layout, parent, false);
                holder.item_icon = (ImageView) convertView.findViewById(R.id.item_icon);
                holder.item_text = (TextView) convertView.findViewById(R.id.item_text);
                holder.msgView = (LinearLayout) convertView.findViewById(R.id.msgView);
                // Centres the row's contents once, when the row is first inflated; recycled rows
                // keep this setting.
                holder.msgView.setGravity(Gravity.CENTER);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            BottomDialogItemEntity entity = adapterList.get(postion);
            holder.item_text.setText(entity.getName());
            if (entity.getIcon() == RESID_NONE) {
                holder.item_icon.setVisibility(View.GONE);
            } else {
                holder.item_icon.setImageResource(entity.getIcon());
                holder.item_icon.setVisibility(View.VISIBLE);
            }

            // Without a colour of its own, an item takes the theme's default content text colour.
            if (entity.colorRes == RESID_NONE) {
                if (theme == MBaseBottomDialog.THEME_DARK) {
                    holder.item_text.setTextColor(context.getResources().getColor(R.color.mbasedialog_content_textColor_dark));
                } else {
                    holder.item_text.setTextColor(context.getResources().getColor(R.color.mbasedialog_content_textColor_light));
                }
            } else {
                holder.item_text.setTextColor(context.getResources().getColor(entity.colorRes));
            }
            return convertView;
        }

        /**
         * Caches the row's child views so that recycled rows skip findViewById.
         */
        class ViewHolder {
            ImageView item_icon;
            TextView item_text;
            LinearLayout msgView;
        }
    }

}
