/*
 * Binds ACT_SwitchRestaurant's list view and left-arrow icon by id through ButterKnife. Binding
 * fails with the quoted field description if either view is missing or of the wrong class. unbind
 * clears both fields, and no click listeners are attached.
 */
package com.zendero.shop.newui.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.R;

public class ACT_SwitchRestaurant$$ViewBinder<T extends ACT_SwitchRestaurant> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_restaurant_listview, "field 'SRListView'");
    target.SRListView = (PLALoadMoreListView) finder.castView(view, R.id.switch_restaurant_listview, "field 'SRListView'");
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    target.ivArrowLeft = (ImageView) finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
  }

  @Override public void unbind(T target) {
    target.SRListView = null;
    target.ivArrowLeft = null;
  }
}
