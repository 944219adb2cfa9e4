/*
 * ButterKnife binder for DIA_SelectShopWindow: it stores the shop and window wheels in the target
 * and routes confirm and cancel clicks, debounced, to target.onClick; unbind clears only the two
 * wheel fields.
 */
package com.zendero.shop.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

public class DIA_SelectShopWindow$$ViewBinder<T extends DIA_SelectShopWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_card_type, "field 'mCardTypeWv'");
    target.mCardTypeWv = finder.castView(view, R.id.wv_card_type, "field 'mCardTypeWv'");
    view = finder.findRequiredView(source, R.id.wv_window_type, "field 'mWindowTypeWv'");
    target.mWindowTypeWv = finder.castView(view, R.id.wv_window_type, "field 'mWindowTypeWv'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCardTypeWv = null;
    target.mWindowTypeWv = null;
  }
}
