/*
 * Wires an FRA_Order fragment's two views into its fields. bind looks up main_layout and
 * order_expendlist in the source, failing if either is absent, and casts the list to
 * ExpandableListView; unbind nulls both fields so the fragment keeps no view references.
 */
package com.zendero.shop.ui.customer;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class FRA_Order$$ViewBinder<T extends FRA_Order> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_layout, "field 'main_layout'");
    target.main_layout = view;
    view = finder.findRequiredView(source, R.id.order_expendlist, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.order_expendlist, "field 'expandableListView'");
  }

  @Override public void unbind(T target) {
    target.main_layout = null;
    target.expandableListView = null;
  }
}
