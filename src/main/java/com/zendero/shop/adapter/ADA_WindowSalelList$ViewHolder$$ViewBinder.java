/*
 * Connects the four views of one window sales row to the matching fields of
 * ADA_WindowSalelList.ViewHolder through ButterKnife, and clears those fields again on unbind.
 */
package com.zendero.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ADA_WindowSalelList$ViewHolder$$ViewBinder<T extends ADA_WindowSalelList.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is found by id with findRequiredView and then cast to the field's type. The
    // quoted text names the field in ButterKnife's error message when the view cannot be found or
    // cast.
    view = finder.findRequiredView(source, R.id.tv_order_people_name, "field 'tvOrderPeopleName'");
    target.tvOrderPeopleName = finder.castView(view, R.id.tv_order_people_name, "field 'tvOrderPeopleName'");
    view = finder.findRequiredView(source, R.id.ll_item_meal_container, "field 'llItemMealContainer'");
    target.llItemMealContainer = finder.castView(view, R.id.ll_item_meal_container, "field 'llItemMealContainer'");
    view = finder.findRequiredView(source, R.id.tv_each_person_ordered_num, "field 'tvEachPersonOrderedNum'");
    target.tvEachPersonOrderedNum = finder.castView(view, R.id.tv_each_person_ordered_num, "field 'tvEachPersonOrderedNum'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the holder no longer refers to the row's views.
    target.tvOrderPeopleName = null;
    target.llItemMealContainer = null;
    target.tvEachPersonOrderedNum = null;
    target.ivArrow = null;
  }
}
