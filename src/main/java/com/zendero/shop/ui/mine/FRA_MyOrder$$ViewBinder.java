/*
 * Binds the order fragment's list view and swipe-refresh layout from the given source by required
 * id lookup and cast, and unbind nulls both fields again. No click listeners are attached.
 */
package com.zendero.shop.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.R;

public class FRA_MyOrder$$ViewBinder<T extends FRA_MyOrder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list_view, "field 'orderListView'");
    target.orderListView = finder.castView(view, R.id.order_list_view, "field 'orderListView'");
    view = finder.findRequiredView(source, R.id.order_list_swipe_layout, "field 'orderListSwipeLayout'");
    target.orderListSwipeLayout = finder.castView(view, R.id.order_list_swipe_layout, "field 'orderListSwipeLayout'");
  }

  /**
   * After this both fields are null, which is what the null checks in FRA_MyOrder guard against.
   */
  @Override public void unbind(T target) {
    target.orderListView = null;
    target.orderListSwipeLayout = null;
  }
}
