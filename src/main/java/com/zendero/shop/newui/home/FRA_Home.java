/*
 * Store home screen that shows today's and yesterday's collection totals, a ranked food list and
 * the selected shop window's name, and lets the user switch windows, open a scanner or view the
 * full ranking. initViews reads the saved shopId, shopWindowId and windowName, creates a
 * SwitchRestaurantPresenter and a HomeDataPresenter with this fragment as their view, and calls
 * refreshData. refreshData also runs each time the fragment becomes visible and after a window is
 * picked. Results come back through showHomeData, which fills the text views and the adapter, and
 * showSwitchRestaurants, which records the restaurant list and decides whether the title opens the
 * window picker.
 */
package com.zendero.shop.newui.home;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.CenterToast;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ADA_FoodList;
import com.zendero.shop.bean.HomeDataBean;
import com.zendero.shop.bean.NewSwitchRestautantEntity;
import com.zendero.shop.presenter.SwitchRestaurantPresenter;
import com.zendero.shop.presenter.HomeDataPresenter;
import com.zendero.shop.callback.BooleanCallback;
import com.zendero.shop.callback.TextPairCallback;
import com.zendero.shop.dialog.DIA_SelectShopWindow;
import com.zendero.shop.view.SwitchRestaurantView;
import com.zendero.shop.view.HomeDataView;
import com.zendero.shop.zxing.CaptureActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 店铺首页
 */

public class FRA_Home extends BaseFragment implements SwitchRestaurantView, HomeDataView {


    /**
     * Package-private, not private, because FRA_Home$$ViewBinder assigns these fields directly;
     * the nine views in this block show the today and yesterday totals and counts written by
     * showHomeData.
     */
    @Bind(R.id.tv_today_received) TextView tvTodayReceived;
    @Bind(R.id.tv_today_receivable) TextView tvTodayReceivable;
    @Bind(R.id.tv_today_receivable_count) TextView tvTodayReceivableCount;
    @Bind(R.id.tv_today_refund) TextView tvTodayRefund;
    @Bind(R.id.tv_today_refund_count) TextView tvTodayRefundCount;
    @Bind(R.id.tv_yesterday_receivable) TextView tvResterdayReceivable;
    @Bind(R.id.tv_yesterday_receivable_count) TextView tvResterdayReceivableCount;
    @Bind(R.id.tv_yesterday_refund) TextView tvResterdayRefund;
    @Bind(R.id.tv_yesterday_refund_count) TextView tvResterdayRefundCount;

    /**
     * Lists the rank entries through foodListAdapter; hidden and replaced by rlEmptyData when a
     * result has no ranks.
     */
    @Bind(R.id.rv_food_list) RecyclerView rvFoodList;

    @Bind(R.id.ll_common_title) LinearLayout llCommonTitle;
    @Bind(R.id.ll_status_bar) LinearLayout llStatusBar;
    /**
     * Shows windowName and, unless singleShop is set, acts as the button that opens
     * DIA_SelectShopWindow.
     */
    @Bind(R.id.tv_title) TextView tv_title;
    @Bind(R.id.ll_content) LinearLayout llContent;
    @Bind(R.id.ll_check_all) LinearLayout llCheckAll;
    @Bind(R.id.iv_arrow_left) ImageView ivArrowLeft;
    /**
     * Used as the scan button: initViews gives it the scan icon, and onClick opens CaptureActivity
     * for it.
     */
    @Bind(R.id.iv_right) ImageView ivRight;
    /**
     * 空数据显示
     */
    @Bind(R.id.rl_empty_data) RelativeLayout rlEmptyData;

    /**
     * Source of shopId, shopWindowId and windowName at start-up, and the store a newly picked
     * window is written to.
     */
    private PreferenceHelper preferenceHelper;
    /**
     * Current shop and window. refreshData sends shopId and shopWindowId to the home data
     * presenter, so changing them and then calling refreshData loads another window's figures.
     */
    private String shopId, shopWindowId, windowName;
    private ADA_FoodList foodListAdapter;
    private List<String> restaurantNames = new ArrayList<>();
    private String restaurantName;
    /**
     * Starts as the empty list handed to the adapter. showHomeData replaces the reference with
     * each result's ranks, and onClick passes the latest one to ACT_FoodList.
     */
    List<HomeDataBean.RankBean> rankList = new ArrayList<>();
    private List<NewSwitchRestautantEntity> restaurantList;
    /**
     * homePresenter holds the SwitchRestaurantPresenter and restaurantPresenter holds the
     * HomeDataPresenter. Both stay null until initViews, which is why refreshData checks them.
     */
    private BooleanCallback homePresenter;
    private TextPairCallback restaurantPresenter;
    /**
     * Set in showSwitchRestaurants when there is exactly one restaurant with exactly one window;
     * while true, tapping the title does nothing.
     */
    private boolean singleShop;


