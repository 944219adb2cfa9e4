/*
 * Connects the order list and the take-whole-meal button of the scan organization detail screen to
 * their fields by resource id; unbind sets both back to null.
 */
package com.zendero.shop.newui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.R;

public class ACT_ScanOrganizationDetail$$ViewBinder<T extends ACT_ScanOrganizationDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Both views are required, so a missing id fails at bind, with the quoted field name in the
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list_view, "field 'orderListView'");
    target.orderListView = finder.castView(view, R.id.order_list_view, "field 'orderListView'");
    view = finder.findRequiredView(source, R.id.tv_take_whole_meal, "field 'tvTakeWholeMeal'");
    target.tvTakeWholeMeal = finder.castView(view, R.id.tv_take_whole_meal, "field 'tvTakeWholeMeal'");
  }

  @Override public void unbind(T target) {
    target.orderListView = null;
    target.tvTakeWholeMeal = null;
  }
}
