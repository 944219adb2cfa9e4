/*
 * My-orders screen that hosts a single order fragment in a frame container. initViews reuses a
 * fragment the fragment manager already holds under the tag "mOrderFragment", or else creates one
 * and adds it under that tag. Because of this lookup, recreating the activity does not stack a
 * second fragment in the container. The container is also the target for the base class's loading
 * view.
 */
package com.zendero.shop.ui.mine;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.ui.home.FRA_Order;

public class ACT_MyOrder extends BaseSwipeBackCompatActivity {
    @Bind(R.id.fl_order_root)
    FrameLayout fl_order_root;
    /**
     * Holds whichever fragment initViews found or created. It is used only inside initViews.
     */
    private FRA_Order orderFragment;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getTransitionMode() {
        return ToolbarPosition.RIGHT;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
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
        return R.layout.act_my_order;
    }

    @Override
    protected View getLoadingTargetView() {
        return fl_order_root;
    }

    @Override
    protected void initViews() {

        // After the activity is recreated, the fragment manager restores the old fragment under
        // its tag, so finding it means nothing needs to be added.
        orderFragment = (FRA_Order) getSupportFragmentManager().findFragmentByTag("mOrderFragment");
        if (orderFragment != null) {
            return;
        }
        // Fragments are created through newInstance with true, not through a constructor.
        orderFragment = FRA_Order.newInstance(true);
        // The fragment is added, not replaced, so it is only added when none was restored
        // into the container.
        FragmentTransaction fragmentTransaction =getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_order_root, orderFragment, "mOrderFragment");
        // commit is asynchronous: the fragment is attached on a later pass of the main thread, not
        // before initViews returns.
        fragmentTransaction.commit();
    }

    @Override
    protected void onNetworkDisconnected() {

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
