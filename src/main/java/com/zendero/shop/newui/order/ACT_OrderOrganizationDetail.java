/*
 * Shows one organization order across tabbed pages and lets the shop confirm that the whole order
 * was taken. The order arrives as a parcelable in the launch bundle, and its status decides
 * whether the take button starts enabled. The pages report counts over the event bus: code 2 adds
 * to the order total and code 3 adds to the taken count, and once the two match the button
 * switches to its taken state. Confirming the dialog submits the order through the presenter.
 * dismissLoading then posts an event built with 1 and marks the order taken.
 */
package com.zendero.shop.newui.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ADA_OrderOrganizationDetailFragment;
import com.zendero.shop.bean.OrderOrganizeReqEntity;
import com.zendero.shop.bean.OrderTakeMealEntity;
import com.zendero.shop.presenter.OrderTakeMealPresenter;
import com.zendero.shop.view.ShopErrorView;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.shop.widgets.ConfirmTakeMealDialog;
import com.zendero.shop.widgets.PagerSlidingTabStrip;

import de.greenrobot.event.EventBus;

public class ACT_OrderOrganizationDetail extends BaseActivity implements ShopErrorView {
    private static final String TAG = ACT_OrderOrganizationDetail.class.getSimpleName();

    @Bind(R.id.tv_take_whole_meal)
    TextView tvTakeWholeMeal;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private OrderOrganizeReqEntity orderData;
    /**
     * Index of the tab whose title is highlighted. It starts at 0, matching the first tab coloured
     * in initViews, and onPageSelected uses it to grey out the previous title.
     */
    private int currentTabIndex;
    private OrderTakeMealPresenter presenter;
    private int takeStatus;//订单的取餐状态
    int totalOrders;//订单总数
    int takenOrders;//已取的部分订单数量

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_order_organization_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        return viewpager;
    }

    @Override
    protected void initViews() {
        setTitleText(mContext.getResources().getString(R.string.order_organization_detail));
        presenter = new OrderTakeMealPresenter(this, this);
        // orderData is only set in getBundleExtras, so a bundle without "DataBean" leaves it null
        // and this line throws.
        takeStatus = orderData.getStatus();
        refreshTakeButton();
        ADA_OrderOrganizationDetailFragment adapter = new
                ADA_OrderOrganizationDetailFragment(getSupportFragmentManager(), mContext, orderData);
        viewpager.setAdapter(adapter);
        viewpager.setOffscreenPageLimit(1);
        tabs.setViewPager(viewpager);
        tabs.setIndicatorColor(mContext.getResources().getColor(R.color.color_FE8706));
        tabs.setUnderlineColor(Color.TRANSPARENT);
        tabs.setTextSize(DisplayUtil.dpToPx(this, 20.0F));
        // Style 1 is the bold typeface style, applied with no typeface passed in.
        tabs.setTypeface(null, 1);
        tabs.setDividerPadding(DisplayUtil.dpToPx(this, 10.0F));
        tabs.setDividerColorResource(R.color.color_EDEDED);
        // Each tab is a ConstraintLayout whose second child is the title TextView. This colours
        // the first tab's title before any page change has happened.
        ConstraintLayout containerLayout = (ConstraintLayout) tabs.getTabsContainer().getChildAt(0);
        TextView title = (TextView) containerLayout.getChildAt(1);
        title.setTextColor(mContext.getResources().getColor(R.color.color_FE8706));
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Colours the new title first and then greys the one at currentTabIndex. Moving
                // from tab 0 to tab 2 turns 2 orange and 0 grey, and only then stores 2 as the
                // current index.
                ConstraintLayout containerLayout = (ConstraintLayout) tabs.getTabsContainer().getChildAt(position);
                TextView title = (TextView) containerLayout.getChildAt(1);
                title.setTextColor(mContext.getResources().getColor(R.color.color_FE8706));
                ConstraintLayout lastContainer = (ConstraintLayout) tabs.getTabsContainer().getChildAt(currentTabIndex);
                TextView lastTitle = (TextView) lastContainer.getChildAt(1);
                lastTitle.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                currentTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        tvTakeWholeMeal.setOnClickListener(new View.OnClickListener() {//点击提交接口，让所有的订单餐点确认完成
            @Override
            public void onClick(View v) {
                final ConfirmTakeMealDialog dialog = ConfirmTakeMealDialog.newInstance(getResources().getString(R.string.confirm_take_whole_order_dialog_content));
                dialog.show(getSupportFragmentManager(), ConfirmTakeMealDialog.class.getSimpleName());
                dialog.setConfirmListener(new ConfirmTakeMealDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        OrderTakeMealEntity entity = new OrderTakeMealEntity();
                        entity.setOrderId(orderData.getId());
                        entity.setShop_id(new PreferenceHelper(ACT_OrderOrganizationDetail.this).getString("shopId"));
                        // An empty window id submits the whole order. The scan detail page, by
                        // contrast, passes one window's id to take a single part.
                        entity.setShowWindowId("");
                        presenter.submitOrder(entity);
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Kept true because onEventMessage acts on the code 2 and code 3 page events.
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        orderData = bundle.getParcelable("DataBean");
    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netType) {

    }

    private void refreshTakeButton() {
        // Status 0 means not yet taken: the button is then enabled, unselected and offers to take
        // the whole meal. Any other value disables it, selects it and shows the taken text.
        tvTakeWholeMeal.setEnabled(takeStatus == 0);//false，禁用点击响应 ；true 可点击
        tvTakeWholeMeal.setSelected(takeStatus != 0);
        tvTakeWholeMeal.setText(takeStatus != 0 ? getResources().getString(R.string.taked_meal) : getResources().getString(R.string.take_whole_meal));
    }

    @Override
    public void onApiError(ApiError apiError) {

    }

    @Override
    protected void onEventMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 2:
                // Unboxes the event's data as an int, so code 2 events must carry an Integer.
                // Pages posting 3 and 2 make totalOrders 5.
                totalOrders = totalOrders + (int) eventMessage.getData();
                Log.e(TAG, "订单总数:" + totalOrders);
                break;
            case 3:
                takenOrders = takenOrders + (int) eventMessage.getData();
                Log.e(TAG, "订单总数:" + totalOrders + ",已取订单总数:" + takenOrders);
                // Equality is tested only when a taken count arrives. With a total of 5 and takes
                // of 2 then 3, the second event flips the status. If no total has arrived yet, a
                // take of 0 also matches 0.
                if (totalOrders == takenOrders) {
                    takeStatus = 1;
                    refreshTakeButton();
                }
                break;
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void dismissLoading() {
        // Posts an event built with 1 on the default bus before marking the whole order taken on
        // this page.
        EventMessage event = new EventMessage<>(1);
        EventBus.getDefault().post(event);
        takeStatus = 1;
        refreshTakeButton();
    }
}
