/*
 * Binds the manage-room screen's views into the target activity's fields and connects three
 * buttons to its click handler. bind looks up each view by id in source, casts it to the field's
 * type and stores it. For the new, edit and complete buttons it also installs a click listener
 * that forwards to target.onClick. unbind clears the same nine fields so the activity stops
 * holding view references, but it leaves the click listeners in place.
 */
package com.zendero.shop.ui.room;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zendero.shop.R;

public class ACT_ManageRoom$$ViewBinder<T extends ACT_ManageRoom> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field and method in that error, so a layout change that drops this id breaks binding at
    // once.
    view = finder.findRequiredView(source, R.id.set_new_compartment, "field 'btn_new_compartment' and method 'onClick'");
    target.btn_new_compartment = finder.castView(view, R.id.set_new_compartment, "field 'btn_new_compartment'");
    // A debouncing listener ignores taps that land while an earlier tap is still being dispatched,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_compartment, "field 'edit_compartment' and method 'onClick'");
    target.edit_compartment = finder.castView(view, R.id.edit_compartment, "field 'edit_compartment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.compartment_list_swipe_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.compartment_list_swipe_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.compartment_list_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.compartment_list_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'll_btn'");
    target.ll_btn = finder.castView(view, R.id.ll_btn, "field 'll_btn'");
    view = finder.findRequiredView(source, R.id.view_btn, "field 'view_btn'");
    // The field is a plain View, so no cast is needed.
    target.view_btn = view;
    view = finder.findRequiredView(source, R.id.ll_complete_compartment, "field 'll_complete_compartment'");
    target.ll_complete_compartment = finder.castView(view, R.id.ll_complete_compartment, "field 'll_complete_compartment'");
    view = finder.findRequiredView(source, R.id.complete_compartment, "field 'complete_compartment' and method 'onClick'");
    target.complete_compartment = finder.castView(view, R.id.complete_compartment, "field 'complete_compartment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_whole_content, "field 'll_whole_content'");
    target.ll_whole_content = finder.castView(view, R.id.ll_whole_content, "field 'll_whole_content'");
  }

  /**
   * Only the fields are cleared; the listeners attached in bind still hold target until the views
   * themselves are released.
   */
  @Override public void unbind(T target) {
    target.btn_new_compartment = null;
    target.edit_compartment = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.ll_btn = null;
    target.view_btn = null;
    target.ll_complete_compartment = null;
    target.complete_compartment = null;
    target.ll_whole_content = null;
  }
}
