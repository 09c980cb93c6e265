package com.telvatro.checkcar.main;

/**
 * Taps on the title bar's back and search buttons (FragmentTittle).
 */
public interface ClickListener {
    /**
     * Called only while a listener is set. Otherwise the title bar ignores taps.
     */
    void onBackClick();

    void onSearchClick();
}
