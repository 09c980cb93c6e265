/*
 * Gives a fragment a wait dialog that is built in onCreate and shown or hidden through the helpers
 * below. Each helper is guarded, so calls before onCreate or after detach do nothing.
 */
package com.telvatro.baselibrary.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvatro.viewlibrary.dialog.MBaseWaitDialog;

public class BaseFragment extends Fragment {

    private MBaseWaitDialog dialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new MBaseWaitDialog(getActivity());
    }

    public void showWaitDialog() {
        this.showWaitDialog(null);
    }

    public void showWaitDialog(String message) {
        // The isShowing check turns a second show into a no-op while the dialog is visible, so
        // only one dialog is ever on screen.
        if (!isDetached() && dialog != null && !dialog.isShowing()) {
            dialog.show(message);
        }
    }

    public void hideWaitDialog() {
        if (!isDetached() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
