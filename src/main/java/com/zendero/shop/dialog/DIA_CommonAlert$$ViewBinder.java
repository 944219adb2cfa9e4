/*
 * ButterKnife binder for DIA_CommonAlert that finds the title and confirm views by id, casts them
 * into the target's fields, and clears both fields in unbind.
 */
package com.zendero.shop.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class DIA_CommonAlert$$ViewBinder<T extends DIA_CommonAlert> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_confim, "field 'tvConfim'");
    target.tvConfim = finder.castView(view, R.id.tv_confim, "field 'tvConfim'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvConfim = null;
  }
}
