/*
 * Builds a compound input control: an EditText inside a framed box, with an optional left icon, a
 * right image and a right text button, all inflated from one layout. The constructor first
 * inflates and wires the child views and input filters in initView, then reads the styled
 * attributes and pushes each value through the same public setters callers use, so the setters
 * need the child views and filters to exist already. The right image acts either as a clear-text
 * button or as a custom icon that turns into a clear button while text is present. The right
 * button's label and callback change with whether the field is empty. The text watcher, the focus
 * listener and the click handlers all read the shared rightImgShow and rightImgIconRes fields, so
 * changing either field changes how the right image behaves.
 */
package com.telvatro.viewlibrary.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvatro.viewlibrary.R;

public class MBaseEditTextView extends RelativeLayout {

    /**
     * Codes for setEditInputModel, also read from the mbase_edit_inputModel attribute (default 0).
     * Any value other than 1 to 4 falls through to plain text input.
     */
    public static final int INPUTMODEL_NORMAL     = 0;

    public static final int INPUTMODEL_PHONE      = 1;

    public static final int INPUTMODEL_PASSWORD   = 2;

    public static final int INPUTMODEL_NUM        = 3;

    public static final int INPUTMODEL_NUB_DECIMAL = 4;

    /**
     * Sizes here are in dp and are turned into pixels by dp2px before use.
     */
    private static final int EDIT_TEXTSIZE_DP      = 14;

    private static final int RIGHTBTN_TEXTSIZE_DP  = 14;

    private static final int MIN_HEIGHT_DP          = 16;

    private static final int DEFAULT_PANDDING       = 8;

    /**
     * Marks an attribute that was not set. It is compared against resource ids, pixel offsets,
     * integers and float text sizes alike.
     */
    private static final int UNDEFINED         = -1;

    /**
     * Kept so that the setters can call dp2px after construction.
     */
    private Context context;

    private TextView rightBtn;

    private RelativeLayout editFram;

    private ImageView leftImg;

    private ImageView rightImg;

    private EditText edit;

    /**
     * Both filters are created in initEditFilter during initView. setMaxLength and setDotLength do
     * nothing while these are null.
     */
    private Lengthfilter lengthfilter;

    private Dotfilter dotfilter;

    /**
     * Default labels. A non-empty attribute replaces them, and initRightBtnText picks one of them
     * depending on whether the field has text.
     */
    private String rightBtnTextNormal = "取消";

    private String rightBtnTextEdit = "搜索";

    private OnEditRightImageClickListener onEditRightImageClickListener;

    private OnEditRightBtnClickListener onEditRightBtnClickListener;

    private OnEditTextViewClickListener onEditTextViewClickListener;

    /**
     * Holds the caller's focus listener. Because setOnFocusChangeListener is overridden, the
     * listener is never attached to this container; the inner EditText's focus handler forwards to
     * it instead, so the view it receives is the EditText.
     */
    private OnFocusChangeListener onFocusChangeListener;

    /**
     * Together with rightImgIconRes, this field is read by the focus handler, the text watcher and
     * the right image click handler. It is updated by setRightImgShow and setRightImgIconRes.
     */
    private boolean rightImgShow = false;

    private int rightImgIconRes = -1;

