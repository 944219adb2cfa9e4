/*
 * Shows a confirmation under a title, with a cancel area on the left and a confirm area on the
 * right. DoubleConfirmBuilder collects the texts and listeners. create inflates the layout and
 * sets the title; for each side that has text, it sets the label and attaches that side's listener
 * to the surrounding container. showDoubleConfirm fills the builder with the localized confirm and
 * cancel labels and shows the result at once.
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

public class DoubleConfirmDialog extends Dialog {

    public DoubleConfirmDialog(Context context) {
        super(context);
    }

    public DoubleConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The confirm side dismisses and then forwards to the listener if one is given. The cancel
     * side only dismisses and never calls the listener. The title passes through
     * StringUtils.nullToEmpty.
     */
    public static void showDoubleConfirm(Context context, String message, String confirmBtn, final DialogInterface.OnClickListener listener) {
        DoubleConfirmBuilder builder = new DoubleConfirmBuilder(context);
        builder.setTitle(StringUtils.nullToEmpty(message));
        builder.setConfirm(context.getString(R.string.confirm), (dialog, which) -> {
            dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }

        });
        builder.setCancel(context.getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Setters only store values and return the builder for chaining. Nothing is built until
     * create, and each create call makes a new dialog.
     */
    public static class DoubleConfirmBuilder {

        private Context context;
        private String title;
        private String confirmText;
        private DialogInterface.OnClickListener confirmListener;
        private String cancelText;
        private DialogInterface.OnClickListener cancelListener;

        public DoubleConfirmBuilder(Context context) {
            this.context = context;
        }

        public DoubleConfirmBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DoubleConfirmBuilder setConfirm(String confirmText, DialogInterface.OnClickListener listener) {
            this.confirmText = confirmText;
            this.confirmListener = listener;
            return this;
        }

        public DoubleConfirmBuilder setCancel(String cancelText, DialogInterface.OnClickListener listener) {
            this.cancelText = cancelText;
            this.cancelListener = listener;
            return this;
        }

        public DoubleConfirmDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final DoubleConfirmDialog dialog = new DoubleConfirmDialog(context, R.style.style_custom_dialog);
            View layout = inflater.inflate(R.layout.dialog_double_confirm, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ((TextView) layout.findViewById(R.id.tv_double_confirm_title)).setText(title);
            // A side whose text is null keeps the layout's default label and gets no click
            // handler, so tapping it does nothing. A side with text but no listener behaves the
            // same way.
            if (null != cancelText) {
                ((TextView) layout.findViewById(R.id.tv_double_confirm_left)).setText(cancelText);
                // The click is set on the container rather than on the label, so the whole left
                // area responds.
                if (cancelListener != null) {
                    (layout.findViewById(R.id.rl_double_confirm_left)).setOnClickListener(v->{
                            // Reports BUTTON_NEGATIVE. Neither side's handler in create dismisses
                            // the dialog, so listeners must do that.
                            cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    });
                }
            }
            if (null != confirmText) {
                ((TextView) layout.findViewById(R.id.tv_double_confirm_right))
                        .setText(confirmText);

                // As on the left, the handler goes on the right container and fires only when both
                // text and listener were set.
                if (confirmListener != null) {
                    (layout.findViewById(R.id.rl_double_confirm_right)).setOnClickListener(v->{
                            confirmListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                    });
                }
            }
            // Replaces the content added by addContentView with the same layout.
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
