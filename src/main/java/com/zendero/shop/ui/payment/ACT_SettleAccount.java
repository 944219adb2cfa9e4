/*
 * Shows an order's settlement details, lets the user pick a pay type, and then starts payment or
 * opens price editing. Intent extras seed order, orderId, the customer name and the pre-payment
 * flag. Each onResume passes orderId to settlePresenter; showOrderDetail fills the views and then
 * passes orderId to orderDetailPresenter, and showPayTypes builds the list with the first or
 * second type preselected depending on prePayResult. Confirming copies the selected type into
 * payType and either calls payPresenter directly or, for type 2, goes through a dialog, and
 * showError then opens ACT_PaySuccess. API errors show dialogs, and onFailure shows an error view
 * with a retry.
 */
package com.zendero.shop.ui.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.adapter.PayTypeAdapter2;
import com.zendero.shop.bean.OrderDetailEntity;
import com.zendero.shop.bean.OrderEntity;
import com.zendero.shop.bean.PayTypeEntity;
import com.zendero.shop.callback.ErrorMessageCallback;
import com.zendero.shop.callback.IndexedTextCallback;
import com.zendero.shop.callback.MessageCallback;
import com.zendero.shop.dialog.CustomAlertDialog;
import com.zendero.shop.dialog.DoubleConfirmDialog;
import com.zendero.shop.presenter.OrderDetailPresenter2;
import com.zendero.shop.presenter.PayTypePresenter;
import com.zendero.shop.presenter.PaymentPresenter;
import com.zendero.shop.util.ListViewUtils;
import com.zendero.shop.view.ErrorView;
import com.zendero.shop.view.OrderDetailView;
import com.zendero.shop.view.PayTypeView;

import java.util.List;

/**
 * 结算账单页面
 */
