/*
 * Connects the wallet screen's five views from the source to the target activity's fields. Taps on
 * the header's right text and on the payment radio button go to the target's single onClick, which
 * tells them apart by view id. unbind drops all five field references.
 */
package com.zendero.shop.ui.withdraw;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

// Generated code from Butter Knife. Do not modify!
public class ACT_MyWallet$$ViewBinder<T extends com.zendero.shop.ui.withdraw.ACT_MyWallet> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view here is required: if the id is absent from the source or the view can't be cast,
    // Butter Knife fails and names the quoted field.
    view = finder.findRequiredView(source, R.id.srl_home, "field 'srlHome'");
    target.srlHome = finder.castView(view, R.id.srl_home, "field 'srlHome'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener ignores taps that arrive while an earlier tap is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    // The field is named rbWithdraw but the id is rb_payment, and onClick matches on that id.
    view = finder.findRequiredView(source, R.id.rb_payment, "field 'rbWithdraw' and method 'onClick'");
    target.rbWithdraw = finder.castView(view, R.id.rb_payment, "field 'rbWithdraw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.srlHome = null;
    target.tvRight = null;
    target.tvAccount = null;
    target.layoutContent = null;
    target.rbWithdraw = null;
  }
}
