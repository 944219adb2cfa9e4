/*
 * Lets the user change the amount to pay on an order and add a short remark, then submits both.
 * getBundleExtras takes the order from the "DataBean" extra and copies its ids and display fields
 * into this activity. initViews then creates the presenters, draws the customer header, prefills
 * the amount from order_money and sets up the input fields. Confirm formats the typed amount and
 * passes the shop id, amount, order id and remark to modifyPresenter.onPayment. Replies come back
 * through the view callbacks: showMessage and most API errors both open ACT_SettleAccount with a
 * result flag, while code 704 shows an alert that closes this screen.
 */
package com.zendero.shop.ui.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.util.EditTextLimiter;
import com.zendero.framework.library.common.util.MoneyInputHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.bean.OrderEntity;
import com.zendero.shop.callback.PaymentCallback;
import com.zendero.shop.callback.SubmitCallback;
import com.zendero.shop.dialog.CustomAlertDialog;
import com.zendero.shop.presenter.OrderPaymentPresenter;
import com.zendero.shop.presenter.PaymentSubmitPresenter;
import com.zendero.shop.util.UiHelper;
import com.zendero.shop.view.MessageView;
import com.zendero.shop.view.OrderView;

public class ACT_ModifyOrderPrice extends BaseSwipeBackCompatActivity implements MessageView, OrderView {

    @Bind(R.id.et_payment_amount)
    EditText etPaymentAmount;
    @Bind(R.id.et_remark)
    EditText etSettleRemark;
    @Bind(R.id.quit_modify)
    RadioButton quitModify;
    @Bind(R.id.confirm_modify)
    RadioButton confirmModify;
    @Bind(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_company)
    TextView tvUserCompany;
    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;

    /**
     * The entity passed under "DataBean", forwarded unchanged to ACT_SettleAccount; while it is
     * null, refreshUserInfo draws nothing.
     */
    private OrderEntity order;
    private String orderId;
    private String companyId;
    private String shopId;
    private String paymentAmount;
    /**
     * Starts empty and is overwritten from the remark field on every confirm, so an untouched
     * field sends "".
     */
    private String remark = "";

    private String userName;
    private String userLogo;
    private String companyName;
    private String customerName;

    /**
     * modifyPresenter carries the confirm submit through onPayment; both presenters are created in
     * initViews, so onClick must not run before it.
     */
    private PaymentCallback modifyPresenter;
    private SubmitCallback payPresenter;

