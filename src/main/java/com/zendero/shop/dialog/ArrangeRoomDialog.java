/*
 * Builds a bottom-anchored choice sheet with three text options: two report to an
 * ArrangeRoomListener, and all three close the sheet. The constructor inflates the layout into a
 * separately created Dialog and wires this object as its click handler. getDialog then sizes and
 * positions that inner dialog and returns it for the caller to show. Clicks arrive in onClick,
 * which calls the listener before dismissing.
 */
package com.zendero.shop.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.shop.R;

/**
 * @Describe 配房弹出框
 */
public class ArrangeRoomDialog  extends Dialog implements View.OnClickListener{

    private Context context;
    /**
     * Inner dialog that holds the inflated view; getDialog returns this one, so it is what callers
     * show and what onClick dismisses.
     */
    private Dialog dialog;
    private View view;
    private TextView arrangeNowView;
    private TextView arrangeLaterView;
    private TextView cancelView;
    /**
     * Called without a null check for both arrange options, so it must be non-null.
     */
    private ArrangeRoomListener listener;

    public ArrangeRoomDialog(Context context,ArrangeRoomListener listener){
        super(context);
        this.context=context;
        this.listener=listener;
        dialog = new Dialog(context, R.style.style_bottom_in_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.dia_arrange_room, null);
        arrangeNowView = (TextView) view.findViewById(R.id.tv_arrange_immediately);
        arrangeLaterView= (TextView) view.findViewById(R.id.tv_arrange_no);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        arrangeNowView.setOnClickListener(this);
        arrangeLaterView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        dialog.setContentView(view);

    }

    /**
     * The context is cast to Activity to measure the screen, so a non-Activity context throws
     * ClassCastException here. The window settings are reapplied on each call.
     */
    public Dialog getDialog(){
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.style_bottom_in_anim);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        lp.width = DisplayUtil.getScreenWidth((Activity) context);
        // Overwrites the flags field with only FLAG_DIM_BEHIND, which the 0.2 dimAmount above
        // needs in order to take effect.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Cancel dismisses without notifying the listener, and any other id is ignored.
        switch(v.getId()){
            case R.id.tv_arrange_immediately:
                // The listener runs before the dismiss, while the dialog is still showing.
                listener.onArrangeNow();
                dialog.dismiss();
                break;
            case R.id.tv_arrange_no:
                listener.onArrangeLater();
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            default:break;
        }
    }

    public  interface  ArrangeRoomListener{
        public  void  onArrangeNow();
        public  void  onArrangeLater();
    }

}
