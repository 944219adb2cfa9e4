/*
 * Lists the shops the user can switch to and filters them by the text in the search box. initViews
 * attaches the adapter and asks the presenter for data, and the presenter answers through
 * showSwitchRestaurants, showError or onFailure. showSwitchRestaurants turns each received item
 * into a ShopListEntity in shops and applies the current search text. Each later text change
 * reruns filterShops on that same list. Both error paths show a retry view whose click asks the
 * presenter to load again.
 */
package com.zendero.shop.ui.scheduled;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.R;
import com.zendero.shop.adapter.SwitchRestaurantAdapter;
import com.zendero.shop.bean.NewSwitchRestautantEntity;
import com.zendero.shop.bean.SwitchRestautantEntity;
import com.zendero.shop.callback.BooleanCallback;
import com.zendero.shop.presenter.SwitchRestaurantPresenter;
import com.zendero.shop.util.HttpClient;
import com.zendero.shop.view.SwitchRestaurantView;

import java.util.ArrayList;
import java.util.List;

public class ACT_SwitchRestaurant extends BaseSwipeBackCompatActivity implements SwitchRestaurantView {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.iv_search_delete)
    View ivDelete;
    @Bind(R.id.switch_restaurant_listview)
    PLALoadMoreListView SRListView;
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;

    /**
     * Full, unfiltered shop list from the last load; it is null until the first result arrives, so
     * filterShops does nothing before then.
     */
    private ArrayList<SwitchRestautantEntity.ShopListEntity> shops;
    private SwitchRestaurantAdapter adapter;

    /**
     * Held only as a BooleanCallback; this screen calls onBoolean(true) both at start-up and from
     * the retry views.
     */
    private BooleanCallback presenter;

    @Override
    public void showSwitchRestaurants(List<NewSwitchRestautantEntity> list) {
        shops = new ArrayList<>();
        for (NewSwitchRestautantEntity shop : list) {
            // Builds the inner-class entity through a throwaway outer instance, passing null, the
            // dept id, the name and a fixed 3.
            SwitchRestautantEntity.ShopListEntity entity = new SwitchRestautantEntity().new ShopListEntity(null, shop.getSysDeptId(), shop.getName(), 3);
            // The logo path is appended to the base URL with no separator added, so base "B/" and
            // logo "x.png" give "B/x.png".
            entity.show_shop_logo = HttpClient.getInstance().getBaseUrl() + shop.getLogo();
            shops.add(entity);
        }
        // Reapplying the current search text keeps a filter the user has already typed in force
        // after a reload.
        filterShops(etSearch.getText().toString());
    }

    /**
     * Matching is a case-sensitive substring test on shop_name, and shops with an empty or null
     * name never match a non-empty key. For key "Ro", "Rose Cafe" matches and "rose" does not.
     */
    private void filterShops(String key) {
        List<SwitchRestautantEntity.ShopListEntity> shopFilter = new ArrayList<>();
        // With shops null or empty nothing happens: the adapter and the empty view are left as
        // they were.
        if (ListUtils.isNotEmpty(shops)) {
            if (TextUtils.isEmpty(key)) {
                // An empty key passes the shops list itself to the adapter, not a filtered copy.
                shopFilter = shops;
            } else {
                for (SwitchRestautantEntity.ShopListEntity shop : shops) {
                    if (!TextUtils.isEmpty(shop.shop_name)) {
                        if (shop.shop_name.contains(key)) {
                            shopFilter.add(shop);
                        }
                    }
                }
            }

            adapter.setData(shopFilter, true);
            // When the key matches nothing the empty view is shown; any match restores the normal
            // view.
            if (ListUtils.isEmpty(shopFilter)) {
                showEmptyView(R.drawable.ic_compartment_empty, context.getString(R.string.empty_no_withdraw));
            } else {
                restoreView();
            }
        }
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void showError(ApiError apiError) {
        // The retry view's click reruns the load through the presenter.
        toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onBoolean(true);
            }
        });
        // showError also shows a toast, while onFailure only shows the retry view.
        CommonHelper.showToast(context, context.getResources().getString(R.string.common_request_fail), false);
    }

    @Override
    public void onFailure(String msg) {
        toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onBoolean(true);
            }
        });
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_switch_restaurant;
    }

    @Override
    protected View getLoadingTargetView() {
        return SRListView;
    }

    @Override
    protected void initViews() {
        setTitleText(context.getResources().getString(R.string.switch_restaurant));
        ivArrowLeft.setImageResource(R.drawable.ic_close);

        adapter = new SwitchRestaurantAdapter(context);
        SRListView.setAdapter(adapter);

        presenter = new SwitchRestaurantPresenter(this, this);
        // The load starts only after the adapter exists, because showSwitchRestaurants ends in
        // filterShops, which writes to the adapter.
        presenter.onBoolean(true);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, including deleting back to empty text, which shows
                // the full list again.
                filterShops(s.toString());
                // Only the non-empty case changes the delete control's visibility.
                if (!TextUtils.isEmpty(s)) {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected void onEventMessage(EventMessage eventMessage) {

    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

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
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netType) {
    }

    /**
     * Receives clicks for the three bound ids; the switch has no case, so every click ends in
     * default.
     */
    @OnClick({R.id.layout_search, R.id.iv_search_delete, R.id.et_search})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
