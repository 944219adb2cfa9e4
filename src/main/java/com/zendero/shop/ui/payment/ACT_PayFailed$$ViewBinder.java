/*
 * Binds the failure screen's back arrow and close-page text to the activity's fields and clears
 * them on unbind. The close text gets a debouncing listener that calls the parameterless
 * target.onClick, so the clicked view is not passed on.
 */
package com.zendero.shop.ui.payment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

public class ACT_PayFailed$$ViewBinder<T extends ACT_PayFailed> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
        target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
        view = finder.findRequiredView(source, R.id.tv_payment_close_page, "field 'closePage' and method 'onClick'");
        target.closePage = finder.castView(view, R.id.tv_payment_close_page, "field 'closePage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    /**
     * Only the two fields are cleared; the listener stays on the close-page view.
     */
    @Override public void unbind(T target) {
        target.ivArrowLeft = null;
        target.closePage = null;
    }
}
