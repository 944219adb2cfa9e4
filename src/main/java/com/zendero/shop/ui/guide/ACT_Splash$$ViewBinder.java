/*
 * Generated view binding for the splash screen: bind looks up the required rl_root view in the
 * source and casts it into the activity's rlRoot field, and unbind clears that field again.
 */
package com.zendero.shop.ui.guide;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ACT_Splash$$ViewBinder<T extends com.zendero.shop.ui.guide.ACT_Splash> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder,final T target,Object source) {
     View view;
    view = finder.findRequiredView(source,R.id.rl_root,"field 'rlRoot'");
    target.rlRoot = finder.castView(view,R.id.rl_root,"field 'rlRoot'");
  }

  @Override public void unbind(final T target) {
    target.rlRoot=null;
  }
}
