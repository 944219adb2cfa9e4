/*
 * Bottom wheel picker over a list of strings that slides in with style_bottom_in_anim, fills the
 * screen width and dims what is behind it. Confirm sends the wheel's selected text to the
 * AddressSelectListener, if set, and dismisses; cancel or a touch outside only dismisses. The
 * wheel gets its data in the constructor, so it must be bound once super(context) returns.
 */
package com.zendero.shop.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.shop.R;
import com.zendero.shop.widgets.WheelViewAddress;

import java.util.ArrayList;

/**
 * 底部滚轮选择对话框
 */
public class DIA_SelectAddress extends BaseDialog {
    @Bind(R.id.wv_card_type)
    WheelViewAddress mCardTypeWv;
    ArrayList<String> addresses;
    public DIA_SelectAddress(Context context, ArrayList<String> data) {
        super(context);
        this.addresses = data;
        // The caller's list goes straight to the wheel; its contents decide what the wheel shows.
        mCardTypeWv.setData(data);
    }

    @Override
    public Dialog createDialog() {
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.style_bottom_in_anim);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        // 0.2 darkens the content behind by about a fifth, on a scale from 0 for none to 1 for
        // fully dark.
        lp.dimAmount = 0.2f;
        lp.width = DisplayUtil.getScreenWidth((Activity) context);
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return dialog;
    }

    public void setSelectListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    private AddressSelectListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dia_select_card_type;
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The text is read when confirm is tapped, so it reflects wherever the wheel has
                // come to rest.
                String selectedType = mCardTypeWv.getSelectedText();
                if(listener!=null){
                    listener.onAddressSelected(selectedType);
                }
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Called only on confirm, with the wheel's text; cancel never calls it.
     */
    public interface AddressSelectListener {
        void onAddressSelected(String clubTravelCost);
    }
}
