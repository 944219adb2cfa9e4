/*
 * Order-only amount confirmation: it shows the order from the "DataBean" extra, lets the user edit
 * the amount and a remark, and submits through a PaymentSubmitPresenter with a null shop id.
 * Amounts below 0.1 are rejected with a toast before any request. Almost every outcome goes to
 * ACT_SettleAccount through goToSettleAccount, which carries a pre_pay_result flag: true from
 * showMessage, false from showError and from most API errors. Code "704" instead shows a dialog
 * and stays on this screen, and "500" logs out.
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
import com.zendero.framework.library.widgets.cart.util.NumberUtil;
import com.zendero.shop.R;
import com.zendero.shop.bean.OrderEntity;
import com.zendero.shop.dialog.CustomAlertDialog;
import com.zendero.shop.callback.PaymentCallback;
import com.zendero.shop.presenter.PaymentSubmitPresenter;
import com.zendero.shop.util.UiHelper;
import com.zendero.shop.view.MessageView;

/**
 * Title：订单确认页面
 */
public class ACT_SettleAmountNew extends BaseSwipeBackCompatActivity implements MessageView {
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
    private PaymentCallback payPresenter;//直接下单支付

    private String paymentAmount;
    private OrderEntity orderEntity;

    /**
     * When isGoSettle is false the dialog only dismisses itself and the user stays here to retry;
     * the one caller in this class passes false.
     */
    private void showMessageDialog(final Context context, String msg, final boolean isGoSettle) {
        CustomAlertDialog.showAlert(context, StringUtils.nullToEmpty(msg), getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isGoSettle) {
                    finish();
                }
            }
        });
    }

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

        // Exactly "0" is not prefilled, but a value such as "0.00" still is, because only the
        // literal string "0" is excluded.
        if (!"0".equals(orderEntity.order_money)&&!TextUtils.isEmpty(orderEntity.order_money)) {
            etPaymentAmount.setText(StringUtils.formatPrice(orderEntity.order_money));
        }
    }

    /**
     * Unlike the two-mode screen, this one always renders the order; with a null order nothing is
     * shown.
     */
    private void refreshInfo() {
        showOrderInfo(orderEntity);
    }


    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle args) {
        // A missing "DataBean" leaves orderEntity null, and onClick then never submits.
        orderEntity = (OrderEntity) args.get("DataBean");
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_settle_amount_new;
    }


    /**
     * "704" keeps the user here through a dialog, "500" logs out, and any other code opens the
     * result screen with pre_pay_result false and the error message.
     */
    @Override
    public void onApiError(ApiError apiError) {
        if (apiError != null) {
            switch (apiError.getCode()) {
                case "704":
                    showMessageDialog(context, apiError.getMessage(), false);
                    break;
                case "500":
                    logout();
                    break;
                default:
                    goToSettleAccount(false, apiError.getMessage());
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
        setTitleText(getResources().getString(R.string.verify_amount));
        refreshInfo();
        EditTextLimiter.setMaxLength(etSettleRemark, 30);
        MoneyInputHelper.setupInput(context, etPaymentAmount, rbPayment);
        // The activity is passed both as context and as the MessageView, so the presenter's
        // success and failure reach showMessage and showError.
        payPresenter = new PaymentSubmitPresenter(ACT_SettleAmountNew.this, this);//订单支付
        int screenHeight = getResources().getDisplayMetrics().heightPixels; //获取屏幕高度
        // One third of the screen height, e.g. 2400 px gives 800, used by
        // UiHelper.adjustForKeyboard.
        int balance = screenHeight / 3;
        UiHelper.adjustForKeyboard(mScrollView, ivUserIcon, content, balance);
    }


    @Override
    protected void initData() {

    }

    @Override
    public void showMessage(String message) {
        // Success leads to the result screen with pre_pay_result true and the server's message.
        goToSettleAccount(true, message);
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


    //跳转到结算信息页面
    public void goToSettleAccount(boolean flag, String msg) {
        // The same order object is forwarded, and flag and msg become "pre_pay_result" and
        // "pre_pay_result_msg" for ACT_SettleAccount to read.
        Bundle bundle = new Bundle();
        bundle.putSerializable("DataBean", orderEntity);
        bundle.putBoolean("pre_pay_result", flag);
        bundle.putString("pre_pay_result_msg", msg);
        openActivity(ACT_SettleAccount.class, bundle);
    }

    @Override
    public void showError(String errorMsg) {
        goToSettleAccount(false, errorMsg);
    }



    /**
     * Payment click handler: it validates the formatted amount and only then submits, passing null
     * as the shop id.
     */
    @OnClick(R.id.rb_payment)
    public void onClick() {
        paymentAmount = MoneyInputHelper.formatAmount(context, etPaymentAmount, 0.1);
        String remarks = etSettleRemark.getText().toString();
        // For example "0.05" is below 0.1 and only shows a toast, while "12.50" with an order
        // present is submitted with the order id and remark.
        if (NumberUtil.toDouble(paymentAmount) < 0.1) {
            CommonHelper.showToast(context, getString(R.string.limit_money_amount_new), false);
        } else if (orderEntity != null && !TextUtils.isEmpty(paymentAmount))
            payPresenter.onPayment(null, paymentAmount, StringUtils.nullToEmpty(orderEntity.id), remarks);
    }

}
