/*
 * Looks up the ten views of ADA_OrderListCanceled.ViewHolder in a cancelled-order row and stores
 * each in its field, then unbind nulls all ten. Every lookup is a required one, so the row layout
 * must carry all ten ids; a missing one fails the bind instead of leaving a null field.
 */
package com.zendero.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ADA_OrderListCanceled$ViewHolder$$ViewBinder<T extends ADA_OrderListCanceled.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each pair of lines handles one field: findRequiredView finds the id in source, then castView
    // converts it to the field's type, an ImageView for iv_order_call, a LinearLayout for
    // ll_order_info and a TextView for the rest.
    view = finder.findRequiredView(source, R.id.tv_dish_status, "field 'tvDishStatus'");
    target.tvDishStatus = finder.castView(view, R.id.tv_dish_status, "field 'tvDishStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_company, "field 'tvUserCompany'");
    target.tvUserCompany = finder.castView(view, R.id.tv_user_company, "field 'tvUserCompany'");
    view = finder.findRequiredView(source, R.id.iv_order_call, "field 'ivOrderCall'");
    target.ivOrderCall = finder.castView(view, R.id.iv_order_call, "field 'ivOrderCall'");
    view = finder.findRequiredView(source, R.id.ll_order_info, "field 'llOrderInfo'");
    target.llOrderInfo = finder.castView(view, R.id.ll_order_info, "field 'llOrderInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_info, "field 'tvOrderInfo'");
    target.tvOrderInfo = finder.castView(view, R.id.tv_order_info, "field 'tvOrderInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_room, "field 'tvOrderRoom'");
    target.tvOrderRoom = finder.castView(view, R.id.tv_order_room, "field 'tvOrderRoom'");
    view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'");
    target.tvOrderMoney = finder.castView(view, R.id.tv_order_money, "field 'tvOrderMoney'");
  }

  @Override
  public void unbind(T target) {

    // Nulling the fields drops the holder's references to the row views, in the same order bind
    // set them.
    target.tvDishStatus = null;
    target.tvOrderStatus = null;
    target.tvUserName = null;
    target.tvUserCompany = null;
    target.ivOrderCall = null;
    target.llOrderInfo = null;
    target.tvOrderTime = null;
    target.tvOrderInfo = null;
    target.tvOrderRoom = null;
    target.tvOrderMoney = null;
  }
}
