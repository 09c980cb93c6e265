/*
 * A FrameLayout that stacks a content view, a loading view, one shared status view and any added
 * extra views, and shows one of them at a time: every show path calls hideAllChildView and then
 * makes its own view VISIBLE. The loading and status views must first be inflated through
 * setLoadingViewProgress and setCustomView, and the content must be set through setContentView;
 * until then the matching show calls do nothing. Public show methods run directly on the main
 * thread and otherwise post themselves to it. The empty, internet and other-error states all reuse
 * the one status view, filling its image, message and button and tagging it with a LAYOUT_TAG
 * constant.
 */
package com.telvatro.viewlibrary.mbaselayout;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvatro.viewlibrary.R;

public class MBaseLayout extends FrameLayout {

    /**
     * Scratch values shared by the AsDefault and AsCustom methods: each of those methods writes
     * them, and showCustom reads them either at once or from a posted Runnable when that Runnable
     * runs.
     */
    private int mbaseImageResId;
    private CharSequence mbaseMsg;
    private CharSequence mbaseBtnText;

    /**
     * showCustom sets one of these as the tag of the status view, so code holding getCustomView()
     * can tell from getTag() which state it is showing.
     */
    public static final String LAYOUT_TAG_EMPTYVIEW = "emptyview";//空视图 layout标签
    public static final String LAYOUT_TAG_INTERNETEXCEPTIONVIEW = "internetexceptionview";//网络视图 layout标签
    public static final String LAYOUT_TAG_OTHEREXCEPTIONVIEW = "otherexceptionview";//其他异常视图 layout标签

    /**
     * Used by setLoadingViewProgress and setCustomView to inflate their layouts with this frame as
     * the parent for layout params.
     */
    private LayoutInflater mInflater = null;//布局加载器

    /**
     * Each of these is null until its setter runs, and the private show methods return early on
     * null, so showing a state before its setter has run does nothing.
     */
    private View mLoadingViewProgress = null;//加载中视图
    private View mCustomView = null;//异常视图
    private View mContentView = null;//内容视图

    private Context mContext;

    public MBaseLayout(Context context) {
        this(context, null);
    }

    public MBaseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MBaseLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Looper.myLooper() is null on a thread with no Looper, which compares unequal here, so such
     * threads also take the post path.
     */
    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void showLoadingViewProgress() {
        if (isMainThread()) {
            showProgress(getResources().getString(R.string.MBaseLayout_load_text));
        } else {
            // View.post queues the Runnable on the main thread, so on this path the view switches
            // later, not before this method returns.
            post(new Runnable() {
                @Override
                public void run() {
                    showProgress(getResources().getString(R.string.MBaseLayout_load_text));
                }
            });
        }
    }

