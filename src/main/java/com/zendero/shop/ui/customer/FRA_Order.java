/*
 * Shows one customer's orders in an expandable list of up to two headed groups and turns order
 * actions from that list into status-change requests. initViews reads a CustomerEntity and three
 * strings from the fragment arguments, then calls bindOrderList. showCustomer rebuilds the whole
 * list from a new entity. Each rebuild creates a fresh adapter and presenter and attaches them to
 * the one list view. When the presenter reports through showToast, the fragment posts event 1005
 * and then calls refreshCallback if one is set.
 */
package com.zendero.shop.ui.customer;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.shop.R;
import com.zendero.shop.adapter.OrderQrcodeAdapter;
import com.zendero.shop.bean.CustomerEntity;
import com.zendero.shop.bean.ModifyOrderStatusEntity;
import com.zendero.shop.bean.OrderEntity;
import com.zendero.shop.presenter.ModifyOrderStatusPresenter;
import com.zendero.shop.view.ToastView;
import com.zendero.shop.view.CustomerView;

import java.util.ArrayList;
import java.util.List;

public class FRA_Order extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ToastView, CustomerView {
    @Bind(R.id.order_expendlist)
    ExpandableListView expandableListView;
    @Bind(R.id.main_layout)
    View main_layout;
    private OrderQrcodeAdapter adapter;

    private ModifyOrderStatusPresenter presenter;

    private RefreshCallback refreshCallback;

    private String token;
    private String shopId;
    private String userToken;

    /**
     * Groups are added in a fixed order: the "in service" group from list, then the "not present"
     * group from comeList. A group is added only when its source list is non-null and non-empty,
     * so group indexes shift. For example, an empty list with 3 comeList orders gives one group at
     * index 0 holding 3 orders. customerEntity itself must not be null, because its fields are
     * read directly.
     */
    private void bindOrderList(CustomerEntity customerEntity) {
        ArrayList<OrderQrcodeAdapter.OrderGroup> orderGroups = new ArrayList<>();
        OrderQrcodeAdapter.OrderGroup serviceGroup = new OrderQrcodeAdapter.OrderGroup();
        OrderQrcodeAdapter.OrderGroup arriveGroup = new OrderQrcodeAdapter.OrderGroup();
        if (customerEntity.list != null && customerEntity.list.size() > 0) {
            orderGroups.add(serviceGroup);
            for (OrderEntity orderEntity : customerEntity.list) {
                // The title is set only when at least one order exists, and it gets the same
                // string on each pass.
                serviceGroup.title = mContext.getResources().getString(R.string.order_in_service);
                serviceGroup.orders.add(orderEntity);
            }
        }
        if (customerEntity.comeList != null && customerEntity.comeList.size() > 0) {
            orderGroups.add(arriveGroup);
            for (OrderEntity orderEntity : customerEntity.comeList) {
                arriveGroup.title = mContext.getResources().getString(R.string.order_not_present);
                arriveGroup.orders.add(orderEntity);
            }
        }

        // A new adapter replaces any earlier one, so state from a previous bind does not carry
        // over.
        adapter = new OrderQrcodeAdapter(mContext);
        adapter.setCustomer(customerEntity);
        adapter.setGroups(orderGroups);
        expandableListView.setAdapter(adapter);
        // Expands every group so that all orders are visible at once.
        for (int i = 0; i < orderGroups.size(); i++) {
            expandableListView.expandGroup(i);
        }
        // Returning true consumes header clicks, so the user cannot collapse a group.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // The presenter is given this fragment, which implements ToastView and CustomerView, as
        // its view.
        presenter = new ModifyOrderStatusPresenter(mContext, this);
        adapter.setListener(new OrderQrcodeAdapter.OrderActionListener() {
            @Override
            public void onOrderAction(String oldStatus, String orderId, String reasonId, String newStatus) {
                ModifyOrderStatusEntity orderStatus = new ModifyOrderStatusEntity();
                orderStatus.beforeStatus = StringUtils.nullToEmpty(oldStatus);
                orderStatus.orderId = StringUtils.nullToEmpty(orderId);
                orderStatus.remark = "";
                orderStatus.toStatus = newStatus;
                presenter.onOrderStatusModified(orderStatus);
            }
        });
    }

    @Override
    public void onError(ApiError apiError) {

    }

    @Override
    protected void onEventReceived(EventMessage message) {

    }

    @Override
    public void showCustomer(CustomerEntity customerEntity, boolean isToast) {
        bindOrderList(customerEntity);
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
        // The base class shows its loading UI over main_layout.
        return main_layout;
    }

    @Override
    protected void initViews() {
        // The arguments must be present and must hold a serializable "customerEntity"; a missing
        // bundle throws here.
        Bundle bundle = getArguments();
        CustomerEntity customerEntity = (CustomerEntity) bundle.getSerializable("customerEntity");
        token = bundle.getString("token");
        shopId = bundle.getString("shopId");
        userToken = bundle.getString("user_token");
        bindOrderList(customerEntity);
    }

    /**
     * Every report, whatever msg holds, posts the refresh event and then notifies refreshCallback
     * when one is set.
     */
    @Override
    public void showToast(String msg) {
        onRefresh();
        if (refreshCallback != null) {
            refreshCallback.onRefreshed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_order_list;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Posts event code 1005 through the base class. The list shown here is rebuilt only by
     * showCustomer or initViews.
     */
    @Override
    public void onRefresh() {
        postEvent(1005);
    }

    /**
     * Called after showToast has posted the refresh event.
     */
    public interface RefreshCallback {
        void onRefreshed();
    }
}
