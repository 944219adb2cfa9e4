/*
 * Fills the ten view fields of an ADA_OrderListRefused.ViewHolder from a row view and nulls them
 * again on unbind. For each field, bind looks up the id in source through the finder, which
 * requires the view to exist, and casts it to the declared field type. It passes the quoted field
 * name so a failure names the field it concerns. The two methods touch the same fields in the same
 * order.
 */
package com.zendero.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ADA_OrderListRefused$ViewHolder$$ViewBinder<T extends ADA_OrderListRefused.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each assignment is independent, but a throwing lookup stops the method, so the fields that
   * follow stay as they were.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvDishStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_dish_status, "field 'tvDishStatus'"), R.id.tv_dish_status, "field 'tvDishStatus'");
    target.tvOrderStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'"), R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvUserName = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserCompany = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_company, "field 'tvUserCompany'"), R.id.tv_user_company, "field 'tvUserCompany'");
    // These casts target ImageView and LinearLayout, so the layout's iv_order_call and
    // ll_order_info must be of those types.
    target.ivOrderCall = finder.castView((View) finder.findRequiredView(source, R.id.iv_order_call, "field 'ivOrderCall'"), R.id.iv_order_call, "field 'ivOrderCall'");
    target.llOrderInfo = finder.castView((View) finder.findRequiredView(source, R.id.ll_order_info, "field 'llOrderInfo'"), R.id.ll_order_info, "field 'llOrderInfo'");
    target.tvOrderTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_info, "field 'tvOrderInfo'"), R.id.tv_order_info, "field 'tvOrderInfo'");
    target.tvOrderRoom = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_room, "field 'tvOrderRoom'"), R.id.tv_order_room, "field 'tvOrderRoom'");
    target.tvOrderMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'"), R.id.tv_order_money, "field 'tvOrderMoney'");
  }

  /**
   * Clearing every field lets the row's views be released while the holder object itself is still
   * referenced.
   */
  @Override public void unbind(T target) {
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