    /**
     * prompt is final so the anonymous Runnable can capture it and use it when it runs.
     */
    public void showLoadingViewProgress(final CharSequence prompt) {
        if (isMainThread()) {
            showProgress(prompt);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showProgress(prompt);
                }
            });
        }
    }

    public void showContentView() {
        if (isMainThread()) {
            showContent();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showContent();
                }
            });
        }
    }

    /**
     * A null or empty prompt hides the text line instead of showing a blank one; for example,
     * showLoadingViewProgress("") shows only the rest of the loading layout. A layout without
     * mbaselayout_load_text is still shown, and only an error is logged.
     */
    private void showProgress(CharSequence prompt) {
        if (mLoadingViewProgress == null) {
            return;
        }
        TextView mTextView = (TextView) mLoadingViewProgress.findViewById(R.id.mbaselayout_load_text);
        if (mTextView != null) {
            if (TextUtils.isEmpty(prompt)) {
                mTextView.setVisibility(GONE);
            } else {
                mTextView.setVisibility(VISIBLE);
                mTextView.setText(prompt);
            }
        } else {
            Log.e(getClass().getName(), "没有找到id=mbaselayout_load_text");
        }
        // hideAllChildView also hides the loading view itself, so it must run before the VISIBLE
        // call below, or it would undo it.
        hideAllChildView();
        mLoadingViewProgress.setVisibility(VISIBLE);
    }

    private void showContent() {
        if (mContentView == null) {
            return;
        }
        hideAllChildView();
        mContentView.setVisibility(VISIBLE);
    }

    /**
     * Starts from the empty-state drawable and strings and replaces each one only with a usable
     * argument: imageResId above 0, or a non-empty msg or btnText. For example, (0, null,
     * "Reload") shows mbaselayout_empty, the MBaseLayout_no_data text and a "Reload" button.
     */
    public void showEmptyViewAsDefault(int imageResId, CharSequence msg, CharSequence btnText) {
        mbaseImageResId = R.drawable.mbaselayout_empty;
        mbaseMsg = getResources().getString(R.string.MBaseLayout_no_data);
        mbaseBtnText = getResources().getString(R.string.MBaseLayout_btn_text);
        if (imageResId > 0) {
            mbaseImageResId = imageResId;
        }
        if (!TextUtils.isEmpty(msg)) {
            mbaseMsg = msg;
        }
        if (!TextUtils.isEmpty(btnText)) {
            mbaseBtnText = btnText;
        }
        // The posted Runnable reads the three fields when it runs, not the values set just above,
        // so it shows whatever they hold at that moment.
        if (isMainThread()) {
            showCustom(mbaseImageResId, mbaseMsg, mbaseBtnText, LAYOUT_TAG_EMPTYVIEW);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showCustom(mbaseImageResId, mbaseMsg, mbaseBtnText, LAYOUT_TAG_EMPTYVIEW);
                }
            });
        }
    }

    /**
     * Passes null for the button so that showCustom hides it; mbaseBtnText is left untouched here.
     */
    public void showEmptyViewNoBtnAsDefault(int imageResId, CharSequence msg) {
        mbaseImageResId = R.drawable.mbaselayout_empty;
        mbaseMsg = getResources().getString(R.string.MBaseLayout_no_data);
        if (imageResId > 0) {
            mbaseImageResId = imageResId;
        }
        if (!TextUtils.isEmpty(msg)) {
            mbaseMsg = msg;
        }
        if (isMainThread()) {
            showCustom(mbaseImageResId, mbaseMsg, null, LAYOUT_TAG_EMPTYVIEW);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showCustom(mbaseImageResId, mbaseMsg, null, LAYOUT_TAG_EMPTYVIEW);
                }
            });
        }
    }

    /**
     * Starts from 0 and null instead of library defaults, so showCustom hides any part that is not
     * given: (0, "Nothing here", null) shows only the message, with no image and no button.
     */
    public void showEmptyViewAsCustom(int imageResId, CharSequence msg, CharSequence btnText) {
        mbaseImageResId = 0;
        mbaseMsg = null;
        mbaseBtnText = null;
        if (imageResId > 0) {
            mbaseImageResId = imageResId;
        }
        if (!TextUtils.isEmpty(msg)) {
            mbaseMsg = msg;
        }
        if (!TextUtils.isEmpty(btnText)) {
            mbaseBtnText = btnText;
        }
        if (isMainThread()) {
            showCustom(mbaseImageResId, mbaseMsg, mbaseBtnText, LAYOUT_TAG_EMPTYVIEW);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showCustom(mbaseImageResId, mbaseMsg, mbaseBtnText, LAYOUT_TAG_EMPTYVIEW);
                }
            });
        }
    }

    /**
     * Same override rules as showEmptyViewAsDefault, with the no-internet drawable and
     * MBaseLayout_Internet_Exception as defaults and the internet tag.
     */
    public void showInternetExceptionViewAsDefault(int imageResId, CharSequence msg, CharSequence btnText) {
        mbaseImageResId = R.drawable.mbaselayout_no_internet;
        mbaseMsg = getResources().getString(R.string.MBaseLayout_Internet_Exception);
        mbaseBtnText = getResources().getString(R.string.MBaseLayout_btn_text);
        if (imageResId > 0) {
            mbaseImageResId = imageResId;
        }
        if (!TextUtils.isEmpty(msg)) {
            mbaseMsg = msg;
        }
        if (!TextUtils.isEmpty(btnText)) {
            mbaseBtnText = btnText;
        }
        if (isMainThread()) {
            showCustom(mbaseImageResId, mbaseMsg, mbaseBtnText, LAYOUT_TAG_INTERNETEXCEPTIONVIEW);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showCustom(mbaseImageResId, mbaseMsg, mbaseBtnText, LAYOUT_TAG_INTERNETEXCEPTIONVIEW);
                }
            });
        }
    }

    /**
     * The button is passed as null and hidden; only the image and message fall back to the
     * no-internet defaults.
     */
    public void showInternetExceptionViewNoBtnAsDefault(int imageResId, CharSequence msg) {
        mbaseImageResId = R.drawable.mbaselayout_no_internet;
        mbaseMsg = getResources().getString(R.string.MBaseLayout_Internet_Exception);
        if (imageResId > 0) {
            mbaseImageResId = imageResId;
        }
        if (!TextUtils.isEmpty(msg)) {
            mbaseMsg = msg;
        }
        if (isMainThread()) {
            showCustom(mbaseImageResId, mbaseMsg, null, LAYOUT_TAG_INTERNETEXCEPTIONVIEW);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showCustom(mbaseImageResId, mbaseMsg, null, LAYOUT_TAG_INTERNETEXCEPTIONVIEW);
                }
            });
        }
    }

    /**
     * No defaults apply: as in showEmptyViewAsCustom, an image of 0 and empty text are hidden, but
     * the status view is tagged as the internet state.
     */
    public void showInternetExceptionViewAsCustom(int imageResId, CharSequence msg, CharSequence btnText) {
        mbaseImageResId = 0;
        mbaseMsg = null;
        mbaseBtnText = null;
        if (imageResId > 0) {
            mbaseImageResId = imageResId;
        }
        if (!TextUtils.isEmpty(msg)) {
            mbaseMsg = msg;
        }
        if (!TextUtils.isEmpty(btnText)) {
            mbaseBtnText = btnText;
        }
        if (isMainThread()) {
            showCustom(mbaseImageResId, mbaseMsg, mbaseBtnText, LAYOUT_TAG_INTERNETEXCEPTIONVIEW);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showCustom(mbaseImageResId, mbaseMsg, mbaseBtnText, LAYOUT_TAG_INTERNETEXCEPTIONVIEW);
                }
            });
        }
    }

    /**
     * Same rules as the other AsDefault methods, defaulting to the other-exception drawable and
     * the MBaseLayout_other_Exception message along with the shared button text.
     */
    public void showOtherExceptionViewAsDefault(int imageResId, CharSequence msg, CharSequence btnText) {
        mbaseImageResId = R.drawable.mbaselayout_other_exception;
        mbaseMsg = getResources().getString(R.string.MBaseLayout_other_Exception);
        mbaseBtnText = getResources().getString(R.string.MBaseLayout_btn_text);
        if (imageResId > 0) {
            mbaseImageResId = imageResId;
        }
        if (!TextUtils.isEmpty(msg)) {
            mbaseMsg = msg;
        }
        if (!TextUtils.isEmpty(btnText)) {
            mbaseBtnText = btnText;
        }
        if (isMainThread()) {
            showCustom(mbaseImageResId, mbaseMsg, mbaseBtnText, LAYOUT_TAG_OTHEREXCEPTIONVIEW);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showCustom(mbaseImageResId, mbaseMsg, mbaseBtnText, LAYOUT_TAG_OTHEREXCEPTIONVIEW);
                }
            });
        }
    }

    /**
     * The button is passed as null and hidden; the image and message default to the
     * other-exception values.
     */
    public void showOtherExceptionViewNoBtnAsDefault(int imageResId, CharSequence msg) {
        mbaseImageResId = R.drawable.mbaselayout_other_exception;
        mbaseMsg = getResources().getString(R.string.MBaseLayout_other_Exception);
        if (imageResId > 0) {
            mbaseImageResId = imageResId;
        }
        if (!TextUtils.isEmpty(msg)) {
            mbaseMsg = msg;
        }
        if (isMainThread()) {
            showCustom(mbaseImageResId, mbaseMsg, null, LAYOUT_TAG_OTHEREXCEPTIONVIEW);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showCustom(mbaseImageResId, mbaseMsg, null, LAYOUT_TAG_OTHEREXCEPTIONVIEW);
                }
            });
        }
    }

    /**
     * No defaults apply; anything not given is hidden, and the view is tagged as the
     * other-exception state.
     */
    public void showOtherExceptionViewAsCustom(int imageResId, CharSequence msg, CharSequence btnText) {
        mbaseImageResId = 0;
        mbaseMsg = null;
        mbaseBtnText = null;
        if (imageResId > 0) {
            mbaseImageResId = imageResId;
        }
        if (!TextUtils.isEmpty(msg)) {
            mbaseMsg = msg;
        }
        if (!TextUtils.isEmpty(btnText)) {
            mbaseBtnText = btnText;
        }
        if (isMainThread()) {
            showCustom(mbaseImageResId, mbaseMsg, mbaseBtnText, LAYOUT_TAG_OTHEREXCEPTIONVIEW);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showCustom(mbaseImageResId, mbaseMsg, mbaseBtnText, LAYOUT_TAG_OTHEREXCEPTIONVIEW);
                }
            });
        }
    }

    /**
     * Unlike the state-specific methods, this passes its arguments straight through, with no
     * defaults and without touching the shared fields; they are captured as finals for the posted
     * Runnable, and tagText becomes the status view's tag.
     */
    public void showCustomView(final int imageResId, final CharSequence msg, final CharSequence btnText, final String tagText) {
        if (isMainThread()) {
            showCustom(imageResId, msg, btnText, tagText);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showCustom(imageResId, msg, btnText, tagText);
                }
            });
        }
    }

    /**
     * Does nothing until setCustomView has run. Image id 0 hides the image, and so does an invalid
     * id, whose exception from setImageResource is caught. A custom view without the image is left
     * as it is.
     */
    private void showCustom(int imageResId, CharSequence msg, CharSequence btnText, String tagText) {
        if (mCustomView == null) {
            return;
        }
        ImageView mImageView = (ImageView) mCustomView.findViewById(R.id.mbaselayout_custom_img);
        TextView mTextView = (TextView) mCustomView.findViewById(R.id.mbaselayout_custom_msg);
        TextView mButton = (TextView) mCustomView.findViewById(R.id.mbaselayout_custom_btn);
        if (mImageView != null) {
            try {
                mImageView.setImageResource(imageResId);
                // setImageResource(0) clears the drawable, and this check then hides the empty
                // ImageView so that it takes no layout space.
                mImageView.setVisibility(imageResId == 0 ? GONE : VISIBLE);
            } catch (Exception e) {
                mImageView.setVisibility(GONE);
            }
        }
        if (mTextView != null) {
            // Same rule as the loading text: a null or empty msg hides the message, and a missing
            // message view only logs an error.
            if (TextUtils.isEmpty(msg)) {
                mTextView.setVisibility(GONE);
            } else {
                mTextView.setVisibility(VISIBLE);
                mTextView.setText(msg);
            }
        } else {
            Log.e(getClass().getName(), "没有找到id=mbaselayout_custom_msg");
        }
        if (mButton != null) {
            // An empty btnText hides the button, which is how the NoBtn variants, by passing null,
            // end up without one.
            if (TextUtils.isEmpty(btnText)) {
                mButton.setVisibility(GONE);
            } else {
                mButton.setVisibility(VISIBLE);
                mButton.setText(btnText);
            }
        } else {
            Log.e(getClass().getName(), "没有找到id=mbaselayout_custom_btn");
        }
        // The parts are filled before the view is shown, so it appears with its new contents; the
        // tag is set on every call, so it names the latest state.
        hideAllChildView();
        mCustomView.setTag(tagText);
        mCustomView.setVisibility(VISIBLE);
    }

    /**
     * Reuses the view's own LayoutParams. A height of 0 would leave the content with no height
     * inside this FrameLayout, so it is changed to MATCH_PARENT. The view must have no other
     * parent when this runs, since addView throws IllegalStateException otherwise.
     */
    public void setContentView(View view) {
        mContentView = view;
        ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();
        if (layoutParams.height == 0) layoutParams.height = LayoutParams.MATCH_PARENT;
        addView(mContentView, layoutParams);
    }

    public void setLoadingViewProgress(int layoutId) {
        // Inflating with attachToRoot false builds layout params from this frame without adding
        // the view, so it is added here and then hidden, leaving the content visible until a show
        // call.
        mLoadingViewProgress = mInflater.inflate(layoutId, this, false);
        addView(mLoadingViewProgress);
        mLoadingViewProgress.setVisibility(GONE);
    }

    /**
     * Same pattern as the loading view. showCustom looks for mbaselayout_custom_img, _msg and _btn
     * in this layout and copes with any of them being absent.
     */
    public void setCustomView(int layoutId) {
        mCustomView = mInflater.inflate(layoutId, this, false);
        addView(mCustomView);
        mCustomView.setVisibility(GONE);
    }

    public View getCustomView() {
        return mCustomView;
    }

    /**
     * Extra views start hidden and appear only through showExtendCustomView; any other show call
     * hides them again through hideAllChildView.
     */
    public void addExtendCustomView(View view) {
        addView(view);
        view.setVisibility(GONE);
    }

    /**
     * Expects a view that is already a child of this frame, such as one added through
     * addExtendCustomView. It runs on the calling thread, with no main-thread check, unlike the
     * other show methods.
     */
    public void showExtendCustomView(View view) {
        hideAllChildView();
        view.setVisibility(VISIBLE);
    }

    /**
     * Hides every child, extra views included, not only the three views this class keeps fields
     * for.
     */
    private void hideAllChildView() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }

}