    public MBaseEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before the attributes are applied, because every setter called below works
     * on the inflated children and on the filters created there.
     */
    public MBaseEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MBaseEditTextView, defStyleAttr, 0);
        boolean frameshow = ta.getBoolean(R.styleable.MBaseEditTextView_mbase_frame_show, false);
        int framebg = ta.getResourceId(R.styleable.MBaseEditTextView_mbase_frame_bg, UNDEFINED);
        boolean rightbtnshow = ta.getBoolean(R.styleable.MBaseEditTextView_mbase_rightBtn_show, false);
        int btnbg = ta.getResourceId(R.styleable.MBaseEditTextView_mbase_rightBtn_bg, UNDEFINED);
        ColorStateList btntext = ta.getColorStateList(R.styleable.MBaseEditTextView_mbase_rightBtn_textColor);
        float btntextSize = ta.getDimension(R.styleable.MBaseEditTextView_mbase_rightBtn_textSize, UNDEFINED);
        String rightnormalText = ta.getString(R.styleable.MBaseEditTextView_mbase_rightBtn_text_normal);
        String righteditText = ta.getString(R.styleable.MBaseEditTextView_mbase_rightBtn_text_edit);

        boolean leftImgShow = ta.getBoolean(R.styleable.MBaseEditTextView_mbase_leftImg_show, false);
        int leftImgRes = ta.getResourceId(R.styleable.MBaseEditTextView_mbase_leftImg_icon, UNDEFINED);
        int leftImgHeight = ta.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_leftImg_height, UNDEFINED);
        int leftImgWidth = ta.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_leftImg_width, UNDEFINED);

        // Unlike the other show flags, the right image defaults to shown.
        boolean rightImgShow = ta.getBoolean(R.styleable.MBaseEditTextView_mbase_rightImg_show, true);
        int rightImgRes = ta.getResourceId(R.styleable.MBaseEditTextView_mbase_rightImg_icon, UNDEFINED);
        int rightImgHeight = ta.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_rightImg_height, UNDEFINED);
        int rightImgWidth = ta.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_rightImg_width, UNDEFINED);

        int gravity = ta.getInt(R.styleable.MBaseEditTextView_mbase_edit_gravity, UNDEFINED);

        int editpaddingLeft = ta.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_edit_paddingLeft, UNDEFINED);
        int editpaddingTop = ta.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_edit_paddingTop, UNDEFINED);
        int editpaddingRight = ta.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_edit_paddingRight, UNDEFINED);
        int editpaddingBottom = ta.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_edit_paddingBottom, UNDEFINED);

        int editframpaddingLeft = ta.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_editfram_paddingLeft, UNDEFINED);
        int editframpaddingTop = ta.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_editfram_paddingTop, UNDEFINED);
        int editframpaddingRight = ta.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_editfram_paddingRight, UNDEFINED);
        int editframpaddingBottom = ta.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_editfram_paddingBottom, UNDEFINED);

        int rightbtnpaddingLeft = ta.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_rightBtn_paddingLeft, UNDEFINED);
        int rightbtnpaddingTop = ta.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_rightBtn_paddingTop, UNDEFINED);
        int rightbtnpaddingRight = ta.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_rightBtn_paddingRight, UNDEFINED);
        int rightbtnpaddingBottom = ta.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_rightBtn_paddingBottom, UNDEFINED);

        // These fields are stored before the setters run so that setRightImgShow sees the
        // configured icon. With no icon it hides the image, and with an icon it shows it.
        this.rightImgShow = rightImgShow;
        this.rightImgIconRes = rightImgRes;

        boolean clickble = ta.getBoolean(R.styleable.MBaseEditTextView_mbase_edit_clickble, false);
        int dotlength = ta.getInteger(R.styleable.MBaseEditTextView_mbase_edit_dotlength, UNDEFINED);
        int maxlength = ta.getInteger(R.styleable.MBaseEditTextView_mbase_edit_maxlength, UNDEFINED);

        ColorStateList edittextcolor = ta.getColorStateList(R.styleable.MBaseEditTextView_mbase_edit_textColor);
        float edittextSize = ta.getDimension(R.styleable.MBaseEditTextView_mbase_edit_textSize, UNDEFINED);
        String hint = ta.getString(R.styleable.MBaseEditTextView_mbase_edit_hint);
        ColorStateList hintcolor = ta.getColorStateList(R.styleable.MBaseEditTextView_mbase_edit_hintColor);

        int inputModel = ta.getInt(R.styleable.MBaseEditTextView_mbase_edit_inputModel, 0);

        ta.recycle();

        // A frame background is applied only when mbase_frame_show is true. It uses the library
        // drawable unless mbase_frame_bg names another one. If show is false, any given background
        // is ignored.
        if(frameshow && framebg == UNDEFINED) editFram.setBackgroundResource(R.drawable.mbaseedittextview_bg_shape);
        else if(frameshow && framebg != UNDEFINED) editFram.setBackgroundResource(framebg);

        if(!TextUtils.isEmpty(rightnormalText))this.rightBtnTextNormal = rightnormalText;
        if(!TextUtils.isEmpty(righteditText))this.rightBtnTextEdit = righteditText;

        // An unset width or height falls back to WRAP_CONTENT. Both icons are centred vertically
        // against their own side of the parent.
        LayoutParams leftImgParams = new LayoutParams(leftImgWidth == UNDEFINED? LayoutParams.WRAP_CONTENT: leftImgWidth, leftImgHeight == UNDEFINED ? LayoutParams.WRAP_CONTENT: leftImgHeight);
        leftImgParams.addRule(ALIGN_PARENT_LEFT, TRUE);
        leftImgParams.addRule(CENTER_VERTICAL, TRUE);
        leftImg.setLayoutParams(leftImgParams);

        LayoutParams rightImgParams = new LayoutParams(rightImgWidth == UNDEFINED? LayoutParams.WRAP_CONTENT: rightImgWidth, rightImgHeight == UNDEFINED ? LayoutParams.WRAP_CONTENT: rightImgHeight);
        rightImgParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
        rightImgParams.addRule(CENTER_VERTICAL, TRUE);
        rightImg.setLayoutParams(rightImgParams);

        // If none of the four edit paddings is set, the edit gets no padding at all. If any one is
        // set, the unset sides become 0. For example, only paddingLeft set to 10px gives padding
        // (10, 0, 0, 0).
        if(editpaddingLeft == UNDEFINED && editpaddingTop == UNDEFINED && editpaddingRight == UNDEFINED && editpaddingBottom == UNDEFINED){
            edit.setPadding(0,0,0,0);
        }else{
            editpaddingLeft = editpaddingLeft == UNDEFINED ? 0: editpaddingLeft;
            editpaddingTop = editpaddingTop == UNDEFINED ? 0: editpaddingTop;
            editpaddingRight = editpaddingRight == UNDEFINED ? 0: editpaddingRight;
            editpaddingBottom = editpaddingBottom == UNDEFINED ? 0: editpaddingBottom;
            edit.setPadding(editpaddingLeft, editpaddingTop, editpaddingRight, editpaddingBottom);
        }

        // The frame and the right button follow the same rule as the edit, except that when all
        // four sides are unset each side gets DEFAULT_PANDDING dp, for example 8dp at density 2.0
        // becomes 16px.
        if(editframpaddingLeft == UNDEFINED && editframpaddingTop == UNDEFINED && editframpaddingRight == UNDEFINED && editframpaddingBottom == UNDEFINED){
            int pading = dp2px(context, DEFAULT_PANDDING);
            editFram.setPadding(pading,pading,pading,pading);
        }else{
            editframpaddingLeft = editframpaddingLeft == UNDEFINED ? 0: editframpaddingLeft;
            editframpaddingTop = editframpaddingTop == UNDEFINED ? 0: editframpaddingTop;
            editframpaddingRight = editframpaddingRight == UNDEFINED ? 0: editframpaddingRight;
            editframpaddingBottom = editframpaddingBottom == UNDEFINED ? 0: editframpaddingBottom;
            editFram.setPadding(editframpaddingLeft, editframpaddingTop, editframpaddingRight, editframpaddingBottom);
        }

        if(rightbtnpaddingLeft == UNDEFINED && rightbtnpaddingTop == UNDEFINED && rightbtnpaddingRight == UNDEFINED && rightbtnpaddingBottom == UNDEFINED){
            int pading = dp2px(context, DEFAULT_PANDDING);
            rightBtn.setPadding(pading,pading,pading,pading);
        }else{
            rightbtnpaddingLeft = rightbtnpaddingLeft == UNDEFINED ? 0: rightbtnpaddingLeft;
            rightbtnpaddingTop = rightbtnpaddingTop == UNDEFINED ? 0: rightbtnpaddingTop;
            rightbtnpaddingRight = rightbtnpaddingRight == UNDEFINED ? 0: rightbtnpaddingRight;
            rightbtnpaddingBottom = rightbtnpaddingBottom == UNDEFINED ? 0: rightbtnpaddingBottom;
            rightBtn.setPadding(rightbtnpaddingLeft, rightbtnpaddingTop, rightbtnpaddingRight, rightbtnpaddingBottom);
        }

        // Each setter treats UNDEFINED, null or an empty string as keeping a default. setMaxLength
        // and setDotLength reach the filters installed by initView.
        setRightBtnShow(rightbtnshow);
        setRightBtnBgRes(btnbg);
        setRightBtnTextColor(btntext);
        setRightBtnTextSize(btntextSize);
        setLeftImgShow(leftImgShow);
        setLeftImgIconRes(leftImgRes);
        setRightImgShow(rightImgShow);
        setRightImgIconRes(rightImgRes);
        setEditClickble(clickble);
        setMaxLength(maxlength);
        setDotLength(dotlength);
        setEditTextColor(edittextcolor);
        setEditTextSize(edittextSize);
        setEditHint(hint);
        setEditHintColor(hintcolor);
        setEditInputModel(inputModel);
        setEditGravity(gravity);

        // Sets the first label. After this, the text watcher keeps the label in step with the
        // text.
        initRightBtnText();
    }

    /**
     * Inflates the layout into this RelativeLayout, looks up the five children, and installs the
     * listeners and filters that the rest of the class relies on.
     */
    private void initView(Context context){
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.mbaseedittextview_layout, this);
        rightBtn = (TextView) findViewById(R.id.mbaseedittextview_rightbtn);
        editFram = (RelativeLayout) findViewById(R.id.mbaseedittextview_editfram);
        leftImg = (ImageView) findViewById(R.id.mbaseedittextview_leftimg);
        rightImg = (ImageView) findViewById(R.id.mbaseedittextview_rightimg);
        edit = (EditText) findViewById(R.id.mbaseedittextview_edit);
        // A 16dp minimum keeps the edit tappable even when its padding is 0.
        edit.setMinHeight(dp2px(context, MIN_HEIGHT_DP));
        // With no listener set, the click is ignored. Otherwise the call goes to the edit-state
        // callback when the field has text and to the normal-state callback when it is empty,
        // matching the label set by initRightBtnText.
        rightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onEditRightBtnClickListener == null)return;
                if(edit.getText().toString().length() > 0)onEditRightBtnClickListener.rightBtnEditClickListener(view);
                else onEditRightBtnClickListener.rightBtnNormalClickListener(view);
            }
        });
        // With no custom icon, the image only clears the text. With a custom icon, it clears the
        // text when some is present (the close drawable is showing then) and calls the image
        // listener only when the field is already empty.
        rightImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rightImgIconRes != -1){
                    if(edit.getText().toString().length() > 0)edit.setText("");
                    else{
                       if(onEditRightImageClickListener != null)onEditRightImageClickListener.rightImageClickListener(view);
                    }
                }else edit.setText("");
            }
        });

        // The caller's listener is called first. Then, as a clear button (no icon), the image
        // shows only while the edit is focused and non-empty; with a custom icon it stays visible;
        // with rightImgShow false it is hidden.
        edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(onFocusChangeListener != null) onFocusChangeListener.onFocusChange(view, hasFocus);
                if(rightImgShow){
                    if(rightImgIconRes == -1){
                        if(hasFocus && edit.getText().toString().length() > 0) rightImg.setVisibility(VISIBLE);
                        else rightImg.setVisibility(GONE);
                    }else rightImg.setVisibility(VISIBLE);
                }else rightImg.setVisibility(GONE);
            }
        });

        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every change, including setText calls made from this class. As a clear
            // button the image tracks whether there is text. With a custom icon, the image swaps
            // to the close drawable while text is present and back to the icon when the field
            // empties. The right button label is refreshed on the same pass.
            @Override
            public void afterTextChanged(Editable editable) {
                if(rightImgShow){
                    if(rightImgIconRes == -1){
                        if(edit.getText().toString().length() > 0) rightImg.setVisibility(VISIBLE);
                        else rightImg.setVisibility(GONE);
                    }else {
                        rightImg.setVisibility(VISIBLE);
                        if(edit.getText().toString().length() > 0){
                            rightImg.setImageResource(R.drawable.mbasedialog_btn_close_selector);
                            rightImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        }else{
                            rightImg.setImageResource(rightImgIconRes);
                            rightImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }
                    }
                } else rightImg.setVisibility(GONE);

                initRightBtnText();
            }
        });

        initEditFilter();

    }

    public void setRightBtnShow(boolean show){
        if(show)rightBtn.setVisibility(VISIBLE);
        else rightBtn.setVisibility(GONE);
    }

    public void setRightBtnBgRes(int res){
        if(res != UNDEFINED)rightBtn.setBackgroundResource(res);
    }

    /**
     * A null color falls back to the library's selector color resource.
     */
    public void setRightBtnTextColor(ColorStateList color){
        if(color != null)rightBtn.setTextColor(color);
        else{
            ColorStateList btncolor = getResources().getColorStateList(R.color.mbaseedittextview_rightbtn_selector);
            if(btncolor != null)rightBtn.setTextColor(btncolor);
        }
    }

    /**
     * The size is in pixels, as returned by getDimension. Unset means 14dp converted with dp2px.
     * It is set on the Paint, not through setTextSize.
     */
    public void setRightBtnTextSize(float textSize){
        if(textSize != UNDEFINED)rightBtn.getPaint().setTextSize(textSize);
        else rightBtn.getPaint().setTextSize(dp2px(context, RIGHTBTN_TEXTSIZE_DP));
    }

    public void setLeftImgShow(boolean show){
        if(show)leftImg.setVisibility(VISIBLE);
        else leftImg.setVisibility(GONE);
    }

    public void setLeftImgIconRes(int res){
        if(res != UNDEFINED)leftImg.setImageResource(res);
    }

    /**
     * Shows the image only when it is enabled and a custom icon is set. A clear-button image stays
     * hidden here and appears later through the text watcher or focus handler.
     */
    public void setRightImgShow(boolean show){
        rightImgShow = show;
        if(show && rightImgIconRes != UNDEFINED)rightImg.setVisibility(VISIBLE);
        else rightImg.setVisibility(GONE);
    }

    /**
     * UNDEFINED turns the image back into a clear button with the close drawable. Callers changing
     * both values should set the icon before calling setRightImgShow, because that method reads
     * rightImgIconRes.
     */
    public void setRightImgIconRes(int res){
        rightImgIconRes = res;
        if(res == UNDEFINED){
            rightImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            rightImg.setImageResource(R.drawable.mbasedialog_btn_close_selector);
        }else{
            rightImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            rightImg.setImageResource(res);
        }
    }

    /**
     * When true, the edit can no longer take focus or a keyboard, and taps go to the click
     * listener instead. Passing false leaves focusability and any earlier click listener as they
     * are.
     */
    public void setEditClickble(boolean clickble){
        if(clickble){
            edit.setFocusable(false);
            edit.setFocusableInTouchMode(false);
            edit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onEditTextViewClickListener != null) onEditTextViewClickListener.editTextViewClickListener(view);
                }
            });
        }
    }

    /**
     * A null color falls back to the library's dark text color resource.
     */
    public void setEditTextColor(ColorStateList color){
        if(color != null)edit.setTextColor(color);
        else edit.setTextColor(getResources().getColor(R.color.app_color_ff333333));
    }

    public void setEditTextSize(float textSize){
        if(textSize != UNDEFINED)edit.getPaint().setTextSize(textSize);
        else edit.getPaint().setTextSize(dp2px(context, EDIT_TEXTSIZE_DP));
    }

    public void setEditHint(String text){
        if(!TextUtils.isEmpty(text))edit.setHint(text);
    }

    public void setEditHintColor(ColorStateList color){
        if(color != null)edit.setHintTextColor(color);
    }

    /**
     * Password mode changes only the transformation method, not the input type. showPassWord
     * switches that method later.
     */
    public void setEditInputModel(int model){
        switch(model){
            case INPUTMODEL_PASSWORD:
                edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case INPUTMODEL_PHONE:
                edit.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case INPUTMODEL_NUM:
                edit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case INPUTMODEL_NUB_DECIMAL:
                edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            default:
                edit.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    private void setEditGravity(int gravity){
        if(edit != null && gravity != UNDEFINED)edit.setGravity(gravity);
    }

    /**
     * Shared by the constructor and the text watcher, so the label always reflects whether the
     * field currently has text.
     */
    private void initRightBtnText(){
        if(edit.getText().toString().length() > 0)rightBtn.setText(rightBtnTextEdit);
        else rightBtn.setText(rightBtnTextNormal);
    }

    /**
     * Switching the transformation method re-renders the text. Moving the selection to the end
     * keeps the cursor after the last character.
     */
    public void showPassWord(boolean show){
        if(show)edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        else edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edit.setSelection(edit.getText().toString().length());
    }

    public String getMBaseEditText(){
        return edit != null ? edit.getText().toString(): null;
    }

    /**
     * setText fires the text watcher, so the right image and button label update before the cursor
     * is moved to the end.
     */
    public void setMBaseEditText(CharSequence text){
        if(edit != null){
           edit.setText(text);
           edit.setSelection(edit.getText().toString().length());
       }
    }

    @Override
    public OnFocusChangeListener getOnFocusChangeListener() {
        return onFocusChangeListener;
    }

    /**
     * Stores the listener for the inner edit's focus handler instead of registering it on this
     * container.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    /**
     * Watchers added here are attached after the internal one, so they run after the right image
     * and label have been updated.
     */
    public void addTextChangedListener(TextWatcher watcher){
        if(edit == null)return;
        edit.addTextChangedListener(watcher);
    }

    public OnEditRightImageClickListener getOnEditRightImageClickListener() {
        return onEditRightImageClickListener;
    }

    public void setOnEditRightImageClickListener(OnEditRightImageClickListener onEditRightImageClickListener) {
        this.onEditRightImageClickListener = onEditRightImageClickListener;
    }

    public OnEditRightBtnClickListener getOnEditRightBtnClickListener() {
        return onEditRightBtnClickListener;
    }

    public void setOnEditRightBtnClickListener(OnEditRightBtnClickListener onEditRightBtnClickListener) {
        this.onEditRightBtnClickListener = onEditRightBtnClickListener;
    }

    public OnEditTextViewClickListener getOnEditTextViewClickListener() {
        return onEditTextViewClickListener;
    }

    public void setOnEditTextViewClickListener(OnEditTextViewClickListener onEditTextViewClickListener) {
        this.onEditTextViewClickListener = onEditTextViewClickListener;
    }

    public interface OnEditRightImageClickListener{
        void rightImageClickListener(View view);
    }

    /**
     * Which method is called depends on whether the field is empty when the right button is
     * tapped.
     */
    public interface OnEditRightBtnClickListener{
        void rightBtnNormalClickListener(View view);
        void rightBtnEditClickListener(View view);
    }

    public interface OnEditTextViewClickListener{
        void editTextViewClickListener(View view);
    }

    /**
     * Has an effect only after initEditFilter has created the filter. UNDEFINED leaves the current
     * limit unchanged rather than clearing it.
     */
    public void setMaxLength(int maxLength){
        if(lengthfilter != null && maxLength != UNDEFINED)lengthfilter.setMaxLength(maxLength);
    }

    public void setDotLength(int dotLength){
        if(dotfilter != null && dotLength != UNDEFINED)dotfilter.setDotLength(dotLength);
    }

    /**
     * Filters run in array order, so the decimal-place limit is applied first and the total length
     * cap is applied to its result.
     */
    private void initEditFilter(){
        dotfilter = new Dotfilter();
        lengthfilter = new Lengthfilter();
        edit.setFilters(new InputFilter[]{dotfilter, lengthfilter});
    }

    /**
     * Caps the total character count. UNDEFINED means no cap.
     */
    class Lengthfilter implements InputFilter{

        private int maxLength = UNDEFINED;

        public int getMaxLength() {
            return maxLength;
        }

        public void setMaxLength(int maxLength) {
            this.maxLength = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An empty source is a deletion. Returning null accepts it unchanged.
            if("".equals(source.toString()))return null;
            if(maxLength != UNDEFINED){
                // Room left is the cap minus the current length. For example, a cap of 5 and
                // current text "abc" leaves 2; inserting "wxyz" (start 0, end 4) is cut to "wx",
                // and when no room is left "" rejects the insertion.
                int sourcelength = maxLength - dest.toString().length();
                if(sourcelength > 0){
                    if(end > sourcelength)return source.subSequence(start, sourcelength);
                    else return source;
                } else return "";
            } else return source;
        }
    }

    /**
     * Limits how many characters may follow the first '.' in the field. UNDEFINED means no limit.
     */
    class Dotfilter implements InputFilter{
        private int dotLength = UNDEFINED;

        public int getDotLength() {
            return dotLength;
        }

        public void setDotLength(int dotLength) {
            this.dotLength = dotLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // As in Lengthfilter, deletions pass through untouched.
            if("".equals(source.toString()))return null;
            if(dotLength != UNDEFINED){
                int desindex = dest.toString().indexOf(".");
                // With no dot in the field yet, only an inserted dot can start a fractional part,
                // so a source without a dot is accepted as is.
                if(desindex < 0){
                    int sourceindex = source.toString().indexOf(".");
                    if(sourceindex < 0)return source;
                    // Counts the characters after the dot in the source and cuts the source to at
                    // most dotLength of them. For example, with dotLength 2, "3.14159" has its dot
                    // at index 1 and 5 characters after it, so it becomes subSequence(0, 4), which
                    // is "3.14".
                    int sourcelength = source.toString().length()-sourceindex-1;
                    if(sourcelength < dotLength) return source;
                    else return source.subSequence(0, sourceindex+dotLength+1);
                }else{
                    // Edits at or before the existing dot change only the integer part and are
                    // allowed.
                    if(dend <= desindex) return source;
                    // The remaining decimal room is dotLength minus the digits already after the
                    // dot. For example, with dotLength 2 and field "3.1", the room is 1, so typing
                    // "5" is kept; in "3.15" the room is 0, so "" rejects a further digit.
                    int destlength = dest.length() - desindex - 1;
                    int offset = dotLength - destlength;
                    if(offset > 0){
                        if(source.length() < offset) return source;
                        else return source.subSequence(0, offset);
                    }else  return "";
                }
            } else return source;
        }
    }

    /**
     * Converts using the display density and truncates toward zero. For example, 14dp is 42px at
     * density 3.0 and 21px at density 1.5.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
