/*
 * Hosts a FRA_SearchRestaurant fragment in layout_content and passes it a shop list that
 * getBundleExtras reads from the "DataList" entry of its bundle. initViews hides the title bar
 * when a list was given and then adds the fragment. Without the entry, shopList stays null, the
 * title stays visible and the fragment is created with null.
 */
package com.zendero.shop.ui.mine;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.Bind;

import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.bean.SwitchRestautantEntity;

import java.util.ArrayList;

/**
 *<p>Title: 通用选择商店</p>
 */

public class ACT_Common extends BaseSwipeBackCompatActivity {
    /**
     * Null when the bundle has no "DataList"; the cast fails at runtime if the stored value is not
     * an ArrayList.
     */
    private ArrayList<SwitchRestautantEntity.ShopListEntity> shopList;
    @Bind(R.id.ll_common_title)
    View layoutTitle;

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netStatusEvent) {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_common;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @Override
    protected void initViews() {
        // Any non-null list, even an empty one, hides the title bar.
        if (shopList != null) {
            layoutTitle.setVisibility(View.GONE);
        }
        FRA_SearchRestaurant fra = FRA_SearchRestaurant.newInstance(shopList);
        FragmentManager fragMgr = getSupportFragmentManager();
        FragmentTransaction ft = fragMgr.beginTransaction();
        ft.add(R.id.layout_content, fra);
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, at the cost that the fragment may be absent after a restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onEventMessage(EventMessage eventMessage) {

    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {
        shopList = (ArrayList<SwitchRestautantEntity.ShopListEntity>) savedInstanceState.getSerializable("DataList");
    }

    @Override
    public void onApiError(ApiError error) {

    }
}
