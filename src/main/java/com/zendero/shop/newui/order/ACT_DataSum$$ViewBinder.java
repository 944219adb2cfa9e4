/*
 * Connects the three views of the data summary screen to their fields by resource id, and clears
 * them again on unbind. bind must run before the activity touches those fields, and unbind leaves
 * them null.
 */
package com.zendero.shop.newui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class ACT_DataSum$$ViewBinder<T extends ACT_DataSum> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a layout missing any of these ids fails here, and the
   * quoted field name appears in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_deadline, "field 'tvDeadline'");
    target.tvDeadline = finder.castView(view, R.id.tv_deadline, "field 'tvDeadline'");
    view = finder.findRequiredView(source, R.id.cstFullShowListView, "field 'nestFullListView'");
    target.nestFullListView = finder.castView(view, R.id.cstFullShowListView, "field 'nestFullListView'");
    view = finder.findRequiredView(source, R.id.ll_whole_content, "field 'll_whole_content'");
    target.ll_whole_content = finder.castView(view, R.id.ll_whole_content, "field 'll_whole_content'");
  }

  @Override public void unbind(T target) {
    target.tvDeadline = null;
    target.nestFullListView = null;
    target.ll_whole_content = null;
  }
}
