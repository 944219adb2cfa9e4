/*
 * Binds the search field, delete control, shop list and left arrow into the activity, and routes
 * clicks on the search field, the delete control and the search layout to the activity's single
 * onClick method. unbind clears the four fields but leaves the listeners in place.
 */
package com.zendero.shop.ui.scheduled;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.R;

public class ACT_SwitchRestaurant$$ViewBinder<T extends ACT_SwitchRestaurant> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    // DebouncingOnClickListener drops repeated clicks that arrive before its reset runs on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search_delete, "field 'ivDelete' and method 'onClick'");
    // No cast here because the field is declared as a plain View.
    target.ivDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.switch_restaurant_listview, "field 'SRListView'");
    target.SRListView = finder.castView(view, R.id.switch_restaurant_listview, "field 'SRListView'");
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    // layout_search has no field; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.layout_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etSearch = null;
    target.ivDelete = null;
    target.SRListView = null;
    target.ivArrowLeft = null;
  }
}
