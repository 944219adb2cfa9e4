/*
 * Stores the ll_common_title view into ACT_Common's layoutTitle on bind and clears it on unbind; a
 * missing id fails in findRequiredView.
 */
package com.zendero.shop.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ACT_Common$$ViewBinder<T extends ACT_Common> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_common_title, "field 'layoutTitle'");
    target.layoutTitle = view;
  }

  @Override
  public void unbind(T target) {
    target.layoutTitle = null;
  }
}
