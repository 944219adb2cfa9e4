/*
 * Shows one order's details on a back-swipeable screen. initViews reads the order id from the
 * launching intent, attaches an item adapter to the dish list, and hands the id to a presenter
 * that was given this activity. showOrderDetail fills each labelled row from the entity and hides
 * rows whose value is empty; the status code chooses the headline time and tip. The three error
 * callbacks show the error view with a retry that passes the same order id to the presenter again.
 */
package com.zendero.shop.ui.scheduled;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ADA_OrderItem;
import com.zendero.shop.bean.OrderDetailEntity;
import com.zendero.shop.callback.ErrorMessageCallback;
import com.zendero.shop.presenter.OrderDetailPresenter2;
import com.zendero.shop.view.OrderDetailView;
import com.zendero.shop.widgets.BanSlideListView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Implements OrderDetailView: showOrderDetail and the three error callbacks below are its methods,
 * and this activity is passed to the presenter as that view.
 */
public class ACT_OrderDetail extends BaseSwipeBackCompatActivity implements OrderDetailView {


    @Bind(R.id.ll_appointment)
    LinearLayout llAppointment;
    @Bind(R.id.tv_room_name)
    TextView tvRoomName;
    @Bind(R.id.order_tv_waiter)
    TextView mOrderTvWaiter;
    @Bind(R.id.order_tv_number)
    TextView mOrderTvNumber;
    @Bind(R.id.order_tv_dinner_time)
    TextView mOrderTvDinnerTime;
    @Bind(R.id.order_tv_dinner_number)
    TextView mOrderTvDinnerNumber;
    @Bind(R.id.order_tv_money)
    TextView mOrderTvMoney;
    @Bind(R.id.order_tv_present_time)
    TextView mOrderTvPresentTime;
    @Bind(R.id.order_tv_cash_time)
    TextView mOrderTvCashTime;
    @Bind(R.id.order_tv_state)
    TextView mOrderTvState;
    @Bind(R.id.order_tv_type)
    TextView tvOrderType;
    @Bind(R.id.order_tv_time)
    TextView mOrderTvTime;
    @Bind(R.id.order_tv_consumer_name)
    TextView mOrderTvConsumerName;
    @Bind(R.id.order_tv_company_name)
    TextView mOrderTvCompanyName;
    @Bind(R.id.order_tv_money_waiter)
    TextView mOrderTvMoneyWaiter;
    @Bind(R.id.order_tv_paytype)
    TextView mOrderTvPaytype;
    @Bind(R.id.order_tv_cash_remark)
    TextView mOrderTvCashRemark;
    @Bind(R.id.ll_room)
    LinearLayout llRoom;
    @Bind(R.id.tv_order_remark)
    TextView mTvOrderRemark;
    @Bind(R.id.ll_order_remark)
    LinearLayout mLlOrderRemark;
    /**
     * Lists the ordered dishes through orderItemAdapter; its section llOrderDishes is hidden when
     * the order has no menu items.
     */
    @Bind(R.id.order_listView)
    BanSlideListView mOrderListView;
    @Bind(R.id.order_tv_create_date)
    TextView mOrderTvCreateDate;
    @Bind(R.id.main_layout)
    AutoLinearLayout mMainLayout;
    @Bind(R.id.ll_order_dishes)
    LinearLayout llOrderDishes;
    @Bind(R.id.ll_cash_info)
    LinearLayout llCashInfo;
    /**
     * The ll_order_* containers each wrap one label and value pair. showOrderDetail hides the
     * container, not just the text view, so the label disappears with the value.
     */
    @Bind(R.id.ll_order_no)
    LinearLayout mLlOrderNo;
    @Bind(R.id.ll_order_time)
    LinearLayout mLlOrderTime;
    @Bind(R.id.ll_order_username)
    LinearLayout mLlOrderUsername;
    @Bind(R.id.ll_order_company_name)
    LinearLayout mLlOrderCompanyName;
    @Bind(R.id.ll_order_dinner_time)
    LinearLayout mLlOrderDinnerTime;
    @Bind(R.id.ll_order_dinner_number)
    LinearLayout mLlOrderDinnerNumber;
    @Bind(R.id.ll_order_present_time)
    LinearLayout mLlOrderPresentTime;
    @Bind(R.id.ll_order_waiter)
    LinearLayout mLlOrderWaiter;
    @Bind(R.id.ll_order_pay_type)
    LinearLayout mLlOrderPayType;
    @Bind(R.id.ll_order_money)
    LinearLayout mLlOrderMoney;
    @Bind(R.id.ll_order_money_waiter)
    LinearLayout mLlOrderMoneyWaiter;
    @Bind(R.id.ll_order_cash_time)
    LinearLayout mLlOrderCashTime;
    @Bind(R.id.ll_order_cash_remark)
    LinearLayout mLlOrderCashRemark;
    /**
     * Created in initViews and filled only by showOrderDetail.
     */
    private ADA_OrderItem orderItemAdapter;
    /**
     * Taken from the intent extra "DataBean" and reused unchanged by every retry.
     */
    private String orderId;
    private String userPhone;
    private String shopId;
    /**
     * Declared as ErrorMessageCallback though it holds an OrderDetailPresenter2, so only
     * onErrorMessage is reachable. It is called with the order id, once at start and again on
     * every retry.
     */
    private ErrorMessageCallback presenter;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_order_detail;
    }

    /**
     * Hands the base class the bound root layout, so this returns a view only after binding has
     * run.
     */
    @Override
    protected View getLoadingTargetView() {
        return mMainLayout;
    }

    /**
     * orderItemAdapter is created and attached before the presenter because showOrderDetail calls
     * setItems on it without a null check. If the intent lacks the "DataBean" extra,
     * getStringExtra gives null, and that null is what reaches the presenter.
     */
    @Override
    protected void initViews() {
        setTitleText(getResources().getString(R.string.order_detail_title));
        orderId = getIntent().getStringExtra("DataBean");
        orderItemAdapter = new ADA_OrderItem(context);
        mOrderListView.setAdapter(orderItemAdapter);
        presenter = new OrderDetailPresenter2(context,this);
        // The error callbacks repeat this exact call as their retry action.
        presenter.onErrorMessage(orderId);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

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
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * A null entity changes nothing. Otherwise each section writes a non-empty value into its text
     * view or hides the row's container. Rows are only ever hidden here, never made visible again,
     * so a row hidden once stays hidden for this activity.
     */
    @Override
    public void showOrderDetail(OrderDetailEntity orderEntity) {
        if (orderEntity != null) {
            userPhone = orderEntity.user_phone;
            shopId = orderEntity.shop_id;
            mOrderTvState.setText(orderEntity.getOrderStatus());
            // The handle time is the default headline time; statuses 2, 3 and 6 overwrite it
            // below. For example, status 2 shows order_cashed_tip and the pay time as "MM-dd
            // HH:mm", while status 4 keeps the handle time and hides the tip.
            mOrderTvTime.setText(DateUtils.formatDate(Long.valueOf(orderEntity.getHandle_time()), "MM-dd HH:mm"));
            switch (orderEntity.order_status) {
                case 2:
                    tvOrderType.setText(R.string.order_cashed_tip);
                    mOrderTvTime.setText(DateUtils.formatDate(Long.valueOf(orderEntity.pay_time), "MM-dd HH:mm"));
                    break;
                case 3:
                    tvOrderType.setText(R.string.order_cancled_tip);
                    mOrderTvTime.setText(DateUtils.formatDate(orderEntity.make_time, "MM-dd HH:mm"));
                    break;
                case 6:
                    // The refusal text is the order_refused_reason string followed directly by the
                    // entity's remark, with no separator.
                    tvOrderType.setText(getString(R.string.order_refused_reason) + orderEntity.getRemark());
                    mOrderTvTime.setText(DateUtils.formatDate(Long.valueOf(orderEntity.receive_time), "MM-dd HH:mm"));
                    break;
                default:
                    // Any other status hides the tip line but keeps the handle time set above.
                    tvOrderType.setVisibility(View.GONE);
                    break;
            }
            //订单号
            if (!TextUtils.isEmpty(orderEntity.getOrder_serial())) {
                mOrderTvNumber.setText(orderEntity.getOrder_serial());
            }else{
                mLlOrderNo.setVisibility(View.GONE);
            }
            //下单时间
            if (!TextUtils.isEmpty(orderEntity.create_time + "")) {
                mOrderTvCreateDate.setText(DateUtils.formatDate(orderEntity.create_time, "yyyy-MM-dd HH:mm"));
            }else{
                mLlOrderTime.setVisibility(View.GONE);
            }
            //联系人
            if (!TextUtils.isEmpty(orderEntity.getUser_name())) {
                mOrderTvConsumerName.setText(orderEntity.getUser_name());
            }else{
                mLlOrderUsername.setVisibility(View.GONE);
            }
            //公司
            if (!TextUtils.isEmpty(orderEntity.getCompany_name())) {
                mOrderTvCompanyName.setText(orderEntity.getCompany_name());
            }else{
                mLlOrderCompanyName.setVisibility(View.GONE);
            }
            //用餐时间
            if (!TextUtils.isEmpty("" + orderEntity.getAppointment_time())) {
                mOrderTvDinnerTime.setText(DateUtils.formatDate(Long.valueOf(orderEntity.getAppointment_time()), "yyyy-MM-dd HH:mm"));
            }else{
                mLlOrderDinnerTime.setVisibility(View.GONE);
            }
            //用餐人数
            if (!TextUtils.isEmpty(orderEntity.getAppointment_num())) {
                // The count gets a unit suffix, so "4" is shown as "4人".
                mOrderTvDinnerNumber.setText(orderEntity.getAppointment_num() + "人");
            }else{
                mLlOrderDinnerNumber.setVisibility(View.GONE);
            }
            //包间
            if (!TextUtils.isEmpty(orderEntity.room_name)) {
                tvRoomName.setText(orderEntity.room_name);
            }else{
                llRoom.setVisibility(View.GONE);
            }
            //订单备注
            if (!TextUtils.isEmpty(orderEntity.getAppointment_remark())) {
                mTvOrderRemark.setText(orderEntity.getAppointment_remark());
            }else{
                mLlOrderRemark.setVisibility(View.GONE);
            }
            //点菜信息
            if (ListUtils.isNotEmpty(orderEntity.getOrder_menu())) {
                // The adapter receives the entity's menu list; otherwise the whole dishes section
                // is hidden.
                orderItemAdapter.setItems(orderEntity.getOrder_menu());
            }else{
                llOrderDishes.setVisibility(View.GONE);
            }
            // The cash-info section stays only for status 2, the same status whose tip is
            // order_cashed_tip and whose headline time is the pay time.
            if (orderEntity.order_status != 2){
                llCashInfo.setVisibility(View.GONE);
            }
            //到店时间
            if (!TextUtils.isEmpty("" + orderEntity.getArrive_time())) {
                mOrderTvPresentTime.setText(DateUtils.formatDate(orderEntity.getArrive_time(), "yyyy-MM-dd HH:mm"));
            }else{
                mLlOrderCashTime.setVisibility(View.GONE);
            }
            //核销服务员
            if (!TextUtils.isEmpty(orderEntity.getVerify_waiter())) {
                mOrderTvWaiter.setText(orderEntity.getVerify_waiter());
            }else{
                mLlOrderWaiter.setVisibility(View.GONE);
            }
            //支付方式

            if (!TextUtils.isEmpty(orderEntity.getPay_name())) {
                mOrderTvPaytype.setText(orderEntity.getPay_name());
            }else{
                mLlOrderPayType.setVisibility(View.GONE);
            }
            //订单金额
            if (!TextUtils.isEmpty(orderEntity.getOrderMoney())) {
                // The amount is prefixed with the rmb string resource, so "128.00" is shown as
                // that string followed by 128.00.
                mOrderTvMoney.setText(context.getString(R.string.rmb) + orderEntity.getOrderMoney());
            }else{
                mLlOrderMoney.setVisibility(View.GONE);
            }
            //收银员
            if (!TextUtils.isEmpty(orderEntity.getWaiters())) {
                mOrderTvMoneyWaiter.setText("    " + orderEntity.getWaiters());
            }else{
                mLlOrderMoneyWaiter.setVisibility(View.GONE);
            }
            //买单时间
            if (!TextUtils.isEmpty(orderEntity.pay_time + "")) {
               // Uses the full "yyyy-MM-dd HH:mm" pattern, unlike the month-day headline that
               // status 2 sets from the same pay_time.
               mOrderTvCashTime.setText(DateUtils.formatDate(Long.valueOf(orderEntity.pay_time), "yyyy-MM-dd HH:mm"));
            }else{
                mLlOrderCashTime.setVisibility(View.GONE);
            }
            //买单备注
            if (!TextUtils.isEmpty(orderEntity.getPay_remark())) {
                mOrderTvCashRemark.setText(orderEntity.getPay_remark());
            }else{
                mLlOrderCashRemark.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onEventMessage(EventMessage message) {

    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netStatus) {

    }

    /**
     * Ignores the message and shows the error view. The click listener repeats the initial
     * presenter call with the stored orderId, so a retry asks for the same order.
     */
    @Override
    public void onErrorMessage(String message) {
        toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onErrorMessage(orderId);
            }
        });
    }

    /**
     * Same error view and retry as onErrorMessage; the message is not displayed.
     */
    @Override
    public void onFailure(String message) {
        toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onErrorMessage(orderId);
            }
        });
    }

    /**
     * The ApiError is not inspected; the screen reacts exactly as for the other two errors.
     */
    @Override
    public void onApiError(ApiError apiError) {
        toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                presenter.onErrorMessage(orderId);
            }
        });
    }
}
