/*
 * Forwards the lazy callbacks of LazyFragment to overridable onMBase hooks, mirroring
 * MotherExtendFragment. The callbacks are final and call super first, so subclasses hook in after
 * the parent's lazy logic and cannot bypass it.
 */
package com.telvatro.baselibrary.fragment.normal;

import android.os.Bundle;

import com.telvatro.baselibrary.fragment.LazyFragment;

/*
将懒加载回调转发给可重写的onMBase*方法
 */
public class MotherFragment extends LazyFragment {


    @Deprecated
    @Override
    protected final void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        onMBaseCreateView(savedInstanceState);
    }

    /**
     * Does nothing by default; overrides should call super.
     */
    protected void onMBaseCreateView(Bundle savedInstanceState) {

    }

    @Deprecated
    @Override
    protected final void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        onMBaseFragmentStart();
    }

    protected void onMBaseFragmentStart() {

    }

    @Deprecated
    @Override
    protected final void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        onMBaseFragmentStop();
    }

    protected void onMBaseFragmentStop() {

    }

    @Deprecated
    @Override
    protected final void onResumeLazy() {
       super.onResumeLazy();
       onMBaseResume();
    }

    protected void onMBaseResume() {

    }

    @Deprecated
    @Override
    protected final void onPauseLazy() {
       super.onPauseLazy();
       onMBasePause();
    }

    protected void onMBasePause() {

    }

    @Deprecated
    @Override
    protected final void onDestroyViewLazy() {
       // On teardown the parent also runs before the hook, so onMBaseDestroyView overrides see the
       // parent's destroy logic already done.
       super.onDestroyViewLazy();
       onMBaseDestroyView();
    }

    protected void onMBaseDestroyView() {

    }

}
