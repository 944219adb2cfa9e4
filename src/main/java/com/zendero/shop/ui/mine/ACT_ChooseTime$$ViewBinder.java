/*
 * Wires the views of the time-filter screen into the matching fields of an ACT_ChooseTime and
 * routes their taps to its single onClick. bind looks up each id in source, stops at once through
 * findRequiredView when an id is absent, then casts and stores the view. It attaches a debouncing
 * listener to each of the two radio buttons, the back arrow and the two bottom buttons, while
 * unbind clears only the stored fields.
 */
package com.zendero.shop.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

public class ACT_ChooseTime$$ViewBinder<T extends ACT_ChooseTime> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_start_time, "field 'rbStartTime' and method 'onClick'");
    target.rbStartTime = finder.castView(view, R.id.rb_start_time, "field 'rbStartTime'");
    // DebouncingOnClickListener swallows a tap that arrives before the previous one has been
    // re-enabled, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_end_time, "field 'rbEndTime' and method 'onClick'");
    target.rbEndTime = finder.castView(view, R.id.rb_end_time, "field 'rbEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_picker_view, "field 'llPickerView'");
    target.llPickerView = finder.castView(view, R.id.ll_picker_view, "field 'llPickerView'");
    view = finder.findRequiredView(source, R.id.flowLayoutHistory, "field 'mFlowLayoutHistory'");
    target.mFlowLayoutHistory = finder.castView(view, R.id.flowLayoutHistory, "field 'mFlowLayoutHistory'");
    // btn_left and btn_right have no field on the target; only their listeners are kept, held by
    // the views themselves.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the five field references are cleared; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.rbStartTime = null;
    target.rbEndTime = null;
    target.ivLeft = null;
    target.llPickerView = null;
    target.mFlowLayoutHistory = null;
  }
}
