/*
 * Shows a take-meal confirmation with a title, a confirm label and a close icon.
 * TakeMealConfirmBuilder stores the title, texts and listeners. create inflates the layout and
 * turns off closing on outside touch. It wires the close icon to the cancel listener and the
 * confirm label to the confirm listener. The dialog is returned unshown, and neither handler
 * dismisses it.
 */
package com.zendero.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendero.shop.R;

public class TakeMealConfirmDialog extends Dialog {

    public TakeMealConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Setters store values and return the builder for chaining; each create builds a fresh dialog
     * from them.
     */
    public static class TakeMealConfirmBuilder {

        private Context context;
        private String title;
        private String confirmText;
        private DialogInterface.OnClickListener confirmListener;
        private String cancelText;
        private DialogInterface.OnClickListener cancelListener;

        public TakeMealConfirmBuilder(Context context) {
            this.context = context;
        }

        public TakeMealConfirmBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public TakeMealConfirmBuilder setConfirm(String confirmText, DialogInterface.OnClickListener listener) {
            this.confirmText = confirmText;
            this.confirmListener = listener;
            return this;
        }
        public TakeMealConfirmBuilder setCancel(String cancelText, DialogInterface.OnClickListener listener) {
            this.cancelText = cancelText;
            this.cancelListener = listener;
            return this;
        }

        public TakeMealConfirmDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final TakeMealConfirmDialog dialog = new TakeMealConfirmDialog(context, R.style.style_custom_dialog);
            // Outside touches do not close the dialog, so the close icon, the confirm label and
            // the back key are the ways out.
            dialog.setCanceledOnTouchOutside(false);
            View layout = inflater.inflate(R.layout.dialog_confirm_take_meal, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ((TextView) layout.findViewById(R.id.tv_double_confirm_title)).setText(title);


            // The close icon is wired whenever a cancel listener is set, regardless of cancel
            // text, and reports BUTTON_NEGATIVE.
            if (cancelListener != null) {
                (layout.findViewById(R.id.iv_delete)).setOnClickListener(v->{
                        cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                });
            }
            // With null text, the layout's default label stays and no confirm click is attached.
            if (null != confirmText) {
                ((TextView) layout.findViewById(R.id.tv_double_confirm_right))
                        .setText(confirmText);

                // Here the listener goes on the label itself, not on a container as in the
                // double-confirm layouts.
                if (confirmListener != null) {
                    (layout.findViewById(R.id.tv_double_confirm_right)).setOnClickListener(v->{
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
