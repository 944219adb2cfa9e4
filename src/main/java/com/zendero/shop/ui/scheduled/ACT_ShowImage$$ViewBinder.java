/*
 * Looks up the ViewPager by its id in the given source and stores it in the activity's field on
 * bind, then clears that field on unbind.
 */
package com.zendero.shop.ui.scheduled;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ACT_ShowImage$$ViewBinder<T extends ACT_ShowImage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.show_image_viewPager, "field 'show_image_viewPager'");
    target.show_image_viewPager = finder.castView(view, R.id.show_image_viewPager, "field 'show_image_viewPager'");
  }

  @Override public void unbind(T target) {
    target.show_image_viewPager = null;
  }
}
