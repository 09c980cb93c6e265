/*
 * Exposes the stored login_user_id, re-read from preferences on every access.
 */
package com.telvatro.checkcar.util

import com.telvatro.utillibrary.utils.PreferenceUtils

object UserInfo {

    val userId: String
        get() = PreferenceUtils.getInstance().getString("login_user_id")
}
