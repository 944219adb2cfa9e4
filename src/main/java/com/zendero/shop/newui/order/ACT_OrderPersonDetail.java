/*
 * Shows one meal order in detail and lets the user confirm that the meal was picked up. initViews
 * either renders an order passed in the launch bundle or asks OrderPersonDetailPresenter to fetch
 * the order by orderId. The presenter reports back through showPersonDetail, onFailure or
 * onApiError, which this class implements as its view. showOrderDetail fills the bound header
 * views, inflates a fresh footer with the amount breakdown, builds a new list adapter and
 * stretches the ListView to its full height. Tapping the status view opens a confirmation dialog
 * whose confirm button sends orderId and shopId to OrderPersonTakeMealPresenter; its success
 * callback removes the old footer and reloads the order.
 */
package com.zendero.shop.newui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ADA_OrderPersonDetailItem;
import com.zendero.shop.bean.OrderPersonDetailEntity;
import com.zendero.shop.bean.OrderPersonDetailReqEntity;
import com.zendero.shop.bean.OrderPersonTakeMealEntity;
import com.zendero.shop.dialog.TakeMealConfirmDialog;
import com.zendero.shop.presenter.OrderPersonDetailPresenter;
import com.zendero.shop.presenter.OrderPersonTakeMealPresenter;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.shop.view.PersonDetailView;
import com.zendero.shop.view.PersonTakeMealView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Implements both view interfaces so that one instance receives results from the detail presenter
 * and from the pickup presenter.
 */
public class ACT_OrderPersonDetail extends BaseActivity implements PersonDetailView,PersonTakeMealView{

    @Bind(R.id.tv_remark)
    TextView tvRemake;//订单备注显示
    @Bind(R.id.ll_remark)
    LinearLayout llRemake;//订单备注显示
    @Bind(R.id.tv_window)
    TextView tvWindow;//窗口名
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;//订单编号
    @Bind(R.id.tv_order_people)
    TextView tvOrderPeople;//订单联系人
    @Bind(R.id.tv_payment)
    TextView tvPayment;//支付方式
    @Bind(R.id.tv_food_sum)
    TextView tvFoodSum;//菜品数量
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;//支付时间
    @Bind(R.id.tv_book_time)
    TextView tvBookTime;//预约时间
    @Bind(R.id.tv_take_meal)
    TextView tvTakeMeal;//订单状态/确认取餐
    @Bind(R.id.ll_take_meal_time)
    LinearLayout llTakeMealTime;//取餐时间显示
    @Bind(R.id.tv_take_meal_time)
    TextView tvTakeMealTime;//取餐时间显示
    @Bind(R.id.tv_payment_amount)
    TextView tvPaymentAmount;//支付金额
    @Bind(R.id.tv_discount_amount)
    TextView tvDiscountAmount;//优惠金额
    @Bind(R.id.tv_bill_amount)
    TextView tvBillAmount;//账单金额
    @Bind(R.id.tv_telephone_num)
    TextView tvTelephoneNum;//配送电话
    @Bind(R.id.tv_distribution_adress)
    TextView tvDistributionAdress;//配送地址
    @Bind(R.id.rv_food_list)
    ListView rvFoodList;//菜品列表
    @Bind(R.id.ll_whole_content)
    LinearLayout llWholeContent;//数据显示在这里
    @Bind(R.id.ll_discount_money)
    LinearLayout llDiscountMoney;//优惠金额的显示
    @Bind(R.id.ll_refundMoney)
    LinearLayout llRefundMoney;//退款金额的显示
    @Bind(R.id.ll_refundTime)
    LinearLayout llRefundTime;//退款时间的显示
    @Bind(R.id.tv_refundTime)
    TextView tvRefundTime;//退款时间
    @Bind(R.id.tv_refund_amount)
    TextView tvRefundAmount;//退款金额
    @Bind(R.id.tv_shop_address)
    TextView tvShopAddress;//商家地址
    @Bind(R.id.tv_distribution)
    TextView tvDistribution;//配送方式
    /**
     * Created in initViews before any load is triggered; loadOrderDetail needs it to be non-null.
     */
    private OrderPersonDetailPresenter orderDetailPresenter;//订单详情Presenter
    private OrderPersonTakeMealPresenter takeMealPresenter;//确认提餐Presenter
    private OrderPersonDetailReqEntity orderDetail;//订单详情的数据
    /**
     * Read from preferences once in initViews and sent with each pickup confirmation.
     */
    private String shopId;//商家id

