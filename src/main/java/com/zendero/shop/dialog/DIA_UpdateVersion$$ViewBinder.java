/*
 * ButterKnife binder for DIA_UpdateVersion that finds its two buttons by id, casts them into the
 * target's fields and clears both on unbind.
 */
package com.zendero.shop.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class DIA_UpdateVersion$$ViewBinder<T extends DIA_UpdateVersion> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_temporarily_not_update, "field 'BtnNotUpdate'");
    target.BtnNotUpdate = finder.castView(view, R.id.btn_temporarily_not_update, "field 'BtnNotUpdate'");
    view = finder.findRequiredView(source, R.id.btn_update, "field 'BtnUpdate'");
    target.BtnUpdate = finder.castView(view, R.id.btn_update, "field 'BtnUpdate'");
  }

  @Override public void unbind(T target) {
    target.BtnNotUpdate = null;
    target.BtnUpdate = null;
  }
}
