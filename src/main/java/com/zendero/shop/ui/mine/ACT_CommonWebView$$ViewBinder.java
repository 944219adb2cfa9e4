/*
 * Looks up the web view, title text, title bar and progress bar of the web page screen by id,
 * casts each to the type of its field on ACT_CommonWebView and stores it. unbind nulls all four.
 * No click listeners are attached, and a missing id makes findRequiredView fail, so the layout
 * must contain all four views.
 */
package com.zendero.shop.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ACT_CommonWebView$$ViewBinder<T extends ACT_CommonWebView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_common, "field 'webCommon'");
    target.webCommon = finder.castView(view, R.id.web_common, "field 'webCommon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_common_title, "field 'rlCommonTitle'");
    target.rlCommonTitle = finder.castView(view, R.id.rl_common_title, "field 'rlCommonTitle'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
  }

  @Override
  public void unbind(T target) {
    target.webCommon = null;
    target.tv_title = null;
    target.rlCommonTitle = null;
    target.pbLoading = null;
  }
}
