/*
 * Connects the amount-confirmation activity to its layout. bind looks up each view by id in
 * source, casts it to the field's type and stores it on target, and gives the payment button a
 * click listener that forwards to target.onClick(). findRequiredView throws, naming the field,
 * when an id is absent, so every id here must exist in the inflated layout. unbind clears the same
 * eight fields, so target must not use them afterwards until bind runs again.
 */
package com.zendero.shop.ui.payment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

public class ACT_SettleAmount$$ViewBinder<T extends com.zendero.shop.ui.payment.ACT_SettleAmount> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.content = finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
        target.etPaymentAmount = finder.castView((View) finder.findRequiredView(source, R.id.et_payment_amount, "field 'etPaymentAmount'"), R.id.et_payment_amount, "field 'etPaymentAmount'");
        target.etSettleRemark = finder.castView((View) finder.findRequiredView(source, R.id.et_remark, "field 'etSettleRemark'"), R.id.et_remark, "field 'etSettleRemark'");
        target.tvUserName = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserCompany = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_company, "field 'tvUserCompany'"), R.id.tv_user_company, "field 'tvUserCompany'");
        target.ivUserIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'"), R.id.iv_user_icon, "field 'ivUserIcon'");
        // Kept in a local because this one view is both stored in rbPayment and given the click
        // listener; the description names both uses, so a missing-view error points at each.
        View view = finder.findRequiredView(source, R.id.rb_payment, "field 'rbPayment' and method 'onClick'");
        target.rbPayment = finder.castView(view, R.id.rb_payment, "field 'rbPayment'");
        // DebouncingOnClickListener drops a repeat click that arrives before it has re-enabled
        // itself, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mScrollView = finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these references lets the view hierarchy be released; after this, any read of
        // these fields by the activity gives null.
        target.content = null;
        target.etPaymentAmount = null;
        target.etSettleRemark = null;
        target.tvUserName = null;
        target.tvUserCompany = null;
        target.ivUserIcon = null;
        target.rbPayment = null;
        target.mScrollView = null;
    }
}
