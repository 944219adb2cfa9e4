/*
 * Binds the evaluation screen's swipe layout, LuRecyclerView and content container into its
 * fields. Each lookup is required, so a missing id fails at bind time. unbind nulls all three
 * fields.
 */
package com.zendero.shop.ui.evaluation;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zendero.shop.R;

public class ACT_ManageEvaluation$$ViewBinder<T extends ACT_ManageEvaluation> implements ButterKnife.ViewBinder<T> {
  /**
   * Each found view is cast to the field's declared type: SwipeRefreshLayout, LuRecyclerView or
   * LinearLayout.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evaluation_list_swipe_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.evaluation_list_swipe_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.evaluation_list_view, "field 'evaluationRecyclerView'");
    target.evaluationRecyclerView = finder.<LuRecyclerView>castView(view, R.id.evaluation_list_view, "field 'evaluationRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_whole_content, "field 'll_whole_content'");
    target.ll_whole_content = finder.<LinearLayout>castView(view, R.id.ll_whole_content, "field 'll_whole_content'");
  }

  /**
   * Clears every bound field so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.evaluationRecyclerView = null;
    target.ll_whole_content = null;
  }
}
