/*
 * Finds the food name, count and price TextViews of a person-detail row by id, casts them into the
 * holder's fields, and nulls the same three fields on unbind. A row layout lacking any of these
 * ids makes the required lookup fail with the quoted field description.
 */
package com.zendero.shop.adapter;

import android.view.View;

import com.zendero.shop.R;

public class ADA_OrderPersonDetailItem$ViewHolder$$ViewBinder<T extends ADA_OrderPersonDetailItem.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_food_name, "field 'tvFoodName'");
    target.tvFoodName = finder.castView(view, R.id.tv_food_name, "field 'tvFoodName'");
    view = finder.findRequiredView(source, R.id.tv_food_num, "field 'tvFoodNum'");
    target.tvFoodNum = finder.castView(view, R.id.tv_food_num, "field 'tvFoodNum'");
    view = finder.findRequiredView(source, R.id.tv_food_price, "field 'tvFoodPrice'");
    target.tvFoodPrice = finder.castView(view, R.id.tv_food_price, "field 'tvFoodPrice'");
  }

  @Override public void unbind(T target) {
    target.tvFoodName = null;
    target.tvFoodNum = null;
    target.tvFoodPrice = null;
  }
}
