/*
 * Shows a confirm dialog with a text box whose input is capped at 30 characters and a live
 * character counter. The builder inflates its content view lazily in getContentView, which callers
 * use to reach the input before building. create then reuses that same view and wires the left and
 * right areas as in a two-button dialog. It also installs a TextWatcher that updates the counter
 * and trims overlong text, and returns the dialog unshown.
 */
package com.zendero.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendero.shop.R;

public class EditTextConfirmDialog extends Dialog {

    public EditTextConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class EditTextConfirmBuilder {

        private Context context;
        private LayoutInflater inflater;
        private String title;
        private String confirmText;
        private DialogInterface.OnClickListener confirmListener;
        private String cancelText;
        private DialogInterface.OnClickListener cancelListener;
        /**
         * Inflated once on the first getContentView call and reused afterwards. create reads this
         * field directly, so getContentView must have been called first.
         */
        private View contentView;

        public EditTextConfirmBuilder(Context context) {
            this.context = context;
            this.inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public View getContentView() {
            if (contentView == null) {
                contentView = inflater.inflate(R.layout.dialog_edittext_confirm, null);
            }
            return contentView;
        }


        public EditTextConfirmBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public EditTextConfirmBuilder setConfirm(String confirmText, DialogInterface.OnClickListener listener) {
            this.confirmText = confirmText;
            this.confirmListener = listener;
            return this;
        }

        public EditTextConfirmBuilder setCancel(String cancelText, DialogInterface.OnClickListener listener) {
            this.cancelText = cancelText;
            this.cancelListener = listener;
            return this;
        }

        /**
         * Builds a new dialog around the shared content view. Listeners get BUTTON_POSITIVE or
         * BUTTON_NEGATIVE as which and must dismiss the dialog themselves.
         */
        public EditTextConfirmDialog create() {

            final EditTextConfirmDialog dialog = new EditTextConfirmDialog(context, R.style.style_custom_dialog);
            final View layout = contentView;
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // set the confirm button
            if (null != confirmText) {
                ((TextView) layout.findViewById(R.id.tv_double_confirm_right))
                        .setText(confirmText);

                // The click goes to the RelativeLayout container, so the whole right area is the
                // tap target.
                if (confirmListener != null) {
                    ((RelativeLayout) layout.findViewById(R.id.rl_double_confirm_right)).setOnClickListener(v->{
                            confirmListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.tv_double_confirm_right).setVisibility(View.GONE);
            }
            if (cancelText != null) {
                ((TextView) layout.findViewById(R.id.tv_double_confirm_left)).setText(cancelText);
                // With text but no listener, the left label is shown yet does nothing when tapped.
                if (cancelListener != null) {

                    ((RelativeLayout) layout.findViewById(R.id.rl_double_confirm_left)).setOnClickListener(v->{
                            cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.tv_double_confirm_left).setVisibility(View.GONE);
            }

            dialog.setContentView(layout);

            // These ids must exist in the inflated layout, or the lookups return null and the
            // watcher setup fails.
            final EditText et = (EditText) layout.findViewById(R.id.et_refuse_reason);
            final RelativeLayout rl_double_confirm_right = (RelativeLayout) layout.findViewById(R.id.rl_double_confirm_right);
            final TextView letterCountView = (TextView) layout.findViewById(R.id.curr_letter_num);
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // The counter changes color once the length reaches the cap of 30, so exactly
                    // 30 characters already shows the warning color.
                    if (s.length() >= 30) {
                        letterCountView.setTextColor(Color.parseColor("#FE7453"));
                    } else {
                        letterCountView.setTextColor(Color.parseColor("#333333"));
                    }
                    // Shows the raw length, for example "17".
                    letterCountView.setText("" + s.length());
                    Editable editable = et.getText();
                    int len = editable.length();
                    // Text longer than 30, such as a paste that makes 35 characters, is cut to its
                    // first 30. The setText call runs this watcher again with 30 characters, which
                    // sets the counter to "30" and skips this branch, so the recursion stops
                    // there.
                    if (len > 30) {
                        // The cursor position is saved before setText resets it.
                        int selEndIndex = Selection.getSelectionEnd(editable);
                        String str = editable.toString();
                        //截取新字符串
                        String newStr = str.substring(0, 30);
                        et.setText(newStr);
                        editable = et.getText();
                        //新字符串的长度
                        int newLen = editable.length();
                        //旧光标位置超过字符串长度
                        if (selEndIndex > newLen) {
                            // With the cursor at 35 after the paste, it is clamped to 30; a cursor
                            // at 12 stays at 12.
                            selEndIndex = editable.length();
                        }
                        //设置新光标所在的位置
                        Selection.setSelection(editable, selEndIndex);

                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            return dialog;
        }

    }
}
