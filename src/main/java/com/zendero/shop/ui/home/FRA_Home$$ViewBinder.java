/*
 * Binds the home fragment's title bar, status bar spacer, tab strip, notice bar and pager to the
 * fields of FRA_Home. Three of them get click handling: tv_right, iv_right and home_layout_notify.
 * Each of the three has its own debouncing listener, and each listener calls the same
 * target.onClick. The fragment therefore tells them apart by view id. bottomLine and
 * homeLayoutNotify are stored as plain Views without a cast. All other views are cast to their
 * field types. unbind clears all ten fields.
 */
package com.zendero.shop.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;
import com.zendero.shop.widgets.CommonTabLayout;

public class FRA_Home$$ViewBinder<T extends FRA_Home> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when an id is missing, so fra_home must
    // contain all ten ids.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener drops a second tap in quick succession, so one burst opens a screen
    // or the scanner only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_status_bar, "field 'llStatusBar'");
    target.llStatusBar = finder.castView(view, R.id.ll_status_bar, "field 'llStatusBar'");
    view = finder.findRequiredView(source, R.id.ll_common_title, "field 'llCommonTitle'");
    target.llCommonTitle = finder.castView(view, R.id.ll_common_title, "field 'llCommonTitle'");
    view = finder.findRequiredView(source, R.id.v_bottom_line, "field 'bottomLine'");
    // Kept as a plain View, since only its background colour is set.
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.commonTabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.home_layout_notify, "field 'homeLayoutNotify' and method 'onClick'");
    target.homeLayoutNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_home, "field 'vpHome'");
    target.vpHome = finder.castView(view, R.id.vp_home, "field 'vpHome'");
  }

  /**
   * Clears every bound field. Code that runs later, such as the count callback in FRA_Home, must
   * check for null before using a view.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.ivArrowLeft = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llStatusBar = null;
    target.llCommonTitle = null;
    target.bottomLine = null;
    target.tabLayout = null;
    target.homeLayoutNotify = null;
    target.vpHome = null;
  }
}
