/*
 * Connects an ACT_ChooseRoom instance to its inflated views. bind looks up five views by id in
 * source and casts each into the matching field of target. It also gives the right-hand title text
 * and the confirm button click listeners that forward to target.onClick. unbind sets the same five
 * fields back to null, so any use of them after unbinding meets null. The quoted description
 * strings only label the field or method in the error raised when an id is missing or a view has
 * the wrong type.
 */
package com.zendero.shop.ui.room;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ACT_ChooseRoom$$ViewBinder<T extends ACT_ChooseRoom> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null, so a layout without this id stops binding
    // at this point.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.plaRoomListView = finder.castView(finder.findRequiredView(source, R.id.pla_room_list_view, "field 'plaRoomListView'"), R.id.pla_room_list_view, "field 'plaRoomListView'");
    target.srRoot = finder.castView(finder.findRequiredView(source, R.id.sr_root, "field 'srRoot'"), R.id.sr_root, "field 'srRoot'");
    view = finder.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onClick'");
    target.rbConfirm = finder.castView(view, R.id.rb_confirm, "field 'rbConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlLoadingView = finder.castView(finder.findRequiredView(source, R.id.rl_loading_view, "field 'rlLoadingView'"), R.id.rl_loading_view, "field 'rlLoadingView'");
  }

  @Override public void unbind(T target) {
    target.tvRight = null;
    target.plaRoomListView = null;
    target.srRoot = null;
    target.rbConfirm = null;
    target.rlLoadingView = null;
  }
}
