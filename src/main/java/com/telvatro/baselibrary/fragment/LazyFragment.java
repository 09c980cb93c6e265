package com.telvatro.baselibrary.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Base of fragment/normal/MotherFragment. The fragment's view is a FrameLayout into which the
 * subclass puts its content with setContentView, from onCreateViewLazy. Content must show at once,
 * so onCreateViewLazy runs when the view is created, and the lifecycle callbacks are passed on to
 * the Lazy hooks while that view exists.
 */
public class LazyFragment extends SuperFragment {

    private FrameLayout layout;
    /** onCreateViewLazy has run for the current view. */
    private boolean isInit = false;

    /**
     * Final, so subclasses build their content in onCreateViewLazy. Overriding this would bypass
     * the frame and the isInit flag.
     */
    @Deprecated
    @Override
    protected final void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // A new frame is made for every view and dropped in onDestroyView. It uses the inflater
        // held by SuperFragment.
        layout = new FrameLayout(inflater.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Calls super, because this class's setContentView would now try to add the frame into
        // itself.
        super.setContentView(layout);
        // Set before onCreateViewLazy so the Lazy lifecycle hooks are live for this view.
        isInit = true;
        onCreateViewLazy(savedInstanceState);
    }

    /**
     * Inflates the layout into the fragment's container, replacing earlier content.
     */
    @Override
    public void setContentView(int layoutResID) {
        // Before onCreateView or after onDestroyView there is no frame, so SuperFragment's own
        // handling applies.
        if (layout == null) {
            super.setContentView(layoutResID);
            return;
        }
        layout.removeAllViews();
        inflater.inflate(layoutResID, layout, true);
    }

    @Override
    public void setContentView(View view) {
        if (layout == null) {
            super.setContentView(view);
            return;
        }
        layout.removeAllViews();
        // A view without layout params fills the frame. Params the view already has are kept.
        if (view.getLayoutParams() == null) {
            layout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            layout.addView(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isInit) {
            onFragmentStartLazy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit) {
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit) {
            onPauseLazy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isInit) {
            onFragmentStopLazy();
        }
    }

    @Override
    public void onDestroyView() {
        // The hook runs while the content views still exist.
        if (isInit) {
            // Cleared first, so no Lazy hook runs for a destroyed view and this one runs at most
            // once per view.
            isInit = false;
            onDestroyViewLazy();
        }
        // From here setContentView falls back to super until the next onCreateView.
        layout = null;
        super.onDestroyView();
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onFragmentStartLazy() {
    }

    protected void onFragmentStopLazy() {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onDestroyViewLazy() {
    }
}
