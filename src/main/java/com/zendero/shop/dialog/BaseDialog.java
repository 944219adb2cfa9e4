/*
 * Gives subclasses a centered dialog whose content layout comes from getLayoutId, with ButterKnife
 * binding the subclass's annotated view fields during construction. createDialog applies the
 * window settings and returns that same dialog.
 */
package com.zendero.shop.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.shop.R;

public abstract class BaseDialog {
    protected Context context;
    protected Dialog dialog;
    protected View contentView;

    public BaseDialog(Context context){
        // A null context leaves dialog and contentView null, so createDialog would then fail.
        if(context!=null){
            this.context=context;
            dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
            // Called from the superclass constructor before subclass fields are initialized, so
            // implementations must not depend on instance state.
            contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
            ButterKnife.bind(this, contentView);
            dialog.setContentView(contentView);
        }

    }
    protected abstract  int getLayoutId();
    public Dialog createDialog(){
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Divides before multiplying: a 1080 px screen gives 1080/10*9 = 972, and a 1085 px screen
        // also gives 972.
        lp.width = DisplayUtil.getScreenWidth((Activity) context)/10*9;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }
}
