package com.zendero.shop.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.zendero.shop.dialog.TakeMealConfirmDialog;

/**
 * Fragment host for TakeMealConfirmDialog, so the confirmation survives being shown through a
 * FragmentManager. The listener is read when confirm is tapped, so it may be set after show.
 */
public class ConfirmTakeMealDialog extends DialogFragment {
    private ConfirmListener confirmListener;

    public static ConfirmTakeMealDialog newInstance(String content) {
        ConfirmTakeMealDialog dialog = new ConfirmTakeMealDialog();
        Bundle args = new Bundle();
        args.putString("content", content);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new TakeMealConfirmDialog.TakeMealConfirmBuilder(getActivity())
                .setTitle(getArguments().getString("content"))
                .setCancel("", (dialog, which) -> dismiss())
                .setConfirm("\u786e\u5b9a\u5b8c\u6210\u53d6\u9910", (dialog, which) -> {
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                })
                .create();
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
