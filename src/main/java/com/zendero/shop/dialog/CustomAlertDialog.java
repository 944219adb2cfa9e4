/*
 * Shows a single-button alert with a message and a button label supplied by the caller.
 * AlertBuilder only stores values; create inflates the alert layout, fills the title, wires the
 * confirm click and returns an unshown dialog. showAlert chains these steps and wraps the caller's
 * listener so the dialog is dismissed before that listener runs.
 */
package com.zendero.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.shop.R;

public class CustomAlertDialog extends Dialog {

	public CustomAlertDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * The listener may be null. The message is passed through StringUtils.nullToEmpty before use.
	 */
	public static void showAlert(Context context, String message, String confirmBtn, DialogInterface.OnClickListener listener) {
		AlertBuilder builder = new AlertBuilder(context);
		builder.setTitle(StringUtils.nullToEmpty(message));
		// Dismissal comes first, so the caller's listener runs with the dialog already closing.
		builder.setConfirm(confirmBtn, (dialog, which) -> {
            dialog.dismiss();
            if (null != listener) {
                listener.onClick(dialog, which);
            }
        });
		builder.create().show();
	}

	public static class AlertBuilder {
		private Context context;
		private String title;
		private String confirmText;
		private DialogInterface.OnClickListener confirmListener;

		public AlertBuilder(Context context) {
			this.context = context;
		}

		public AlertBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		public AlertBuilder setConfirm(String confirmText, DialogInterface.OnClickListener listener) {
			this.confirmText = confirmText;
			this.confirmListener = listener;
			return this;
		}

		public CustomAlertDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final CustomAlertDialog dialog = new CustomAlertDialog(context, R.style.style_custom_dialog);
			View layout = inflater.inflate(R.layout.dialog_alert, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			((TextView) layout.findViewById(R.id.tv_title)).setText(title);
			// With no confirm text, the label from the layout stays and no click handler is
			// attached, so the confirm listener is never reached.
			if (null != confirmText) {
				((TextView) layout.findViewById(R.id.tv_confim)).setText(confirmText);
				if (confirmListener != null) {
					((TextView) layout.findViewById(R.id.tv_confim)).setOnClickListener(v->{
							// Reports BUTTON_POSITIVE as which. The dialog does not dismiss itself
							// here, so dismissal is left to the listener.
							confirmListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
					});
				}
			}
			// Replaces the content set by addContentView above with the same layout.
			dialog.setContentView(layout);
			return dialog;
		}

	}
}
