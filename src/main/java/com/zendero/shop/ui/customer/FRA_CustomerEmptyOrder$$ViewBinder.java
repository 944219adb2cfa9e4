/*
 * Connects FRA_CustomerEmptyOrder to its layout. bind finds the required order_cashier and
 * order_add views and routes clicks on both to the fragment's onClick through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind does nothing because no view
 * fields are stored.
 */
package com.zendero.shop.ui.customer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

public class FRA_CustomerEmptyOrder$$ViewBinder<T extends FRA_CustomerEmptyOrder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_cashier, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.order_add, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
  }

  @Override public void unbind(T target) {
  }
}
