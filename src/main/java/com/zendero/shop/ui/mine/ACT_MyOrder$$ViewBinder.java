/*
 * Binds the single order container onto ACT_MyOrder and clears it in unbind. The container is also
 * the screen's loading target.
 */
package com.zendero.shop.ui.mine;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ACT_MyOrder$$ViewBinder<T extends ACT_MyOrder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The field name matches the view id, and the same name appears in the binder's error text.
    target.fl_order_root = finder.castView(finder.findRequiredView(source, R.id.fl_order_root, "field 'fl_order_root'"), R.id.fl_order_root, "field 'fl_order_root'");
  }

  @Override
  public void unbind(T target) {
    target.fl_order_root = null;
  }
}
