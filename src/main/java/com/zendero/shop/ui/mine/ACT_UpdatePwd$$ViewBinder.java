/*
 * Connects the password screen's layout to its fields. bind looks up four required views in the
 * given source, casts each one to its field's type and assigns it. It also puts debounced click
 * listeners on the next button and on the clear icon, and both forward to the target's single
 * onClick. unbind nulls the same four fields.
 */
package com.zendero.shop.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

public class ACT_UpdatePwd$$ViewBinder<T extends ACT_UpdatePwd> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so every
    // id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.et_input_password, "field 'mEtInputPassword'");
    target.mEtInputPassword = finder.castView(view, R.id.et_input_password, "field 'mEtInputPassword'");
    // The same view is both a field and a click source; the debouncing listener suppresses rapid
    // repeat taps before onClick sees them.
    view = finder.findRequiredView(source, R.id.rb_next, "field 'mRbNext' and method 'onClick'");
    target.mRbNext = finder.castView(view, R.id.rb_next, "field 'mRbNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_pwd, "field 'ivClearPwd' and method 'onClick'");
    target.ivClearPwd = finder.castView(view, R.id.iv_clear_pwd, "field 'ivClearPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the field references; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.llContent = null;
    target.mEtInputPassword = null;
    target.mRbNext = null;
    target.ivClearPwd = null;
  }
}
