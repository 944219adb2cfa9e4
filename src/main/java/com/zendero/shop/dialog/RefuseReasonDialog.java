/*
 * Shows a refusal-reason entry built on EditTextConfirmDialog. show2 fetches the input view from
 * the builder's content view, which also inflates that view before create needs it. It then sets
 * the confirm and cancel handlers and shows the dialog. RefuseReasonListener receives that input
 * view along with the dialog.
 */
package com.zendero.shop.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.zendero.shop.R;

public class RefuseReasonDialog {

    private Context context;
    private String title;
    private String confirmText;
    private EditTextConfirmDialog.EditTextConfirmBuilder builder;
    private View refuseInput;
    private String cancelText;
    private RefuseReasonListener listener;

    public RefuseReasonDialog(Context context, String confirmText, String cancelText) {
        this.context = context;
        this.confirmText = confirmText;
        this.cancelText = cancelText;

        builder = new EditTextConfirmDialog.EditTextConfirmBuilder(context);
    }

    /**
     * Lets callers adjust the builder before show2.
     */
    public EditTextConfirmDialog.EditTextConfirmBuilder getBuilder() {
        return this.builder;
    }

    public RefuseReasonDialog setListener(RefuseReasonListener listener) {
        this.listener = listener;
        return this;
    }

    public void show2() {
        if (title != null) {
            builder.setTitle(title);
        }
        // Calling getContentView here satisfies create's need for an already inflated view.
        refuseInput = builder.getContentView().findViewById(R.id.et_refuse_reason);
        builder.setConfirm(confirmText, (dialog, which) -> {
            if (listener != null) {
                // Confirm does not dismiss; the listener decides, for example after reading the
                // input.
                listener.onConfirm(refuseInput, dialog, which);
            }
        }).setCancel(cancelText, (dialog, which) -> {
            // Cancel dismisses first and then notifies the listener.
            dialog.dismiss();
            if (listener != null) {
                listener.onCancel(refuseInput, dialog, which);
            }
        }).create().show();
    }

    public interface RefuseReasonListener {
        void onConfirm(View view, DialogInterface dialog, int which);

        void onCancel(View view, DialogInterface dialog, int which);
    }
}
