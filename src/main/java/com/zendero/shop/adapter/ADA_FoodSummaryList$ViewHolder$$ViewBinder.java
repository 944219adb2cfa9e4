/*
 * Wires ADA_FoodSummaryList.ViewHolder for ButterKnife. bind finds each required view by id in the
 * source and casts it to its field's type: three text views and one LinearLayout. unbind clears
 * all four fields.
 */
package com.zendero.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ADA_FoodSummaryList$ViewHolder$$ViewBinder<T extends ADA_FoodSummaryList.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_window_name, "field 'tvShopWindowName'");
    target.tvShopWindowName = finder.castView(view, R.id.tv_shop_window_name, "field 'tvShopWindowName'");
    view = finder.findRequiredView(source, R.id.tv_meal_ordered_num, "field 'tvMealOrderedNum'");
    target.tvMealOrderedNum = finder.castView(view, R.id.tv_meal_ordered_num, "field 'tvMealOrderedNum'");
    view = finder.findRequiredView(source, R.id.tv_take_meal, "field 'tvTakeMeal'");
    target.tvTakeMeal = finder.castView(view, R.id.tv_take_meal, "field 'tvTakeMeal'");
    // The meal container is cast to LinearLayout, so the layout must declare that view as one.
    view = finder.findRequiredView(source, R.id.ll_item_meal_container, "field 'llItemMealContainer'");
    target.llItemMealContainer = finder.castView(view, R.id.ll_item_meal_container, "field 'llItemMealContainer'");
  }

  /**
   * Clearing the fields drops the holder's references to the bound views once the holder outlives
   * its row.
   */
  @Override public void unbind(T target) {
    target.tvShopWindowName = null;
    target.tvMealOrderedNum = null;
    target.tvTakeMeal = null;
    target.llItemMealContainer = null;
  }
}