public class ACT_SettleAccount extends BaseSwipeBackCompatActivity implements PayTypeView, ErrorView, OrderDetailView {

    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.ll_settle_account)
    LinearLayout llSettleAccount;

    @Bind(R.id.tv_user_name)
    TextView tvUserName;//用户名
    @Bind(R.id.tv_honorific_name)
    TextView tvCustomerName;
    @Bind(R.id.tv_dinner_number)
    TextView tvDinnNumber;
    @Bind(R.id.tv_order_present_time)
    TextView tvPresentTime;
    @Bind(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;//订单时间
    @Bind(R.id.tv_reserve_phone)
    TextView tvReservePhone;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.tv_order_serial_num)
    TextView tvOrderSerialNum;
    @Bind(R.id.tv_order_money)
    TextView tvOrderMoney;
    @Bind(R.id.custom_info)
    LinearLayout llCustomerInfo;
    @Bind(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @Bind(R.id.order_tv_company_name_hint)
    LinearLayout llOrderCompany;

    @Bind(R.id.pay_type_list)
    ListView payTypeList;
    @Bind(R.id.ll_more_type)
    LinearLayout llMoreType;
    @Bind(R.id.tv_more_pay_type)
    TextView tvMorePayType;
    @Bind(R.id.tv_money_not_enough)
    TextView tvMoneyNotEnough;
    @Bind(R.id.v_divider_line)
    View vDividerLine;

    /**
     * Starts as the OrderEntity from the extras and is replaced by the loaded detail; it is handed
     * to the price editor and to the success screen.
     */
    private OrderEntity order;
    private String orderMoney;
    /**
     * The field names do not match the held classes: settlePresenter is an OrderDetailPresenter2
     * reached through onErrorMessage, payPresenter a PaymentPresenter reached through
     * onIndexedText, and orderDetailPresenter a PayTypePresenter reached through onMessage.
     */
    private ErrorMessageCallback settlePresenter = new OrderDetailPresenter2(this, this);
    private IndexedTextCallback payPresenter = new PaymentPresenter(this, this);
    private MessageCallback orderDetailPresenter = new PayTypePresenter(this, this);
    private String orderId;
    private String userName;
    private String customerName;
    private String companyName;
    private String userLogo;
    private PayTypeAdapter2 payTypeAdapter;
    /**
     * Starts at 1 and keeps its last value when no pay type is selected, so a confirm with nothing
     * selected pays with the previous or initial type.
     */
    private int payType = 1;
    /**
     * Decides in showPayTypes whether the first pay type can be used; it is true when the extra is
     * missing.
     */
    private boolean prePayResult;
    private String prePayResultMsg;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_settle_account;
    }

    @Override
    protected View getLoadingTargetView() {
        return llSettleAccount;
    }

    @Override
    protected void initViews() {
        setTitleText(context.getString(R.string.checkout));

        tvRight.setText(context.getString(R.string.update_order_money));
        tvRight.setTextSize(15);
        tvRight.setTextColor(Color.parseColor("#FE7453"));
        tvRight.setVisibility(View.VISIBLE);
        // Set again in showPayTypes, so a message replaced by onNewIntent appears once the pay
        // types reload.
        tvMoneyNotEnough.setText(prePayResultMsg);
    }

    @Override
    protected void onNetworkDisconnected() {
    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netType) {
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Without a DataBean extra, order, orderId and customerName stay null, and onResume then
        // loads with a null orderId.
        order = (OrderEntity) bundle.get("DataBean");
        if (order != null) {
            orderId = order.id;
            customerName = order.getCustomer_name();
        }
        userLogo = bundle.getString("user_logo");
        prePayResult = bundle.getBoolean("pre_pay_result", true);
        // The default here is empty, but onNewIntent uses getStringExtra, which gives null when
        // the extra is absent.
        prePayResultMsg = bundle.getString("pre_pay_result_msg", "");
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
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
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @Override
    protected void onEventMessage(EventMessage event) {

    }

    @Override
    public void showPayTypes(List<PayTypeEntity> payTypes) {
        tvMoneyNotEnough.setText(prePayResultMsg);

        // A null or empty list changes nothing, so any previous adapter and rows stay as they
        // were.
        if (ListUtils.isNotEmpty(payTypes)) {
            // A new adapter is made on each call, so the earlier selection and expansion are lost
            // on every reload.
            payTypeAdapter = new PayTypeAdapter2(context);
            payTypeList.setAdapter(payTypeAdapter);
            payTypeAdapter.setData(payTypes, true);
            // Example with three types: if prePayResult is true, the first is selected and one row
            // shows until more types is tapped. If it is false, the first is marked unavailable,
            // the second is selected, all three rows show and the more-types row is hidden. With a
            // single type and a failed pre-payment nothing is selected, so confirm falls back to
            // the stored payType.
            if (prePayResult) {
                payTypeAdapter.setSelected(payTypes.get(0));
                payTypeAdapter.setShowCount(1);
            } else {
                // the first pay type cannot be used when the pre-payment failed
                payTypes.get(0).isAvailable = false;
                payTypeAdapter.setShowCount(Integer.MAX_VALUE);

                // The first is disabled and, when there is one, the second becomes the default.
                if (payTypes.size() > 1) {
                    payTypeAdapter.setSelected(payTypes.get(1));
                }

                llMoreType.setVisibility(View.GONE);
            }
            // Called after the data and show count are set, so it works on the final rows.
            ListViewUtils.setListViewHeightBasedOnChildren(payTypeList);
        }
    }

    @Override
    public void onApiError(ApiError resp) {
        // The code string is parsed as an int, so a non-numeric code throws NumberFormatException
        // here. Only 704 finishes the activity once the dialog is dismissed; 736, 737, 904 and all
        // other codes just show the message.
        switch (Integer.parseInt(resp.getCode())) {
            case 704:
                showAlertDialog(context, resp.getMessage(), true);
                break;
            case 736:
            case 737:
            case 904:
                showAlertDialog(context, resp.getMessage(), false);
                break;
            default:
                showAlertDialog(context, resp.getMessage(), false);
                break;
        }
    }

    @Override
    public void showOrderDetail(OrderDetailEntity detail) {
        // Made visible on each load because onFailure hides it.
        tvRight.setVisibility(View.VISIBLE);
        // Only a non-null detail replaces order, so a null detail keeps the previous one.
        if (detail != null) {
            // Allowed because OrderDetailEntity is an OrderEntity; the price editor and the
            // success screen then get the loaded detail with pay_money set to its order money.
            this.order = detail;
            orderMoney = detail.getOrderMoney();
            order.pay_money = orderMoney;
            tvOrderMoney.setText(StringUtils.nullToEmpty(orderMoney));
            userName = detail.user_name;
            tvUserName.setText(userName);
            // customerName comes only from the intent extras, not from the detail; when it is null
            // or empty, the whole customer row is hidden.
            if (customerName != null && customerName.length() > 0) {
                tvCustomerName.setText(StringUtils.nullToEmpty(customerName));
            } else {
                llCustomerInfo.setVisibility(View.GONE);
            }
            userLogo = detail.user_url;
            tvDinnNumber.setText(StringUtils.nullToEmpty(detail.appointment_num) + context.getString(R.string.order_dinner_number_unit));
            tvPresentTime.setText(DateUtils.formatDate(detail.make_time, "yyyy-MM-dd HH:mm:ss"));
            tvOrderCreateTime.setText(DateUtils.formatDate(detail.create_time, "yyyy-MM-dd HH:mm:ss"));
            tvReservePhone.setText(StringUtils.nullToEmpty(detail.user_phone));
            // An empty company name hides the company row and leaves companyName unchanged.
            if (TextUtils.isEmpty(detail.company_name)) {
                llOrderCompany.setVisibility(View.GONE);
            } else {
                companyName = detail.company_name;
                tvCompanyName.setText(StringUtils.nullToEmpty(detail.company_name));
            }
            tvOrderSerialNum.setText(StringUtils.nullToEmpty(detail.order_serial));
        }

        // Pay types are requested after every call, including when detail is null.
        orderDetailPresenter.onMessage(orderId);
    }

    @Override
    public void onFailure(String resp) {
        // The retry sends the same request as onResume, orderId to settlePresenter.
        toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settlePresenter.onErrorMessage(orderId);
            }
        });
        tvRight.setVisibility(View.GONE);
    }

    @Override
    public void showError(String resp) {//提示支付成功
        // Opens the success screen and finishes this one; the amount and company are read back
        // from the views as last shown, and payType is the value set at confirm time.
        Bundle bundle = new Bundle();
        bundle.putString("user_name", userName);
        bundle.putString("orderMoney", tvOrderMoney.getText().toString());
        bundle.putString("company_name", tvCompanyName.getText().toString());
        bundle.putInt("pay_type", payType);//支付方式
        bundle.putSerializable("DataBean", order);
        goToThenFinish(ACT_PaySuccess.class, bundle);
    }

    @OnClick({R.id.tv_right, R.id.tv_more_pay_type, R.id.tv_confirm_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right://修改账单
                // Hands the current order to the price editor; onResume reloads the order when
                // this screen comes back to the front.
                Bundle editBundle = new Bundle();
                editBundle.putSerializable("DataBean", order);
                editBundle.putString("user_logo", userLogo);
                openActivity(ACT_ModifyOrderPrice.class, editBundle);
                break;
            case R.id.tv_more_pay_type:
                // Ignored until pay types have arrived and an adapter exists.
                if (payTypeAdapter == null) {
                    break;
                }
                // Shows every row, resizes the list and hides the row that was tapped.
                payTypeAdapter.setShowCount(Integer.MAX_VALUE);
                ListViewUtils.setListViewHeightBasedOnChildren(payTypeList);
                llMoreType.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm_pay:
                // The payment branch runs only when CommonHelper.isFastClick() returns true.
                if (CommonHelper.isFastClick()) {
                    PayTypeEntity payTypeEntity = payTypeAdapter == null ? null : payTypeAdapter.getSelected();
                    if (payTypeEntity != null) {
                        payType = payTypeEntity.getId();
                    }
                    // Type 2 without a user ticket id asks the user to confirm an offline payment
                    // before paying; with a ticket id it only shows a notice and does not pay.
                    // Every other type pays at once through onIndexedText(0, orderId, payType).
                    switch (payType) {
                        case 2:
                            if (TextUtils.isEmpty(order.getUser_ticket_id())) {
                                showOfflinePayDialog();
                            } else {
                                showOnlinePayDialog();
                            }
                            break;
                        default:
                            payPresenter.onIndexedText(0, orderId, payType);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one and returns from the price editor, so the
        // page reloads each time.
        if (settlePresenter != null) {
            settlePresenter.onErrorMessage(orderId);
        }
        // Brings back the more-types row that showPayTypes or the expand tap hid; a reload after a
        // failed pre-payment hides it again.
        if (llMoreType.getVisibility() == View.GONE) {
            llMoreType.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the flag and message are stored here; the pay-type list picks them up when it is
        // next rebuilt.
        setIntent(intent);
        if (getIntent() != null) {
            prePayResult = intent.getBooleanExtra("pre_pay_result", true);
            prePayResultMsg = intent.getStringExtra("pre_pay_result_msg");
        }
    }

    /**
     * When isFinish is true, the screen closes once the user dismisses the dialog.
     */
    private void showAlertDialog(Context context, String text, final boolean isFinish) {
        CustomAlertDialog.showAlert(context, StringUtils.nullToEmpty(text), getString(R.string.i_know),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (isFinish) {
                            finish();
                        }
                    }
                });
    }

    private void showOnlinePayDialog() {
        CustomAlertDialog.AlertBuilder alertBuilder = new CustomAlertDialog.AlertBuilder(context);
        alertBuilder.setTitle(context.getResources().getString(R.string.please_pay_online));
        alertBuilder.setConfirm(context.getResources().getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alertBuilder.create().show();
    }

    private void showOfflinePayDialog() {
        DoubleConfirmDialog.DoubleConfirmBuilder builder = new DoubleConfirmDialog.DoubleConfirmBuilder(context);
        builder.setTitle(getString(R.string.if_offline_pay_success));
        builder.setConfirm(context.getResources().getString(R.string.pay_offline_success), new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Payment is requested before the dialog is dismissed, using the payType set at
                // confirm time.
                payPresenter.onIndexedText(0, orderId, payType);
                dialog.dismiss();
            }
        });
        builder.setCancel(context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

}
