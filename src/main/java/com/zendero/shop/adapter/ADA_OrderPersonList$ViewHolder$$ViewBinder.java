/*
 * Binds the eleven views of a personal order row onto the person order list holder: nine
 * TextViews, an ImageView for the unread dot and a layout for the shipping address. Each view is
 * found by id and cast to its field's type, and unbind nulls all eleven again. If the row layout
 * lacks any of these ids, the required lookup fails and names that field.
 */
package com.zendero.shop.adapter;

import android.view.View;

import com.zendero.shop.R;

public class ADA_OrderPersonList$ViewHolder$$ViewBinder<T extends ADA_OrderPersonList.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_people, "field 'tvOrderPeople'");
    target.tvOrderPeople = finder.castView(view, R.id.tv_order_people, "field 'tvOrderPeople'");
    view = finder.findRequiredView(source, R.id.tv_window, "field 'tvWindow'");
    target.tvWindow = finder.castView(view, R.id.tv_window, "field 'tvWindow'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_book_time, "field 'tvBookTime'");
    target.tvBookTime = finder.castView(view, R.id.tv_book_time, "field 'tvBookTime'");
    view = finder.findRequiredView(source, R.id.tv_take_meal, "field 'tvTakeMeal'");
    target.tvTakeMeal = finder.castView(view, R.id.tv_take_meal, "field 'tvTakeMeal'");
    view = finder.findRequiredView(source, R.id.tv_delivery_type, "field 'tvDeliveryType'");
    target.tvDeliveryType = finder.castView(view, R.id.tv_delivery_type, "field 'tvDeliveryType'");
    view = finder.findRequiredView(source, R.id.tv_menu_name, "field 'tvMenuName'");
    target.tvMenuName = finder.castView(view, R.id.tv_menu_name, "field 'tvMenuName'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
    target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
    // ivCircle is cast to its declared ImageView and llShopAddress to an AutoLinearLayout, so a
    // view of another class at those ids fails here rather than later in the adapter.
    view = finder.findRequiredView(source, R.id.iv_circle, "field 'ivCircle'");
    target.ivCircle = finder.castView(view, R.id.iv_circle, "field 'ivCircle'");
    view = finder.findRequiredView(source, R.id.ll_shop_address, "field 'llShopAddress'");
    target.llShopAddress = finder.castView(view, R.id.ll_shop_address, "field 'llShopAddress'");
  }

  /**
   * Clears every field set in bind, in the same order, so the holder no longer points at the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.tvOrderNum = null;
    target.tvOrderPeople = null;
    target.tvWindow = null;
    target.tvPayTime = null;
    target.tvBookTime = null;
    target.tvTakeMeal = null;
    target.tvDeliveryType = null;
    target.tvMenuName = null;
    target.tvShopAddress = null;
    target.ivCircle = null;
    target.llShopAddress = null;
  }
}
