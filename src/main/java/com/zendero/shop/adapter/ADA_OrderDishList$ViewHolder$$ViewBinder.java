/*
 * Fills the three TextView fields of ADA_OrderDishList.ViewHolder from the item view by id and
 * nulls them on unbind; each id is required, so the layout must contain dish_name, dish_amount and
 * dish_describe.
 */
package com.zendero.shop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ADA_OrderDishList$ViewHolder$$ViewBinder<T extends ADA_OrderDishList.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.dish_name, "field 'dishName'");
    target.dishName = finder.castView(view, R.id.dish_name, "field 'dishName'");
    view = finder.findRequiredView(source, R.id.dish_amount, "field 'dishAmount'");
    target.dishAmount = finder.castView(view, R.id.dish_amount, "field 'dishAmount'");
    view = finder.findRequiredView(source, R.id.dish_describe, "field 'dishDescribe'");
    target.dishDescribe = finder.castView(view, R.id.dish_describe, "field 'dishDescribe'");
  }

  @Override
  public void unbind(T target) {

    // unbind clears exactly the fields bind set, so the holder keeps no view references
    // afterwards.
    target.dishName = null;
    target.dishAmount = null;
    target.dishDescribe = null;
  }
}
