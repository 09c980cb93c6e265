/*
 * Shows a themed dialog pinned to the top of the screen with an optional title, a close icon and a
 * list of text items. Each item may carry an icon and a text colour. Items live in the inner
 * adapter's list and are added or removed by chained calls. show() refreshes the list, sizes the
 * window and applies the title. Tapping an item or the close icon dismisses the dialog, then
 * reports to the matching listener. Height is computed from the item count at show time: the
 * window wraps its content unless the estimated height would exceed a share of the screen height.
 */
package com.telvatro.viewlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.ListView;
import android.widget.TextView;

import com.telvatro.viewlibrary.R;

import java.util.ArrayList;

/**
 * 顶部dialog
 */
public class MBaseTopDialog extends Dialog implements AdapterView.OnItemClickListener,View.OnClickListener {

    /**
     * Matches the -1 value the adapter treats as no icon or no colour; the addItemView overloads
     * pass the literal -1.
     */
    public static final int RESID_NONE = -1;
    public static final int THEME_DARK = 0;
    public static final int THEME_LIGHT = 1;
    private int theme = THEME_LIGHT;//默认亮色主题

    /**
     * 0.7 on a 2000 px tall screen caps the dialog at 1400 px.
     */
    private float scaleHeight = (float) 0.7;//dialog 最大显示高度占屏幕高度的比例

    private View dialogView ;
    private TextView titleTv;
    private View head_line;
    private ListView listView;
    private ImageView closeTv;
    /**
     * Created once in init() and owns the item list, so items added before or after show() go into
     * the same list.
     */
    private MBaseTopDialogAdapter adapter;

    private Context context;

    private OnMBaseTopDialogItemOnClick onMBaseTopDialogItemOnClick;
    private OnMBaseTopDialogCloseBtnOnClick onMBaseTopDialogCloseBtnOnClick;
    /**
     * Kept apart from the base Dialog title and applied to titleTv only in show().
     */
    private CharSequence titleString;

    public MBaseTopDialog(Context context) {
        this(context,THEME_LIGHT);
    }

