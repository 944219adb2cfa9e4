/*
 * Wires the three text views of ADA_DataSumFoodList.ViewHolder for ButterKnife: bind finds each
 * required view by id in the source and casts it into its field, and unbind clears all three
 * fields.
 */
package com.zendero.shop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ADA_DataSumFoodList$ViewHolder$$ViewBinder<T extends ADA_DataSumFoodList.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_food_name, "field 'tvFoodName'");
    target.tvFoodName = finder.castView(view, R.id.tv_food_name, "field 'tvFoodName'");
    view = finder.findRequiredView(source, R.id.tv_food_num, "field 'tvFoodNum'");
    target.tvFoodNum = finder.castView(view, R.id.tv_food_num, "field 'tvFoodNum'");
    // The id tv_food_frice fills the field tvFoodPrice, matching the @Bind on that field.
    view = finder.findRequiredView(source, R.id.tv_food_frice, "field 'tvFoodPrice'");
    target.tvFoodPrice = finder.castView(view, R.id.tv_food_frice, "field 'tvFoodPrice'");
  }

  @Override public void unbind(T target) {
    target.tvFoodName = null;
    target.tvFoodNum = null;
    target.tvFoodPrice = null;
  }
}