    /**
     * mealTimeText starts as the bundle's title extra, but showOrderDetail overwrites it on every
     * render. The other strings hold the last labels chosen by showOrderDetail's switches.
     */
    private String orderId,mealTimeText,payTypeText,payTypeId,orderStatusText;
    private ADA_OrderPersonDetailItem foodAdapter;//菜单列表
    private String distributionText;//配送方式

    /**
     * Holds the footer inflated by the latest showOrderDetail call. showPersonTakeMeal removes it
     * before reloading because the next render inflates and adds a new footer.
     */
    private View footerView;

    private PreferenceHelper preferenceHelper;//本地数据缓存

    private int orderState = 1;

    /**
     * 根据子项计算并设置ListView的高度
     */
    public static void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, so the current layout height is left as
        // it is.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // Each row is built by the adapter with no view to recycle. It is measured with spec 0,
        // which is MeasureSpec.UNSPECIFIED, so it reports its natural height.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: rows of 120, 80 and 100 pixels with a 2-pixel divider give 300 + 2 × (3 − 1) =
        // 304. This sizes the list so every row shows without the list scrolling itself.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 用来显示数据
     */
    private void showOrderDetail(final OrderPersonDetailReqEntity detail) {
        // An empty remark sets only the label and leaves llRemake's visibility as it was. A
        // non-empty remark shows the row and turns line breaks into spaces so the remark reads as
        // one line.
        if(TextUtils.isEmpty(detail.getRemark())){
            tvRemake.setText("订单备注：");
        }else{
            llRemake.setVisibility(View.VISIBLE);
            tvRemake.setText("订单备注："+detail.getRemark().replaceAll("\n"," "));
        }

        //若为自提且有自提时间则显示自提时间，否则显示预订时间段
        if(detail.getTakeMealType().equals("0")){//自提订单，取餐时间（预订时间）
            // getTakeMealType must not be null, since equals is called on it. The self-pickup time
            // is used only when it is non-empty and is not the literal text null.
            if(!TextUtils.isEmpty(detail.getSelfMentionTime()) && !"null".equals(detail.getSelfMentionTime())){
                mealTimeText = detail.getSelfMentionTime();
            }else{
                // Otherwise the first five characters of each bound are used, so start 11:30:00
                // and end 12:30:00 give 11:30-12:30. A null bound becomes an empty side, as in
                // -12:30, and a non-null bound shorter than five characters throws.
                mealTimeText = (detail.getStartTime()!=null ? detail.getStartTime().substring(0,5): "")+"-"+(detail.getEndTime()!=null ? detail.getEndTime().substring(0,5): "");
            }
        }else{//配送订单
            // Every type other than 0 uses the reserved time range, built the same way.
            mealTimeText=(detail.getStartTime()!=null ? detail.getStartTime().substring(0,5): "")+"-"+(detail.getEndTime()!=null ? detail.getEndTime().substring(0,5): "");
        }

        //开始显示数据
        tvBookTime.setText((detail.getMealTime()!=null?detail.getMealTime().substring(0,10):"")+" "+detail.getMealName()+" "+(detail.getStartTime()!=null ? detail.getStartTime().substring(0,5): "") + "-" + (detail.getEndTime()!=null ? detail.getEndTime().substring(0,5): ""));//预约时间

        // A new footer is inflated on every render with no parent. Its views are separate from the
        // activity's bound views even where IDs match, such as tv_remark, tv_order_num and
        // tv_bill_amount, because every lookup below searches only inside this footer.
        footerView= LayoutInflater.from(this).inflate(R.layout.footer_person_order_detail,null);

        TextView ts_remark=(TextView)ButterKnife.findById(footerView,R.id.tv_remark);
        TextView ts_pack_amount= (TextView)ButterKnife.findById(footerView,R.id.tv_pack_amount);
        TextView ts_running_order_num= (TextView)ButterKnife.findById(footerView,R.id.tv_running_order_num);
        TextView ts_self_time_=ButterKnife.findById(footerView,R.id.tv_self_time);//自提时间
        LinearLayout ll_self_time_=(LinearLayout)ButterKnife.findById(footerView,R.id.ll_self_time);//自提时间
        TextView ts_payment_time= (TextView)ButterKnife.findById(footerView,R.id.tv_payment_time);
        TextView ts_finish_time= (TextView)ButterKnife.findById(footerView,R.id.tv_finish_time);
        TextView ts_discount_name=ButterKnife.findById(footerView,R.id.tv_discount_name);
        TextView ts_pay_money=ButterKnife.findById(footerView,R.id.tv_pay_money);//实际支付

        TextView ts_order_sub_num=(TextView)ButterKnife.findById(footerView,R.id.tv_order_num);
        TextView ts_address=(TextView)ButterKnife.findById(footerView,R.id.tv_address);
        TextView ts_time=(TextView)ButterKnife.findById(footerView,R.id.tv_time);
        LinearLayout ll_adress=(LinearLayout)ButterKnife.findById(footerView,R.id.ll_address);
        AutoLinearLayout ll_finish_time= (AutoLinearLayout)ButterKnife.findById(footerView,R.id.ll_finish_time);
        AutoLinearLayout ll_payment_time=(AutoLinearLayout)ButterKnife.findById(footerView,R.id.ll_payment_time);
        AutoLinearLayout ll_running_order_num=(AutoLinearLayout)ButterKnife.findById(footerView,R.id.ll_running_order_num);
        AutoLinearLayout ll_payment=(AutoLinearLayout)ButterKnife.findById(footerView,R.id.ll_payment);
        AutoLinearLayout ll_pay_time=(AutoLinearLayout)ButterKnife.findById(footerView,R.id.ll_pay_time);

        TextView ts_payment=(TextView)ButterKnife.findById(footerView,R.id.tv_payment);
        TextView ts_pay_time=(TextView)ButterKnife.findById(footerView,R.id.tv_pay_time);
        //金额明细
        TextView ts_amount =(TextView)ButterKnife.findById(footerView,R.id.tv_amount);//账单金额
        TextView ts_total=(TextView)ButterKnife.findById(footerView,R.id.tv_total);
        AutoLinearLayout ll_bill_amount=(AutoLinearLayout)ButterKnife.findById(footerView,R.id.ll_bill_amount);
        TextView tv_bill_amount=(TextView)ButterKnife.findById(footerView,R.id.tv_bill_amount);//总价
        AutoLinearLayout ll_discount_amount=(AutoLinearLayout)ButterKnife.findById(footerView,R.id.ll_discount_amount);
        TextView tv_discount_amount=(TextView)ButterKnife.findById(footerView,R.id.tv_discount_amount);
        AutoLinearLayout ll_actual_amount=(AutoLinearLayout)ButterKnife.findById(footerView,R.id.ll_actual_amount);
        TextView tv_actual_amount=(TextView)ButterKnife.findById(footerView,R.id.tv_actual_amount);

        // An empty remark leaves the footer's remark text as the layout defines it.
        if(!TextUtils.isEmpty(detail.getRemark())){
            ts_remark.setText(detail.getRemark());
        }
        ts_order_sub_num.setText(detail.getOrderNo());
        ts_address.setText(detail.getShippingAddress());

        tvWindow.setText(detail.getShopWindowName());
        // A switch on a String calls hashCode on it, so a null take-meal type throws here. An
        // unknown type keeps whatever distributionText held before, which is null on the first
        // render.
        switch (detail.getTakeMealType()){
            case "0":
                distributionText="自提";
                break;
            case "1":
                distributionText="配送";
                break;
            case "2":
                distributionText="堂食";
                break;
            default:
                break;
        }
        tvDistribution.setText(distributionText);
        // Set here from the formatted pay time. Replaced further down with the first 16 characters
        // of the same formatted value when formatting returns non-null.
        ts_pay_time.setText(DateUtils.formatTimestamp(String.valueOf(detail.getPayTime())));
        // The footer time row prefers the delivery time and falls back to mealTimeText when the
        // delivery time is empty.
        ts_time.setText(StringUtils.isEmpty(detail.getDeliveryTime())?mealTimeText:detail.getDeliveryTime());
        // Only type 1 shows the address row, and only type 0 shows the self-pickup time row set
        // just below.
        ll_adress.setVisibility("1".equals(detail.getTakeMealType()) ? View.VISIBLE:View.GONE);
        //自提时间
        ts_self_time_.setText(mealTimeText);
        ll_self_time_.setVisibility("0".equals(detail.getTakeMealType())?View.VISIBLE:View.GONE);

        ts_total.setText("共"+detail.getDishNum()+"份");
        // All three amount rows start visible; only the discount row can be hidden again, and only
        // when the discount is exactly zero.
        ll_bill_amount.setVisibility(View.VISIBLE);
        ll_discount_amount.setVisibility(View.VISIBLE);
        ll_actual_amount.setVisibility(View.VISIBLE);
        tv_bill_amount.setText(String.format(getResources().getString(R.string.money_with_currency_symbol), StringUtils.formatPrice(String.valueOf(detail.getBillMoney()))));
        // A negative discount relabels the footer's discount row as a service fee. A discount of
        // exactly zero hides that row.
        if(detail.getDiscountMoney() < 0.00){
            ts_discount_name.setText("服务费");
        }else if((detail.getDiscountMoney() == 0.00)){
            ll_discount_amount.setVisibility(View.GONE);
        }
        tv_discount_amount.setText(String.format(getResources().getString(R.string.money_with_currency_symbol), StringUtils.formatPrice(String.valueOf(Math.abs(detail.getDiscountMoney())))));
        // For status 0 the payable amount is derived as bill minus discount: 30 − 5 = 25, or 30 −
        // (−2) = 32 for a service fee. Every other status shows the recorded pay money.
        if(detail.getOrderStatus() == 0){//未支付
            tv_actual_amount.setText(String.format(getResources().getString(R.string.money_with_currency_symbol), StringUtils.formatPrice(String.valueOf(detail.getBillMoney() - detail.getDiscountMoney()))));
        }else{
            tv_actual_amount.setText(String.format(getResources().getString(R.string.money_with_currency_symbol), StringUtils.formatPrice(String.valueOf(detail.getPayMoney()))));
        }

        ts_running_order_num.setText(detail.getUserName());
        tvTelephoneNum.setText(detail.getUserPhone());
        tvShopAddress.setText(detail.getShippingAddress());
        // The listener captures this call's detail, so after a reload the newly attached listener
        // dials the refreshed number. ACTION_DIAL only opens the dialer with the number filled in.
        tvTelephoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.getUserPhone()));
                startActivity(intent);
            }
        });
        tvDistributionAdress.setText(detail.getShippingAddress());//配送地址
        tvWindow.setText(detail.getShopWindowName());//窗口名
        ts_order_sub_num.setText(detail.getOrderNo());//订单编号
        tvFoodSum.setText(detail.getDishNum() + "份");//菜品数量
        payTypeId = detail.getPayTypeId();

        // payTypeId must be non-null for this switch. Codes 1 to 4, 6 and 7 have labels; anything
        // else, including 5, gets the unknown label.
        switch (payTypeId){//支付方式显示
            case "1":
                payTypeText="餐补";
                break;
            case "2":
                payTypeText="部门卡";
                break;
            case "3":
                payTypeText="微信";
                break;
            case "4":
                payTypeText="支付宝";
                break;
            case "6":
                payTypeText="个人账户支付";
                break;
            case "7":
                payTypeText="免支付";
                break;
            default:
                payTypeText="未知支付方式";
                break;
        }
        ts_payment.setText(payTypeText);
        // formatTimestamp is called once for the null check and again for the substring. A
        // non-null result must be at least 16 characters long or substring throws.
        if(DateUtils.formatTimestamp(String.valueOf(detail.getPayTime())) != null){
            ts_pay_time.setText(DateUtils.formatTimestamp(String.valueOf(detail.getPayTime())).substring(0,16));
        }
        if(DateUtils.formatTimestamp(String.valueOf(detail.getRefundTime())) != null){
            tvRefundTime.setText(DateUtils.formatTimestamp(String.valueOf(detail.getRefundTime())).substring(0,16));
        }
        // These header amounts use a plain ¥ prefix and %.2f in the default locale, not the
        // currency string resource the footer uses.
        tvRefundAmount.setText("¥" + String.format("%.2f",detail.getRefundMoney()));
        tvPaymentAmount.setText("¥" + String.format("%.2f",detail.getPayMoney()));

        // The bill total is recomputed from the menu by adding each item's price once, so items of
        // 12.5 and 8 give 20.50. When ListUtils reports the menu empty, the total falls back to
        // the bill money.
        double finalMoney = 0.00;//总价
        if(ListUtils.isNotEmpty(detail.getMenuList())){
            for (int i = 0; i < detail.getMenuList().size(); i++){
                finalMoney = finalMoney + detail.getMenuList().get(i).getPrice();
            }
        }else {//数据为空
            finalMoney = detail.getBillMoney();
        }

        ts_amount.setText(" ¥" + String.format("%.2f",finalMoney));
        // Replaces the footer bill amount set earlier from getBillMoney with this recomputed
        // total.
        tv_bill_amount.setText("¥" + String.format("%.2f",finalMoney));
        // Overwrites the absolute-value text set earlier with the signed discount, so a service
        // fee of -2.5 ends up shown as ¥-2.50.
        tv_discount_amount.setText("¥" +String.format("%.2f",detail.getDiscountMoney()));
        // Compares the rounded text, so any discount that rounds to 0.00 (for example 0.004) hides
        // the header discount row. The footer row, by contrast, was hidden only for exactly zero.
        if("0.00".equals(String.format("%.2f",detail.getDiscountMoney()))){
            llDiscountMoney.setVisibility(View.GONE);
        }
        //判断用户订单状态和取餐状态
        switch (detail.getOrderStatus()){
            case 0:
                orderStatusText="待付款";
                break;
            case 1:
                orderStatusText="已取消";
                break;
            case 2:
                // Under status 2 the take-meal status chooses the label: 0 still awaits pickup, 1
                // is picked up, and any other value is treated as cancelled with the refund rows
                // shown.
                if (detail.getTakeMealStatus() == 0) {
                    orderStatusText="确定取餐";
                }else if (detail.getTakeMealStatus() == 1) {
                    orderStatusText="已取餐";
                } else {
                    orderStatusText="已取消";
                    llRefundMoney.setVisibility(View.VISIBLE);
                    llRefundTime.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                orderStatusText="付款失败";
                break;
            // Status 4 also reveals the refund amount and refund time rows. Statuses 0, 1 and 3
            // leave those rows as the layout set them.
            case 4:
                orderStatusText="已取消";
                llRefundMoney.setVisibility(View.VISIBLE);
                llRefundTime.setVisibility(View.VISIBLE);
                break;
            default:
                orderStatusText="未知状态";
                break;
        }
        tvTakeMeal.setText(orderStatusText);

        //是否可以取餐
        if (detail.getOrderStatus()==0||(detail.getOrderStatus()==2&&detail.getTakeMealStatus()==0)){
            // Only status 0, or status 2 with take-meal status 0, keeps the status view orange and
            // clickable; for these cases the take-meal time row is hidden.
            llTakeMealTime.setVisibility(View.GONE);
            tvTakeMeal.setBackgroundResource(R.drawable.bg_white_yellow_corner_radius_25);
            tvTakeMeal.setTextColor(getResources().getColor(R.color.color_FE8706));
        }else{

            // All other states disable the view, so its click listener no longer opens the pickup
            // dialog. Nothing in this class enables it again.
            tvTakeMeal.setEnabled(false);
            tvTakeMeal.setBackgroundResource(R.drawable.bg_dark_gray_rounded_corner_radius_25dp);
            tvTakeMeal.setTextColor(getResources().getColor(R.color.white));
        }

        // A new adapter is created on each render. addFooterView is called after setAdapter, which
        // makes getAdapter return a wrapper that includes the footer.
        foodAdapter = new ADA_OrderPersonDetailItem(this);
        foodAdapter.setItems(detail.getMenuList());
        rvFoodList.setAdapter(foodAdapter);
        rvFoodList.addFooterView(footerView);

        // Runs last, after the footer is attached, so the measured height includes the footer as
        // well as every menu row.
        setListViewHeight(rvFoodList);
    }

    /**
     * 加载订单详情数据
     */
    private void loadOrderDetail(boolean isFromApiError) {//是否通过apiError
        // Only the order id is sent, and the presenter answers through showPersonDetail, onFailure
        // or onApiError. Without a network connection, the retry view is shown and no request is
        // made.
        if (NetStatusUtil.isNetworkAvailable(mContext)) {
            OrderPersonDetailEntity request=new OrderPersonDetailEntity();
            request.setId(orderId);
            orderDetailPresenter.onChange(request);
        } else {
            showNetworkRetry(true);
        }
    }

    /**
     * 当网络出错时
     */
    private void showNetworkRetry(boolean isFromApiError) {
        // Tapping the retry view repeats the whole load, including the network check.
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrderDetail(true);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // initViews relies on these fields: the id under DataBean, the title under DataTitle, and
        // an optional serialized order under result. Together they decide whether initViews
        // fetches the order or renders it directly.
        orderId = bundle.getString("DataBean");
        mealTimeText = bundle.getString("DataTitle");
        orderDetail = (OrderPersonDetailReqEntity)bundle.getSerializable("result");
        Log.e("ACT_OrderPersonDetail", "getBundleExtras: id = " + orderId);
    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType type) {

    }

    @Override
    public void onApiError(ApiError error) {
        // Each API error shows the retry view. Tapping it requests the detail again.
        showNetworkRetry(error.shouldRetry());
    }

    @Override
    protected void onEventMessage(EventMessage event) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_order_person_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        // Names the content container as the area used for loading, empty and retry views.
        return llWholeContent;
    }

    @Override
    protected void initViews() {

        setTitleText(mContext.getResources().getString(R.string.order_person_detail));//设置title
        // Both presenters are created before the load at the end of this method, which needs
        // orderDetailPresenter. Each receives this activity for both constructor arguments.
        orderDetailPresenter = new OrderPersonDetailPresenter(this, this);
        takeMealPresenter=new OrderPersonTakeMealPresenter(this,this);
        //确认提餐
        tvTakeMeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built anew on every tap; cancel only dismisses it.
                new TakeMealConfirmDialog.TakeMealConfirmBuilder(ACT_OrderPersonDetail.this)//确认提餐
                        .setCancel("", new DialogInterface.OnClickListener() {//取消按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setConfirm("确定完成取餐", new DialogInterface.OnClickListener() {//确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming sends the current orderId together with the shopId
                                // read from preferences in initViews.
                                takeMealPresenter.onPair(orderId, shopId);
                                dialog.dismiss();
                            }
                        })
                        .setTitle("温馨提示")
                        .create().show();
            }
        });

        preferenceHelper=new PreferenceHelper(this);
        // Reading shopId after the click listener is set is fine, because the listener reads the
        // field only when confirm is tapped.
        shopId=preferenceHelper.getString("shopId");

        // With no order in the bundle, the screen fetches one by orderId. With an order, orderId
        // is replaced by that order's id so later confirmations and reloads use it, and the order
        // renders without a request.
        if (orderDetail == null) {
            loadOrderDetail(true);
        }else{
            orderId=orderDetail.getId();
            showOrderDetail(orderDetail);
        }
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
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @Override
    public void showPersonDetail(OrderPersonDetailReqEntity detail) {
        // The field is updated even when detail is null, so a null result also clears the stored
        // order.
        this.orderDetail = detail;
        if (detail == null) {
            showEmptyView(R.drawable.ic_my_order_empty, "没有数据显示");
        } else {
            showOrderDetail(detail);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        // The presenter's message is shown in the empty view in place of the order.
        showEmptyView(R.drawable.ic_my_order_empty, errorMsg);
    }

    @Override
    public void showPersonTakeMeal(OrderPersonTakeMealEntity personTakeMealEntity) {//确认提餐
        // The footer must be removed before reloading because the next render adds a newly
        // inflated footer to the same ListView. The pickup result itself is not read; the reloaded
        // order supplies the new status.
        rvFoodList.removeFooterView(footerView);
        loadOrderDetail(true);
    }


}
