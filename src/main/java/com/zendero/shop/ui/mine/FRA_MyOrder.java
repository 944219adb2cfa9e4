/*
 * Shows one tab of the user's orders as a paged list with pull-to-refresh and load-more.
 * newInstance stores a tab index, and initViews turns it into a status filter string and a
 * tab-specific adapter, then creates the presenter with this fragment as its OrderDataView. Each
 * request goes through onSevenFields with the page number, a fixed page size of 20, the filter,
 * the token and the user id. Pull-to-refresh and visibility changes reset pageNumber to 1, while
 * onLoadMore derives it from the adapter. Results come back through showOrderData, showError or
 * showException, which choose between filling the adapter, an empty view, an end-of-list state and
 * a retry view, depending on whether pageNumber is 1.
 */
package com.zendero.shop.ui.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Bind;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ADA_OrderListCanceled;
import com.zendero.shop.adapter.ADA_OrderListCashed;
import com.zendero.shop.adapter.ADA_OrderListRefused;
import com.zendero.shop.bean.OrderDataEntity;
import com.zendero.shop.bean.OrderEntity;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.callback.SevenFieldCallback;
import com.zendero.shop.presenter.OrderDataPresenter;
import com.zendero.shop.util.ListViewUtils;
import com.zendero.shop.view.OrderDataView;
import com.zendero.shop.ui.login.ACT_Login;

import java.util.List;

public class FRA_MyOrder extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, PLALoadMoreListView.OnLoadMoreListener, OrderDataView {
    @Bind(R.id.order_list_view)
    PLALoadMoreListView orderListView;
    @Bind(R.id.order_list_swipe_layout)
    ESwipeRefreshLayout orderListSwipeLayout;

    /**
     * Read from the logged-in user in initViews and read again in every onResume.
     */
    private String userId;
    private ADA_OrderListCashed cashedAdapter;
    private ADA_OrderListRefused refusedAdapter;
    private ADA_OrderListCanceled canceledAdapter;
    private SevenFieldCallback orderPresenter;
    /**
     * 1 means the first page; every first-page path resets it, and the callbacks test pageNumber
     * == 1 to choose between the empty or retry views and end-of-list handling.
     */
    private int pageNumber = 1;
    /**
     * Stays null when the fragment has no arguments, because setStatusForTab is then never called.
     */
    private String statusFilter;
    /**
     * Selects which adapter is created and which one receives results; only 0, 1 and 2 have
     * adapters.
     */
    private int tabIndex;
    private Bundle arguments;
    /**
     * Sent as an empty string until onResultCode receives 1003.
     */
    private String token = "";

    /**
     * 收到返回码时更新筛选条件
     */
    @Override
    protected void onResultCode(int requestCode, Bundle data) {
        super.onResultCode(requestCode, data);
        if (requestCode == 1003) {
           // Copies the global access token so that later requests carry it; earlier requests went
           // out with the empty default.
           token=AppConstants.accessToken;
        }
    }

    @Override
    public void onRefresh() {//滑动到顶部刷新
        pageNumber = 1;
        // Re-enables load-more, which finishLoadNoMore turns off once a later page comes back
        // empty.
        orderListView.setCanLoadMore(true);
        if (orderListSwipeLayout != null) {
            orderListSwipeLayout.setRefreshing(true);
        }
        requestOrders();
    }

    /**
     * 有网络时请求订单列表
     */
    private void requestOrders() {
        if (NetStatusUtil.isNetworkAvailable(mContext)) {
            // Arguments are the page as text, page size 20, the status filter, true (the flag
            // onLoadMore passes as false), false (the flag only the retry click sets to true), the
            // token and the user id.
            orderPresenter.onSevenFields(pageNumber + "", "20", statusFilter, true, false, token, userId);
        } else {
            showNetworkError();
        }
    }

    /**
     * 网络错误Toast
     */
    public void showNetworkError() {
        // The views may already be null after unbinding, so each one is checked before its
        // indicator is stopped.
        if (orderListSwipeLayout != null) {
            orderListSwipeLayout.setRefreshing(false);
        }
        if (orderListView != null) {
            orderListView.onLoadMoreComplete();
        }
        CommonHelper.showToast(mContext, getString(R.string.network_error_toast), false);
    }

