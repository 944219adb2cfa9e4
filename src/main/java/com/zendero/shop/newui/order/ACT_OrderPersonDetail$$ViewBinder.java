/*
 * Connects the detail activity's annotated view fields to the inflated layout and later
 * disconnects them. bind works through one field at a time: it calls findRequiredView with the
 * resource ID, converts the result to the field's declared type with castView, and stores it on
 * the target. unbind clears the same twenty-six fields, so the activity stops holding views after
 * teardown. The description string passed with each call names the field and only feeds error
 * messages. Adding a field therefore means adding a matching pair in bind and a matching null
 * assignment in unbind.
 */
package com.zendero.shop.newui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;

/**
 * The type parameter lets one binder serve the activity or a subclass of it. Fields are assigned
 * directly, which works because they are package-private and this class is in the same package.
 */
public class ACT_OrderPersonDetail$$ViewBinder<T extends ACT_OrderPersonDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in. Lookups run in field declaration order, and a
   * missing required view stops binding with an error, leaving the later fields unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each value is consumed by the castView call
    // right after it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemake'");
    // castView's result type is inferred from the field being assigned, so here the view is cast
    // to TextView. If the layout gives this ID to a different widget class, the cast fails at bind
    // time.
    target.tvRemake = finder.castView(view, R.id.tv_remark, "field 'tvRemake'");
    view = finder.findRequiredView(source, R.id.ll_remark, "field 'llRemake'");
    target.llRemake = finder.castView(view, R.id.ll_remark, "field 'llRemake'");
    view = finder.findRequiredView(source, R.id.tv_window, "field 'tvWindow'");
    target.tvWindow = finder.castView(view, R.id.tv_window, "field 'tvWindow'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_people, "field 'tvOrderPeople'");
    target.tvOrderPeople = finder.castView(view, R.id.tv_order_people, "field 'tvOrderPeople'");
    view = finder.findRequiredView(source, R.id.tv_payment, "field 'tvPayment'");
    target.tvPayment = finder.castView(view, R.id.tv_payment, "field 'tvPayment'");
    view = finder.findRequiredView(source, R.id.tv_food_sum, "field 'tvFoodSum'");
    target.tvFoodSum = finder.castView(view, R.id.tv_food_sum, "field 'tvFoodSum'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_book_time, "field 'tvBookTime'");
    target.tvBookTime = finder.castView(view, R.id.tv_book_time, "field 'tvBookTime'");
    view = finder.findRequiredView(source, R.id.tv_take_meal, "field 'tvTakeMeal'");
    target.tvTakeMeal = finder.castView(view, R.id.tv_take_meal, "field 'tvTakeMeal'");
    view = finder.findRequiredView(source, R.id.ll_take_meal_time, "field 'llTakeMealTime'");
    target.llTakeMealTime = finder.castView(view, R.id.ll_take_meal_time, "field 'llTakeMealTime'");
    view = finder.findRequiredView(source, R.id.tv_take_meal_time, "field 'tvTakeMealTime'");
    target.tvTakeMealTime = finder.castView(view, R.id.tv_take_meal_time, "field 'tvTakeMealTime'");
    view = finder.findRequiredView(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'");
    target.tvPaymentAmount = finder.castView(view, R.id.tv_payment_amount, "field 'tvPaymentAmount'");
    view = finder.findRequiredView(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'");
    target.tvDiscountAmount = finder.castView(view, R.id.tv_discount_amount, "field 'tvDiscountAmount'");
    view = finder.findRequiredView(source, R.id.tv_bill_amount, "field 'tvBillAmount'");
    target.tvBillAmount = finder.castView(view, R.id.tv_bill_amount, "field 'tvBillAmount'");
    view = finder.findRequiredView(source, R.id.tv_telephone_num, "field 'tvTelephoneNum'");
    target.tvTelephoneNum = finder.castView(view, R.id.tv_telephone_num, "field 'tvTelephoneNum'");
    view = finder.findRequiredView(source, R.id.tv_distribution_adress, "field 'tvDistributionAdress'");
    target.tvDistributionAdress = finder.castView(view, R.id.tv_distribution_adress, "field 'tvDistributionAdress'");
    // The field is a ListView, so the view behind this ID must be a ListView or a subclass of it
    // for the cast to succeed.
    view = finder.findRequiredView(source, R.id.rv_food_list, "field 'rvFoodList'");
    target.rvFoodList = finder.castView(view, R.id.rv_food_list, "field 'rvFoodList'");
    // The activity returns this container from getLoadingTargetView, so it must be bound before
    // that method is used.
    view = finder.findRequiredView(source, R.id.ll_whole_content, "field 'llWholeContent'");
    target.llWholeContent = finder.castView(view, R.id.ll_whole_content, "field 'llWholeContent'");
    view = finder.findRequiredView(source, R.id.ll_discount_money, "field 'llDiscountMoney'");
    target.llDiscountMoney = finder.castView(view, R.id.ll_discount_money, "field 'llDiscountMoney'");
    view = finder.findRequiredView(source, R.id.ll_refundMoney, "field 'llRefundMoney'");
    target.llRefundMoney = finder.castView(view, R.id.ll_refundMoney, "field 'llRefundMoney'");
    view = finder.findRequiredView(source, R.id.ll_refundTime, "field 'llRefundTime'");
    target.llRefundTime = finder.castView(view, R.id.ll_refundTime, "field 'llRefundTime'");
    view = finder.findRequiredView(source, R.id.tv_refundTime, "field 'tvRefundTime'");
    target.tvRefundTime = finder.castView(view, R.id.tv_refundTime, "field 'tvRefundTime'");
    view = finder.findRequiredView(source, R.id.tv_refund_amount, "field 'tvRefundAmount'");
    target.tvRefundAmount = finder.castView(view, R.id.tv_refund_amount, "field 'tvRefundAmount'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
    target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
    view = finder.findRequiredView(source, R.id.tv_distribution, "field 'tvDistribution'");
    target.tvDistribution = finder.castView(view, R.id.tv_distribution, "field 'tvDistribution'");
  }

  /**
   * Must mirror bind field for field. A field that is bound but not cleared here keeps its view
   * reachable from the activity after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.tvRemake = null;
    target.llRemake = null;
    target.tvWindow = null;
    target.tvOrderNum = null;
    target.tvOrderPeople = null;
    target.tvPayment = null;
    target.tvFoodSum = null;
    target.tvPayTime = null;
    target.tvBookTime = null;
    target.tvTakeMeal = null;
    target.llTakeMealTime = null;
    target.tvTakeMealTime = null;
    target.tvPaymentAmount = null;
    target.tvDiscountAmount = null;
    target.tvBillAmount = null;
    target.tvTelephoneNum = null;
    target.tvDistributionAdress = null;
    target.rvFoodList = null;
    target.llWholeContent = null;
    target.llDiscountMoney = null;
    target.llRefundMoney = null;
    target.llRefundTime = null;
    target.tvRefundTime = null;
    target.tvRefundAmount = null;
    target.tvShopAddress = null;
    target.tvDistribution = null;
  }
}
