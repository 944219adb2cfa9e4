/*
 * Binds the fragment's ImageView by its id on bind and clears the field on unbind, so image is
 * usable only between the two calls.
 */
package com.zendero.shop.ui.scheduled;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class FRA_Image$$ViewBinder<T extends FRA_Image> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_im, "field 'image'");
    target.image = finder.castView(view, R.id.image_im, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.image = null;
  }
}