    /**
     * 无网络显示
     */
    @Override
    protected void onFirstUserVisible() {
        // Same as onUserVisible: start from page 1 and refresh when online, otherwise show the
        // retry view without making a request.
        pageNumber = 1;
        if (NetStatusUtil.isNetworkAvailable(mContext)) {
            onRefresh();
        } else {
            showRetry(true);
        }
    }

    private void showRetry(boolean type) {
        // The list is hidden only when the swipe layout is bound; the base class shows the error
        // view either way.
        if (orderListSwipeLayout != null) {
            orderListSwipeLayout.setRefreshing(false);
            orderListView.onLoadMoreComplete();
            orderListView.setVisibility(View.GONE);
        }
        // Copied into a final local so the anonymous click listener can capture it.
        final boolean params = type;
        toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries the current pageNumber, which is not necessarily page 1, and passes true
                // as the retry flag.
                orderPresenter.onSevenFields(pageNumber + "", "20", statusFilter, params, true, token, userId);
            }
        });
    }

    /**
     * 重新加载回调
     */
    @Override
    protected void onUserVisible() {
        pageNumber = 1;
        if (NetStatusUtil.isNetworkAvailable(mContext)) {
            onRefresh();
        } else {
            showRetry(true);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return orderListSwipeLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_my_order_vp;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    /**
     * The index is stored under "state" and read back in initViews, where 0 is the default.
     */
    public static FRA_MyOrder newInstance(int index) {
        FRA_MyOrder frg = new FRA_MyOrder();
        Bundle args = new Bundle();
        args.putInt("state", index);
        frg.setArguments(args);
        return frg;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initViews() {
        arguments = getArguments();
        MyApplication application = (MyApplication) getActivity().getApplication();
        // Read here so that the first request has it; onResume reads it again.
        userId = ACT_Login.getUserDao().userId;
        // Without arguments tabIndex stays 0 and statusFilter stays null, so initAdapter below
        // installs the cashed adapter and requests carry a null filter.
        if (arguments != null) {
            tabIndex = arguments.getInt("state", 0);
            setStatusForTab(tabIndex);
        } else {
            cashedAdapter = new ADA_OrderListCashed(mContext);
            orderListView.setAdapter(cashedAdapter);
        }
        orderListSwipeLayout.setOnRefreshListener(this);
        orderListView.setOnLoadMoreListener(this);
        orderPresenter = new OrderDataPresenter(getActivity(), this);
        // Creates the adapter that the result callbacks use for tabIndex; an index other than 0, 1
        // or 2 leaves every adapter null.
        initAdapter(tabIndex);
    }

    private void initAdapter(int index) {
        switch (index) {
            case 0:
                cashedAdapter = new ADA_OrderListCashed(mContext);
                orderListView.setAdapter(cashedAdapter);
                break;
            case 1:
                refusedAdapter = new ADA_OrderListRefused(mContext);
                orderListView.setAdapter(refusedAdapter);
                break;
            case 2:
                canceledAdapter = new ADA_OrderListCanceled(mContext);
                orderListView.setAdapter(canceledAdapter);
                break;
        }
    }

    private void setStatusForTab(int index) {
        // An index without a case keeps its own number as the filter. Example: 1 becomes "5,6",
        // while 4 stays "4".
        statusFilter = String.valueOf(index);
        switch (index) {
            case 0:
                statusFilter = "2";
                break;
            case 1:
                statusFilter = "5,6";
                break;
            case 2:
                statusFilter = "3,7";
                break;
        }
    }

    @Override
    protected void onEventReceived(EventMessage paramEventMessage) {

    }

    /**
     * 根据网络请求结果处理数据
     */
    @Override
    public void showError(ApiError reason) {
        // On a later page the list stays as it is and only the indicators stop; on page 1 the
        // retry view replaces it. The toast appears in both cases.
        if (pageNumber != 1) {
            orderListSwipeLayout.setRefreshing(false);
            orderListView.onLoadMoreComplete();
        } else {
            showRetry(true);
        }
        CommonHelper.showToast(mContext, reason.getErrorMsg(), false);
    }

    /**
     * 展示数据
     */
    @Override
    public void showOrderData(OrderDataEntity orderDataEntityList, boolean isRefresh) {
        // A null response ends paging on a later page and shows the empty view on page 1.
        if (orderDataEntityList != null) {
            handleOrderList(isRefresh, orderDataEntityList.list);
        } else {
            if (pageNumber != 1) {
                finishLoadNoMore();
            } else {
                showEmptyView(R.drawable.ic_my_order_empty, mContext.getString(R.string.no_such_order), R.style.style_textview_epmty);
            }
        }
    }

    private void handleOrderList(boolean isRefresh, List<OrderEntity> list) {
        // && binds tighter than ||, so this reads: pageNumber is 1 and the list is either empty or
        // null.
        if (pageNumber == 1 && (list != null && list.size() == 0 || list == null)) {//判断数据为空
            showEmptyView(R.drawable.ic_my_order_empty, mContext.getString(R.string.no_such_order), R.style.style_textview_epmty);
        }
        // Example: page 3 returning 0 items ends paging. Page 3 returning null goes to the else
        // branch instead, and so does page 1 with an empty list, after the empty view above.
        if (pageNumber != 1 && list != null && list.size() == 0) {
            orderListView.setVisibility(View.VISIBLE);
            finishLoadNoMore();
        } else {
            if (isRefresh && orderListSwipeLayout != null) {
                orderListSwipeLayout.setRefreshing(false);
            }
            if (!isRefresh && orderListView != null) {
                orderListView.onLoadMoreComplete();
            }
            // The tab index picks which adapter receives the page, with isRefresh true for
            // first-page loads and false for load-more.
            if (tabIndex == 0) {
                cashedAdapter.setData(list, isRefresh);
            }
            if (tabIndex == 1) {
                refusedAdapter.setData(list, isRefresh);
            }
            if (tabIndex == 2) {
                canceledAdapter.setData(list, isRefresh);
            }
            // After a first page the list is scrolled back to the top.
            if (pageNumber == 1) {
                orderListView.setSelectionFromTop(0, 0);
            }
            orderListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 利用listView加载更多时没数据了，就不让加载更多
     */
    private void finishLoadNoMore() {
        orderListSwipeLayout.setRefreshing(false);
        orderListView.onLoadMoreComplete();
        // Stays off until onRefresh turns it back on.
        orderListView.setCanLoadMore(false);
    }

    /**
     * 出错时回到第一页并显示重试
     */
    @Override
    public void showException(String reason) {
        // Any exception resets to page 1, so the retry click then requests the first page.
        pageNumber = 1;
        showRetry(true);
    }

    /**
     * 在上拉滑动时候加载更多
     */
    @Override
    public void onLoadMore() {
        switch (tabIndex) {
            case 0:
                // The next page number is computed by ListViewUtils from the tab's adapter and the
                // page size of 20, the same size the request uses.
                pageNumber = ListViewUtils.getPageCount(cashedAdapter, 20);
                break;
            case 1:
                pageNumber = ListViewUtils.getPageCount(refusedAdapter, 20);
                break;
            case 2:
                pageNumber = ListViewUtils.getPageCount(canceledAdapter, 20);
                break;
        }
        // Unlike onRefresh this leaves load-more as it is, and the false refresh flag makes
        // handleOrderList call onLoadMoreComplete.
        if (NetStatusUtil.isNetworkAvailable(mContext)) {
            orderPresenter.onSevenFields(pageNumber + "", "20", statusFilter, false, false, token, userId);
            orderListSwipeLayout.setRefreshing(false); //隐藏的刷新进度条
        } else {
            showNetworkError();
        }
    }

    @Override
    protected void onUserInvisible() {
    }


    /**
     * 重新获取第一页订单
     */
    public void reloadFirstPage() {
        // Requests page 1 without touching the indicators or checking the network; the presenter
        // null check makes calls before initViews do nothing.
        pageNumber = 1;
        if (orderPresenter != null) {
            orderPresenter.onSevenFields(pageNumber + "", "20", statusFilter, true, false, token, userId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the user id so that requests made after returning to the screen use the current
        // user.
        userId = ACT_Login.getUserDao().userId;
    }
}
