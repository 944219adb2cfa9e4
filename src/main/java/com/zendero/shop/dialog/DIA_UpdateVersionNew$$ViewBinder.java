/*
 * Connects four view fields of DIA_UpdateVersionNew to views by resource id when ButterKnife binds
 * the dialog's content view. Unbind clears those fields again.
 */
package com.zendero.shop.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class DIA_UpdateVersionNew$$ViewBinder<T extends DIA_UpdateVersionNew> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails, quoting the field name in its message, if the id is absent from
		// the source view, so the layout must contain all four ids.
		view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
		target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");

		// The update view is cast to the RadioButton field type, so the view with that id must be
		// a RadioButton.
		view = finder.findRequiredView(source, R.id.btn_update, "field 'confirm_btn'");
		target.confirm_btn = finder.castView(view, R.id.btn_update, "field 'confirm_btn'");

		view = finder.findRequiredView(source, R.id.btn_temporarily_not_update, "field 'cancel_btn'");
		target.cancel_btn = finder.castView(view, R.id.btn_temporarily_not_update, "field 'cancel_btn'");

		view = finder.findRequiredView(source, R.id.et_update_guidelines, "field 'updateGuide'");
		target.updateGuide = finder.castView(view, R.id.et_update_guidelines, "field 'updateGuide'");
	}

	@Override public void unbind(T target) {
		target.progressBar = null;
		target.confirm_btn = null;
		target.cancel_btn = null;
		target.updateGuide = null;
	}
}
