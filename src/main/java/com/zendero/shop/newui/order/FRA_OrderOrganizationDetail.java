/*
 * Shows one group order's detail screen in one of two modes chosen by the orderType argument: 0
 * lists the order's entries page by page with load-more, and 1 lists a per-dish meal summary whose
 * rows can be marked as taken. newInstance stores the request bean and the type in the arguments,
 * and initData reads them, fills a header from the bean and picks the adapter. The visibility
 * callbacks, load-more, the retry view and event code 1 all lead into requestOrders. Results come
 * back through the OrganizationDetailView and OrganizationMealView callbacks, which share pageNum
 * and refreshing with the request side to choose between filling the list, showing the empty view
 * or stopping load-more. The take-meal confirmation stores the row position before submitting,
 * because showError later reads it to update that row and post a count event.
 */
package com.zendero.shop.newui.order;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ADA_FoodSummaryList;
import com.zendero.shop.adapter.ADA_OraganizationOrderDetailList;
import com.zendero.shop.bean.OrderOrganizationDetailEntity;
import com.zendero.shop.bean.OrderOrganizationDetailReqEntity;
import com.zendero.shop.bean.OrderOrganizationMealSummaryReqEntity;
import com.zendero.shop.bean.OrderOrganizeReqEntity;
import com.zendero.shop.bean.OrderTakeMealEntity;
import com.zendero.shop.presenter.OrderOrganizationDetailListPresenter;
import com.zendero.shop.presenter.OrderOrganizationMealSummaryPresenter;
import com.zendero.shop.presenter.OrderTakeMealPresenter;
import com.zendero.shop.util.ListViewUtils;
import com.zendero.shop.view.OrganizationDetailView;
import com.zendero.shop.view.OrganizationMealView;
import com.zendero.shop.view.ShopErrorView;
import com.zendero.shop.widgets.ConfirmTakeMealDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 团单详情
 */
