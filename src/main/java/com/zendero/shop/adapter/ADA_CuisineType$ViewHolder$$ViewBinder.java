/*
 * Wires ADA_CuisineType.ViewHolder for ButterKnife: bind finds the required view with id checkBox
 * in the source and casts it into the field, and unbind sets the field back to null.
 */
package com.zendero.shop.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ADA_CuisineType$ViewHolder$$ViewBinder<T extends ADA_CuisineType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
  }

  @Override public void unbind(T target) {
    target.checkBox = null;
  }
}
