/*
 * Binder for ACT_MyCode that binds no fields and attaches no listeners, so bind and unbind do
 * nothing.
 */
package com.zendero.shop.ui.mine;

import butterknife.ButterKnife;

public class ACT_MyCode$$ViewBinder<T extends ACT_MyCode> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

  }

  @Override
  public void unbind(T target) {
  }
}
