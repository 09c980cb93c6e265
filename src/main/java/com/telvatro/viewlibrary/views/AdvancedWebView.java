package com.telvatro.viewlibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView the app's web pages are inflated with (R.id.web_view); callers use only the plain
 * WebView API.
 */
public class AdvancedWebView extends WebView {

    /**
     * The constructors mirror WebView's, so the view can be created in code or from XML, with or
     * without a default style.
     */
    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
