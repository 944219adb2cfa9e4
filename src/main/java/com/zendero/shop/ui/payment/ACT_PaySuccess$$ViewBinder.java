/*
 * Binds the success screen's eight display views to the activity's fields and attaches the
 * complete button's click handler. Every lookup is required, so the layout must contain each id
 * here, or bind fails and names the quoted field. tv_payment_complete is looked up only for its
 * listener and is never stored, which is why unbind clears eight fields and nothing for that
 * button.
 */
package com.zendero.shop.ui.payment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

public class ACT_PaySuccess$$ViewBinder<T extends ACT_PaySuccess> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'");
        target.tvPaymentAmount = finder.castView(view, R.id.tv_payment_amount, "field 'tvPaymentAmount'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_user_company, "field 'tvUserCompany'");
        target.tvUserCompany = finder.castView(view, R.id.tv_user_company, "field 'tvUserCompany'");
        view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
        target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
        view = finder.findRequiredView(source, R.id.pay_type, "field 'tvPayType'");
        target.tvPayType = finder.castView(view, R.id.pay_type, "field 'tvPayType'");
        view = finder.findRequiredView(source, R.id.ll_company_name, "field 'llCompanyName'");
        target.llCompanyName = finder.castView(view, R.id.ll_company_name, "field 'llCompanyName'");
        view = finder.findRequiredView(source, R.id.ll_pay_name, "field 'llPayName'");
        target.llPayName = finder.castView(view, R.id.ll_pay_name, "field 'llPayName'");
        view = finder.findRequiredView(source, R.id.tv_bill_tip, "field 'tvBillTip'");
        target.tvBillTip = finder.castView(view, R.id.tv_bill_tip, "field 'tvBillTip'");
        // The description names only the method because no field holds this view; the debouncing
        // listener forwards to the parameterless onClick, which closes the screen.
        view = finder.findRequiredView(source, R.id.tv_payment_complete, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.tvPaymentAmount = null;
        target.tvUserName = null;
        target.tvUserCompany = null;
        target.ivArrowLeft = null;
        target.tvPayType = null;
        target.llCompanyName = null;
        target.llPayName = null;
        target.tvBillTip = null;
    }
}
