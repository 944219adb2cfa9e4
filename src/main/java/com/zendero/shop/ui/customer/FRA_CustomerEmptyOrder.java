/*
 * Shown by ACT_Customer when a customer has no orders, with a cashier button and an add-order
 * button. newInstance puts the customer entity, with userToken written into it, and the QR flag
 * into the arguments. initData keeps that bundle, and the cashier click hands it unchanged to
 * ACT_SettleAmount. The add-order button only shows the function_not_yet string as a toast.
 */
package com.zendero.shop.ui.customer;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.shop.R;
import com.zendero.shop.bean.CustomerEntity;
import com.zendero.shop.ui.payment.ACT_SettleAmount;

/**
 * 顾客详情空订单
 */

public class FRA_CustomerEmptyOrder extends BaseFragment {
    private Bundle arguments;

    public FRA_CustomerEmptyOrder() {
    }

    /**
     * Changes the passed entity by setting its user_token before storing it under key
     * customerEntity.
     */
    public static FRA_CustomerEmptyOrder newInstance(String userToken, CustomerEntity customerEntity, boolean qrCodeFlag) {
        FRA_CustomerEmptyOrder fragment = new FRA_CustomerEmptyOrder();
        Bundle b = new Bundle();
        customerEntity.user_token = userToken;
        b.putSerializable("customerEntity", customerEntity);
        b.putBoolean("QRCodeFlag", qrCodeFlag);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onError(ApiError error) {

    }

    @Override
    protected void onEventReceived(EventMessage msg) {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        // The bundle is kept as it is and forwarded to ACT_SettleAmount, so that screen receives
        // customerEntity and QRCodeFlag.
        arguments = getArguments();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_order_empty;
    }

    @Override
    protected boolean needLoadOnce() {
        return false;
    }

    @OnClick({R.id.order_cashier, R.id.order_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_cashier:
                //收银

                openActivity(ACT_SettleAmount.class, arguments);
                break;
            case R.id.order_add:
                //添加订单
                CommonHelper.showToast(context, context.getResources().getString(R.string.function_not_yet), false);
                break;
        }
    }
}
