/*
 * Bottom dialog with two linked wheels, one for shops and one for the windows of the chosen shop.
 * The constructor fills the shop wheel from the entities and the window wheel from the first shop.
 * A listener on the shop wheel records the picked shop's index and refills the window wheel. On
 * confirm, the window text on the wheel is matched against that shop's windows, the shop name is
 * saved under "shopName" in PreferenceHelper, and the matching window goes to the listener. Say
 * shop A has windows w1 and w2 and shop B has w3: settling the shop wheel on B sets the index to 1
 * and the wheel to [w3], and confirming on w3 saves B and reports w3.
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

import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.bean.NewSwitchRestautantEntity;
import com.zendero.shop.widgets.WheelViewAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部店铺与窗口选择对话框
 */
public class DIA_SelectShopWindow extends BaseDialog {
    @Bind(R.id.wv_card_type)
    WheelViewAddress mCardTypeWv;
    @Bind(R.id.wv_window_type)
    WheelViewAddress mWindowTypeWv;
    private final int visibleCount = 7;
    /**
     * Kept by reference; the shop listener and onClick both read it after construction, so the
     * caller should not change it while the dialog is in use.
     */
    ArrayList<NewSwitchRestautantEntity> entities;
    /**
     * The same instance is given to the shop wheel and refilled in place.
     */
    ArrayList<String> shopNames = new ArrayList<>();
    /**
     * The same instance is cleared and refilled on each settled shop selection, then handed to
     * refreshData.
     */
    ArrayList<String> windowNames = new ArrayList<>();
    /**
     * Starts at 0, so confirming without moving the shop wheel uses the first shop, which is the
     * one whose windows the wheel shows at first.
     */
    private int selectedIndex = 0;
    /**
     * Not reset between confirms: when no window name matches, the listener gets the window from
     * an earlier confirm, or null the first time.
     */
    private NewSwitchRestautantEntity.ListBean selectedWindow;
    private NewSwitchRestautantEntity selectedEntity;

    public DIA_SelectShopWindow(Context context, final ArrayList<NewSwitchRestautantEntity> entities) {
        super(context);
        this.entities = entities;
        // With null entities neither wheel gets data and the shop wheel gets no listener, so
        // confirm reports null.
        if (entities != null) {
            if (shopNames != null) {
                shopNames.clear();
            }
            for (int i = 0; i < entities.size(); i++) {
                shopNames.add(entities.get(i).getName());
            }

            mCardTypeWv.setData(shopNames);

            // The first shop's windows fill the window wheel only when that shop and its list
            // exist; otherwise the wheel gets an empty list.
            if (!entities.isEmpty() && entities.get(0) != null && entities.get(0).getList() != null) {
                List<NewSwitchRestautantEntity.ListBean> windowsEntities = entities.get(0).getList();
                if (windowsEntities != null) {
                    if (windowNames != null) {
                        windowNames.clear();
                    }
                    for (int i = 0; i < windowsEntities.size(); i++) {
                        windowNames.add(windowsEntities.get(i).getWindowName());
                    }
                }
            }
            mWindowTypeWv.setData(windowNames);

            mCardTypeWv.setOnSelectListener(new WheelViewAddress.OnSelectListener() {
                @Override
                public void onSelected(int index, String item) {
                    // Matching is by name and the loop does not stop, so with duplicate names the
                    // last shop wins; if no name matches, selectedIndex keeps its earlier value.
                    for (int i = 0; i < entities.size(); i++) {
                        if (item.equals(entities.get(i).getName())) {
                            selectedIndex = i;
                        }
                    }
                    // A null shop or a null window list leaves the window wheel showing the
                    // previous shop's windows.
                    if (entities.get(selectedIndex) != null && entities.get(selectedIndex).getList() != null) {

                        NewSwitchRestautantEntity entity = entities.get(selectedIndex);
                        List<NewSwitchRestautantEntity.ListBean> windowList = entity.getList();
                        if (windowNames != null) {
                            windowNames.clear();
                        }
                        for (int j = 0; j < entity.getList().size(); j++) {
                            windowNames.add(windowList.get(j).getWindowName());
                        }

                        ((Activity) DIA_SelectShopWindow.this.context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // runOnUiThread needs context to be an Activity; it runs this at
                                // once on the main thread, or posts it there from another thread.
                                mWindowTypeWv.refreshData(windowNames);
                            }
                        });

                    }
                }

                // Nothing follows mid-scroll; the window wheel changes only once the shop
                // selection settles.
                @Override
                public void onScrolling(int index, String item) {

                }
            });

        }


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

    public void setSelectListener(ShopWindowSelectListener listener) {
        this.listener = listener;
    }

    private ShopWindowSelectListener listener;

    public interface ShopWindowSelectListener {
        void onWindowSelected(NewSwitchRestautantEntity.ListBean restaurantInfo);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dia_select_shop_window;
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                String selectedType = mWindowTypeWv.getSelectedText();
                LogUtil.debug("selectedType:" + selectedType);

                // The shop comes from selectedIndex, not from the shop wheel's text, so it is the
                // last shop whose selection was settled.
                selectedEntity = (entities != null && !entities.isEmpty()) ? entities.get(selectedIndex) : null;
                if (selectedEntity != null && selectedEntity.getList() != null) {
                    // The shop name is saved whenever the shop has a window list, even if no
                    // window below matches the wheel's text.
                    final PreferenceHelper preferenceHelper = new PreferenceHelper(MyApplication.getContext());
                    preferenceHelper.putString("shopName", selectedEntity.getName());
                    for (int i = 0; i < selectedEntity.getList().size(); i++) {
                        // Windows are matched by display name; with duplicates the last match is
                        // kept.
                        if (selectedType.equals(selectedEntity.getList().get(i).getWindowName())) {
                            selectedWindow = selectedEntity.getList().get(i);
                            LogUtil.debug(Boolean.valueOf(selectedWindow == null));
                        }
                    }

                }
                if (listener != null) {
                    LogUtil.debug(Boolean.valueOf(selectedWindow == null));
                    // The argument may be null or come from an earlier confirm; see
                    // selectedWindow.
                    listener.onWindowSelected(selectedWindow);
                }
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
        }
    }
}
