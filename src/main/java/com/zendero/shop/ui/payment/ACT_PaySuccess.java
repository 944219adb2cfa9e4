/*
 * Shows a payment-success summary built entirely from intent extras: the amount, a masked payer
 * name, the company name, and a payment-method label with a matching billing note. getBundleExtras
 * stores the extras and initViews renders them, so the extras must be read first. initViews also
 * posts event code 1001 when it sets up the views, and the complete button closes the screen.
 */
package com.zendero.shop.ui.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.bean.OrderEntity;

public class ACT_PaySuccess extends BaseSwipeBackCompatActivity {


    @Bind(R.id.tv_payment_amount)
    TextView tvPaymentAmount;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_company)
    TextView tvUserCompany;
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @Bind(R.id.pay_type)
    TextView tvPayType;
    @Bind(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @Bind(R.id.ll_pay_name)
    LinearLayout llPayName;
    @Bind(R.id.tv_bill_tip)
    TextView tvBillTip;

    private String orderMoney;
    private String userName;
    private String companyName;
    private int payType;
    private OrderEntity order;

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
        return R.layout.act_pay_success;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        setTitleText(getResources().getString(R.string.pay_success));
        postEvent(1001);
        // The amount is shown exactly as passed, with no price formatting.
        tvPaymentAmount.setText(StringUtils.nullToEmpty(orderMoney));
        ivArrowLeft.setVisibility(View.INVISIBLE);
        // Masks the payer name to its first character plus two asterisks, e.g. "abcd" becomes
        // "a**" and "b" becomes "b**"; a null or empty name is left alone and hides the row below.
        if (userName != null && userName.length() > 0) {
            userName = userName.substring(0, 1).toString() + "**";
        }
        //支付人名字为空时，不显示出来
        if (TextUtils.isEmpty(userName)) {
            llPayName.setVisibility(View.GONE);
        } else {
            tvUserName.setText(StringUtils.nullToEmpty(userName));
        }
        // With no company name the text keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(companyName)) {
            tvUserCompany.setText(StringUtils.nullToEmpty(companyName));
        }
        // payType comes from getInt, which yields 0 when the extra is missing. 0 and any code
        // other than 1, 2, 6 and 7 fall to default and leave both the label and the note
        // untouched. Codes 1, 6 and 7 share the billed_by_hht note, and only 2 uses
        // billed_up_to_customer.
        switch (payType) {
            case 1:
                tvPayType.setText(getResources().getString(R.string.pay_type_remaining));
                tvBillTip.setText(getString(R.string.billed_by_hht));
                break;
            case 2:
                tvPayType.setText(getResources().getString(R.string.pay_type_cash));
                tvBillTip.setText(getString(R.string.billed_up_to_customer));
                break;
            case 6:
                tvPayType.setText(getResources().getString(R.string.pay_type_wallet));
                tvBillTip.setText(getString(R.string.billed_by_hht));
                break;
            case 7:
                tvPayType.setText(getResources().getString(R.string.pay_type_meal));
                tvBillTip.setText(getString(R.string.billed_by_hht));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netStatus) {

    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {
        // Keys must match the ones the caller puts in the bundle; missing strings other than
        // orderMoney come back null.
        orderMoney = savedInstanceState.getString("orderMoney", "");
        userName = savedInstanceState.getString("user_name");
        companyName = savedInstanceState.getString("company_name");
        payType = savedInstanceState.getInt("pay_type");
        order = (OrderEntity) savedInstanceState.get("DataBean");
    }

    @Override
    protected void onEventMessage(EventMessage eventMessage) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @OnClick(R.id.tv_payment_complete)
    public void onClick() {
        finish();
    }
}
