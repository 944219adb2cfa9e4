/*
 * ButterKnife binder for DIA_Code: bind looks up each required view by id in source, casts it and
 * stores it in the target's field, and unbind sets those three fields back to null.
 */
package com.zendero.shop.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class DIA_Code$$ViewBinder<T extends DIA_Code> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.code_im, "field 'code_im'");
    target.code_im = finder.castView(view, R.id.code_im, "field 'code_im'");
    // The id and the field name differ here; the quoted text names the field, so a missing view is
    // reported as mine_tv_name.
    view = finder.findRequiredView(source, R.id.code_tv_name, "field 'mine_tv_name'");
    target.mine_tv_name = finder.castView(view, R.id.code_tv_name, "field 'mine_tv_name'");
    view = finder.findRequiredView(source, R.id.code_tv_company, "field 'mine_tv_company'");
    target.mine_tv_company = finder.castView(view, R.id.code_tv_company, "field 'mine_tv_company'");
  }

  @Override public void unbind(T target) {
    target.code_im = null;
    target.mine_tv_name = null;
    target.mine_tv_company = null;
  }
}
