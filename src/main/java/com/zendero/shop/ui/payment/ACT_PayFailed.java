/*
 * Shows a payment-failure screen whose only action is closing itself. initViews sets the title and
 * hides the left arrow, and tapping the close-page text calls finish. It reads no extras, binds no
 * events and leaves the network and API-error callbacks empty, so it keeps no state of its own.
 */
package com.zendero.shop.ui.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;

public class ACT_PayFailed extends BaseSwipeBackCompatActivity {


    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @Bind(R.id.tv_payment_close_page)
    TextView closePage;

    /**
     * Returning true together with RIGHT from getTransitionMode selects the base activity's
     * right-side transition for this screen.
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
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
        return R.layout.act_pay_failed;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        setTitleText(getResources().getString(R.string.pay_failed_title));
        // INVISIBLE rather than GONE, so the title bar keeps its layout while the arrow is hidden.
        ivArrowLeft.setVisibility(View.INVISIBLE);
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

    @OnClick(R.id.tv_payment_close_page)
    public void onClick() {
        finish();
    }
}
