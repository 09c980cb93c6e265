/*
 * Holds one integer request code; a result callback compares the code it receives with this value
 * to know which request it answers.
 */
package com.telvatro.baselibrary.config;

public final class PermissionRequestCode {

    /**
     * 设置权限 CODE
     */
    public static final int PERMISSION_REQUEST_CODE_SETTING = 201796;
}
