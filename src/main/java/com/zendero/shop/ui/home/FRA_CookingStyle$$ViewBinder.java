/*
 * Binds the grid view of the cooking-style fragment's layout to gvCookingStyle, and clears it
 * again on unbind.
 */
package com.zendero.shop.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.shop.R;
import com.zendero.shop.widgets.CookingStyleGridView;

public class FRA_CookingStyle$$ViewBinder<T extends FRA_CookingStyle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_cooking_style, "field 'gvCookingStyle'");
    target.gvCookingStyle = finder.castView(view, R.id.gv_cooking_style, "field 'gvCookingStyle'");
  }

  /**
   * Clears the field so the fragment keeps no reference to the grid after unbinding.
   */
  @Override public void unbind(T target) {
    target.gvCookingStyle = null;
  }
}
