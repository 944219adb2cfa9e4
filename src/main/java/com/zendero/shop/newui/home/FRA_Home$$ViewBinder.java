/*
 * Connects FRA_Home to its layout through ButterKnife. bind looks up eighteen views by resource
 * id, casts each one to the type of the matching FRA_Home field and stores it there. It also
 * routes taps on the scan icon and the "check all" row to the fragment's onClick through
 * debouncing listeners. unbind clears every field that bind set, so after it the fields stay null
 * until bind runs again.
 */
package com.zendero.shop.newui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

/**
 * T is bounded by FRA_Home so the binder can write that fragment's package-private view fields
 * directly, which works because both classes share a package.
 */
public class FRA_Home$$ViewBinder<T extends FRA_Home> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws if the id is missing from source. A
   * layout without one of these ids therefore fails here rather than later on a null field; the
   * quoted text is only the description used in that error, and castView then casts to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_today_received, "field 'tvTodayReceived'");
    target.tvTodayReceived = finder.castView(view, R.id.tv_today_received, "field 'tvTodayReceived'");
    view = finder.findRequiredView(source, R.id.tv_today_receivable, "field 'tvTodayReceivable'");
    target.tvTodayReceivable = finder.castView(view, R.id.tv_today_receivable, "field 'tvTodayReceivable'");
    view = finder.findRequiredView(source, R.id.tv_today_receivable_count, "field 'tvTodayReceivableCount'");
    target.tvTodayReceivableCount = finder.castView(view, R.id.tv_today_receivable_count, "field 'tvTodayReceivableCount'");
    view = finder.findRequiredView(source, R.id.tv_today_refund, "field 'tvTodayRefund'");
    target.tvTodayRefund = finder.castView(view, R.id.tv_today_refund, "field 'tvTodayRefund'");
    view = finder.findRequiredView(source, R.id.tv_today_refund_count, "field 'tvTodayRefundCount'");
    target.tvTodayRefundCount = finder.castView(view, R.id.tv_today_refund_count, "field 'tvTodayRefundCount'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_receivable, "field 'tvResterdayReceivable'");
    target.tvResterdayReceivable = finder.castView(view, R.id.tv_yesterday_receivable, "field 'tvResterdayReceivable'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_receivable_count, "field 'tvResterdayReceivableCount'");
    target.tvResterdayReceivableCount = finder.castView(view, R.id.tv_yesterday_receivable_count, "field 'tvResterdayReceivableCount'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_refund, "field 'tvResterdayRefund'");
    target.tvResterdayRefund = finder.castView(view, R.id.tv_yesterday_refund, "field 'tvResterdayRefund'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_refund_count, "field 'tvResterdayRefundCount'");
    target.tvResterdayRefundCount = finder.castView(view, R.id.tv_yesterday_refund_count, "field 'tvResterdayRefundCount'");
    view = finder.findRequiredView(source, R.id.ll_check_all, "field 'llCheckAll' and method 'onClick'");
    target.llCheckAll = finder.castView(view, R.id.ll_check_all, "field 'llCheckAll'");
    // The listener is attached right after the lookup because the shared view variable is
    // overwritten by the next find. DebouncingOnClickListener drops further clicks until the main
    // thread runs its reset, so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_food_list, "field 'rvFoodList'");
    target.rvFoodList = finder.castView(view, R.id.rv_food_list, "field 'rvFoodList'");
    view = finder.findRequiredView(source, R.id.ll_common_title, "field 'llCommonTitle'");
    target.llCommonTitle = finder.castView(view, R.id.ll_common_title, "field 'llCommonTitle'");
    view = finder.findRequiredView(source, R.id.ll_status_bar, "field 'llStatusBar'");
    target.llStatusBar = finder.castView(view, R.id.ll_status_bar, "field 'llStatusBar'");
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    // Same pattern as ll_check_all: both views feed the one onClick, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.rl_empty_data, "field 'rlEmptyData'");
    target.rlEmptyData = finder.castView(view, R.id.rl_empty_data, "field 'rlEmptyData'");
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views and still reference target
   * through the anonymous classes until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.tvTodayReceived = null;
    target.tvTodayReceivable = null;
    target.tvTodayReceivableCount = null;
    target.tvTodayRefund = null;
    target.tvTodayRefundCount = null;
    target.tvResterdayReceivable = null;
    target.tvResterdayReceivableCount = null;
    target.tvResterdayRefund = null;
    target.tvResterdayRefundCount = null;
    target.llCheckAll = null;
    target.rvFoodList = null;
    target.llCommonTitle = null;
    target.llStatusBar = null;
    target.ivArrowLeft = null;
    target.ivRight = null;
    target.tv_title = null;
    target.llContent = null;
    target.rlEmptyData = null;
  }
}
