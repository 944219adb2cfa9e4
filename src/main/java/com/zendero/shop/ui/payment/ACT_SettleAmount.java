/*
 * Amount-confirmation screen that runs in one of two modes chosen by isQrCode. In QR mode it shows
 * a scanned customer's details and submits through an OrderPaymentPresenter with that customer's
 * token. Otherwise it shows an existing order's details, prefills its amount, and submits through
 * a PaymentSubmitPresenter with the order's shop id and id. getBundleExtras must fill isQrCode and
 * the entities before initViews runs, because initViews renders from them and also creates both
 * presenters that onClick later uses. Results return through the view callbacks: showOrder opens
 * ACT_SettleAccount, showMessage shows a dialog that closes this screen, and onApiError sorts
 * errors by code.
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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.util.EditTextLimiter;
import com.zendero.framework.library.common.util.MoneyInputHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.bean.CustomerEntity;
import com.zendero.shop.bean.OrderEntity;
import com.zendero.shop.dialog.CustomAlertDialog;
import com.zendero.shop.callback.PaymentCallback;
import com.zendero.shop.callback.SubmitCallback;
import com.zendero.shop.presenter.OrderPaymentPresenter;
import com.zendero.shop.presenter.PaymentSubmitPresenter;
import com.zendero.shop.util.UiHelper;
import com.zendero.shop.view.MessageView;
import com.zendero.shop.view.OrderView;

/**
 * Title：订单确认页面
 */
