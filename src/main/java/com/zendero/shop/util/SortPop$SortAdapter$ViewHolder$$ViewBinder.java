/*
 * ButterKnife binder for the sort list's row holder: bind finds the required tv_name view in the
 * row and assigns it to the holder's field, and unbind clears that field.
 */
package com.zendero.shop.util;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class SortPop$SortAdapter$ViewHolder$$ViewBinder<T extends com.zendero.shop.util.SortPop.SortAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws, naming the field, if the row layout lacks tv_name.
    target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"),
        R.id.tv_name, "field 'tv_name'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
  }
}
