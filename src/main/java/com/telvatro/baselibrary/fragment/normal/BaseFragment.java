/*
 * Offers the same event-bus and permission hooks as BaseExtendFragment, but built on
 * MotherFragment and the plain LazyFragment lifecycle. Registration follows the parent create
 * hook, and unregistration comes before the parent destroy hook.
 */
package com.telvatro.baselibrary.fragment.normal;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

/*
*预留事件分发与权限回调的BaseFragment
 */
public class BaseFragment extends MotherFragment {

    @Override
    protected void onMBaseCreateView(Bundle savedInstanceState) {
        super.onMBaseCreateView(savedInstanceState);
        if (doRegisterEventBus()) {
            registerEventBus();
        }
    }

    @Override
    protected void onMBaseDestroyView() {
        // Asks doRegisterEventBus again, so its answer must not change between create and destroy
        // or the two calls will not match.
        if (doRegisterEventBus()) {
            unRegisterEventBus();
        }
        super.onMBaseDestroyView();
    }

    /**
     * 是否注册事件分发
     * 默认不注册
     */
    protected boolean doRegisterEventBus() {
        return false;
    }

    /**
     * 事件分发，当前仅查询是否注册
     */
    protected void postEventBus(Object event) {
        doRegisterEventBus();
    }

    /**
     * 事件分发，当前为空实现
     */
    protected void postpostEventBus(final Object event, final String tag) {
    }

    /**
     * 注册分发，当前为空实现
     */
    private void registerEventBus() {
    }


    /**
     * 注销分发，当前为空实现
     */
    private void unRegisterEventBus() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 请求权限成功
     */
    protected void requestPermissionSucceed(List<String> grantPermissions) {

    }

    /**
     * 请求权限失败
     */
    protected void requestPermissionFailed(List<String> deniedPermissions) {

    }
}