public class ACT_SettleAmount extends BaseSwipeBackCompatActivity implements MessageView, OrderView {
    @Bind(R.id.et_payment_amount)
    EditText etPaymentAmount;//实付款
    @Bind(R.id.et_remark)
    EditText etSettleRemark;//结算备注

    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_company)
    TextView tvUserCompany;

    @Bind(R.id.iv_user_icon)
    ImageView ivUserIcon;

    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.rb_payment)
    RadioButton rbPayment;//订单支付
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    /**
     * Used only when isQrCode is false; onClick never calls it in QR mode.
     */
    private PaymentCallback payPresenter;//直接下单支付
    /**
     * Used only when isQrCode is true and customerEntity is set.
     */
    private SubmitCallback customerPresenter;//扫码下单支付

    /**
     * Overwritten on every click with the formatted amount, even when the fast-click check then
     * blocks the submission.
     */
    private String paymentAmount;
    private OrderEntity orderEntity;
    private CustomerEntity customerEntity;
    /**
     * Set from the "QRCodeFlag" extra; false when the key is missing, which selects order mode.
     */
    private boolean isQrCode;

    /**
     * Fills the header from a customer; each field is only written when present, so an empty logo
     * or name leaves whatever the layout already shows.
     */
    private void showCustomerInfo(CustomerEntity customerEntity) {
        if (customerEntity == null)
            return;
        if (!TextUtils.isEmpty(customerEntity.user_logo)) {
            Glide.with(context).load(customerEntity.user_logo).placeholder(R.drawable.ic_mine_user_avatar)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            ivUserIcon.setImageDrawable(resource);
                        }
                    });
        }

        if (!TextUtils.isEmpty(customerEntity.user_name)) {
            tvUserName.setText(customerEntity.user_name);
        }
        //如果为空，则隐藏公司
        if (TextUtils.isEmpty(customerEntity.company_name)) {
            // INVISIBLE keeps the company line's space in the layout, whereas order mode uses GONE
            // and collapses it.
            tvUserCompany.setVisibility(View.INVISIBLE);
        } else {
            tvUserCompany.setVisibility(View.VISIBLE);
            tvUserCompany.setText(customerEntity.company_name);
        }

    }

    /**
     * Fills the header from an order; the customer name wins over the user name, e.g.
     * customer_name "" and user_name "A" shows "A".
     */
    private void showOrderInfo(final OrderEntity orderEntity) {
        if (orderEntity == null)
            return;

        if (TextUtils.isEmpty(orderEntity.getCustomer_name())) {
            tvUserName.setText(orderEntity.getUser_name());
        } else {
            tvUserName.setText(orderEntity.getCustomer_name());
        }
        //如果为空，则隐藏公司
        if (TextUtils.isEmpty(orderEntity.getCompany_name())) {
            tvUserCompany.setVisibility(View.GONE);
        } else {
            tvUserCompany.setVisibility(View.VISIBLE);
            tvUserCompany.setText(orderEntity.getCompany_name());
        }
        //加载用户头像
        if (!TextUtils.isEmpty(orderEntity.getUser_url()))
            Glide.with(context).load(orderEntity.getUser_url()).placeholder(R.drawable.ic_mine_user_avatar)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            ivUserIcon.setImageDrawable(resource);
                        }
                    });

        // The amount field is prefilled only when order_money is non-empty, so the user sees the
        // formatted order total and can still edit it.
        if (!TextUtils.isEmpty(orderEntity.order_money)) {
            etPaymentAmount.setText(StringUtils.formatPrice(orderEntity.order_money));
        }
    }

    /**
     * Chooses the data by mode alone: in QR mode a null customerEntity shows nothing and never
     * falls back to orderEntity, and the reverse holds in order mode.
     */
    private void refreshInfo() {
        if (isQrCode && customerEntity != null) {
            showCustomerInfo(customerEntity);
        } else if (!isQrCode && orderEntity != null) {
            showOrderInfo(orderEntity);
        }
    }


    /**
     * Dismissing the dialog also finishes the activity, so every error routed here ends this
     * screen.
     */
    public void showMessageDialog(final Context context, String msg) {
        CustomAlertDialog.showAlert(context, StringUtils.nullToEmpty(msg), getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
    }


    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle args) {
        // The three extras are read independently; a missing key leaves the matching entity null,
        // which refreshInfo and onClick then skip.
        isQrCode = args.getBoolean("QRCodeFlag", false);
        orderEntity = (OrderEntity) args.get("DataBean");
        customerEntity = (CustomerEntity) args.getSerializable("customerEntity");
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_settle_amount_new;
    }


    /**
     * Codes 620–631 and 633 close the screen through a dialog, e.g. "625" shows its message and
     * then finishes; "632" is not listed, so like any other code it only shows a toast. "500" logs
     * out. A null error is ignored.
     */
    @Override
    public void onApiError(ApiError apiError) {
        if (apiError != null) {
            switch (apiError.getCode()) {
                case "620":
                case "621":
                case "622":
                case "623":
                case "624":
                case "625":
                case "626":
                case "627":
                case "628":
                case "629":
                case "630":
                case "631":
                case "633":
                    showMessageDialog(context, apiError.getMessage());
                    break;
                case "500":
                    logout();
                    break;
                default:
                    CommonHelper.showToast(context, apiError.getMessage(), false);
                    break;
            }
        }
    }

    @Override
    protected void onEventMessage(EventMessage message) {

    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType networkStatus) {

    }


    @Override
    protected View getLoadingTargetView() {
        return content;
    }

    @Override
    protected void initViews() {
        // refreshInfo runs before MoneyInputHelper.setupInput, so any prefilled order amount is
        // already in the field when the helper is attached.
        setTitleText(getResources().getString(R.string.verify_amount));
        refreshInfo();
        // Limits the remark that onClick sends to 30 characters.
        EditTextLimiter.setMaxLength(etSettleRemark, 30);
        MoneyInputHelper.setupInput(context, etPaymentAmount,rbPayment);
        // Both presenters receive this activity twice, as context and as the callback view, so
        // their results come back through showMessage, showOrder, showError and onApiError.
        payPresenter = new PaymentSubmitPresenter(ACT_SettleAmount.this, this);//订单支付
        customerPresenter = new OrderPaymentPresenter(ACT_SettleAmount.this, this);//扫码下单
        int screenHeight = getResources().getDisplayMetrics().heightPixels; //获取屏幕高度
        // A third of the screen height, e.g. 1920 px gives 640, handed to
        // UiHelper.adjustForKeyboard together with the scroll view, icon and content.
        int balance = screenHeight / 3;
        UiHelper.adjustForKeyboard(mScrollView, ivUserIcon, content, balance);
    }


    @Override
    protected void initData() {

    }

    @Override
    public void showMessage(String message) {
        // The message text is ignored; a fixed confirmation dialog is shown instead, and it
        // finishes the screen when dismissed.
        showConfirmDialog();
    }

    @Override
    public void showOrder(OrderEntity orderEntity) {
        Bundle bundle = new Bundle();
        // Only a null user_name is replaced, not an empty one, and the change is made on the order
        // object passed in, before it is handed on.
        if (null != orderEntity && null == orderEntity.user_name) {
            orderEntity.user_name = orderEntity.appointee_name;
        }
        // user_logo is added only in QR mode with a customer present; in order mode the bundle
        // carries just "DataBean".
        if (customerEntity != null) {
            bundle.putString("user_logo", customerEntity.user_logo);
        }
        bundle.putSerializable("DataBean", orderEntity);
        openActivity(ACT_SettleAccount.class, bundle);
    }

    @Override
    public void showError(String errorMsg) {
        CommonHelper.showToast(context, errorMsg, false);
    }


    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.Position getTransitionMode() {
        return BaseAppCompatActivity.Position.RIGHT;
    }


    /**
     * Reads the amount and remark first, then submits only when CommonHelper.isFastClick() returns
     * true; if the entity needed by the current mode is null, the click does nothing.
     */
    @OnClick(R.id.rb_payment)
    public void onClick() {
        paymentAmount = MoneyInputHelper.formatAmount(context, etPaymentAmount, 0.1);
        String remarks = etSettleRemark.getText().toString();
        if (CommonHelper.isFastClick()) {//防止下单支付按钮重复提交
            // QR mode always sends the fixed type "8" with the customer's token, which is passed
            // through StringUtils.nullToEmpty before sending.
            if (isQrCode && customerEntity != null)
                customerPresenter.onSubmit(paymentAmount, "8", StringUtils.nullToEmpty(customerEntity.user_token), remarks);
            else if (!isQrCode && orderEntity != null) {
                // Order mode sends the shop id, amount, order id and remark, with the two ids
                // passed through StringUtils.nullToEmpty.
                payPresenter.onPayment(StringUtils.nullToEmpty(orderEntity.getShop_id()), paymentAmount, StringUtils.nullToEmpty(orderEntity.id), remarks);
            }
        }
    }

    /**
     * Reached through showMessage; the dialog text is fixed, and pressing the button both
     * dismisses it and finishes the activity.
     */
    public void showConfirmDialog() {
        CustomAlertDialog.showAlert(context, context.getString(R.string.confirm_order_money),
                getString(R.string.i_know), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
    }
}
