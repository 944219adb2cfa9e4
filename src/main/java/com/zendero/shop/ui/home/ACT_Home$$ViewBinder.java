/*
 * Generated view binding for the home screen: bind resolves each of eight required views from the
 * source and casts them into ACT_Home's fields. These are the three tab radio buttons, their radio
 * group and the four guide overlay views. unbind sets all eight back to null.
 */
package com.zendero.shop.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ACT_Home$$ViewBinder<T extends com.zendero.shop.ui.home.ACT_Home> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder,final T target,Object source) {
     View view;
    // Every lookup is required, so the layout must contain each of these ids; the quoted field
    // name labels the error raised when one is missing.
    view = finder.findRequiredView(source,R.id.rb_home,"field 'rbHome'");
    target.rbHome = finder.castView(view,R.id.rb_home,"field 'rbHome'");
    view = finder.findRequiredView(source,R.id.rb_order,"field 'rbOrder'");
    target.rbOrder = finder.castView(view,R.id.rb_order,"field 'rbOrder'");
    view = finder.findRequiredView(source,R.id.rb_mine,"field 'rbMine'");
    target.rbMine = finder.castView(view,R.id.rb_mine,"field 'rbMine'");
    view = finder.findRequiredView(source,R.id.rg_home,"field 'rgHome'");
    target.rgHome = finder.castView(view,R.id.rg_home,"field 'rgHome'");
    view = finder.findRequiredView(source,R.id.rl_guide,"field 'rlGuide'");
    target.rlGuide = finder.castView(view,R.id.rl_guide,"field 'rlGuide'");
    view = finder.findRequiredView(source,R.id.fl_guide,"field 'flGuide'");
    target.flGuide = finder.castView(view,R.id.fl_guide,"field 'flGuide'");
    view = finder.findRequiredView(source,R.id.iv_imageGuide,"field 'imgGuide'");
    target.imgGuide = finder.castView(view,R.id.iv_imageGuide,"field 'imgGuide'");
    view = finder.findRequiredView(source,R.id.tv_tips_know,"field 'tvTipsKnow'");
    target.tvTipsKnow = finder.castView(view,R.id.tv_tips_know,"field 'tvTipsKnow'");
  }

  /**
   * Clears exactly the eight fields bind set, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(final T target) {
    target.rbHome=null;
    target.rbOrder=null;
    target.rbMine=null;
    target.rgHome=null;
    target.rlGuide=null;
    target.flGuide=null;
    target.imgGuide=null;
    target.tvTipsKnow=null;
  }
}