public class FRA_OrderOrganizationDetail extends BaseFragment
        implements PLALoadMoreListView.OnLoadMoreListener, ShopErrorView, OrganizationMealView, OrganizationDetailView {
    /**
     * Bound by FRA_OrderOrganizationDetail$$ViewBinder, whose unbind sets it back to null, which
     * is why several methods check it before use.
     */
    @Bind(R.id.order_list_view)
    PLALoadMoreListView orderListView;
    /**
     * Request bean passed in through newInstance; initData reads its id, meal type name,
     * department, people and dish counts and take-meal type from it.
     */
    private OrderOrganizeReqEntity orderReq;
    private OrderOrganizationDetailListPresenter orderPresenter;
    private OrderOrganizationMealSummaryPresenter mealSummaryPresenter;
    private String orderId;
    /**
     * 1-based page of the order list. The callbacks compare it with 1 to tell a first-page result
     * from a load-more result.
     */
    private int pageNum = 1;
    /**
     * True for first-page loads and false for load-more requests; passed as the second argument to
     * setData on both adapters.
     */
    private boolean refreshing;
    private ADA_OraganizationOrderDetailList orderAdapter;
    private ADA_FoodSummaryList foodSummaryAdapter;
    private OrderTakeMealPresenter takeMealPresenter;
    /**
     * Row of foodSummaryAdapter whose take-meal was last confirmed. It is set in onConfirm before
     * the submit and read by showError.
     */
    private int takeMealPosition;
    private boolean postEvents;
    /**
     * 0 selects the paged order list and 1 the meal summary; any other value binds no adapter and
     * sends no request.
     */
    private int orderType;

    /**
     * Stores the bean under key DataBean and the mode under key type, the same keys initData reads
     * back.
     */
    public static FRA_OrderOrganizationDetail newInstance(int orderType, OrderOrganizeReqEntity orderReq) {
        Bundle args = new Bundle();
        args.putParcelable("DataBean", orderReq);
        args.putInt("type", orderType);
        FRA_OrderOrganizationDetail fragment = new FRA_OrderOrganizationDetail();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // The header code below dereferences orderReq, so the fragment has to be created through
        // newInstance with a non-null bean.
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderReq = arguments.getParcelable("DataBean");
            orderId = orderReq.getId();
            orderType = arguments.getInt("type");
        }
        orderPresenter = new OrderOrganizationDetailListPresenter(getActivity(), this);
        mealSummaryPresenter = new OrderOrganizationMealSummaryPresenter(getActivity(), this);
        takeMealPresenter = new OrderTakeMealPresenter(getActivity(), this);
        orderAdapter = new ADA_OraganizationOrderDetailList(getActivity());
        foodSummaryAdapter = new ADA_FoodSummaryList(getActivity());
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_organization_order_detail, null, true);
        TextView tv_company_name = (TextView) headerView.findViewById(R.id.tv_company_name);
        TextView tv_department_name = (TextView) headerView.findViewById(R.id.tv_department_name);
        TextView tv_order_people_num = (TextView) headerView.findViewById(R.id.tv_order_people_num);
        TextView tv_food_num = (TextView) headerView.findViewById(R.id.tv_food_num);
        TextView tv_delivery_type = (TextView) headerView.findViewById(R.id.tv_delivery_type);

        tv_company_name.setText("餐别：" + orderReq.getMealTypeName());
        tv_department_name.setText(orderReq.getDeptName());
        tv_order_people_num.setText(String.format(context.getResources().getString(R.string.order_people_num_with_placeholder), orderReq.getUserNum()));
        tv_food_num.setText(String.format(context.getResources().getString(R.string.food_num_with_placeholder), orderReq.getMenuNum()));
        // A take-meal type of "0" shows the take_theirself string, and any other value shows the
        // delivery string.
        tv_delivery_type.setText(orderReq.getTakeMealType().equals("0") ? context.getResources().getString(R.string.take_theirself) : context.getResources().getString(R.string.delivery));

        orderListView.addHeaderView(headerView);

        orderListView.setCacheColorHint(R.color.color_transparent);
        // Only mode 0 registers this fragment as the load-more listener, so onLoadMore runs only
        // for the paged order list, while mode 1 loads its summary in a single request.
        switch (orderType) {
            case 0:
                orderListView.setCanLoadMore(true);
                orderListView.setAdapter(orderAdapter);
                orderListView.setOnLoadMoreListener(this);
                break;
            case 1:
                orderListView.setCanLoadMore(true);
                orderListView.setAdapter(foodSummaryAdapter);
                break;
        }

        // The listener is attached in both modes, but it can only fire from foodSummaryAdapter,
        // which is shown only in mode 1.
        foodSummaryAdapter.setListener(new ADA_FoodSummaryList.OnTakeMealListener() {
            @Override
            public void onTakeMeal(final String showWindowId, final int position) {
                final ConfirmTakeMealDialog dialog = ConfirmTakeMealDialog.newInstance(getResources().getString(R.string.confirm_take_whole_order_dialog_content));
                dialog.show(getChildFragmentManager(), ConfirmTakeMealDialog.class.getSimpleName());
                dialog.setConfirmListener(new ConfirmTakeMealDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The position is stored before submitting because the result callback,
                        // not this closure, updates the row.
                        takeMealPosition = position;
                        OrderTakeMealEntity entity = new OrderTakeMealEntity();
                        entity.setOrderId(orderId);
                        entity.setShowWindowId(showWindowId);
                        // The shop id is read from preferences under key shopId each time a
                        // take-meal is confirmed.
                        entity.setShop_id(new PreferenceHelper(getActivity()).getString("shopId"));
                        takeMealPresenter.submitOrder(entity);
                        dialog.dismiss();
                    }
                });

            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected View getLoadingTargetView() {
        return orderListView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_organization_detail;
    }

    @Override
    protected boolean needLoadOnce() {
        return true;
    }

    @Override
    protected void onUserVisible() {
        // Later visibility restarts from page 1 but leaves postEvents unchanged, so the summary
        // counts are posted again only if postEvents is still true.
        pageNum = 1;
        refreshing = true;
        if (NetStatusUtil.isNetworkAvailable(context)) {
            requestOrders();
        } else {
            showErrorView(true);
        }
    }

    @Override
    protected void onFirstUserVisible() {
        pageNum = 1;
        refreshing = true;
        // postEvents true lets showOrganizationMealSummaries post the count events. Only
        // onLoadMore sets it back to false.
        postEvents = true;
        if (NetStatusUtil.isNetworkAvailable(context)) {
            requestOrders();
        } else {
            showErrorView(true);
        }
    }

    /**
     * Used when load-more finds no network: it stops the footer spinner and shows a toast, leaving
     * the loaded rows on screen.
     */
    public void showNetworkError() {
        if (orderListView != null) {
            orderListView.onLoadMoreComplete();
        }
        CommonHelper.showToast(context, getString(R.string.network_error_toast), false);
    }

    @Override
    public void onError(ApiError error) {
        // A failed load-more only stops the footer, so rows already loaded stay visible, while a
        // failed first page replaces the list with the error view. For example, an error while
        // pageNum is 3 keeps pages 1 and 2 on screen.
        if (pageNum != 1) {
            orderListView.onLoadMoreComplete();
        } else {
            showErrorView(true);
        }
        CommonHelper.showToast(context, error.getErrorMessage(), false);
    }

    @Override
    protected void onEventReceived(EventMessage message) {
        switch (message.getEventCode()) {
            case 1:
                Log.d(FRA_OrderOrganizationDetail.class.getSimpleName(), "订单数据刷新");
                // Event code 1 reloads from page 1 without a network check and leaves postEvents
                // as it is.
                pageNum = 1;
                refreshing = true;
                requestOrders();
                break;
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The next page number is computed by ListViewUtils from the adapter and the same page
        // size of 20 that requestOrders sends.
        pageNum = ListViewUtils.getPageCount(orderAdapter, 20);
        // Clearing this stops showOrganizationMealSummaries from posting the count events for
        // results that follow a load-more.
        postEvents = false;
        if (NetStatusUtil.isNetworkAvailable(context)) {
            refreshing = false;
            requestOrders();
        } else {
            showNetworkError();
        }
    }

    /**
     * Hides the list and shows the base error view; its retry calls requestOrders with whatever
     * pageNum and refreshing hold at the time of the click.
     */
    private void showErrorView(boolean show) {
        if (orderListView != null) {
            orderListView.onLoadMoreComplete();
            orderListView.setVisibility(View.GONE);
        }
        toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOrders();
            }
        });
    }

    /**
     * 展示团单列表详情
     *
     * @param organizationDetails 数据源
     */
    private void showOrderDetails(List<OrderOrganizationDetailReqEntity> organizationDetails) {
        // A null or empty first page shows the empty view. The else branch below still runs and
        // hands that list to the adapter with load-more re-enabled.
        if (pageNum == 1 && (organizationDetails != null && organizationDetails.size() == 0 || organizationDetails == null)) {
            showEmptyView(R.drawable.ic_my_order_empty, context.getString(R.string.no_such_order), R.style.style_textview_epmty);
        }
        // An empty later page means there is no more data, so the list stays visible and load-more
        // is turned off. For example, pageNum 4 with 0 rows disables load-more, while pageNum 4
        // with 7 rows falls to the else branch and adds them with refreshing false.
        if (pageNum != 1 && (organizationDetails != null && organizationDetails.size() == 0)) {
            orderListView.setVisibility(View.VISIBLE);
            disableLoadMore();
        } else {
            if (orderListView != null) {
                orderListView.onLoadMoreComplete();
            }
            orderAdapter.setData(organizationDetails, refreshing);
            // Only a first page re-enables load-more, undoing an earlier disableLoadMore, and
            // scrolls back to the top.
            if (pageNum == 1) {
                orderListView.setCanLoadMore(true);
                orderListView.setSelectionFromTop(0, 0);
            }
            orderListView.setVisibility(View.VISIBLE);
        }
    }

    // 请求服务器数据
    private void requestOrders() {
        // Both modes send the order id, and only mode 0 adds the paging fields.
        OrderOrganizationDetailEntity entity = new OrderOrganizationDetailEntity();
        entity.setId(orderId);
        switch (orderType) {
            case 0: //团单
                entity.setPage_num(pageNum);
                // Page size 20 matches the size that onLoadMore passes to ListViewUtils.
                entity.setPage_size(Integer.parseInt("20"));
                orderPresenter.onSelection(entity);
                break;
            case 1: //菜品统计
                mealSummaryPresenter.onResult(entity);
                break;
        }
    }

    private void disableLoadMore() {
        // The footer is stopped before load-more is switched off so no spinner is left showing.
        orderListView.onLoadMoreComplete();
        orderListView.setCanLoadMore(false);
    }

    @Override
    public void showOrganizationDetails(List<OrderOrganizationDetailReqEntity> organizationDetails) {
        // A null list is handled here instead of in showOrderDetails: on a later page it ends
        // load-more, and on the first page it shows the empty view.
        if (organizationDetails != null) {
            showOrderDetails(organizationDetails);
        } else {
            if (pageNum != 1) {
                disableLoadMore();
            } else {
                showEmptyView(R.drawable.ic_my_order_empty, context.getString(R.string.no_such_order), R.style.style_textview_epmty);
            }
        }
    }

    @Override
    public void showOrganizationMealSummaries(List<OrderOrganizationMealSummaryReqEntity> detailsEntities) {
        if (detailsEntities != null) {
            // The summary arrives as one unpaged list, but refreshing is still passed through to
            // setData.
            foodSummaryAdapter.setData(detailsEntities, refreshing);
            orderListView.setVisibility(View.VISIBLE);
            if (postEvents) {
                EventBus.getDefault().post(new EventMessage<Object>(2, detailsEntities.size())); //发布菜品汇总应收取多少份的信息
                // Counts the rows whose takeMealStatus is 1. For example, rows with statuses 1, 0,
                // 1 post event 2 with 3 and event 3 with 2.
                int numberOfTakeMeal = 0;
                for (OrderOrganizationMealSummaryReqEntity entity : detailsEntities) {
                    numberOfTakeMeal = entity.getTakeMealStatus() == 1 ? numberOfTakeMeal + 1 : numberOfTakeMeal;
                }
                EventBus.getDefault().post(new EventMessage<Object>(3, numberOfTakeMeal)); //发布菜品汇总已取多少份的信息
            }
        } else {
            if (pageNum != 1) {
                disableLoadMore();
            } else {
                showEmptyView(R.drawable.ic_my_order_empty, context.getString(R.string.no_such_order), R.style.style_textview_epmty);
            }
        }
    }


    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String msg) {
        // Marks the row at takeMealPosition as taken, redraws the list and posts event 3 with 1.
        // takeMealPosition must still hold the row set in onConfirm.
        foodSummaryAdapter.getItem(takeMealPosition).setTakeMealStatus(1);
        foodSummaryAdapter.notifyDataSetChanged();
        EventMessage<Object> message = new EventMessage<>(3, 1);
        EventBus.getDefault().post(message);
    }
}
