/*
 * Finds each of the six TextViews that the order-organize row holder needs, casts it to its
 * field's type and stores it on the holder, then clears those fields on unbind. A required lookup
 * fails with the quoted field description when the row layout lacks an id, so a layout missing any
 * of these ids fails at bind time.
 */
package com.zendero.shop.adapter;

import android.view.View;

import com.zendero.shop.R;

public class ADA_OrderOrganizeList$ViewHolder$$ViewBinder<T extends ADA_OrderOrganizeList.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds the view by id and then casts it, so a view of the wrong class is reported
   * against that same id.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_order_people_num, "field 'tvOrderPeopleNum'");
    target.tvOrderPeopleNum = finder.castView(view, R.id.tv_order_people_num, "field 'tvOrderPeopleNum'");
    view = finder.findRequiredView(source, R.id.tv_food_num, "field 'tvFoodNum'");
    target.tvFoodNum = finder.castView(view, R.id.tv_food_num, "field 'tvFoodNum'");
    view = finder.findRequiredView(source, R.id.tv_take_meal, "field 'tvTakeMeal'");
    target.tvTakeMeal = finder.castView(view, R.id.tv_take_meal, "field 'tvTakeMeal'");
    view = finder.findRequiredView(source, R.id.tv_delivery_type, "field 'tvDeliveryType'");
    target.tvDeliveryType = finder.castView(view, R.id.tv_delivery_type, "field 'tvDeliveryType'");
  }

  /**
   * Nulling the six fields means the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.tvDepartment = null;
    target.tvCompany = null;
    target.tvOrderPeopleNum = null;
    target.tvFoodNum = null;
    target.tvTakeMeal = null;
    target.tvDeliveryType = null;
  }
}
