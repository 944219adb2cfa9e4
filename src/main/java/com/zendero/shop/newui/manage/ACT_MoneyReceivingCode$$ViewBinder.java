/*
 * Binds and releases the five layout views that ACT_MoneyReceivingCode uses through ButterKnife.
 * bind looks up every view by its id, casts it to the field's type where needed, and assigns it to
 * the target. unbind clears the same five fields, so the views are not held after the target lets
 * go of its layout.
 */
package com.zendero.shop.newui.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ACT_MoneyReceivingCode$$ViewBinder<T extends ACT_MoneyReceivingCode>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode'");
        target.ivCode = finder.castView(view, R.id.iv_code, "field 'ivCode'");
        // The field is a plain View, so the found view is assigned directly without castView.
        view = finder.findRequiredView(source, R.id.v_bottom_line, "field 'line'");
        target.line = view;
        view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
        target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    }

    /**
     * Nulls every field that bind set. Keep this list in step with bind whenever a binding is
     * added or removed.
     */
    @Override public void unbind(T target) {
        target.ivCode = null;
        target.line = null;
        target.ivArrowLeft = null;
        target.tvTitle = null;
        target.llContent = null;
    }
}
