/*
 * Treats the user as logged in whenever a non-empty login_user_id is stored in preferences.
 */
package com.telvatro.checkcar.util

import android.text.TextUtils

import com.telvatro.utillibrary.utils.PreferenceUtils

object LoginUtils {
    @JvmStatic
    fun isLogin(): Boolean {
        return !TextUtils.isEmpty(PreferenceUtils.getInstance().getString("login_user_id"))
    }
}
