/*
 * ButterKnife binder for SortPop; SortPop has no bound views, so binding and unbinding do nothing.
 */
package com.zendero.shop.util;

import butterknife.ButterKnife;

public class SortPop$$ViewBinder<T extends com.zendero.shop.util.SortPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
  }

  @Override public void unbind(T target) {
  }
}
