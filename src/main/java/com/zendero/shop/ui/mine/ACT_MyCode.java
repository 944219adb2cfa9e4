/*
 * Screen for the user's own code. It supplies the base activity with its layout, title and
 * transition settings. The title comes from the my_code string resource. The status-bar and KitKat
 * translucency flags are off, the event bus is not bound, and no loading target view is given. The
 * network and event callbacks are left empty, so the screen does not react to connectivity changes
 * or posted events.
 */
package com.zendero.shop.ui.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;

/**
 * 我的二维码
 */
public class ACT_MyCode extends BaseSwipeBackCompatActivity {
    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    /**
     * The screen enters from the right side, the same setting used by the other screens here.
     */
    @Override
    protected BaseAppCompatActivity.ToolbarPosition getTransitionMode() {
        return ToolbarPosition.RIGHT;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_my_code;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * initViews only sets the title. Any content comes entirely from the act_my_code layout.
     */
    @Override
    protected void initViews() {
        setTitleText(getString(R.string.my_code));
    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @OnClick({})
    public void onClick(View view) {
        view.getId();
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected void onEventMessage(EventMessage event) {

    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netStatusListener) {

    }

    @Override
    public void onApiError(ApiError error) {

    }
}
