/*
 * Keeps a per-screen Bundle, mbaseSaveDataBundle, that survives recreation. It is filled from the
 * intent extras on first launch or a new intent, and from the saved state after recreation. If
 * neither source gives a bundle, a new empty Bundle is used, so the field is non-null once
 * initMBaseBundle has run. onCreate runs the restore hook (only when there is saved state), then
 * onMBaseCreate, then the bundle setup, which ends in onMBaseBundleCreate.
 */
package com.telvatro.baselibrary.activity;

import android.content.Intent;
import android.os.Bundle;

public class ConsumerActivity extends MBaseActivity {
    /**
     * onSaveInstanceState writes the data bundle under this key, and initMBaseBundle reads it back
     * after recreation.
     */
    private static final String KEY_MBASESAVEDATABUNDLE = "key_mbasesavedatabundle";

    /**
     * 子类使用此Bundle储存数据即可，不得操作super.mBaseSaveDataBundle等于的值。<br/>
     * 若是没有Intent则<b>永远会有一个空Bundle</b>，防止空指针。<br/>
     * 注意：所有值，必须是具有Parcelable特性<br/>
     */
    protected Bundle mbaseSaveDataBundle = null;

    @Deprecated
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            onMBaseRestoreInstanceState(savedInstanceState);
        }
        // onMBaseCreate runs before initMBaseBundle, so mbaseSaveDataBundle is still null inside
        // it on every creation. Code that needs the bundle belongs in onMBaseBundleCreate.
        onMBaseCreate(savedInstanceState);
        initMBaseBundle(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //设置自己的时候，必须做此工作。
        setIntent(intent);
        // Passing null forces the intent path. The bundle is replaced by the new extras, or by an
        // empty Bundle, and onMBaseBundleCreate fires again.
        initMBaseBundle(null);
    }

    /**
     * Either source can give null: an intent with no extras, or saved state without the key. Both
     * cases fall through to a new empty Bundle. For example, after a rotation the saved state
     * holds the bundle under KEY_MBASESAVEDATABUNDLE, and the intent is ignored.
     */
    private void initMBaseBundle(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                mbaseSaveDataBundle = intent.getExtras();
            }
        } else {
            mbaseSaveDataBundle = savedInstanceState.getBundle(KEY_MBASESAVEDATABUNDLE);
        }
        if (mbaseSaveDataBundle == null) {
            mbaseSaveDataBundle = new Bundle();
        }

        // The hook always gets a non-null Bundle. It is the same object stored in the field.
        onMBaseBundleCreate(mbaseSaveDataBundle);
    }

    /**
     * 恢复保存状态时的回调<br/>
     * 请优先使用{@link #mbaseSaveDataBundle}对象保存数据
     */
    public void onMBaseRestoreInstanceState(Bundle savedInstanceState) {

    }

    /**
     * 子类使用{@link #mbaseSaveDataBundle}存储值，即可自动保存，不需子类操作<br/>
     * 传递到子类接口{@link #onMBaseBundleCreate(Bundle)}使用
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The current field is stored so that the next initMBaseBundle finds it under the key when
        // the activity is recreated.
        outState.putBundle(KEY_MBASESAVEDATABUNDLE, mbaseSaveDataBundle);
        super.onSaveInstanceState(outState);
    }

    /**
     * 当前界面创建<br/>
     * 由于{@link #mbaseSaveDataBundle}永远不为空<br/>
     * 所以推荐使用{@link #onMBaseBundleCreate(Bundle)}<br/>
     * 取而代之的是这个方法。
     *
     * @param savedInstanceState
     */
    protected void onMBaseCreate(Bundle savedInstanceState) {

    }

    /**
     * 当前界面Bundle创建<br/>
     * 由于{@link #mbaseSaveDataBundle}永远不为空<br/>
     * 所以此方法也永远也不会为空
     *
     * @param savedInstanceState
     */
    protected void onMBaseBundleCreate(Bundle savedInstanceState) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
