/*
 * Connects FRA_OrderOrganizationDetail to its layout. bind looks up the view with id
 * order_list_view, fails if it is missing, casts it to PLALoadMoreListView and stores it in
 * orderListView. unbind sets that field back to null.
 */
package com.zendero.shop.newui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.R;

public class FRA_OrderOrganizationDetail$$ViewBinder<T extends FRA_OrderOrganizationDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list_view, "field 'orderListView'");
    target.orderListView = finder.<PLALoadMoreListView>castView(view, R.id.order_list_view, "field 'orderListView'");
  }

  @Override public void unbind(T target) {
    target.orderListView = null;
  }
}
