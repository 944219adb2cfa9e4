/*
 * Connects the four TextViews of ADA_OrderItem.ViewHolder to their ids in a dish row: bind finds
 * and casts each required view into the matching field, and unbind sets those fields back to null.
 */
package com.zendero.shop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ADA_OrderItem$ViewHolder$$ViewBinder<T extends ADA_OrderItem.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each description string repeats the field name, so a missing id in the layout can be traced
    // to the holder field that needed it; all four ids must exist in the source view.
    view = finder.findRequiredView(source, R.id.item_order_tv_name, "field 'item_order_tv_name'");
    target.item_order_tv_name = finder.castView(view, R.id.item_order_tv_name, "field 'item_order_tv_name'");
    view = finder.findRequiredView(source, R.id.item_order_tv_number, "field 'item_order_tv_number'");
    target.item_order_tv_number = finder.castView(view, R.id.item_order_tv_number, "field 'item_order_tv_number'");
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tv_remarks'");
    target.tv_remarks = finder.castView(view, R.id.tv_remarks, "field 'tv_remarks'");
    view = finder.findRequiredView(source, R.id.item_order_tv_price, "field 'item_order_tv_price'");
    target.item_order_tv_price = finder.castView(view, R.id.item_order_tv_price, "field 'item_order_tv_price'");
  }

  @Override
  public void unbind(T target) {

    target.item_order_tv_name = null;
    target.item_order_tv_number = null;
    target.tv_remarks = null;
    target.item_order_tv_price = null;
  }
}
