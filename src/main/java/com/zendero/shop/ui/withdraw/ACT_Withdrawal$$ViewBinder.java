/*
 * Wires an ACT_Withdrawal to its layout. bind finds five required views by id and casts them into
 * the activity's fields. It gives the clear icon and the withdraw button a
 * DebouncingOnClickListener that forwards each accepted click to target.onClick, where the view id
 * picks the action. unbind nulls the five fields but leaves the click listeners on the views.
 */
package com.zendero.shop.ui.withdraw;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

public class ACT_Withdrawal$$ViewBinder<T extends ACT_Withdrawal> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_withdraw_amount, "field 'etWithdraw'");
    target.etWithdraw = finder.castView(view, R.id.et_withdraw_amount, "field 'etWithdraw'");
    view = finder.findRequiredView(source, R.id.iv_clear_text, "field 'ivClear' and method 'onClick'");
    target.ivClear = finder.castView(view, R.id.iv_clear_text, "field 'ivClear'");
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_withdraw_limit, "field 'tvWithdrawLimit'");
    target.tvWithdrawLimit = finder.castView(view, R.id.tv_withdraw_limit, "field 'tvWithdrawLimit'");
    view = finder.findRequiredView(source, R.id.rb_withdraw, "field 'rbWithdraw' and method 'onClick'");
    target.rbWithdraw = finder.castView(view, R.id.rb_withdraw, "field 'rbWithdraw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.llContent, "field 'llContent'");
  }

  @Override public void unbind(T target) {
    target.etWithdraw = null;
    target.ivClear = null;
    target.tvWithdrawLimit = null;
    target.rbWithdraw = null;
    target.llContent = null;
  }
}
