/*
 * Binds nothing: SortPop has no bound view fields, so bind and unbind are empty.
 */
package com.zendero.shop.ui.scheduled;

import butterknife.ButterKnife;

public class SortPop$$ViewBinder<T extends SortPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  }

  @Override public void unbind(T target) {
  }
}
