/*
 * Shows the dia_code layout as a centred dialog 270 dp wide over a dimmed background. Its three
 * views are filled by the matching ViewBinder, and createDialog works on the dialog and context
 * held by BaseDialog.
 */
package com.zendero.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.shop.R;

/**
 * DIA_Code
 */

public class DIA_Code extends BaseDialog {
    @Bind(R.id.code_im)
    ImageView code_im;
    @Bind(R.id.code_tv_name)
    TextView mine_tv_name;
    @Bind(R.id.code_tv_company)
    TextView mine_tv_company;


    @Override
    protected int getLayoutId() {
        return R.layout.dia_code;
    }

    @Override
    public Dialog createDialog() {
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The 270 dp width is turned into pixels through DisplayUtil.dpToPx before it is applied.
        lp.width = DisplayUtil.dpToPx(context, 270);
        // Assigning flags rather than OR-ing them leaves FLAG_DIM_BEHIND as the only flag in these
        // params before they go back to the window.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    public DIA_Code(Context context) {
        super(context);
    }
}
