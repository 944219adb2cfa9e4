/*
 * Order tab fragment that pages order lists in a ViewPager under a tab strip. newInstance stores a
 * canFinish flag in the arguments, and initViews reads it to decide whether to show the status bar
 * spacer and the back arrow, so arguments must be set before initViews runs. A page listener keeps
 * selectedTab and the tab title colours in step with the pager and refreshes currentFragment,
 * which refreshCurrentOrders uses to reload the visible page's first page.
 */
package com.zendero.shop.ui.home;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ADA_MyOrderFragment;
import com.zendero.shop.ui.mine.FRA_MyOrder;
import com.zendero.shop.widgets.PagerSlidingTabStrip;

public class FRA_Order extends BaseFragment {


    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.ll_common_title)
    LinearLayout llCommonTitle;

    @Bind(R.id.ll_status_bar)
    LinearLayout llStatusBar;

    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;

    @Bind(R.id.vp_my_order)
    ViewPager vpMyOrder;

    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;

    private ADA_MyOrderFragment pagerAdapter;
    /**
     * Page currently in view; every page the adapter returns is cast to FRA_MyOrder, so all pages
     * must be that type.
     */
    private FRA_MyOrder currentFragment;
    /**
     * Index of the tab whose title is coloured red; starts at 0, matching the pager's initial
     * page.
     */
    private int selectedTab;

    private static String canFinishKey = "canFinish";
    /**
     * Copy of the argument flag; false means the fragment is a top-level tab with no back arrow.
     */
    private boolean canFinish;


    /**
     * Bundle sized for its single entry, the canFinish flag read back in initViews.
     */
    public static final FRA_Order newInstance(boolean isCanFinish) {
        FRA_Order order = new FRA_Order();
        Bundle bundle = new Bundle(1);
        bundle.putBoolean(canFinishKey, isCanFinish);
        order.setArguments(bundle);
        return order;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_order_vp;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initViews() {

        canFinish = getArguments().getBoolean(canFinishKey);
        setTitleText(getString(R.string.order));
        pagerAdapter = new ADA_MyOrderFragment(getChildFragmentManager(), mContext);
        vpMyOrder.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive.
        vpMyOrder.setOffscreenPageLimit(1);
        // instantiateItem returns the adapter's fragment for the current position so it can be
        // reloaded later.
        currentFragment = (FRA_MyOrder) pagerAdapter.instantiateItem(vpMyOrder, vpMyOrder.getCurrentItem());

        tabs.setViewPager(vpMyOrder);
        // The title is child 1 of each tab container; the initially selected tab 0 gets the red
        // colour here because the page listener only fires on later changes.
        tabs.setIndicatorColor(mContext.getResources().getColor(R.color.color_FF4D4D));
        ((TextView) ((android.view.ViewGroup) tabs.getTabsContainer().getChildAt(selectedTab)).getChildAt(1)).setTextColor(mContext.getResources().getColor(R.color.color_FF4D4D));

        // Only a top-level order tab gets the black status bar spacer on API 19 and up, or loses
        // it below; with canFinish true the spacer keeps its layout setting.
        if (!canFinish && Build.VERSION.SDK_INT >= 19) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            llStatusBar.setLayoutParams(params);
            llStatusBar.setBackgroundColor(getResources().getColor(R.color.color_000000));
            llStatusBar.setVisibility(View.VISIBLE);
        }

        if (!canFinish && Build.VERSION.SDK_INT < 19) {
            llStatusBar.setVisibility(View.GONE);
        }

        if (!canFinish) {
            // INVISIBLE rather than GONE keeps the arrow's space so the title does not shift.
            ivArrowLeft.setVisibility(View.INVISIBLE);
        }

        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Moving from tab 0 to tab 2 colours title 2 red, turns title 0 grey, then sets
            // selectedTab to 2 and points currentFragment at page 2.
            @Override
            public void onPageSelected(int position) {
                ((TextView) ((android.view.ViewGroup) tabs.getTabsContainer().getChildAt(position)).getChildAt(1)).setTextColor(mContext.getResources().getColor(R.color.color_FF4D4D));

                ((TextView) ((android.view.ViewGroup) tabs.getTabsContainer().getChildAt(selectedTab)).getChildAt(1)).setTextColor(mContext.getResources().getColor(R.color.color_666666));

                selectedTab = position;

                currentFragment = (FRA_MyOrder) pagerAdapter.instantiateItem(vpMyOrder, vpMyOrder.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onEventReceived(EventMessage msg) {

    }

    @Override
    public void onError(ApiError error) {

    }



    /**
     * Looks up the platform status_bar_height dimension; returns 0 when the resource id is not
     * found.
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
     * Does nothing until initViews has set currentFragment.
     */
    public void refreshCurrentOrders() {
        if (currentFragment != null) {
            currentFragment.reloadFirstPage();
        }
    }

}
