/*
 * Binds the feedback screen's views into an ACT_FeedBack and sends taps on the submit button to
 * its onClick. bind looks up each required view by id through the Finder, casts it to the field's
 * type and stores it on the target. unbind nulls the same five fields.
 */
package com.zendero.shop.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

public class ACT_FeedBack$$ViewBinder<T extends ACT_FeedBack> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRoot = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'mRoot'"), R.id.ll_root, "field 'mRoot'");
    target.mGridView = finder.castView(finder.findRequiredView(source, R.id.gv_feed_back_type, "field 'mGridView'"), R.id.gv_feed_back_type, "field 'mGridView'");
    target.mFeedBackEt = finder.castView(finder.findRequiredView(source, R.id.et_feed_back, "field 'mFeedBackEt'"), R.id.et_feed_back, "field 'mFeedBackEt'");
    target.mCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'mCount'"), R.id.tv_count, "field 'mCount'");
    // The submit view is looked up once and used both for the mSubmitRb field and for the click
    // listener, so the error text names both bindings.
    View view = finder.findRequiredView(source, R.id.rb_feed_back_submit, "field 'mSubmitRb' and method 'onClick'");
    target.mSubmitRb = finder.castView(view, R.id.rb_feed_back_submit, "field 'mSubmitRb'");
    // Butter Knife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so a quick double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRoot = null;
    target.mGridView = null;
    target.mFeedBackEt = null;
    target.mCount = null;
    target.mSubmitRb = null;
  }
}
