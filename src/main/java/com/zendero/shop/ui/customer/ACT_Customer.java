/*
 * Shows a customer's name, company and avatar, then fills customer_layout with either an order
 * fragment or an empty-order fragment. getBundleExtras takes the user token and QR flag from the
 * extras and, when logged in, the access token and shop id. initViews starts the load through
 * CustomerPresenter.onThreeFlags, and every retry path repeats that call with the same arguments.
 * The presenter answers through showCustomer, onFailure or onApiError; failures either offer a
 * retry view when offline or show a toast and close the screen. Event code 1001 closes the screen
 * and event code 1005 reloads the customer.
 */
package com.zendero.shop.ui.customer;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.bean.CustomerEntity;
import com.zendero.shop.bean.OrderEntity;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.callback.ThreeFlagCallback;
import com.zendero.shop.presenter.CustomerPresenter;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.view.CustomerView;

import java.util.List;

/**
 * 顾客详情
 */

public class ACT_Customer extends BaseSwipeBackCompatActivity implements CustomerView {
    @Bind(R.id.tv_customer_name)
    TextView tv_customer_name;
    @Bind(R.id.tv_customer_company)
    TextView tv_customer_company;
    @Bind(R.id.iv_user_icon)
    ImageView iv_user_icon;
    /**
     * A single FRA_Order instance is kept for the activity's lifetime, so a reload updates it in
     * place instead of adding a new one.
     */
    private FRA_Order orderFragment = new FRA_Order();
    /**
     * Built with this activity for both constructor arguments and held as ThreeFlagCallback, so
     * onThreeFlags is the only method called on it.
     */
    private ThreeFlagCallback customerPresenter = new CustomerPresenter(this, this);
    /**
     * token and shopId stay null when the user is not logged in; shopId also stays null when no
     * user record exists.
     */
    private String token;
    private String userToken;
    private String shopId;
    /**
     * Read from the QRCodeFlag extra and passed on to the presenter and to the empty-order
     * fragment.
     */
    private boolean qrCodeFlag = false;

