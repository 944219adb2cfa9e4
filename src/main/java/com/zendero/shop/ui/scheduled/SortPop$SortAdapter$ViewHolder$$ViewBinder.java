/*
 * Binds the tv_name TextView of each sort list row into its ViewHolder on bind and clears it on
 * unbind; the row layout must contain tv_name or binding fails.
 */
package com.zendero.shop.ui.scheduled;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class SortPop$SortAdapter$ViewHolder$$ViewBinder<T extends SortPop.SortAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
  }
}
