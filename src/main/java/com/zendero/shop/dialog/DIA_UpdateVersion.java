/*
 * Dialog subclass holding two buttons that its ViewBinder fills; it sets no layout, and its one
 * constructor is protected.
 */
package com.zendero.shop.dialog;

import android.app.Dialog;
import android.widget.Button;

import butterknife.Bind;

import com.zendero.shop.R;

public class DIA_UpdateVersion extends Dialog {

    @Bind(R.id.btn_temporarily_not_update)
    Button BtnNotUpdate;
    @Bind(R.id.btn_update)
    Button BtnUpdate;
    protected DIA_UpdateVersion() {
        super(null);
    }
}
