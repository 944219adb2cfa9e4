/*
 * Connects the views of the order-price screen's layout to the activity's fields, and clears those
 * fields again on unbind. bind looks up each required view by id in the given source, casts it to
 * the field's type and stores it on the target. The two radio buttons also get a click listener
 * that passes the clicked view to target.onClick, which tells them apart by id. unbind nulls the
 * same nine fields but leaves the click listeners on their views.
 */
package com.zendero.shop.ui.payment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

public class ACT_ModifyOrderPrice$$ViewBinder<T extends ACT_ModifyOrderPrice> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted text names
        // the field in that error, so a renamed field or id has to be changed here as well.
        view = finder.findRequiredView(source, R.id.et_payment_amount, "field 'etPaymentAmount'");
        target.etPaymentAmount = finder.castView(view, R.id.et_payment_amount, "field 'etPaymentAmount'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'etSettleRemark'");
        target.etSettleRemark = finder.castView(view, R.id.et_remark, "field 'etSettleRemark'");
        view = finder.findRequiredView(source, R.id.quit_modify, "field 'quitModify' and method 'onClick'");
        target.quitModify = finder.castView(view, R.id.quit_modify, "field 'quitModify'");
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so a fast double tap on quit or confirm reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern as the quit button: both buttons share one onClick, so adding a button
        // means adding both the lookup and its listener here.
        view = finder.findRequiredView(source, R.id.confirm_modify, "field 'confirmModify' and method 'onClick'");
        target.confirmModify = finder.castView(view, R.id.confirm_modify, "field 'confirmModify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
        target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_user_company, "field 'tvUserCompany'");
        target.tvUserCompany = finder.castView(view, R.id.tv_user_company, "field 'tvUserCompany'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    }

    @Override public void unbind(T target) {
        target.etPaymentAmount = null;
        target.etSettleRemark = null;
        target.quitModify = null;
        target.confirmModify = null;
        target.ivUserIcon = null;
        target.tvUserName = null;
        target.tvUserCompany = null;
        target.content = null;
        target.mScrollView = null;
    }
}
