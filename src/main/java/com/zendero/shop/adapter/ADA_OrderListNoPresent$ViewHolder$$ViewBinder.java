/*
 * Assigns the nine view fields of an ADA_OrderListNoPresent.ViewHolder from a row view, and clears
 * them on unbind. Each lookup requires its id to exist in source and casts the found view to the
 * type of the field that receives it. The quoted field name identifies which field a failed lookup
 * belongs to. unbind sets the same nine fields to null so the holder drops its references to the
 * row's views.
 */
package com.zendero.shop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ADA_OrderListNoPresent$ViewHolder$$ViewBinder<T extends ADA_OrderListNoPresent.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are assigned in order, and a failed lookup or cast throws, so the fields after it are
   * left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvDishStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_dish_status, "field 'tvDishStatus'"), R.id.tv_dish_status, "field 'tvDishStatus'");
    target.tvOrderStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'"), R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvUserName = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'"), R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserCompany = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_company, "field 'tvUserCompany'"), R.id.tv_user_company, "field 'tvUserCompany'");
    target.tvOrderCall = finder.castView((View) finder.findRequiredView(source, R.id.iv_order_call, "field 'tvOrderCall'"), R.id.iv_order_call, "field 'tvOrderCall'");
    target.llOrderInfo = finder.castView((View) finder.findRequiredView(source, R.id.ll_order_info, "field 'llOrderInfo'"), R.id.ll_order_info, "field 'llOrderInfo'");
    target.tvOrderTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_info, "field 'tvOrderInfo'"), R.id.tv_order_info, "field 'tvOrderInfo'");
  }

  /**
   * Call only for a holder that bind has filled, once its row view is no longer used.
   */
  @Override public void unbind(T target) {
    target.tvDishStatus = null;
    target.tvOrderStatus = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserCompany = null;
    target.tvOrderCall = null;
    target.llOrderInfo = null;
    target.tvOrderTime = null;
    target.tvOrderInfo = null;
  }
}
