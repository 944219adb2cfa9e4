/*
 * Lists the shops passed on by ACT_Login when a login returns more than one. getBundleExtras pulls
 * the list from the incoming bundle. initViews, which needs that list already set, titles the
 * screen, hides the left arrow and hands the list to a NewSwitchRestaurantAdapter on the load-more
 * list view. isBackEnabled returns false, and the screen uses the RIGHT transition.
 */
package com.zendero.shop.newui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.R;
import com.zendero.shop.adapter.NewSwitchRestaurantAdapter;
import com.zendero.shop.bean.NewSwitchRestautantEntity;

import java.util.ArrayList;

/**
 * 切换店铺
 */
public class ACT_SwitchRestaurant extends BaseSwipeBackCompatActivity {
    @Bind(R.id.switch_restaurant_listview)
    PLALoadMoreListView SRListView;

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

        // Uses the "DataList" key that ACT_Login.openSwitchRestaurant writes. The cast expects an
        // ArrayList, and a bundle without the key leaves restaurants null.
        restaurants = (ArrayList<NewSwitchRestautantEntity>) savedInstanceState.getSerializable("DataList");
    }

    @Override
    public void onApiError(ApiError barEvent) {

    }

    @Override
    protected void onEventMessage(EventMessage message) {

    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType event) {

    }


    private NewSwitchRestaurantAdapter restaurantAdapter;

    @Override
    protected boolean hasDrawer() {
        return false;
    }

    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_switch_restaurant;
    }

    @Override
    protected View getLoadingTargetView() {
        return SRListView;
    }

    /**
     * Filled in getBundleExtras() and handed to the adapter in initViews().
     */
    private ArrayList<NewSwitchRestautantEntity> restaurants;

    @Override
    protected void initViews() {
        setTitleText(context.getResources().getString(R.string.switch_restaurant));
        // Hides the left arrow while the title bar stays visible, because isTitleBarVisible
        // returns true.
        ivArrowLeft.setVisibility(View.GONE);
        restaurantAdapter = new NewSwitchRestaurantAdapter(context);
        SRListView.setAdapter(restaurantAdapter);
        SRListView.setBackgroundColor(getResources().getColor(R.color.white));
        // Data is set after the adapter is attached to the list. restaurants comes only from
        // getBundleExtras and is not reloaded here.
        restaurantAdapter.setData(restaurants);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    protected boolean isTitleShown() {
        return false;
    }

    @Override
    protected boolean isTitleBarVisible() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @Override
    public void onErrorMessage(String errorMsg) {

    }

    @Override
    public void onFailure(String errorMsg) {

    }
}
