/*
 * Binds the four view fields of ACT_Home by id and clears them again: bind looks up each required
 * view in source and casts it to the field's type, and unbind sets those same four fields back to
 * null.
 */
package com.zendero.shop.newui.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zendero.shop.R;
import com.zendero.shop.widgets.TabBarItem;

// Generated code from Butter Knife. Do not modify!
public class ACT_Home$$ViewBinder<T extends ACT_Home> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name only goes into the error Butter Knife raises when a required id is
   * missing from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_order, "field 'tabOeder'");
    target.tabOeder = finder.castView(view, R.id.tab_order, "field 'tabOeder'");
    view = finder.findRequiredView(source, R.id.tab_home, "field 'tabHome'");
    target.tabHome = finder.castView(view, R.id.tab_home, "field 'tabHome'");
    view = finder.findRequiredView(source, R.id.tab_set, "field 'tabSet'");
    target.tabSet = finder.castView(view, R.id.tab_set, "field 'tabSet'");
    view = finder.findRequiredView(source, R.id.ll_scan, "field 'llScan'");
    target.llScan = finder.castView(view, R.id.ll_scan, "field 'llScan'");
  }

  /**
   * Nulling the fields lets the views be released while the target object lives on.
   */
  @Override public void unbind(T target) {
    target.tabOeder = null;
    target.tabHome = null;
    target.tabSet = null;
    target.llScan = null;
  }
}
