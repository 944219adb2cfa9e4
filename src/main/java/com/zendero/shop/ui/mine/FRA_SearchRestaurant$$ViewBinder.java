/*
 * Wires the restaurant search fragment. bind casts the search field and the list to their fields
 * and gives the back arrow and the clear-search icon debounced listeners that forward to the
 * target's onClick. unbind nulls the two fields.
 */
package com.zendero.shop.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.R;

public class FRA_SearchRestaurant$$ViewBinder<T extends FRA_SearchRestaurant> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'SRListView'");
    target.SRListView = finder.castView(view, R.id.recyclerView, "field 'SRListView'");
    // These two views have no field, so they are looked up only to attach the listener, and unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etSearch = null;
    target.SRListView = null;
  }
}
