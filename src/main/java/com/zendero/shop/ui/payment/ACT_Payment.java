/*
 * Declares a bare activity on the shared swipe-back base in which every hook returns a default or
 * does nothing: no layout id, no transition, no loading view, and no handling of extras, events,
 * network changes or API errors. It holds no state.
 */
package com.zendero.shop.ui.payment;

import android.os.Bundle;
import android.view.View;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.netstatus.NetStatusUtil;

public class ACT_Payment extends BaseSwipeBackCompatActivity {

    @Override
    protected boolean toggleOverridePendingTransition() {
        // Returns false alongside a null transition mode, so this screen selects no transition.
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return null;
    }

    @Override
    public void onApiError(ApiError error) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        // 0 stands for no layout resource, so this class names no content view of its own.
        return 0;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netStatus) {

    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected void onEventMessage(EventMessage eventMessage) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
