/*
 * Connects the record screen's swipe layout and list view from the source to the target's fields,
 * failing with the quoted description when either is missing. No listeners are set, and unbind
 * only drops the two references.
 */
package com.zendero.shop.ui.withdraw;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.shop.R;

// Generated code from Butter Knife. Do not modify!
public class ACT_WithdrawCashList$$ViewBinder<T extends com.zendero.shop.ui.withdraw.ACT_WithdrawCashList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.withdraw_cash_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.withdraw_cash_swipe_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.withdraw_cash_list_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.withdraw_cash_list_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
