/*
 * Shows a restaurant list passed in the fragment arguments and narrows it as the user types.
 * newInstance serializes the list under "DataList", and initViews reads it back, shows every entry
 * and installs a text watcher. Each text change filters by shop name and passes the result to
 * showResults, which refreshes the adapter and toggles the empty view.
 */
package com.zendero.shop.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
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

    private SwitchRestaurantAdapter shopAdapter; //店铺列表适配器
    /**
     * The full unfiltered list; it is null when the fragment has no arguments or no "DataList"
     * entry.
     */
    private ArrayList<SwitchRestautantEntity.ShopListEntity> shopList;

    public static FRA_SearchRestaurant newInstance(ArrayList<SwitchRestautantEntity.ShopListEntity> shopList) {
        Bundle data = new Bundle();
        // ArrayList is Serializable, so the list travels in the Bundle, and initViews restores it
        // with an unchecked cast.
        data.putSerializable("DataList", shopList);
        FRA_SearchRestaurant searchResFra = new FRA_SearchRestaurant();
        searchResFra.setArguments(data);
        return searchResFra;
    }

    @Override
    public void showError(ApiError reason) {

    }

    @Override
    protected void onEventReceived(EventMessage eventMessage) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return SRListView;
    }

    @Override
    protected void initViews() {
        //添加餐厅列表适配器
        Bundle data = getArguments();
        if (data != null) {
            shopList = (ArrayList<SwitchRestautantEntity.ShopListEntity>) data.getSerializable("DataList");
        }

        shopAdapter = new SwitchRestaurantAdapter(getActivity());
        SRListView.setAdapter(shopAdapter);
        // Runs before the watcher is added, so the full list, or the empty view for a null or
        // empty list, appears before any typing.
        showResults(shopList);
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterShops(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 显示餐厅列表，为空时显示空页面
     */
    private void showResults(ArrayList<SwitchRestautantEntity.ShopListEntity> result) {
        shopAdapter.setData(result, true);
        if (ListUtils.isEmpty(result)) {
            showEmptyView(R.drawable.ic_compartment_empty, mContext.getString(R.string.empty_restaurant));
        } else {
            // restoreView undoes an earlier empty view when a later filter finds matches.
            restoreView();
        }
    }

    private void filterShops(String key) {
        ArrayList<SwitchRestautantEntity.ShopListEntity> result = new ArrayList<>();
        if (ListUtils.isNotEmpty(shopList)) {
            // An empty key returns the original list itself rather than a copy.
            if (!TextUtils.isEmpty(key)) {
                for (SwitchRestautantEntity.ShopListEntity shop : shopList) {
                    // Matching is a case-sensitive substring test through String.contains, and
                    // shops with a null or empty name never match. Example: the key "Tea" matches
                    // "Green Tea" but not "tea bar".
                    if (!TextUtils.isEmpty(shop.shop_name) && shop.shop_name.contains(key)) {
                        result.add(shop);
                    }
                }
            } else {
                result = shopList;
            }
        }
        showResults(result);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_search_restaurant;
    }

    @OnClick({R.id.iv_search_delete, R.id.iv_arrow_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_delete:
                // Clearing the text fires the watcher with an empty key, which shows the full list
                // again.
                etSearch.setText("");
                break;
            case R.id.iv_arrow_left:
                // The back arrow closes the hosting activity, not only this fragment.
                getActivity().finish();
                break;
        }
    }


}
