/*
 * ButterKnife binder for DIA_SelectAddress: it stores the wheel view in the target and routes
 * clicks on both confirm and cancel to target.onClick, which tells them apart by view id.
 */
package com.zendero.shop.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

public class DIA_SelectAddress$$ViewBinder<T extends DIA_SelectAddress> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_card_type, "field 'mCardTypeWv'");
    target.mCardTypeWv = finder.castView(view, R.id.wv_card_type, "field 'mCardTypeWv'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    // DebouncingOnClickListener drops a click that comes before the main thread has re-enabled
    // clicks after the previous one.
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

  /**
   * Only the field is cleared; the two click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mCardTypeWv = null;
  }
}
