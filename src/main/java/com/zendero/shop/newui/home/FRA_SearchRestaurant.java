/*
 * Shows a list of shops passed in through the fragment arguments and filters it as the user types.
 * initViews reads the list, attaches a SwitchRestaurantAdapter and shows every shop. Each text
 * change then calls filterShops, which builds the matching sublist and hands it to showShops.
 * showShops updates the adapter and switches between the empty view and the list. The back arrow
 * finishes the host activity, and the clear icon empties the search box, which by itself brings
 * back the full list.
 */
package com.zendero.shop.newui.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.R;
import com.zendero.shop.adapter.SwitchRestaurantAdapter;
import com.zendero.shop.bean.SwitchRestautantEntity;

import java.util.ArrayList;

public class FRA_SearchRestaurant extends BaseFragment {


    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.recyclerView)
    PLALoadMoreListView SRListView;

    private SwitchRestaurantAdapter shopAdapter;

    /**
     * The unfiltered list from the "DataList" argument. It stays null when the fragment has no
     * arguments, and filterShops then gives an empty result.
     */
    private ArrayList<SwitchRestautantEntity.ShopListEntity> shopList;

    @Override
    protected void onEventReceived(EventMessage message) {

    }

    @Override
    public void onError(ApiError error) {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onDestroyed() {

    }

    @Override
    protected View getLoadingTargetView() {
        return SRListView;
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            shopList = (ArrayList<SwitchRestautantEntity.ShopListEntity>) bundle.getSerializable("DataList");
        }
        shopAdapter = new SwitchRestaurantAdapter(getActivity());
        SRListView.setAdapter(shopAdapter);
        showShops(shopList);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change, including the one caused by clearing the box, so no
                // separate reset step is needed.
                filterShops(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Example: with shops "Tea House" and "Noodle Bar", the key "Tea" keeps only "Tea House",
     * while "tea" keeps neither because contains is case-sensitive. Shops with an empty name never
     * match. An empty key shows the shopList object itself.
     */
    private void filterShops(String key) {
        ArrayList<SwitchRestautantEntity.ShopListEntity> searchResults = new ArrayList<>();
        if (ListUtils.isNotEmpty(shopList)) {
            if (TextUtils.isEmpty(key)) {
                searchResults = shopList;
            } else {
                for (SwitchRestautantEntity.ShopListEntity shop : shopList) {
                    if (!TextUtils.isEmpty(shop.shop_name) && shop.shop_name.contains(key)) {
                        searchResults.add(shop);
                    }
                }
            }
        }
        showShops(searchResults);
    }

    /**
     * The adapter is given the list first, then ListUtils.isEmpty picks between BaseFragment's
     * empty view and restoreView.
     */
    private void showShops(ArrayList<SwitchRestautantEntity.ShopListEntity> shops) {
        shopAdapter.setData(shops, true);
        if (ListUtils.isEmpty(shops)) {
            showEmptyView(R.drawable.ic_compartment_empty, context.getString(R.string.empty_restaurant));
        } else {
            restoreView();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fra_search_restaurant;
    }

    @OnClick({R.id.iv_arrow_left, R.id.iv_search_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_left:
                getActivity().finish();
                break;
            case R.id.iv_search_delete:
                // Setting empty text fires onTextChanged, which runs filterShops with an empty key
                // and restores the full list.
                etSearch.setText("");
                break;
        }
    }
}
