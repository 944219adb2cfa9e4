/*
 * Binds the balance screen's title bar views, four required views, onto an ACT_MyBalance and nulls
 * them again in unbind. No click listeners are attached.
 */
package com.zendero.shop.ui.mine;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ACT_MyBalance$$ViewBinder<T extends ACT_MyBalance> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.llCommonTitle = finder.castView(finder.findRequiredView(source, R.id.ll_common_title, "field 'llCommonTitle'"), R.id.ll_common_title, "field 'llCommonTitle'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // vBottomLine is declared as a plain View, so the found view is stored without a cast.
    target.vBottomLine = finder.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
    target.ivArrowLeft = finder.castView(finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'"), R.id.iv_arrow_left, "field 'ivArrowLeft'");
  }

  @Override
  public void unbind(T target) {
    target.llCommonTitle = null;
    target.tvTitle = null;
    target.vBottomLine = null;
    target.ivArrowLeft = null;
  }
}
