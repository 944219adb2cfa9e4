/*
 * Attaches each view of the order-detail layout to the matching field of an ACT_OrderDetail by
 * resource id, and clears those fields again. bind looks up every id in source through the
 * ButterKnife finder, fails if a view is missing or has the wrong class, and stores the cast view.
 * unbind sets the same fields back to null. Both methods and the activity's @Bind declarations
 * must stay in step: a field added to one needs a matching line in the others.
 */
package com.zendero.shop.ui.scheduled;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;
import com.zendero.shop.widgets.BanSlideListView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * T is bounded by ACT_OrderDetail so subclasses of the activity can be bound too. The binder
 * writes target.x directly, so those fields must stay visible to this package and cannot be
 * private.
 */
public class ACT_OrderDetail$$ViewBinder<T extends ACT_OrderDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view in source, then casts it to the field's declared type.
   * The quoted description names the field in the exception thrown when the id is absent or the
   * widget class does not match, so a bad layout fails here rather than later in the activity.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries the found view from findRequiredView to castView.
    View view;
    // Lookups run in this fixed order, so the first missing id is the one reported, and fields
    // already assigned before it keep their views.
    view = finder.findRequiredView(source, R.id.order_tv_state, "field 'mOrderTvState'");
    target.mOrderTvState = finder.castView(view, R.id.order_tv_state, "field 'mOrderTvState'");
    view = finder.findRequiredView(source, R.id.order_tv_time, "field 'mOrderTvTime'");
    target.mOrderTvTime = finder.castView(view, R.id.order_tv_time, "field 'mOrderTvTime'");
    view = finder.findRequiredView(source, R.id.order_tv_number, "field 'mOrderTvNumber'");
    target.mOrderTvNumber = finder.castView(view, R.id.order_tv_number, "field 'mOrderTvNumber'");
    view = finder.findRequiredView(source, R.id.order_tv_create_date, "field 'mOrderTvCreateDate'");
    target.mOrderTvCreateDate = finder.castView(view, R.id.order_tv_create_date, "field 'mOrderTvCreateDate'");
    view = finder.findRequiredView(source, R.id.order_tv_consumer_name, "field 'mOrderTvConsumerName'");
    target.mOrderTvConsumerName = finder.castView(view, R.id.order_tv_consumer_name, "field 'mOrderTvConsumerName'");
    view = finder.findRequiredView(source, R.id.order_tv_company_name, "field 'mOrderTvCompanyName'");
    target.mOrderTvCompanyName = finder.castView(view, R.id.order_tv_company_name, "field 'mOrderTvCompanyName'");
    view = finder.findRequiredView(source, R.id.order_tv_dinner_time, "field 'mOrderTvDinnerTime'");
    target.mOrderTvDinnerTime = finder.castView(view, R.id.order_tv_dinner_time, "field 'mOrderTvDinnerTime'");
    view = finder.findRequiredView(source, R.id.order_tv_dinner_number, "field 'mOrderTvDinnerNumber'");
    target.mOrderTvDinnerNumber = finder.castView(view, R.id.order_tv_dinner_number, "field 'mOrderTvDinnerNumber'");
    // llRoom is the container and tvRoomName its text. The activity hides the container when the
    // room name is empty, so both ids must exist even for orders without a room.
    view = finder.findRequiredView(source, R.id.ll_room, "field 'llRoom'");
    target.llRoom = finder.castView(view, R.id.ll_room, "field 'llRoom'");
    view = finder.findRequiredView(source, R.id.tv_room_name, "field 'tvRoomName'");
    target.tvRoomName = finder.castView(view, R.id.tv_room_name, "field 'tvRoomName'");
    view = finder.findRequiredView(source, R.id.tv_order_remark, "field 'mTvOrderRemark'");
    target.mTvOrderRemark = finder.castView(view, R.id.tv_order_remark, "field 'mTvOrderRemark'");
    view = finder.findRequiredView(source, R.id.ll_order_remark, "field 'mLlOrderRemark'");
    target.mLlOrderRemark = finder.castView(view, R.id.ll_order_remark, "field 'mLlOrderRemark'");
    // Cast to BanSlideListView, so the layout must use that widget class at this id; a plain
    // ListView there makes castView fail.
    view = finder.findRequiredView(source, R.id.order_listView, "field 'mOrderListView'");
    target.mOrderListView = finder.castView(view, R.id.order_listView, "field 'mOrderListView'");
    view = finder.findRequiredView(source, R.id.order_tv_present_time, "field 'mOrderTvPresentTime'");
    target.mOrderTvPresentTime = finder.castView(view, R.id.order_tv_present_time, "field 'mOrderTvPresentTime'");
    view = finder.findRequiredView(source, R.id.order_tv_paytype, "field 'mOrderTvPaytype'");
    target.mOrderTvPaytype = finder.castView(view, R.id.order_tv_paytype, "field 'mOrderTvPaytype'");
    view = finder.findRequiredView(source, R.id.order_tv_money, "field 'mOrderTvMoney'");
    target.mOrderTvMoney = finder.castView(view, R.id.order_tv_money, "field 'mOrderTvMoney'");
    view = finder.findRequiredView(source, R.id.order_tv_money_waiter, "field 'mOrderTvMoneyWaiter'");
    target.mOrderTvMoneyWaiter = finder.castView(view, R.id.order_tv_money_waiter, "field 'mOrderTvMoneyWaiter'");
    view = finder.findRequiredView(source, R.id.order_tv_cash_time, "field 'mOrderTvCashTime'");
    target.mOrderTvCashTime = finder.castView(view, R.id.order_tv_cash_time, "field 'mOrderTvCashTime'");
    view = finder.findRequiredView(source, R.id.order_tv_cash_remark, "field 'mOrderTvCashRemark'");
    target.mOrderTvCashRemark = finder.castView(view, R.id.order_tv_cash_remark, "field 'mOrderTvCashRemark'");
    // main_layout is cast to AutoLinearLayout. The activity returns it as its loading target view,
    // so its class in the layout must match as well.
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.ll_appointment, "field 'llAppointment'");
    target.llAppointment = finder.castView(view, R.id.ll_appointment, "field 'llAppointment'");
    view = finder.findRequiredView(source, R.id.ll_order_dishes, "field 'llOrderDishes'");
    target.llOrderDishes = finder.castView(view, R.id.ll_order_dishes, "field 'llOrderDishes'");
    view = finder.findRequiredView(source, R.id.ll_cash_info, "field 'llCashInfo'");
    target.llCashInfo = finder.castView(view, R.id.ll_cash_info, "field 'llCashInfo'");
    // From here the ll_order_* ids are row containers. The activity hides one when its value is
    // empty, while the text views inside were bound above.
    view = finder.findRequiredView(source, R.id.ll_order_no, "field 'mLlOrderNo'");
    target.mLlOrderNo = finder.castView(view, R.id.ll_order_no, "field 'mLlOrderNo'");
    view = finder.findRequiredView(source, R.id.ll_order_time, "field 'mLlOrderTime'");
    target.mLlOrderTime = finder.castView(view, R.id.ll_order_time, "field 'mLlOrderTime'");
    view = finder.findRequiredView(source, R.id.ll_order_username, "field 'mLlOrderUsername'");
    target.mLlOrderUsername = finder.castView(view, R.id.ll_order_username, "field 'mLlOrderUsername'");
    view = finder.findRequiredView(source, R.id.ll_order_company_name, "field 'mLlOrderCompanyName'");
    target.mLlOrderCompanyName = finder.castView(view, R.id.ll_order_company_name, "field 'mLlOrderCompanyName'");
    view = finder.findRequiredView(source, R.id.ll_order_dinner_time, "field 'mLlOrderDinnerTime'");
    target.mLlOrderDinnerTime = finder.castView(view, R.id.ll_order_dinner_time, "field 'mLlOrderDinnerTime'");
    view = finder.findRequiredView(source, R.id.ll_order_dinner_number, "field 'mLlOrderDinnerNumber'");
    target.mLlOrderDinnerNumber = finder.castView(view, R.id.ll_order_dinner_number, "field 'mLlOrderDinnerNumber'");
    view = finder.findRequiredView(source, R.id.ll_order_present_time, "field 'mLlOrderPresentTime'");
    target.mLlOrderPresentTime = finder.castView(view, R.id.ll_order_present_time, "field 'mLlOrderPresentTime'");
    view = finder.findRequiredView(source, R.id.order_tv_waiter, "field 'mOrderTvWaiter'");
    target.mOrderTvWaiter = finder.castView(view, R.id.order_tv_waiter, "field 'mOrderTvWaiter'");
    view = finder.findRequiredView(source, R.id.ll_order_waiter, "field 'mLlOrderWaiter'");
    target.mLlOrderWaiter = finder.castView(view, R.id.ll_order_waiter, "field 'mLlOrderWaiter'");
    view = finder.findRequiredView(source, R.id.ll_order_pay_type, "field 'mLlOrderPayType'");
    target.mLlOrderPayType = finder.castView(view, R.id.ll_order_pay_type, "field 'mLlOrderPayType'");
    view = finder.findRequiredView(source, R.id.ll_order_money, "field 'mLlOrderMoney'");
    target.mLlOrderMoney = finder.castView(view, R.id.ll_order_money, "field 'mLlOrderMoney'");
    view = finder.findRequiredView(source, R.id.ll_order_money_waiter, "field 'mLlOrderMoneyWaiter'");
    target.mLlOrderMoneyWaiter = finder.castView(view, R.id.ll_order_money_waiter, "field 'mLlOrderMoneyWaiter'");
    view = finder.findRequiredView(source, R.id.ll_order_cash_time, "field 'mLlOrderCashTime'");
    target.mLlOrderCashTime = finder.castView(view, R.id.ll_order_cash_time, "field 'mLlOrderCashTime'");
    view = finder.findRequiredView(source, R.id.ll_order_cash_remark, "field 'mLlOrderCashRemark'");
    target.mLlOrderCashRemark = finder.castView(view, R.id.ll_order_cash_remark, "field 'mLlOrderCashRemark'");
    // Bound last; the activity hides this text for every status other than 2, 3 and 6.
    view = finder.findRequiredView(source, R.id.order_tv_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.order_tv_type, "field 'tvOrderType'");
  }

  /**
   * Clears every field that bind set, so the target stops holding references to the views; the
   * views themselves are left untouched. After this, code in the activity that reads these fields
   * sees null.
   */
  @Override
  public void unbind(T target) {
    // This list must mirror bind exactly: a field bound but not cleared here keeps its view
    // referenced for as long as the target lives.
    target.mOrderTvState = null;
    target.mOrderTvTime = null;
    target.mOrderTvNumber = null;
    target.mOrderTvCreateDate = null;
    target.mOrderTvConsumerName = null;
    target.mOrderTvCompanyName = null;
    target.mOrderTvDinnerTime = null;
    target.mOrderTvDinnerNumber = null;
    target.llRoom = null;
    target.tvRoomName = null;
    target.mTvOrderRemark = null;
    target.mLlOrderRemark = null;
    target.mOrderListView = null;
    target.mOrderTvPresentTime = null;
    target.mOrderTvPaytype = null;
    target.mOrderTvMoney = null;
    target.mOrderTvMoneyWaiter = null;
    target.mOrderTvCashTime = null;
    target.mOrderTvCashRemark = null;
    target.mMainLayout = null;
    target.llAppointment = null;
    target.llOrderDishes = null;
    target.llCashInfo = null;
    target.mLlOrderNo = null;
    target.mLlOrderTime = null;
    target.mLlOrderUsername = null;
    target.mLlOrderCompanyName = null;
    target.mLlOrderDinnerTime = null;
    target.mLlOrderDinnerNumber = null;
    target.mLlOrderPresentTime = null;
    target.mOrderTvWaiter = null;
    target.mLlOrderWaiter = null;
    target.mLlOrderPayType = null;
    target.mLlOrderMoney = null;
    target.mLlOrderMoneyWaiter = null;
    target.mLlOrderCashTime = null;
    target.mLlOrderCashRemark = null;
    target.tvOrderType = null;
  }
}
