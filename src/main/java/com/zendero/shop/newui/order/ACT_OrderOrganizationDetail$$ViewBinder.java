/*
 * Connects the take-whole-meal button, the tab strip and the view pager of the order organization
 * detail screen to their fields by resource id, and clears them on unbind.
 */
package com.zendero.shop.newui.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;
import com.zendero.shop.widgets.PagerSlidingTabStrip;

public class ACT_OrderOrganizationDetail$$ViewBinder<T extends ACT_OrderOrganizationDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * All three views are required, so a layout without one of these ids fails at bind time, with
   * the quoted field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_take_whole_meal, "field 'tvTakeWholeMeal'");
    target.tvTakeWholeMeal = finder.castView(view, R.id.tv_take_whole_meal, "field 'tvTakeWholeMeal'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.tvTakeWholeMeal = null;
    target.tabs = null;
    target.viewpager = null;
  }
}
