/*
 * Connects an ACT_CreateRoom instance to its four views. bind looks each view up by id in source
 * and casts it into the target's field. Only the delete icon and the finish button get click
 * listeners, and both forward to target.onClick. The name field and the layout are only assigned.
 * unbind nulls all four fields again.
 */
package com.zendero.shop.ui.room;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

public class ACT_CreateRoom$$ViewBinder<T extends ACT_CreateRoom> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.etRoomName = finder.castView(finder.findRequiredView(source, R.id.et_room_name, "field 'etRoomName'"), R.id.et_room_name, "field 'etRoomName'");
    view = finder.findRequiredView(source, R.id.im_delete, "field 'imDelete' and method 'onClick'");
    target.imDelete = finder.castView(view, R.id.im_delete, "field 'imDelete'");
    // Debouncing ignores repeat taps until the current one is handled, so one fast double tap
    // clears or submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_finish, "field 'rbFinish' and method 'onClick'");
    target.rbFinish = finder.castView(view, R.id.rb_finish, "field 'rbFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutCreateRoom = finder.castView(finder.findRequiredView(source, R.id.layout_create_room, "field 'layoutCreateRoom'"), R.id.layout_create_room, "field 'layoutCreateRoom'");
  }

  @Override public void unbind(T target) {
    target.etRoomName = null;
    target.imDelete = null;
    target.rbFinish = null;
    target.layoutCreateRoom = null;
  }
}
