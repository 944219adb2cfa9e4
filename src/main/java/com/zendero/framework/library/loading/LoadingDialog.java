/*
 * Builds a loading dialog that shows one message. The Builder inflates the loading layout once
 * when it is constructed, and setMessage writes into that layout's text view. create then wraps
 * the same view in a new LoadingDialog with the BaseDialog style, and the dialog cannot be closed
 * by touching outside it.
 */
package com.zendero.framework.library.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zendero.framework.library.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private Context context;

        private View contentView;

        /**
         * No Builder method changes this, so every dialog from create has cancelable set to false
         * and the back key does not cancel it.
         */
        private boolean cancelable = false;

        private TextView messageView;

        public Builder(Context context) {
            this.context = context;
            // The layout is inflated without a parent so that it can later become the dialog's
            // content. setMessage works before create because the text view already exists at this
            // point.
            contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_loading, null);
            messageView = (TextView) contentView.findViewById(R.id.message_txt);
        }

        public Builder setMessage(String message) {
            messageView.setText(message);
            return this;
        }

        /**
         * Each call attaches the same contentView instance rather than a freshly inflated copy.
         */
        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context, R.style.BaseDialog);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

    }
}
