/*
 * Builds a themed, centred message dialog with an optional title, a scrollable message and up to
 * two text buttons. The constructors store the texts and theme, then init() inflates the layout,
 * looks up its views and applies dark or light colours once. Texts set later are only kept in
 * fields. show() fills in or hides each part depending on whether its text is empty, caps the
 * message height, and hands the stored cancel flag to the base Dialog. A button click dismisses
 * the dialog and then passes the clicked view and the dialog to the registered listener.
 */
package com.telvatro.viewlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvatro.viewlibrary.R;

/**
 * 自定义一般dialog
 */
public class MBaseSimpleDialog extends Dialog implements View.OnClickListener {

    /**
     * Theme codes are read once in init(); any value other than THEME_DARK gets the light styling.
     */
    public static final int THEME_DARK = 0;
    public static final int THEME_LIGHT = 1;
    private int theme = THEME_LIGHT;//默认亮色主题

    /**
     * show() applies this one flag to both outside-touch cancelling and back-key cancelling.
     */
    private boolean canceledOnTouchOutside = true;  //触碰外部及返回键是否可取消
    /**
     * Fraction of the screen height used as the message's maximum height; 0.5 on a 1920 px tall
     * screen gives a 960 px cap.
     */
    private float scaleHeight = (float) 0.5;//MessageTv 最大显示高度

    private View dialogView ;
    private TextView titleTv;
    private TextView messageTv;
    private TextView leftBtn;
    private TextView rightBtn;
    private View btn_top_line;
    private TextView btn_center_line;
    private View title_line;

    private Context context;

    private OnMBaseSimpleDialogClickListener onMBaseSimpleDialogClickListener;

    /**
     * These texts reach the views only in show(), where an empty or null text hides its view.
     */
    private CharSequence title;
    private CharSequence message;
    private CharSequence leftBtnText;
    private CharSequence rightBtnText;

    public MBaseSimpleDialog(Context context) {
        this(context,THEME_LIGHT);
    }

    /**
     * 根据主题创建对象
     * @param context
     * @param theme
     */
    public MBaseSimpleDialog(Context context, int theme) {
        // Passing null for every text leaves them all empty, so show() hides the title, message
        // and both buttons until setters fill them in.
        this(context,null,null,null,null,theme);
    }

    /**
     * 默认根据主题是亮色  双按钮
     * @param context
     * @param title
     * @param message
     * @param leftBtnText
     * @param rightBtnText
     */
    public MBaseSimpleDialog(Context context, CharSequence title, CharSequence message, CharSequence leftBtnText, CharSequence rightBtnText) {
        this(context,title,message,leftBtnText,rightBtnText,THEME_LIGHT);
    }

    /**
     * 自定义
     * @param context
     * @param title 标题
     * @param message 文本
     * @param leftBtnText 只传left，只显示左按钮
     * @param rightBtnText 只传right，只显示右按钮
     * @param theme 主题 暗色-THEME_DARK  白色-THEME_LIGHT
     */
    public MBaseSimpleDialog(Context context, CharSequence title, CharSequence message, CharSequence leftBtnText, CharSequence rightBtnText,int theme) {
        // All constructors end here; the fields must be set before init(), since init() reads
        // theme to choose colours.
        super(context, R.style.mbasewaitdialog_style);
        this.context = context;
        this.title = title;
        this.message = message;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
        this.theme = theme;

        init();
    }

