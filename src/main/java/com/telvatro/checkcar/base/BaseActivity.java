/*
 * Base activity that keeps the app in light mode and gives each activity one reusable wait dialog.
 * Show and hide check isShowing first, so repeated calls neither stack nor fail.
 */
package com.telvatro.checkcar.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import com.telvatro.viewlibrary.dialog.MBaseWaitDialog;

public class BaseActivity extends FragmentActivity {
   private MBaseWaitDialog dialog=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so this activity is created in light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        dialog=new MBaseWaitDialog(this);
    }
    public void showWaitDialog(){
        showWaitDialog(null);
    }

    public void showWaitDialog(String msg){
        if(dialog!=null&&!dialog.isShowing()) {
            dialog.show(msg);
        }
    }

    public void hideWaitDialog(){
        if(dialog!=null&&dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
