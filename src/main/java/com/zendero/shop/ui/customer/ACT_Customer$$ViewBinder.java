/*
 * Connects ACT_Customer to its layout. bind looks up the required views tv_customer_name,
 * tv_customer_company and iv_user_icon in source, fails if any of them is missing, casts them to
 * TextView, TextView and ImageView, and stores them in the fields of the same names. unbind sets
 * all three fields back to null, so the activity must not use them after that.
 */
package com.zendero.shop.ui.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ACT_Customer$$ViewBinder<T extends ACT_Customer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tv_customer_name'");
    target.tv_customer_name = finder.<TextView>castView(view, R.id.tv_customer_name, "field 'tv_customer_name'");
    view = finder.findRequiredView(source, R.id.tv_customer_company, "field 'tv_customer_company'");
    target.tv_customer_company = finder.<TextView>castView(view, R.id.tv_customer_company, "field 'tv_customer_company'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'iv_user_icon'");
    target.iv_user_icon = finder.<ImageView>castView(view, R.id.iv_user_icon, "field 'iv_user_icon'");
  }

  @Override public void unbind(T target) {
    target.tv_customer_name = null;
    target.tv_customer_company = null;
    target.iv_user_icon = null;
  }
}
