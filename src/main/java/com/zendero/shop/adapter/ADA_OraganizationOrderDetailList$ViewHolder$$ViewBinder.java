/*
 * Binds and clears the four views of ADA_OraganizationOrderDetailList.ViewHolder by resource id
 * for ButterKnife: bind looks each id up in the source view and casts it into the holder field,
 * and unbind sets the same fields back to null.
 */
package com.zendero.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ADA_OraganizationOrderDetailList$ViewHolder$$ViewBinder<T extends ADA_OraganizationOrderDetailList.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Every lookup uses findRequiredView, so the layout given as source must contain all four ids;
    // the description string names the holder field that ButterKnife reports when one is missing.
    view = finder.findRequiredView(source, R.id.tv_order_people_name, "field 'tvOrderPeopleName'");
    target.tvOrderPeopleName = finder.castView(view, R.id.tv_order_people_name, "field 'tvOrderPeopleName'");
    view = finder.findRequiredView(source, R.id.tv_each_person_ordered_num, "field 'tvEachPersonOrderedNum'");
    target.tvEachPersonOrderedNum = finder.castView(view, R.id.tv_each_person_ordered_num, "field 'tvEachPersonOrderedNum'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.ll_item_meal_container, "field 'llItemMealContainer'");
    target.llItemMealContainer = finder.castView(view, R.id.ll_item_meal_container, "field 'llItemMealContainer'");
  }

  @Override
  public void unbind(T target) {

    target.tvOrderPeopleName = null;
    target.tvEachPersonOrderedNum = null;
    target.ivArrow = null;
    target.llItemMealContainer = null;
  }
}
