/*
 * Hosts the dish-ordering screen: it sets a title, fills container ll_order_dishes with one
 * ProductsFragment, and slides in from the right. The fragment is found or added under the tag
 * "mProductsFragment".
 */
package com.zendero.shop.ui.dishes;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.framework.library.widgets.cart.ProductsFragment;
import com.zendero.shop.R;

/**
 * 点菜界面
 */

public class ACT_OrderDishes extends BaseActivity {

    /**
     * Holds the fragment that was either recovered by tag or newly created.
     */
    private ProductsFragment productsFragment;

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    public void onApiError(ApiError apiError) {
    }

    @Override
    protected void onEventMessage(EventMessage message) {

    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netMobile) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_order_dishes;
    }

    @Override
    protected View getLoadingTargetView() {
        // Returns no loading target, so the base class has no view here to place loading UI over.
        return null;
    }

    /**
     * Looks up the tag first so that a fragment the manager already holds is reused rather than
     * stacked a second time. Only when none exists is a new one added and committed.
     */
    @Override
    protected void initViews() {
        setTitleText("点菜");
        productsFragment = (ProductsFragment) getSupportFragmentManager().findFragmentByTag("mProductsFragment");
        if (productsFragment != null) {
            return;
        }
        productsFragment = new ProductsFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.ll_order_dishes, productsFragment, "mProductsFragment");
        transaction.commit();
    }

    @Override
    protected void onNetworkDisconnected() {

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
    protected boolean toggleOverridePendingTransition() {
        // Returning true enables the custom transition chosen by getTransitionMode.
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }
}