    /**
     * Shows a one-button alert labelled with i_know; a null message becomes "", and when
     * finishOnDismiss is true the button closes this activity after dismissing the dialog.
     */
    private void showAlert(Context ctx, String message, final boolean finishOnDismiss){
        String content = StringUtils.nullToEmpty(message);
        CustomAlertDialog.showAlert(ctx, content, getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finishOnDismiss) finish();
            }
        });
    }

    @OnClick({R.id.quit_modify, R.id.confirm_modify})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.quit_modify:
                finish();
                break;
            case R.id.confirm_modify:
                // When formatAmount returns null or empty, the check below skips the submit
                // entirely.
                paymentAmount= MoneyInputHelper.formatAmount(mContext,etPaymentAmount,0.1);
                remark=etSettleRemark.getText().toString();
                if (!TextUtils.isEmpty(paymentAmount)) {
                    // Null shop or order ids are sent as empty strings; the outcome returns
                    // through this activity's view callbacks, not as a return value.
                    modifyPresenter.onPayment(StringUtils.nullToEmpty(shopId),paymentAmount,StringUtils.nullToEmpty(orderId),remark);
                }
                break;
            default:
                break;
        }
    }

    private void refreshUserInfo(){
        // Reads the name, logo and company fields that getBundleExtras fills, so it must run after
        // that method. With no order, the header and the amount prefill are skipped, even if a
        // user_logo extra was given.
        if (order == null ) return;
        if (!TextUtils.isEmpty(userLogo)) {
            // The image loads asynchronously and is set only once it is ready; an empty logo URL
            // leaves the icon as the layout draws it.
            Glide.with(mContext).load(userLogo).placeholder(R.drawable.ic_mine_user_avatar).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    ivUserIcon.setImageDrawable(resource);
                }
            });
        }

        // Name fallback order is customer_name, then user_name, then the unknown string; e.g.
        // customer_name "" with user_name "abc" shows "abc".
        if ( customerName != null && customerName.length() > 0 ){
            tvUserName.setText(customerName);
        }else if (!TextUtils.isEmpty(userName)){
            tvUserName.setText(userName);
        }else {
            tvUserName.setText(mContext.getString(R.string.unknown));
        }

        if (TextUtils.isEmpty(companyName)){
            // INVISIBLE keeps the company line's space, so the header does not shift when the name
            // is missing.
            tvUserCompany.setVisibility(View.INVISIBLE);
        }else {
            tvUserCompany.setVisibility(View.VISIBLE);
            tvUserCompany.setText(companyName);
        }

        // An empty or exactly "0" order_money leaves the amount field untouched; "0.00" does not
        // equal "0", so it is prefilled through formatPrice.
        if (TextUtils.isEmpty(order.order_money) || "0".equals(order.order_money)){

        }else {
            etPaymentAmount.setText(com.zendero.framework.library.common.util.StringUtils.formatPrice(order.order_money));
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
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
        return R.layout.act_modify_order_price;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        setTitleText(mContext.getString(R.string.update_order_account));
        // Both presenters are given this activity as both views, so their results can arrive
        // through showMessage, showToast, showOrder or onApiError.
        modifyPresenter = new PaymentSubmitPresenter(this, this);
        payPresenter = new OrderPaymentPresenter(this, this);

        refreshUserInfo();
        EditTextLimiter.setMaxLength(etSettleRemark, 30);//限制30个字符
        MoneyInputHelper.setupInput(mContext, etPaymentAmount, confirmModify);

        // Integer division, e.g. a 2340-pixel-tall screen gives 780, passed as the last argument
        // to adjustForKeyboard.
        int height = this.getResources().getDisplayMetrics().heightPixels;
        UiHelper.adjustForKeyboard(mScrollView,ivUserIcon,content,height / 3);
    }

    @Override
    protected void onNetworkDisconnected() {
    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netStatus) {
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // The "DataBean" entry must be an OrderEntity or the cast fails; a missing entry leaves
        // every order-derived field null.
        order = (OrderEntity)bundle.get("DataBean");
        if ( order != null ) {
            orderId = order.id;
            companyId = order.company_id;
            shopId = order.shop_id;
            userName = order.user_name;
            userLogo = order.user_url;
            companyName = order.company_name;
            customerName = order.customer_name;
        }

        // The user_logo extra is only a fallback, used when the order has no user_url or no order
        // was passed.
        if ( TextUtils.isEmpty(userLogo) ){
            userLogo = bundle.getString("user_logo");
        }
    }

    @Override
    protected void onEventMessage(EventMessage eventMessage) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onApiError(ApiError apiError) {
        // The code string is parsed as a decimal int. 500 goes to handleServerError, and 704 shows
        // the message and closes this screen once acknowledged. Any other code opens the settle
        // screen as a failed result carrying the error message.
        int errorCode = Integer.valueOf(apiError.getCode());
        switch (errorCode) {
            case 500:
                handleServerError();
                break;
            case 704:
                showAlert(mContext, apiError.getMessage(), true);
                break;
            default:
                startSettleAccount(false,apiError.getMessage());
                break;
        }
    }

    @Override
    public void showToast(String message) {
        CommonHelper.showToast(mContext, message,false);
    }

    @Override
    public void showOrder(OrderEntity entity) {

    }

    /**
     * Success and failure both go to ACT_SettleAccount with the same order; pre_pay_result and
     * pre_pay_result_msg tell that screen which case it is showing.
     */
    public void startSettleAccount(boolean isSuccess, String message) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DataBean", order);
        bundle.putBoolean("pre_pay_result", isSuccess);
        bundle.putString("pre_pay_result_msg", message);
        openActivity(ACT_SettleAccount.class, bundle);
    }

    @Override
    public void showMessage(String message) {
        startSettleAccount(true,message);
    }
}
