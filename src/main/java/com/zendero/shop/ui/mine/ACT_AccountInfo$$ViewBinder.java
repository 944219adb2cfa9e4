/*
 * Attaches the account info screen's views to its activity. bind finds each required view by id
 * and casts it into one of the four text fields, and it gives the exit view a click listener that
 * forwards to target.onClick. The exit view is looked up only for that listener and is not kept in
 * a field, so unbind clears only the four text fields.
 */
package com.zendero.shop.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

public class ACT_AccountInfo$$ViewBinder<T extends ACT_AccountInfo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mine_tv_name = finder.castView((View) finder.findRequiredView(source, R.id.code_tv_name, "field 'mine_tv_name'"), R.id.code_tv_name, "field 'mine_tv_name'");
    target.mine_tv_phone = finder.castView((View) finder.findRequiredView(source, R.id.code_tv_phone, "field 'mine_tv_phone'"), R.id.code_tv_phone, "field 'mine_tv_phone'");
    target.mine_tv_company = finder.castView((View) finder.findRequiredView(source, R.id.code_tv_company, "field 'mine_tv_company'"), R.id.code_tv_company, "field 'mine_tv_company'");
    target.mine_tv_account_type = finder.castView((View) finder.findRequiredView(source, R.id.tv_account_type, "field 'mine_tv_account_type'"), R.id.tv_account_type, "field 'mine_tv_account_type'");
    ((View) finder.findRequiredView(source, R.id.tv_account_exit, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mine_tv_name = null;
    target.mine_tv_phone = null;
    target.mine_tv_company = null;
    target.mine_tv_account_type = null;
  }
}