    @Override
    protected void onResultCode(int eventCode, Bundle data) {
        switch (eventCode) {
            case 1001:
                finish();
                break;
            case 1005:
                customerPresenter.onThreeFlags(userToken, shopId, token, false, true, qrCodeFlag);
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle b) {
        // Login state is checked only here, so token and shopId are never updated afterwards.
        if (MyApplication.isLogin) {
            token = AppConstants.accessToken;
            if (ACT_Login.getUserDao() != null) {
                shopId = ACT_Login.getUserDao().getShopId();
            }
        }
        // A missing QRCodeFlag defaults to false, and a missing user_token leaves userToken null.
        qrCodeFlag = b.getBoolean("QRCodeFlag", false);
        userToken = b.getString("user_token");
    }

    @Override
    public void onApiError(ApiError error) {
        // Any API error closes the screen after the toast.
        CommonHelper.showToast(context, error.getErrorMessage(), false);
        finish();
    }

    @Override
    protected void onEventMessage(EventMessage msg) {

    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netType) {

    }

    @Override
    public void showCustomer(CustomerEntity customerEntity, boolean flag) {
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        // A null entity changes nothing, and the transaction is never committed.
        if (customerEntity != null) {
            tv_customer_name.setText(customerEntity.user_name);
            if (TextUtils.isEmpty(customerEntity.company_name)) {
                // INVISIBLE rather than GONE keeps the company line's space in the layout.
                tv_customer_company.setVisibility(View.INVISIBLE);
            } else {
                tv_customer_company.setVisibility(View.VISIBLE);
                tv_customer_company.setText(customerEntity.company_name);
            }
            List<OrderEntity> list = customerEntity.list;
            List<OrderEntity> comeList = customerEntity.comeList;
            // Any order in list or comeList selects the order fragment; if both are null or empty,
            // the empty-order fragment is used.
            if ((list != null && list.size() > 0) || (comeList != null && comeList.size() > 0)) {
                // Avatar priority is the customer's user_logo, then the first list entry's
                // user_url, then the first comeList entry's user_url. For example, with no logo,
                // an empty list and a comeList whose first entry has a URL, that URL is loaded.
                if (!TextUtils.isEmpty(customerEntity.user_logo)) {
                    // The image goes into a SimpleTarget that sets the drawable on iv_user_icon
                    // once it is ready, with ic_user_default as the placeholder.
                    Glide.with(context).load(customerEntity.user_logo).placeholder(R.drawable.ic_user_default).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super
                                GlideDrawable> glideAnimation) {
                            iv_user_icon.setImageDrawable(resource);
                        }
                    });
                } else if (list != null && list.size() > 0 && !TextUtils.isEmpty(list.get(0).user_url)) {
                    Glide.with(context).load(list.get(0).user_url).placeholder(R.drawable.ic_user_default).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super
                                GlideDrawable> glideAnimation) {
                            iv_user_icon.setImageDrawable(resource);
                        }
                    });
                } else if (comeList != null && comeList.size() > 0 && !TextUtils.isEmpty(comeList.get(0).user_url)) {
                    Glide.with(context).load(comeList.get(0).user_url).placeholder(R.drawable.ic_user_default).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super
                                GlideDrawable> glideAnimation) {
                            iv_user_icon.setImageDrawable(resource);
                        }
                    });
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("customerEntity", customerEntity);
                bundle.putString("shopId", shopId);
                bundle.putString("user_token", userToken);
                bundle.putString("token", token);
                // Arguments are set only on the first add; later results are pushed into the
                // attached fragment through showCustomer(customerEntity, true).
                if (orderFragment.isAdded()) {
                    orderFragment.showCustomer(customerEntity, true);
                } else {
                    orderFragment.setArguments(bundle);
                    tx.replace(R.id.customer_layout, orderFragment);
                    // commitAllowingStateLoss lets the swap go through even if the result arrives
                    // after the activity has saved its state.
                    tx.commitAllowingStateLoss();
                }
            } else {
                // Only user_logo is tried here, since both order lists are empty.
                if (!TextUtils.isEmpty(customerEntity.user_logo)) {
                    Glide.with(context).load(customerEntity.user_logo).placeholder(R.drawable.ic_user_default).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super
                                GlideDrawable> glideAnimation) {
                            iv_user_icon.setImageDrawable(resource);
                        }
                    });
                }
                FRA_CustomerEmptyOrder emptyOrderFragment = new FRA_CustomerEmptyOrder();
                // A new empty-order fragment is created for each such result, and newInstance also
                // writes userToken into the entity.
                tx.replace(R.id.customer_layout, emptyOrderFragment.newInstance(userToken, customerEntity, qrCodeFlag));
                tx.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        // Offline failures show a retry view; online failures show the message and close the
        // screen.
        if (!NetStatusUtil.isNetworkAvailable(context)) {
            toggleErrorView(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customerPresenter.onThreeFlags(userToken, shopId, token, false, true, qrCodeFlag);
                }
            });
        } else {
            CommonHelper.showToast(context, msg, false);
            finish();
        }
    }

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_customer;
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error views are placed over layout_root.
        return (LinearLayout) findViewById(R.id.layout_root);
    }

    @Override
    protected void initViews() {
        loadCustomer(userToken, token);
    }

    @Override
    protected void onNetworkDisconnected() {
        // Losing the network shows the error view, with a retry that repeats the customer load.
        toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customerPresenter.onThreeFlags(userToken, shopId, token, false, true, qrCodeFlag);
            }
        });
    }

    @Override
    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    protected boolean isHomeAsUp() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.Direction getTransitionMode() {
        return BaseAppCompatActivity.Direction.RIGHT;
    }

    /**
     * The parameters hide the fields of the same names. The retry listener captures these
     * parameters, while shopId and qrCodeFlag are read from the fields when it is clicked.
     */
    private void loadCustomer(final String userToken, final String token) {
        if (NetStatusUtil.isNetworkAvailable(context)) {
            customerPresenter.onThreeFlags(userToken, shopId, token, false, true, qrCodeFlag);
        } else {
            toggleErrorView(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customerPresenter.onThreeFlags(userToken, shopId, token, false, true, qrCodeFlag);
                }
            });
        }
    }
}
