/*
 * Shows a paged, pull-to-refresh list of orders in one of two modes chosen by the "state"
 * argument. Mode 0 loads through personPresenter into an ADA_OrderPersonList, and mode 1 loads
 * through organizePresenter into an ADA_OrderOrganizeList. Refresh, becoming visible, filtering,
 * search and bus event 4 all restart at page 1 with clearOnLoad set. Load-more instead takes the
 * next page number from the adapter and passes false. requestOrders writes every filter field into
 * one shared OrderPersonEntity, and the view callbacks route results to handleRecords or to the
 * empty, no-more-data and error states.
 */
package com.zendero.shop.newui.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ADA_OrderOrganizeList;
import com.zendero.shop.adapter.ADA_OrderPersonList;
import com.zendero.shop.bean.OrderOrganizeReqEntity;
import com.zendero.shop.bean.OrderPersonEntity;
import com.zendero.shop.bean.OrderPersonReqEntity;
import com.zendero.shop.bean.OrderPersonTakeMealEntity;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.dialog.TakeMealConfirmDialog;
import com.zendero.shop.presenter.OrderPersonListPresenter;
import com.zendero.shop.presenter.OrderPersonPresenter;
import com.zendero.shop.presenter.OrderPersonTakeMealPresenter;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.shop.util.ListViewUtils;
import com.zendero.shop.view.OrganizeRequestView;
import com.zendero.shop.view.PersonRequestView;
import com.zendero.shop.view.PersonTakeMealView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FRA_MyOrder extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, PLALoadMoreListView.OnLoadMoreListener,
        OrganizeRequestView<OrderOrganizeReqEntity>, PersonRequestView<OrderPersonReqEntity>, PersonTakeMealView {

    @Bind(R.id.order_list_view)
    PLALoadMoreListView orderListView;
    @Bind(R.id.order_list_swipe_layout)
    ESwipeRefreshLayout orderListSwipeLayout;
    private String searchBox = "";
    /**
     * One-based page number sent with each request; page 1 decides between the empty view and
     * no-more-data, and whether readCount is posted.
     */
    private int pageNum = 1;
    private String resultTag = "";
    private Bundle arguments;
    /**
     * The same instance is reused for every request, and requestOrders overwrites all of its
     * fields each time.
     */
    private OrderPersonEntity requestEntity = new OrderPersonEntity();
    private OrderPersonReqEntity.RecordsBean selectedRecord;
    private List<OrderPersonReqEntity.RecordsBean> records;
    private PreferenceHelper shopCache;
    private String shopId;
    private String takeMealStatus = "0";
    private String deliveryType = "";
    private String address;
    /**
     * "0" to "4" select a preset range in requestOrders, and any other value falls back to
     * startTime and endTime; the default "0" means today's range.
     */
    private String selectDate = "0";
    private String startTime = "0";
    private String endTime = "0";
    private OrderPersonListPresenter organizePresenter;
    private OrderPersonPresenter personPresenter;
    private OrderPersonTakeMealPresenter takeMealPresenter;
    /**
     * Read from the "state" argument: 0 for person orders, 1 for organize orders; any other value
     * creates no adapter and sends no request.
     */
    private int orderType;
    private ADA_OrderPersonList personAdapter;
    private ADA_OrderOrganizeList organizeAdapter;
    /**
     * Taken from each person response and posted on the EventBus with code 5, but only for page 1.
     */
    private int readCount;
    private boolean ascending = true;
    /**
     * Passed as the clear flag to the adapter's setData: set true by refresh, search and failure,
     * false by load-more.
     */
    private boolean clearOnLoad = false;

    /**
     * Stops both spinners, hides the list and shows the base fragment's error view, whose click
     * re-runs requestOrders with the current page and filters. The two views are bound and unbound
     * together, so checking the swipe layout also covers the list.
     */
    private void showError(boolean isNoNet) {
        if (orderListSwipeLayout != null) {
            orderListSwipeLayout.setRefreshing(false);
            orderListView.onLoadMoreComplete();
            orderListView.setVisibility(View.GONE);
        }
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOrders();
            }
        });
    }

    /**
     * The "state" value becomes orderType in initViews.
     */
    public static FRA_MyOrder newInstance(int state) {
        FRA_MyOrder fragment = new FRA_MyOrder();
        Bundle args = new Bundle();
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fra_my_order_vp_new;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onResultCode(int requestCode, Bundle data) {
        super.onResultCode(requestCode, data);
        if (requestCode == 1003) {
            resultTag = AppConstants.accessToken;
        }
    }

    /**
     * A failed first page is replaced by the retry error view, while a failed later page only
     * stops the spinners so loaded rows stay visible; the message is toasted in both cases.
     */
    @Override
    public void onError(ApiError error) {
        if (pageNum != 1) {
            if (orderListSwipeLayout != null) {
                orderListSwipeLayout.setRefreshing(false);
                orderListView.onLoadMoreComplete();
            }
        } else {
            showError(true);
        }
        CommonHelper.showToast(mContext, error.getMessage(), false);
    }

    @Override
    protected void onEventReceived(EventMessage eventMessage) {
        if (eventMessage.getCode() == 4) {
            onRefresh();

        }
    }

    /**
     * A non-null response goes to handleRecords, and on page 1 it also posts readCount. A null
     * response shows the empty view on page 1 and ends load-more on later pages.
     */
    @Override
    public void showPersonRequest(OrderPersonReqEntity orderPersonReqEntity) {
        if (orderPersonReqEntity != null) {
            records = orderPersonReqEntity.getRecords();
            readCount = orderPersonReqEntity.getReadCount();
            if (pageNum == 1) {
                EventMessage message = new EventMessage(5, readCount);
                EventBus.getDefault().post(message);
            }
            handleRecords(records);
        } else {
            if (orderListSwipeLayout != null)
                orderListSwipeLayout.setRefreshing(false);
            if (pageNum != 1) {
                showNoMoreData();
            } else {
                orderListView.setVisibility(View.GONE);
                showEmptyView(R.drawable.ic_my_order_empty,
                        mContext.getString(R.string.no_such_order),
                        R.style.style_textview_epmty);
            }
        }
    }

    @Override
    public void showPersonTakeMeal(OrderPersonTakeMealEntity result) {
        onRefresh();
    }

    /**
     * Stores every filter value, then reloads from page 1 through onRefresh. ascending is unboxed
     * into the boolean field, so it must not be null. Any date from "0" to "4" makes requestOrders
     * ignore startTime and endTime.
     */
    public void applyFilter(String address, String deliveryType, String status,
                            String startTime, String endTime, String date, Boolean ascending) {
        this.address = address;
        Log.i("mCurrentFragment", "id: " + this.getId());
        this.deliveryType = deliveryType;
        takeMealStatus = status;
        this.startTime = startTime;
        this.endTime = endTime;
        this.selectDate = date;
        this.ascending = ascending;
        onRefresh();
    }

    /**
     * Same handling as the person path, minus the read count.
     */
    @Override
    public void showOrganizeRequests(List<OrderOrganizeReqEntity> list) {
        if (list != null) {
            handleRecords(list);
        } else {
            if (orderListSwipeLayout != null)
                orderListSwipeLayout.setRefreshing(false);
            if (pageNum != 1) {
                showNoMoreData();
            } else {
                showEmptyView(R.drawable.ic_my_order_empty,
                        mContext.getString(R.string.no_such_order),
                        R.style.style_textview_epmty);
                orderListView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes a raw List because both record types pass through here. For example, pageNum 2 with an
     * empty list turns load-more off, while pageNum 2 with 20 records hands them to the adapter
     * with clearOnLoad false, as set by onLoadMore.
     */
    private void handleRecords(List list) {
        // A page-1 empty or null list shows the empty view, but the else branch below still runs
        // and hands that list to the adapter.
        if ((pageNum == 1) && ((list != null && list.size() == 0) || list == null)) {
            showEmptyView(R.drawable.ic_my_order_empty,
                    mContext.getString(R.string.no_such_order),
                    R.style.style_textview_epmty);
        }
        // Only later pages treat an empty list as the end of the data; a null list on a later page
        // goes to the else branch instead.
        if (pageNum != 1 && list != null && list.size() == 0) {
            orderListView.setVisibility(View.VISIBLE);
            showNoMoreData();
        } else {
            if (orderListSwipeLayout != null)
                orderListSwipeLayout.setRefreshing(false);
            if (orderListView != null)
                orderListView.onLoadMoreComplete();
            // orderType picks the adapter, so the list's element type must match that adapter's
            // records.
            if (orderType == 0) {
                LogUtil.debug("isClear = " + clearOnLoad);
                personAdapter.setData(list, clearOnLoad);
            }
            if (orderType == 1)
                organizeAdapter.setData(list, clearOnLoad);
            // Only a first page jumps to the top, so appended pages keep the scroll position.
            if (pageNum == 1)
                orderListView.scrollToPosition(0, 0);
            orderListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The next page number comes from the current adapter via ListViewUtils.getPageCount with a
     * size of 20, the same size requestOrders sends.
     */
    @Override
    public void onLoadMore() {
        switch (orderType) {
            case 0:
                pageNum = ListViewUtils.getPageCount(personAdapter, 20);
                break;
            case 1:
                pageNum = ListViewUtils.getPageCount(organizeAdapter, 20);
                break;
        }
        if (NetStatusUtil.isNetworkAvailable(mContext)) {
            clearOnLoad = false;
            requestOrders();
            // Only the pull-to-refresh spinner is cleared here; the load-more footer is ended
            // later by handleRecords or showNoMoreData.
            orderListSwipeLayout.setRefreshing(false);
        } else {
            // When offline it only toasts, and pageNum keeps its new value.
            showNetworkError();
        }
    }

    /**
     * Resets to page 1 with clearing, so a retry from the error view reloads the first page.
     */
    @Override
    public void onFailure(String query) {
        pageNum = 1;
        clearOnLoad = true;
        showError(true);
    }

    @Override
    protected void onFirstUserVisible() {
        pageNum = 1;
        if (NetStatusUtil.isNetworkAvailable(mContext)) {
            onRefresh();
        } else {
            showError(true);
        }
    }

    @Override
    protected void onUserVisible() {
        pageNum = 1;
        if (NetStatusUtil.isNetworkAvailable(mContext)) {
            onRefresh();
        } else {
            showError(true);
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return orderListSwipeLayout;
    }

    @Override
    protected void initViews() {
        // Without arguments, orderType stays 0 and a person adapter is built here; setupAdapter(0)
        // below then builds and sets another one.
        arguments = getArguments();
        shopCache = new PreferenceHelper(getActivity());
        // shopId is read from preferences here and read again on each search.
        shopId = shopCache.getString("shopId");
        if (arguments != null) {
            orderType = arguments.getInt("state", 0);
        } else {
            personAdapter = new ADA_OrderPersonList(mContext);
            orderListView.setAdapter(personAdapter);
            setupTakeMealListener();
        }
        orderListSwipeLayout.setOnRefreshListener(this);
        orderListView.setOnLoadMoreListener(this);
        // All three presenters are created here, before any request can be sent.
        organizePresenter = new OrderPersonListPresenter(getActivity(),
                this);
        personPresenter = new OrderPersonPresenter(getActivity(), this);
        takeMealPresenter = new OrderPersonTakeMealPresenter(getActivity(), this);
        setupAdapter(orderType);
    }

    /**
     * Stores the term and reloads page 1 with clearing. The personPresenter check skips the
     * request before initViews has run, and it covers the organize path too because all presenters
     * are created together.
     */
    public void search(String word) {
        LogUtil.debug("esearch:" + word);
        searchBox = word;
        if (shopCache != null)
            shopId = shopCache.getString("shopId");
        pageNum = 1;
        clearOnLoad = true;
        if (personPresenter != null)
            requestOrders();
    }

    /**
     * 根据不同的订单情况选择不同的adapter
     */
    private void setupAdapter(int orderType) {
        // Only the person adapter gets the take-meal listener, and an unknown orderType leaves
        // both adapters null.
        switch (orderType) {
            case 0:
                personAdapter = new ADA_OrderPersonList(mContext);
                orderListView.setAdapter(personAdapter);
                setupTakeMealListener();
                break;
            case 1:
                organizeAdapter = new ADA_OrderOrganizeList(mContext);
                orderListView.setAdapter(organizeAdapter);
                break;
        }
    }

    /**
     * 个人订单点击完成取餐
     */

    private void setupTakeMealListener() {
        // Each take-meal tap opens a confirm dialog. Cancel only dismisses it, while confirm sends
        // the tapped record's id and the current shopId to takeMealPresenter.onPair.
        personAdapter.setOnTakeMealListener(new ADA_OrderPersonList.OnTakeMealListener() {
            @Override
            public void onTakeMeal(final OrderPersonReqEntity.RecordsBean record) {
                selectedRecord = record;
                new TakeMealConfirmDialog.TakeMealConfirmBuilder(getActivity())
                        .setCancel("", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setConfirm("\u786e\u5b9a\u5b8c\u6210\u53d6\u9910", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Uses the record captured by this tap, with shopId read when the
                                // button is pressed.
                                takeMealPresenter.onPair(record.getId(), shopId);
                                dialog.dismiss();
                            }
                        })
                        .setTitle("\u6e29\u99a8\u63d0\u793a").create().show();
            }
        });

    }

    /**
     * Offline it only toasts and does not show the error view.
     */
    private void loadData() {
        if (NetStatusUtil.isNetworkAvailable(mContext)) {
            requestOrders();
        } else {
            showNetworkError();
        }
    }

    /**
     * Turns selectDate into start and end timestamps, then fills the shared entity and calls the
     * presenter for orderType. For example, "3" sends DateUtils' week bounds, while "9" with an
     * empty startTime and a set endTime sends an empty start and that day's end.
     */
    private void requestOrders() {
        String start = "";
        String end = "";
        if ("0".equals(selectDate)) {
            start = DateUtils.getTodayStartTimestamp();
            end = DateUtils.getTodayEndTimestamp();
        } else if ("1".equals(selectDate)) {
            start = DateUtils.getYesterdayStartTimestamp();
            end = DateUtils.getYesterdayEndTimestamp();
        } else if ("2".equals(selectDate)) {
            start = DateUtils.getTomorrowStartTimestamp();
            end = DateUtils.getTomorrowEndTimestamp();
        } else if ("3".equals(selectDate)) {
            start = DateUtils.getWeekStartTimestamp();
            end = DateUtils.getWeekEndTimestamp();
        } else if ("4".equals(selectDate)) {
            start = DateUtils.getMonthStartTimestamp();
            end = DateUtils.getMonthEndTimestamp();
        } else {
            start = TextUtils.isEmpty(startTime) ?
                    "" : DateUtils.getDayStartTimestamp(startTime);
            end = TextUtils.isEmpty(endTime) ?
                    "" : DateUtils.getDayEndTimestamp(endTime);
        }
        restoreView();
        requestEntity.setShop_id(shopId);
        requestEntity.setPage_num(pageNum);
        // Must stay equal to the 20 passed to getPageCount in onLoadMore, or the next page number
        // will not line up.
        requestEntity.setPage_size(Integer.parseInt("20"));
        requestEntity.setSearch_box(searchBox);
        requestEntity.setTake_meal_status(takeMealStatus);
        requestEntity.setDelivery_type(deliveryType);
        requestEntity.setAscs(ascending);
        requestEntity.setStartTime(start);
        requestEntity.setEndTime(end);
        requestEntity.setSelectDate(selectDate);
        requestEntity.setAddress(address);
        // Person orders go through onLoad and organize orders through onProgress; any other
        // orderType sends nothing.
        if (orderType == 0) {
            personPresenter.onLoad(requestEntity);
        } else if (orderType == 1) {
            organizePresenter.onProgress(requestEntity);
        }
    }

    /**
     * Load-more stays off until onRefresh turns it back on.
     */
    private void showNoMoreData() {
        orderListSwipeLayout.setRefreshing(false);
        orderListView.onLoadMoreComplete();
        orderListView.setCanLoadMore(false);
    }

    /**
     * Returns the shared entity, which holds the fields of the most recent request.
     */
    public OrderPersonEntity getRequestEntity() {
        return requestEntity;
    }

    /**
     * Unlike showError, this keeps the list visible and only stops the spinners and toasts.
     */
    public void showNetworkError() {
        if (orderListSwipeLayout != null)
            orderListSwipeLayout.setRefreshing(false);
        if (orderListView != null)
            orderListView.onLoadMoreComplete();
        CommonHelper.showToast(mContext, getString(R.string.network_error_toast), false);
    }


    /**
     * Turns load-more back on after showNoMoreData, shows the spinner, then loads page 1 with
     * clearing through loadData's network check.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        clearOnLoad = true;
        orderListView.setCanLoadMore(true);
        if (orderListSwipeLayout != null)
            orderListSwipeLayout.setRefreshing(true);
        loadData();
    }
}
