/*
 * Copies views from a layout into the fields of an ACT_WithdrawDetail. bind looks up each resource
 * id in source through the ButterKnife Finder, casts the found view to its field's type and stores
 * it on the target. unbind clears the same thirteen fields again. findRequiredView fails the whole
 * binding when an id is missing, quoting the field description in its message, so every id listed
 * here must exist in the layout the activity inflates. The field names and types must match the
 * activity's @Bind declarations, since the code writes to them directly.
 */
package com.zendero.shop.ui.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ACT_WithdrawDetail$$ViewBinder<T extends ACT_WithdrawDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines reuses the local view, so one lookup feeds one cast and one assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_main, "field 'main_layout'");
    // main_layout is declared as a plain View, so it is stored without castView. The other fields
    // are cast to ImageView, TextView, LinearLayout or AutoLinearLayout according to their
    // declared types.
    target.main_layout = view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right'");
    target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'iv_left'");
    target.iv_left = finder.castView(view, R.id.iv_arrow_left, "field 'iv_left'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_id, "field 'tvWithdrawId'");
    target.tvWithdrawId = finder.castView(view, R.id.tv_withdraw_id, "field 'tvWithdrawId'");
    view = finder.findRequiredView(source, R.id.ll_channel_id, "field 'llChannelId'");
    target.llChannelId = finder.castView(view, R.id.ll_channel_id, "field 'llChannelId'");
    view = finder.findRequiredView(source, R.id.tv_channel_id, "field 'tvChannelId'");
    target.tvChannelId = finder.castView(view, R.id.tv_channel_id, "field 'tvChannelId'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_name, "field 'tvWithdrawName'");
    target.tvWithdrawName = finder.castView(view, R.id.tv_withdraw_name, "field 'tvWithdrawName'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'");
    target.tvWithdrawAmount = finder.castView(view, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_request_time, "field 'tvWithdrawRequestTime'");
    target.tvWithdrawRequestTime = finder.castView(view, R.id.tv_withdraw_request_time, "field 'tvWithdrawRequestTime'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_deal_time, "field 'tvWithdrawDealTime'");
    target.tvWithdrawDealTime = finder.castView(view, R.id.tv_withdraw_deal_time, "field 'tvWithdrawDealTime'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_status, "field 'tvWithdrawStatus'");
    target.tvWithdrawStatus = finder.castView(view, R.id.tv_withdraw_status, "field 'tvWithdrawStatus'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_remark, "field 'tvWithdrawRemark'");
    target.tvWithdrawRemark = finder.castView(view, R.id.tv_withdraw_remark, "field 'tvWithdrawRemark'");
    view = finder.findRequiredView(source, R.id.ll_withdraw_remark_info, "field 'llWithdraw'");
    target.llWithdraw = finder.castView(view, R.id.ll_withdraw_remark_info, "field 'llWithdraw'");
  }

  /**
   * Nulls each field set in bind, so the activity no longer holds the views; reading any of them
   * after this call yields null.
   */
  @Override public void unbind(T target) {
    target.main_layout = null;
    target.iv_right = null;
    target.iv_left = null;
    target.tvWithdrawId = null;
    target.llChannelId = null;
    target.tvChannelId = null;
    target.tvWithdrawName = null;
    target.tvWithdrawAmount = null;
    target.tvWithdrawRequestTime = null;
    target.tvWithdrawDealTime = null;
    target.tvWithdrawStatus = null;
    target.tvWithdrawRemark = null;
    target.llWithdraw = null;
  }
}
