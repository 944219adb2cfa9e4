/*
 * Alert dialog with a title text and a single confirm button whose text callers set. Tapping
 * confirm runs the caller's listener, if one is set, and then dismisses the dialog.
 */
package com.zendero.shop.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.shop.R;

/**
 * 公共提示对话框,自定义提示内容和按钮文字
 */

public class DIA_CommonAlert extends BaseDialog {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_confim)
    TextView tvConfim;

    //确认按钮的文字
    private String confirmText;

    //title
    private String title;


    public DIA_CommonAlert(Context context) {
        super(context);
        // Installs the dismiss-only handler, so confirm closes the dialog even if no listener is
        // ever set; tvConfim must already be bound when super(context) returns.
        setConfirmClickListener(null);
    }

    public void setConfirmClickListener(final View.OnClickListener listener) {
        tvConfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before the dismiss, so it still sees the dialog open.
                if (listener != null) listener.onClick(v);
                createDialog().dismiss();
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_alert;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        tvConfim.setText(confirmText);
    }
}
