/*
 * ButterKnife binder for DIA_CommonList that stores the list view and the exit button in the
 * target and nulls both in unbind.
 */
package com.zendero.shop.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class DIA_CommonList$$ViewBinder<T extends DIA_CommonList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_alter_exit, "field 'btnAlterExit'");
    target.btnAlterExit = finder.castView(view, R.id.btn_alter_exit, "field 'btnAlterExit'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.btnAlterExit = null;
  }
}