    public MBaseTopDialog(Context context, int theme) {
        // theme must be set before init(), which reads it to choose colours; the adapter also
        // reads it for each row.
        super(context, R.style.mbasetopdialog_style);
        this.context = context;
        this.theme = theme;

        init();
    }
    private void init() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.mbasetopdialog_layout,null);

        closeTv = (ImageView) dialogView.findViewById(R.id.close);

        titleTv = (TextView) dialogView.findViewById(R.id.title);
        head_line = dialogView.findViewById(R.id.head_line);


        listView = (ListView) dialogView.findViewById(R.id.listView);
        adapter = new MBaseTopDialogAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        closeTv.setOnClickListener(this);
        // Any theme other than THEME_DARK gets the light resources. Both branches use the same
        // divider height, which getViewHeight() also counts once per item.
        if(theme == THEME_DARK){
            dialogView.setBackgroundResource(R.color.mbasedialog_bg_dark);
            head_line.setBackgroundColor(context.getResources().getColor(R.color.mbasedialog_bg_line_dark));
            titleTv.setTextColor(context.getResources().getColor(R.color.mbasedialog_title_textColor_dark));
            listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.mbasedialog_bg_line_dark)));
            listView.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_0_3));
        }else{
            dialogView.setBackgroundResource(R.color.mbasedialog_bg_light);
            head_line.setBackgroundColor(context.getResources().getColor(R.color.mbasedialog_bg_line_light));
            titleTv.setTextColor(context.getResources().getColor(R.color.mbasedialog_title_textColor_light));
            listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.mbasedialog_bg_line_light)));
            listView.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_0_3));
        }
    }

    /**
     * Registered only on the close icon, so every click here is a close; the dialog is dismissed
     * before the listener runs.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        if(onMBaseTopDialogCloseBtnOnClick!=null){
            onMBaseTopDialogCloseBtnOnClick.mbaseTopDialogCloseBtnOnClick(v,this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismisses before reporting. position and id are equal here, since getItemId returns the
        // position.
        dismiss();
        if(onMBaseTopDialogItemOnClick!=null){
            onMBaseTopDialogItemOnClick.mbaseTopDialogItemOnClick(parent,view,position,id,this);
        }
    }

    public OnMBaseTopDialogItemOnClick getOnMBaseTopDialogItemOnClick() {
        return onMBaseTopDialogItemOnClick;
    }

    public void setOnMBaseTopDialogItemOnClick(OnMBaseTopDialogItemOnClick onMBaseTopDialogItemOnClick) {
        this.onMBaseTopDialogItemOnClick = onMBaseTopDialogItemOnClick;
    }

    public OnMBaseTopDialogCloseBtnOnClick getOnMBaseTopDialogCloseBtnOnClick() {
        return onMBaseTopDialogCloseBtnOnClick;
    }

    public void setOnMBaseTopDialogCloseBtnOnClick(OnMBaseTopDialogCloseBtnOnClick onMBaseTopDialogCloseBtnOnClick) {
        this.onMBaseTopDialogCloseBtnOnClick = onMBaseTopDialogCloseBtnOnClick;
    }

    public MBaseTopDialogAdapter getAdapter() {
        return adapter;
    }

    /**
     * Without an icon or colour, both default to -1, so the row hides its icon and takes the theme
     * text colour.
     */
    public MBaseTopDialog addItemView(CharSequence nameStr){
        return addItemView(nameStr,-1);
    }
    /**
     * 使用方法链创建item 添加到ListView
     * @param nameStr name
     * @param iconRes icon
     * @return dialog
     */
    public MBaseTopDialog addItemView(CharSequence nameStr,int iconRes){
        return addItemView(nameStr,iconRes,-1);
    }
    /**
     * 使用方法链创建item 添加到ListView
     * @param nameStr 文本
     * @param iconRes icon
     * @param colorRes 颜色 优先于 主题色
     * @return dialog
     */
    public MBaseTopDialog addItemView(CharSequence nameStr,int iconRes,int colorRes){
        // Appends to the list; the ListView shows the item only after notifyDataSetChanged(),
        // which show() calls.
        TopDialogItemEntity item = new TopDialogItemEntity(nameStr,iconRes,colorRes);
        adapter.getAdapterList().add(item);
        return this;
    }
    public MBaseTopDialog addItemView(int index,CharSequence nameStr){
        return addItemView(index,nameStr,-1);
    }
    /**
     * 使用方法链创建item 添加到ListView
     * @param index item add到ListView的索引位置
     * @param nameStr name
     * @param iconRes icon
     * @return dialog
     */
    public MBaseTopDialog addItemView(int index,CharSequence nameStr,int iconRes){
        return addItemView(index,nameStr,iconRes,-1);
    }
    /**
     * 使用方法链创建item 添加到ListView
     * @param index item add到ListView的索引位置
     * @param nameStr 文本
     * @param iconRes icon
     * @param colorRes 颜色 优先于 主题色
     * @return dialog
     */
    public MBaseTopDialog addItemView(int index,CharSequence nameStr,int iconRes,int colorRes){
        TopDialogItemEntity item = new TopDialogItemEntity(nameStr,iconRes,colorRes);
        // ArrayList.add throws IndexOutOfBoundsException when index is negative or greater than
        // the current item count; an index equal to the count appends.
        adapter.getAdapterList().add(index,item);
        return this;
    }

    /**
     * 使用方法链删除item
     * @param index 要删除的item在ListView中的索引位置
     * @return dialog
     */
    public MBaseTopDialog removeItemView(int index){
        // Throws IndexOutOfBoundsException for an index outside 0 to count-1; call
        // notifyDataSetChanged() to refresh a list that is already shown.
        adapter.getAdapterList().remove(index);
        return this;
    }

    public CharSequence getItemText(int index){
        // Returns the stored text, not what is on screen, and throws for an out-of-range index.
        return adapter.getItemText(index);
    }
    public MBaseTopDialog notifyDataSetChanged(){
        adapter.notifyDataSetChanged();
        return this;
    }

    @Override
    public void setTitle(CharSequence titleString) {
        // Only stored; an empty or null title hides titleTv on the next show().
        this.titleString = titleString;
    }

    public CharSequence getTitle() {
        return titleString;
    }

    /**
     * 设置标题颜色
     * @param color
     */
    public void setTitleTextColor(int color){
        // Takes a colour resource id, resolved through getColor.
        titleTv.setTextColor(context.getResources().getColor(color));
    }

    @Override
    public void show() {
        if(TextUtils.isEmpty(titleString)){
            titleTv.setVisibility(View.GONE);
        }else{
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(titleString);
        }
        // Refreshes the list so items added or removed since construction or the last show appear.
        notifyDataSetChanged();

        Window window = this.getWindow();
        // Spans the full width along the top edge.
        window.setGravity(Gravity.FILL_HORIZONTAL|Gravity.TOP);
        window.setBackgroundDrawableResource(R.drawable.app_transparency_icon);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,getViewHeight());
        setContentView(dialogView,layoutParams);
        // These are not overridden here, so both go straight to the base Dialog: outside touch and
        // the back key always cancel.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);//设置点击返回是否取消   默认可以

        super.show();
    }
    /**
     * Written by getViewHeight() on each show and only read there.
     */
    private float dividerTotalHeight;
    /**
     * title的总高度 一行
     */
    private float titleHeight;
    /**
     * item的总高度 一项
     */
    private float itemHeight;
    /**
     * Estimates the content height as item count × (row height + divider) plus the title block. It
     * returns WRAP_CONTENT when that fits in scaleHeight of the screen, otherwise the capped pixel
     * height. With assumed sizes of row 48, divider 1 and title 44 on a 2000 px screen (cap 1400):
     * 10 items give 490+44=534, so WRAP_CONTENT; 30 items give 1470+44=1514, so 1400.
     */
    private int getViewHeight(){
        dividerTotalHeight = context.getResources().getDimension(R.dimen.dp_0_3) * adapter.getCount();
        // Title block: the mbasedialog_10dp resource twice plus mbasedialog_24dp, each converted
        // to pixels by getDimension.
        titleHeight = context.getResources().getDimension(R.dimen.mbasedialog_10dp)
                +context.getResources().getDimension(R.dimen.mbasedialog_10dp)
                +context.getResources().getDimension(R.dimen.mbasedialog_24dp);
        // Per-row height: the mbasedialog_14dp resource twice plus mbasedialog_20dp.
        itemHeight = context.getResources().getDimension(R.dimen.mbasedialog_14dp)
                +context.getResources().getDimension(R.dimen.mbasedialog_14dp)
                +context.getResources().getDimension(R.dimen.mbasedialog_20dp);

        float maxHeight = getScreenHeight(context) * scaleHeight;

        float listViewHeight = adapter.getCount() * itemHeight;
        if(maxHeight>=dividerTotalHeight+listViewHeight+titleHeight){
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }else{
            return (int)maxHeight;
        }
    }

    /**
     * Default display height in pixels.
     */
    private int getScreenHeight(Context context) {
        WindowManager manage = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manage.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public interface OnMBaseTopDialogCloseBtnOnClick{
        public void mbaseTopDialogCloseBtnOnClick(View view, Dialog dialog);
    }

    public interface OnMBaseTopDialogItemOnClick{
        /**
         * Receives the ListView, the tapped row, its position and id, and this dialog after
         * dismissal.
         */
        public void mbaseTopDialogItemOnClick(AdapterView<?> parent, View view, int position, long id, Dialog dialog);
    }

    /**
     * A non-static inner class, so getView can use the dialog's context and theme.
     */
    class MBaseTopDialogAdapter extends BaseAdapter{
        private ArrayList<TopDialogItemEntity> adapterList = new ArrayList<>();
        public ArrayList<TopDialogItemEntity> getAdapterList() {
            return adapterList;
        }
        /**
         * Replaces the list object; later addItemView and removeItemView calls then work on the
         * new list.
         */
        public void setAdapterList(ArrayList<TopDialogItemEntity> adapterList) {
            this.adapterList = adapterList;
        }

        @Override
        public int getCount() {
            return adapterList.size();
        }

        @Override
        public Object getItem(int position) {
            return adapterList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so a row's id changes when items are inserted or
            // removed before it.
            return position;
        }

        public CharSequence getItemText(int index){
            return adapterList.get(index).getName();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when no recycled view is given and caches its two views in the
            // tag. Recycled rows reuse the holder, so every field below is reset for each
            // position.
            if(convertView == null){
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.mbasedialog_item_two_layout,parent,false);

                holder.item_icon = (ImageView) convertView.findViewById(R.id.item_icon);
                holder.item_text = (TextView) convertView.findViewById(R.id.item_text);
                convertView.setTag(holder);

            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            TopDialogItemEntity mOnePhoneEntity = adapterList.get(position);

            holder.item_text.setText(mOnePhoneEntity.getName());
            // -1 hides the icon; any other value is used as a drawable resource id.
            if(mOnePhoneEntity.getIcon() == -1){
                holder.item_icon.setVisibility(View.GONE);
            }else {
                holder.item_icon.setImageResource(mOnePhoneEntity.getIcon());
                holder.item_icon.setVisibility(View.VISIBLE);
            }

            // A row colour of -1 falls back to the theme content colour; any other value is a
            // colour resource id that overrides the theme.
            if(mOnePhoneEntity.colorRes == -1){
                if(theme == THEME_DARK){
                    holder.item_text.setTextColor(context.getResources().getColor(R.color.mbasedialog_content_textColor_dark));
                }else{
                    holder.item_text.setTextColor(context.getResources().getColor(R.color.mbasedialog_content_textColor_light));
                }
            }else {
                holder.item_text.setTextColor(context.getResources().getColor(mOnePhoneEntity.colorRes));
            }
            return convertView;
        }
        class ViewHolder {
            ImageView item_icon;
            TextView item_text;
        }
    }
    /**
     * Holds one row's text, icon resource and colour resource; -1 in icon or colorRes means none.
     */
    class TopDialogItemEntity{
        private CharSequence name;
        private int icon;
        private int colorRes;

        public TopDialogItemEntity(CharSequence name, int icon,int colorRes) {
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
}
