/*
 * Connects the four views of one scan organization detail row to the matching fields of
 * ADA_ScanOraganizationDetailList.ViewHolder through ButterKnife, and clears those fields again on
 * unbind.
 */
package com.zendero.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ADA_ScanOraganizationDetailList$ViewHolder$$ViewBinder<T extends ADA_ScanOraganizationDetailList.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is found by id with findRequiredView and then cast to the field's type. The
    // quoted text names the field in ButterKnife's error message when the view cannot be found or
    // cast.
    view = finder.findRequiredView(source, R.id.tv_shop_window_name, "field 'tvShopWindowName'");
    target.tvShopWindowName = finder.castView(view, R.id.tv_shop_window_name, "field 'tvShopWindowName'");
    view = finder.findRequiredView(source, R.id.tv_meal_ordered_num, "field 'tvMealOrderedNum'");
    target.tvMealOrderedNum = finder.castView(view, R.id.tv_meal_ordered_num, "field 'tvMealOrderedNum'");
    view = finder.findRequiredView(source, R.id.tv_take_meal, "field 'tvTakeMeal'");
    target.tvTakeMeal = finder.castView(view, R.id.tv_take_meal, "field 'tvTakeMeal'");
    view = finder.findRequiredView(source, R.id.ll_item_meal_container, "field 'llItemMealContainer'");
    target.llItemMealContainer = finder.castView(view, R.id.ll_item_meal_container, "field 'llItemMealContainer'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the holder no longer refers to the row's views.
    target.tvShopWindowName = null;
    target.tvMealOrderedNum = null;
    target.tvTakeMeal = null;
    target.llItemMealContainer = null;
  }
}