    private HomeDataBean.TodayMapBean todayMap;
    private HomeDataBean.YesterdayMapBean yesterdayMap;

    @Override
    protected void onEventReceived(EventMessage message) {

    }

    @Override
    public void onError(ApiError error) {

    }

    @Override
    public void showHomeData(HomeDataBean bean) {

        // A null today map falls back to "0.00" for the money fields and "0" for the count fields,
        // so every today view is still written; each value goes through the show_money or
        // show_count format string.
        todayMap = bean.getTodayMap();
        //今日收帐总金额
        tvTodayReceived.setText(String.format(getResources().getString(R.string.show_money), todayMap == null ? "0.00" : String.valueOf(todayMap.getTPayMoney())));
        //今日收帐应收金额
        tvTodayReceivable.setText(String.format(getResources().getString(R.string.show_money), todayMap == null ? "0.00" : String.valueOf(todayMap.getTAmount())));
        //今日收账单数
        tvTodayReceivableCount.setText(String.format(getResources().getString(R.string.show_count), todayMap == null ? "0" : String.valueOf(todayMap.getTPayNum())));
        //今日收帐退款金额
        tvTodayRefund.setText(String.format(getResources().getString(R.string.show_money), todayMap == null ? "0.00" : String.valueOf(todayMap.getTRePayMoney())));
        //今日收帐退款单数
        tvTodayRefundCount.setText(String.format(getResources().getString(R.string.show_count), todayMap == null ? "0" : String.valueOf(todayMap.getTReNum())));

        // Yesterday's getters are passed to format as they are, without String.valueOf; the four
        // debug lines print the same getters when the map is present.
        yesterdayMap = bean.getYesterdayMap();
        if (yesterdayMap != null) {
            LogUtil.debug(yesterdayMap.getYAmount());
            LogUtil.debug(yesterdayMap.getYPayNum());
            LogUtil.debug(yesterdayMap.getYRePayMoney());
            LogUtil.debug(yesterdayMap.getYReNum());
        }
        //昨日收帐应收金额
        tvResterdayReceivable.setText(String.format(getResources().getString(R.string.show_money), yesterdayMap == null ? "0.00" : yesterdayMap.getYAmount()));
        //昨日收帐单数
        tvResterdayReceivableCount.setText(String.format(getResources().getString(R.string.show_count), yesterdayMap == null ? "0" : yesterdayMap.getYPayNum()));
        //昨日收账退款金额
        tvResterdayRefund.setText(String.format(getResources().getString(R.string.show_money), yesterdayMap == null ? "0.00" : yesterdayMap.getYRePayMoney()));
        //昨日收帐退款单数
        tvResterdayRefundCount.setText(String.format(getResources().getString(R.string.show_count), yesterdayMap == null ? "0" : yesterdayMap.getYReNum()));

        // The adapter was created with the earlier list object, so replacing the field alone would
        // not change what it shows; setRankList hands it the new list. When ListUtils.isNotEmpty
        // is false, the adapter is left as it was and only the empty view is swapped in.
        rankList = bean.getRank();
        if (ListUtils.isNotEmpty(rankList)) {
            foodListAdapter.setRankList(rankList);
            rlEmptyData.setVisibility(View.GONE);
            rvFoodList.setVisibility(View.VISIBLE);
        } else {
            rlEmptyData.setVisibility(View.VISIBLE);
            rvFoodList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSwitchRestaurants(List<NewSwitchRestautantEntity> restaurants) {
        // Rebuilds restaurantNames from scratch so repeated results do not stack names;
        // restaurantName ends up holding the last entry's name.
        this.restaurantList = restaurants;
        if (restaurantNames != null && restaurantNames.size() > 0) {
            restaurantNames.clear();
        }
        for (int i = 0; i < restaurantList.size(); i++) {
            restaurantName = restaurantList.get(i).getName();
            restaurantNames.add(restaurantName);
        }
        // Example: one restaurant whose getList has one window gives singleShop = true and no
        // arrow. Two restaurants, or one restaurant with two windows, add a down arrow right of
        // the title with 10 px padding.
        if (restaurantList.size() == 1 && restaurantList.get(0).getList().size() == 1) {
            singleShop = true;
        } else {
            Drawable nav_up = getResources().getDrawable(R.drawable.ic_arrows_down_white);
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // to its minimum size first; with empty bounds the arrow would not show.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv_title.setCompoundDrawables(null, null, nav_up, null);
            tv_title.setCompoundDrawablePadding(10);
        }
    }

    @Override
    protected void onUserInvisible() {
        LogUtil.debug("00000");
    }

    /**
     * Reloads through both presenters every time the fragment becomes visible to the user, so the
     * figures are fetched again on each return to this screen.
     */
    @Override
    protected void onUserVisible() {
        LogUtil.debug("1111111");
        refreshData();
    }

    @Override
    protected void onDestroyed() {

    }

    @Override
    protected View getLoadingTargetView() {
        return llContent;
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    protected void initViews() {
        preferenceHelper = new PreferenceHelper(context);
        windowName = preferenceHelper.getString("windowName");
        shopId = preferenceHelper.getString("shopId");
        shopWindowId = preferenceHelper.getString("shopWindowId");


        // Both presenters receive this fragment, as SwitchRestaurantView and HomeDataView, to
        // report back to.
        homePresenter = new SwitchRestaurantPresenter(getActivity(), this);
        restaurantPresenter = new HomeDataPresenter(getActivity(), this);


        refreshData();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFoodList.setLayoutManager(manager);

        // The adapter starts with the current rankList object; later results reach it through
        // setRankList in showHomeData.
        foodListAdapter = new ADA_FoodList(getActivity(), rankList, 0);
        rvFoodList.setAdapter(foodListAdapter);

        // The shared title bar is set up for this screen: white window name, no back arrow, and
        // the right icon turned into the scan button.
        tv_title.setText(windowName);
        tv_title.setTextColor(getResources().getColor(R.color.white));
        ivArrowLeft.setVisibility(View.GONE);
        ivRight.setImageResource(R.drawable.ic_scan_white);
        ivRight.setVisibility(View.VISIBLE);

        // The title's click handler is set here by hand because tv_title is not in the @OnClick
        // list; it does nothing while singleShop is true.
        tv_title.setOnClickListener(





















                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!singleShop) {
                            LogUtil.debug("dataList.size():" + restaurantNames.size());
                            // restaurantList is the list from the last showSwitchRestaurants call,
                            // cast to the ArrayList type DIA_SelectShopWindow takes.
                            DIA_SelectShopWindow shopWindow = new DIA_SelectShopWindow(context, (ArrayList<NewSwitchRestautantEntity>) restaurantList);
                            shopWindow.setSelectListener(new DIA_SelectShopWindow.ShopWindowSelectListener() {
                                @Override
                                public void onWindowSelected(NewSwitchRestautantEntity.ListBean windowBean) {
                                    // A picked window replaces the current shop and window: shopId
                                    // comes from its parent id and shopWindowId from its dept id.
                                    if (windowBean != null) {
                                        shopId = windowBean.getParentId();
                                        shopWindowId = windowBean.getDeptId();
                                        windowName = windowBean.getWindowName();
                                        // Persisted so that the next initViews restores this
                                        // window.
                                        preferenceHelper.putString("shopId", shopId);
                                        preferenceHelper.putString("shopWindowId", shopWindowId);
                                        preferenceHelper.putString("windowName", windowName);
                                        // windowCodeId is saved along with the others but is not
                                        // read back anywhere in this class.
                                        preferenceHelper.putString("windowCodeId", windowBean.getId());
                                        tv_title.setText(windowName);
                                        // Shows the new name and fetches data for the new shopId
                                        // and shopWindowId pair straight away.
                                        reloadData();
                                    } else {
                                        // A null selection only shows a centred toast; the current
                                        // shop and window stay as they were.
                                        CenterToast.makeCenterToast(context, "选中为空！", false);
                                    }
                                }
                            });
                            shopWindow.createDialog().show();
                        }
                    }
                }
        );

        // From KitKat on, the llStatusBar spacer is given the full width and the system status
        // bar's height; on older versions it is hidden.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //获取状态栏高度
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            llStatusBar.setLayoutParams(params);
            llStatusBar.setVisibility(View.VISIBLE);
        }
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            llStatusBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_my_home;
    }


    /**
     * Each presenter that initViews has not created yet is skipped, so an onUserVisible call that
     * arrives first does nothing. Otherwise the switch-restaurant presenter is called with true
     * and the home data presenter with the current shopId and shopWindowId.
     */
    private void refreshData() {

        if (homePresenter != null) {
            homePresenter.onBoolean(true);
        }

        if (restaurantPresenter != null) {
            restaurantPresenter.onTextPair(shopId, shopWindowId);
        }

    }

    /**
     * Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0 when no
     * such resource exists, and the height then stays 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Re-runs refreshData with the current shop and window; the window picker calls it after a
     * selection.
     */
    public void reloadData() {
        LogUtil.debug("222222");
        refreshData();
    }

    /**
     * Single handler for both views wired in FRA_Home$$ViewBinder, told apart by view id.
     */
    @OnClick({R.id.iv_right, R.id.ll_check_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                openActivity(CaptureActivity.class);
                break;
            case R.id.ll_check_all://查看全部
                Bundle bundle = new Bundle();
                // The latest rankList from showHomeData goes to ACT_FoodList under the key
                // "rankBeanList"; the cast needs the list object to implement Serializable.
                bundle.putSerializable("rankBeanList", (Serializable) rankList);
                openActivity(ACT_FoodList.class, bundle);
                break;
        }
    }
}
