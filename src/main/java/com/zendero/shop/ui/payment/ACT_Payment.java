package com.zendero.shop.ui.payment;

import android.os.Bundle;
import android.view.View;

import com.zendero.framework.library.api.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.netstatus.NetStatusUtil;

/**
 * Every hook returns an empty or default value: layout id 0, no transition, no loading view, no
 * extras read and no event bus.
 */
public class ACT_Payment extends BaseSwipeBackCompatActivity {

    @Override
    protected boolean isTransitionEnabled() {
        return false;
    }

    /**
     * A null mode goes with transitions being disabled above.
     */
    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return null;
    }

    @Override
    public void onError(ApiError error) {

    }

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected boolean isKitKatTranslucent() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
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
    protected void onNetworkConnected(NetStatusUtil.NetStatus netStatus) {

    }

    @Override
    protected void readExtras(Bundle savedInstanceState) {

    }

    @Override
    protected void onEvent(EventMessage eventMessage) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }
}
