/*
 * Shows the cooking-style grid, a CookingStyleGridView filled by a CookingStyleAdapter with fixed
 * placeholder items. No network check, events, errors or visibility changes are handled.
 */
package com.zendero.shop.ui.home;

import android.view.View;

import butterknife.Bind;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.shop.R;
import com.zendero.shop.adapter.CookingStyleAdapter;
import com.zendero.shop.widgets.CookingStyleGridView;

public class FRA_CookingStyle extends BaseFragment {
    @Bind(R.id.gv_cooking_style)
    CookingStyleGridView gvCookingStyle;
    private CookingStyleAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_cooking_style;
    }

    @Override
    protected boolean isNetworkChecked() {
        return false;
    }

    @Override
    public void onError(ApiError error) {

    }

    @Override
    protected void onEventReceived(EventMessage message) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        // The adapter is attached to the grid before any item is added, and the items are filled
        // in after.
        adapter = new CookingStyleAdapter(context);
        gvCookingStyle.setAdapter(adapter);
        // Four entries, each an empty string, give the grid four cells; no real data is loaded
        // into them here.
        for (int i = 0; i < 4; i++) {
            adapter.addItem("");
        }
    }
}