    private void init() {
        // Inflated without a parent; the layout params are supplied later when show() calls
        // setContentView.
        dialogView = LayoutInflater.from(context).inflate(R.layout.mbasesimpledialog_layout,null);

        titleTv = (TextView) dialogView.findViewById(R.id.title);

        messageTv = (TextView) dialogView.findViewById(R.id.message);
        // Lets the message scroll inside the maximum height that getViewHeight() sets at show
        // time.
        messageTv.setMovementMethod(new ScrollingMovementMethod()); //文字超出的时候 可以滚动查看


        leftBtn = (TextView) dialogView.findViewById(R.id.leftBtn);

        rightBtn = (TextView) dialogView.findViewById(R.id.rightBtn);

        title_line = dialogView.findViewById(R.id.title_line);
        btn_center_line = (TextView) dialogView.findViewById(R.id.btn_center_line);
        btn_top_line = dialogView.findViewById(R.id.btn_top_line);

        // Default message alignment, which setMessageGravity can replace.
        messageTv.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        // Only THEME_DARK picks the dark resources; every other value gets the light set,
        // including its fixed grey message colour. The colour setters below can override single
        // colours afterwards.
        if(theme == THEME_DARK){
            dialogView.setBackgroundResource(R.drawable.mbasecenterdialog_bg_dark_shape);
            setMBaseTitleLineColor(R.color.mbasedialog_bg_titleline_dark);
            titleTv.setTextColor(context.getResources().getColor(R.color.mbasedialog_title_textColor_dark));
            messageTv.setTextColor(context.getResources().getColor(R.color.mbasedialog_content_textColor_dark));

            btn_center_line.setBackgroundResource(R.color.mbasedialog_bg_line_dark);
            btn_top_line.setBackgroundResource(R.color.mbasedialog_bg_line_dark);
        }else{
            dialogView.setBackgroundResource(R.drawable.mbasecenterdialog_bg_light_shape);
            setMBaseTitleLineColor(R.color.mbasedialog_bg_line_light);
            titleTv.setTextColor(context.getResources().getColor(R.color.mbasedialog_title_textColor_light));
            messageTv.setTextColor(Color.parseColor("#666666"));

            btn_center_line.setBackgroundResource(R.color.mbasedialog_bg_line_light);
            btn_top_line.setBackgroundResource(R.color.mbasedialog_bg_line_light);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so the listener receives an already dismissed dialog and may call
        // show() again to reopen it; without a listener a click only closes the dialog.
        dismiss();
        if(v.getId() == R.id.leftBtn){
            if(onMBaseSimpleDialogClickListener!=null){
                onMBaseSimpleDialogClickListener.mbaseSimpleDialogLeftBtnClick(v,this);
            }
        }else if(v.getId() == R.id.rightBtn){
            if(onMBaseSimpleDialogClickListener!=null){
                onMBaseSimpleDialogClickListener.mbaseSimpleDialogRightBtnClick(v,this);
            }
        }
    }

    public OnMBaseSimpleDialogClickListener getOnMBaseSimpleDialogClickListener() {
        return onMBaseSimpleDialogClickListener;
    }

    public void setOnMBaseSimpleDialogClickListener(OnMBaseSimpleDialogClickListener onMBaseSimpleDialogClickListener) {
        this.onMBaseSimpleDialogClickListener = onMBaseSimpleDialogClickListener;
    }

    public CharSequence getTitle() {
        return title;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only stored, not passed to the base Dialog; it reaches titleTv on the next show().
        this.title = title;
    }

    /**
     * Takes a colour resource id, which is resolved through getColor, not a raw colour value.
     */
    public void setTitleTextColor(int color){
        titleTv.setTextColor(context.getResources().getColor(color));
    }

    public CharSequence getMessage() {
        return message;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setMessageTextColor(int color){
        messageTv.setTextColor(context.getResources().getColor(color));
    }

    public CharSequence getLeftBtnText() {
        return leftBtnText;
    }

    public void setLeftBtnText(CharSequence leftBtnText) {
        this.leftBtnText = leftBtnText;
    }

    public void setLeftBtnTextColor(int color){
        leftBtn.setTextColor(context.getResources().getColor(color));
    }

    public CharSequence getRightBtnText() {
        return rightBtnText;
    }

    public void setRightBtnText(CharSequence rightBtnText) {
        this.rightBtnText = rightBtnText;
    }

    /**
     * 设置右按钮文字颜色
     * @param color
     */
    public void setRightBtnTextColor(int color){
        rightBtn.setTextColor(context.getResources().getColor(color));
    }

    /**
     * 标题位置
     * @param gravity
     */
    public void setTitleGravity(int gravity){
        if(titleTv == null){
            return;
        }
        titleTv.setGravity(gravity);
    }

    public void setMessageGravity(int gravity){
        if(messageTv == null){
            return;
        }
        messageTv.setGravity(gravity);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        // Overrides the base method to only store the flag; show() applies it to both
        // cancel-on-outside-touch and cancelable, so the back key follows the same setting.
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /**
     * Expects a resource id for setBackgroundResource, as init() passes colour resources.
     */
    public void setMBaseTitleLineColor(int colorRes){
        title_line.setBackgroundResource(colorRes);
    }

    /**
     * 打开Content文字的自动链接  链接颜色默认red  链接不可点击
     * @param isAuto 未使用
     */

    public void setMessageTvAutoLink(boolean isAuto) {
        // Turns on detection of web addresses, emails, phone numbers and map addresses in the
        // message, makes the links non-clickable and colours them from the app_color_red resource.
        // The mask applies to text set afterwards, which show() does.
        messageTv.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS | Linkify.MAP_ADDRESSES);
        setMessageTvLinksClickable(false);

        setMessageTvTextColorLink(context.getResources().getColor(R.color.app_color_red));
    }

    public void setMessageTvLinksClickable(boolean isAuto) {
        messageTv.setLinksClickable(isAuto);
    }

    public void setMessageTvTextColorLink(ColorStateList colorStateList) {
        messageTv.setLinkTextColor(colorStateList);
    }
    /**
     * Takes a colour value directly, unlike the resource-id colour setters above.
     */
    public void setMessageTvTextColorLink(int colorValue) {
        messageTv.setLinkTextColor(colorValue);
    }

    @Override
    public void show() {
        // Each part is reset on every call, so texts changed between shows are updated; an empty
        // title also hides its separator line.
        if(TextUtils.isEmpty(title)){
            titleTv.setVisibility(View.GONE);
            title_line.setVisibility(View.GONE);
        }else{
            titleTv.setVisibility(View.VISIBLE);
            title_line.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }

        if(TextUtils.isEmpty(message)){
            messageTv.setVisibility(View.GONE);
        }else{
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(message);
        }

        // The center line shows only when both buttons have text.
        btn_center_line.setVisibility(View.VISIBLE);
        // The center line is made visible just above and hidden here if either button is empty.
        // With left "Cancel" and right null, the left button shows, the right button and center
        // line are hidden, and the top line stays.
        if(TextUtils.isEmpty(leftBtnText)){
            leftBtn.setVisibility(View.GONE);
            btn_center_line.setVisibility(View.GONE);
        }else{
            leftBtn.setVisibility(View.VISIBLE);
            leftBtn.setText(leftBtnText);
        }

        if(TextUtils.isEmpty(rightBtnText)){
            rightBtn.setVisibility(View.GONE);
            btn_center_line.setVisibility(View.GONE);
        }else{
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setText(rightBtnText);
        }

        // The line above the buttons shows when at least one button has text.
        if(TextUtils.isEmpty(rightBtnText)&&TextUtils.isEmpty(leftBtnText)){
            btn_top_line.setVisibility(View.GONE);
        }else{
            btn_top_line.setVisibility(View.VISIBLE);
        }

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.app_transparency_icon);
        // Full width with wrap-content height; getViewHeight() also caps the message height as a
        // side effect.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,getViewHeight());
        setContentView(dialogView,layoutParams);

        // Calls super because this class's override only stores the flag.
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        super.setCancelable(canceledOnTouchOutside);//设置点击返回是否取消   默认可以

        super.show();
    }
    /**
     * Caps the message at scaleHeight of the screen height, e.g. 0.5 of 2000 px gives 1000 px. It
     * always returns WRAP_CONTENT, so the dialog itself fits its content.
     */
    private int getViewHeight(){
        float maxHeight = getScreenHeight(context) * scaleHeight;
        messageTv.setMaxHeight((int)maxHeight);//设置最大高度
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Reads the default display's height in pixels from the window manager.
     */
    private int getScreenHeight(Context context) {
        WindowManager manage = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manage.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Both callbacks receive the clicked button and this dialog, which has already been dismissed.
     */
    public interface OnMBaseSimpleDialogClickListener{
        public void mbaseSimpleDialogLeftBtnClick(View view, Dialog dialog);
        public void mbaseSimpleDialogRightBtnClick(View view,Dialog dialog);
    }
}
