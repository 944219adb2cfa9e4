/*
 * Shows one tab of home orders, picked by the "currItem" argument given to newInstance, and passes
 * this fragment to each presenter as its view, so the view methods here update the list. initViews
 * must run first, and only with a logged-in user, because it builds the presenters, the adapter
 * and the listeners. loadOrders chooses between the full home fetch (onToggle) and the today-only
 * fetch (onBooleanPair) based on the radio group. showHomeData and showOrders choose a list from
 * tabIndex and userInfo.sort and hand it to updateOrderList, which switches between the adapter
 * and an empty view. Adapter actions store pendingStatus or modifyRequest, which showToast and
 * showRooms read later.
 */
package com.zendero.shop.ui.home;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.CenterToast;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ADA_HomeOrder;
import com.zendero.shop.bean.HomeDataEntity;
import com.zendero.shop.bean.ModifyOrderStatusEntity;
import com.zendero.shop.bean.NotifyEntity;
import com.zendero.shop.bean.OrderEntity;
import com.zendero.shop.bean.PrivatePhoneEntity;
import com.zendero.shop.bean.RoomEntity;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.dialog.CustomAlertDialog;
import com.zendero.shop.dialog.DoubleConfirmDialog;
import com.zendero.shop.callback.BooleanPairCallback;
import com.zendero.shop.callback.OrderStatusCallback;
import com.zendero.shop.callback.StatusMessageCallback;
import com.zendero.shop.callback.ToggleCallback;
import com.zendero.shop.presenter.HomeEntityPresenter;
import com.zendero.shop.presenter.ModifyOrderStatusPresenter;
import com.zendero.shop.presenter.OrderListPresenter;
import com.zendero.shop.presenter.PrivatePhonePresenter;
import com.zendero.shop.presenter.RoomListPresenter;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.ui.room.ACT_ChooseRoom;
import com.zendero.shop.ui.room.ACT_CreateRoom;
import com.zendero.shop.util.VoicePlayHelper;
import com.zendero.shop.view.HomeOrderView;
import com.zendero.shop.view.PrivatePhoneView;
import com.zendero.shop.view.RoomView;
import com.zendero.shop.view.ToastView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * 首页 待接单 已接单 即将到店
 */
public class FRA_HomeList extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, PrivatePhoneView,
        ToastView, RoomView, HomeOrderView {
    /**
     * Filled by FRA_HomeList$$ViewBinder.bind and set back to null by its unbind, so callbacks
     * that can arrive late check these fields for null.
     */
    @Bind(R.id.home_list_swipe_layout)
    ESwipeRefreshLayout homeSwipeLayout;
    @Bind(R.id.home_list_view)
    PLALoadMoreListView homeListView;
    @Bind(R.id.rg_filter_order)
    RadioGroup rgFilterOrder;
    /**
     * Read from the "currItem" argument in initViews, and together with userInfo.sort it decides
     * which order list this fragment shows; for example, tab 0 shows to-accept orders when sort is
     * set and not 32, and in-service orders otherwise.
     */
    private int tabIndex;
    /**
     * The five presenters below are only built in initViews when a user is logged in, so nothing
     * may load orders before that has run.
     */
    private PrivatePhonePresenter errorPresenter;
    private StatusMessageCallback orderStatusPresenter;
    private OrderStatusCallback orderAcceptPresenter;
    private ToggleCallback orderListPresenter;
    private BooleanPairCallback todayOrderPresenter;
    private ADA_HomeOrder orderAdapter;
    /**
     * Kept from onOrderStatusRejected until showRooms, which passes it on as "request.bean" to the
     * next room screen.
     */
    private ModifyOrderStatusEntity modifyRequest;
    /**
     * Latest lists from showHomeData; a null list counts as zero and shows the empty view.
     */
    private List<OrderEntity> acceptOrders;
    private List<OrderEntity> serviceOrders;
    private List<OrderEntity> showUpOrders;
    /**
     * Target status parsed from the last adapter status change; showToast reads it to choose its
     * toast, 1 and 6 each get one, and any other value shows none.
     */
    private int pendingStatus;
    private OnOrderChangeListener callback;
    private PreferenceHelper loadingHelper;
    /**
     * Static, so the listener set through any instance is the one every instance reports to, and
     * it stays referenced until it is replaced.
     */
    public static OnCountChangeListener countListener;
    /**
     * Set from userInfo.icon in initViews and sent with the room lookup, and it stays empty when
     * no user is logged in.
     */
    private String userId = "";
    //当前登陆用户信息
    private CacheEntity userInfo;

    /**
     * Told after showToast reloads and after the error alert from showConfirmDialog is dismissed.
     */
    public void setCallback(OnOrderChangeListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingHelper = new PreferenceHelper(context);
    }

    /**
     * Writes the static field, so it replaces the listener for every instance, not only this one.
     */
    public void setCountListener(OnCountChangeListener mCountListener) {
        FRA_HomeList.countListener = mCountListener;
    }

    /**
     * The tab index goes into the arguments bundle so it is still there when Android re-creates
     * the fragment, and initViews reads it back under the same key.
     */
    public static FRA_HomeList newInstance(int tabIndex) {
        FRA_HomeList homeList = new FRA_HomeList();
        Bundle args = new Bundle();
        args.putInt("currItem", tabIndex);
        homeList.setArguments(args);
        return homeList;
    }

    @Override
    protected void onResultCode(int tag, Bundle data) {
        // Result tag 1007 starts a silent reload of the home data, and any other tag is ignored.
        if (tag == 1007) {
            reloadOrders();
        }
    }

    @Override
    protected void onEventReceived(EventMessage message) {
    }

    @Override
    protected void onFirstUserVisible() {
        // The first showing loads the full home data with the loading indicator, whatever the
        // filter says.
        orderListPresenter.onToggle(true, true);
    }

    @Override
    protected void onUserVisible() {
        // Later showings reload without the loading indicator and follow the current filter.
        loadOrders(false);
    }

    /**
     * With the today filter checked, only one tab fetches today's orders, tab 0 when sort is null
     * or 32 and tab 1 otherwise; other tabs, or a missing user, fetch nothing. Without the filter
     * the full home data is fetched; for example, sort 5 on tab 1 with today checked calls
     * onBooleanPair(isShowLoading, true).
     */
    private void loadOrders(boolean isShowLoading) {
        if (rgFilterOrder.getCheckedRadioButtonId() == R.id.rb_filter_today) {
            if (userInfo != null) {
                if (userInfo.sort == null || userInfo.sort == 32) {
                    if (tabIndex == 0) {
                        todayOrderPresenter.onBooleanPair(isShowLoading, true);
                    }
                } else {
                    if (tabIndex == 1) {
                        todayOrderPresenter.onBooleanPair(isShowLoading, true);
                    }
                }
            }
        } else {
            orderListPresenter.onToggle(isShowLoading, true);
        }
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return homeSwipeLayout;
    }

    @Override
    protected void initViews() {
        // When no user is logged in, everything below is skipped and the presenters, adapter and
        // listeners stay unset.
        userInfo = ACT_Login.getUserDao();
        if (userInfo != null) {
            userId = userInfo.icon;
            modifyRequest = new ModifyOrderStatusEntity();
            orderListPresenter = new HomeEntityPresenter(context, this);
            todayOrderPresenter = new OrderListPresenter(context, this);
            orderAcceptPresenter = new ModifyOrderStatusPresenter(context, this);
            errorPresenter = new PrivatePhonePresenter(context, this);
            orderStatusPresenter = new RoomListPresenter(context, this);
            homeSwipeLayout.setOnRefreshListener(this);
            orderAdapter = new ADA_HomeOrder(context);
            homeListView.setAdapter(orderAdapter);
            // Expects the fragment to come from newInstance; without arguments getArguments()
            // returns null.
            tabIndex = getArguments().getInt("currItem");
            // Only tab 1 shows the all/today filter, and switching it reloads with the loading
            // indicator.
            if (tabIndex == 1) {
                rgFilterOrder.setVisibility(View.VISIBLE);
                rgFilterOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                        switch (checkedId) {
                            case R.id.rb_filter_all:
                                orderListPresenter.onToggle(true, true);
                                break;
                            case R.id.rb_filter_today:
                                todayOrderPresenter.onBooleanPair(true, true);
                                break;
                        }
                    }
                });
            } else {
                rgFilterOrder.setVisibility(View.GONE);
            }
            // Row actions from the adapter: a status change records its target status for
            // showToast, a phone tap asks for the order's number, and a rejection stores the
            // request and looks up rooms so showRooms can pick the next screen.
            orderAdapter.setOrderStatusListener(new ADA_HomeOrder.OrderStatusListener() {
                @Override
                public void onOrderStatusChanged(ModifyOrderStatusEntity request) {
                    // parseInt throws NumberFormatException when toStatus is not a plain integer,
                    // and in that case the request below is not sent.
                    pendingStatus = Integer.parseInt(request.toStatus);
                    orderAcceptPresenter.onOrderStatusModified(request);
                }

                @Override
                public void onCallPhone(String orderId) {
                    errorPresenter.onToast(orderId);
                }

                @Override
                public void onOrderStatusRejected(ModifyOrderStatusEntity request) {
                    modifyRequest = request;
                    orderStatusPresenter.onStatusMessage(false, userId, AppConstants.accessToken);
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_home_list;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Stops the pull spinner only for pull loads, reports the three counts, and then shows one
     * list chosen by tabIndex and sort. Nothing changes when no user is logged in or the response
     * is null.
     */
    @Override
    public void showHomeData(HomeDataEntity responseBean, boolean isPull) {
        if (isPull && homeSwipeLayout != null) {
            homeSwipeLayout.setRefreshing(false);
        }
        if (userInfo != null && responseBean != null) {
            acceptOrders = responseBean.orderToAccept;
            serviceOrders = responseBean.orderInService;
            showUpOrders = responseBean.orderShouldShowUp;
            if (countListener != null) {
                // Counts go out in the order to-accept, in-service, should-show-up, and a null
                // list counts as 0.
                countListener.onCountChanged(new int[]{
                        acceptOrders == null ? 0 : acceptOrders.size(),  // 待接单数量
                        serviceOrders == null ? 0 : serviceOrders.size(), // 服务中订单数
                        showUpOrders == null ? 0 : showUpOrders.size()});
            }
            // With sort set and not 32, tabs 0, 1 and 2 show to-accept, in-service and
            // should-show-up orders. With sort null or 32 no tab shows to-accept orders, so tabs 0
            // and 1 show in-service and should-show-up; for example, sort 32 on tab 1 shows
            // showUpOrders.
            if (userInfo != null) {
                if (userInfo.sort != null && userInfo.sort != 32) {
                    switch (tabIndex) {
                        case 0:
                            updateOrderList(acceptOrders);
                            break;
                        case 1:
                            updateOrderList(serviceOrders);
                            break;
                        case 2:
                            updateOrderList(showUpOrders);
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (tabIndex) {
                        case 0:
                            updateOrderList(serviceOrders);
                            break;
                        case 1:
                            updateOrderList(showUpOrders);
                            break;
                        default:
                            break;
                    }

                }
            }
            // This check runs on every tab, not only the tab that lists to-accept orders.
            if (null == acceptOrders || acceptOrders.size() == 0) {
                //待接单的订单为0  关闭音频播放声音
                VoicePlayHelper.stopVoicePlayTimer(context);
            }
        }
    }

    /**
     * A null or empty list hides the list and shows the empty view, whose button reloads with the
     * loading indicator. Otherwise it restores the content, replaces the adapter data, and shows
     * the list again if an earlier empty or error state hid it.
     */
    private void updateOrderList(List<OrderEntity> orders) {
        if(null==orders||orders.size()==0) {
            homeListView.setVisibility(View.GONE);
            toggleShowEmpty(true, R.drawable.ic_my_order_empty,
                    context.getResources().getString(R.string.no_such_order),
                    context.getResources().getString(R.string.refresh_home_order),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadOrders(true);
                        }
                    });
        }else {
            restoreView();
            orderAdapter.setOrders(orders, true);
            if (homeListView != null && homeListView.getVisibility() == View.GONE) {
                homeListView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showPrivatePhone(PrivatePhoneEntity responseBean) {
        // Tabs 0 and 1 offer to call the phone number in the response, tab 2 offers the service
        // contact string instead, and any other tab shows nothing.
        switch (tabIndex) {
            case 0:
            case 1:
                showCallConfirm(context.getString(R.string.need_call) + responseBean.phone + "?", responseBean.phone);
                break;
            case 2:
                showCallConfirm(context.getString(R.string.call_service_phone) + context.getString(R.string.our_contact_number),
                        context.getString(R.string.our_contact_number));
                break;
        }
    }

    @Override
    public void onErrorMessage(String msg) {
        CommonHelper.showToast(context, msg, false);
    }

    /**
     * 打电话确定弹窗
     */
    public void showCallConfirm(String msg, String phone) {
        new DoubleConfirmDialog(context);
        DialogInterface.OnClickListener callListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before dialing so it is gone when the call starts.
                dialog.dismiss();
                CommonHelper.callPhone(context, phone);
            }
        };
        DoubleConfirmDialog.showDoubleConfirm(context, msg, "", callListener);
    }

    @Override
    public void showRooms(List<RoomEntity> roomEntities) {
        // With at least one room it opens room choice marked as coming from home, otherwise it
        // opens room creation; both get the stored modifyRequest, and a null list counts as empty.
        if (roomEntities != null && roomEntities.size() > 0) {
            Bundle data = new Bundle();
            data.putBoolean("from.home", true);
            data.putSerializable("request.bean", modifyRequest);
            openActivity(ACT_ChooseRoom.class, data);
        } else {
            Bundle data = new Bundle();
            data.putSerializable("request.bean", modifyRequest);
            openActivity(ACT_CreateRoom.class, data);
        }
    }

    @Override
    public void showOrders(List<OrderEntity> responseBean, boolean isPull) {
        if (isPull && homeSwipeLayout != null) {
            homeSwipeLayout.setRefreshing(false);
        }
        if (userInfo != null) {
            if (userInfo.sort == null || userInfo.sort == 32) {
                if (tabIndex == 0) {
                    updateOrderList(responseBean);
                }
            } else {
                if (tabIndex == 1) {
                    updateOrderList(responseBean);
                }
            }
        }
    }

    @Override
    public void onFailure(String error) {
        if (homeSwipeLayout != null) {
            homeSwipeLayout.setRefreshing(false);
            homeListView.setVisibility(View.GONE);
        }
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrders(true);
            }
        });
        if (countListener != null) {
            // 清除待接单数量和已接单数量
            countListener.onCountChanged(new int[]{0, 0, 0});
        }
    }

    /**
     * A pull refresh reloads without the loading indicator; when offline it stops the spinner and
     * only shows a toast.
     */
    @Override
    public void onRefresh() {
        if (NetStatusUtil.isNetworkAvailable(context)) {
            loadOrders(false);
        } else {
            showNetworkError();
        }
    }

    /**
     * Reloads silently and notifies callback, then chooses the toast from pendingStatus, which was
     * set by the last adapter status change.
     */
    @Override
    public void showToast(String msg) {
        reloadOrders();
        if (callback != null) {
            callback.onOrderChanged();
        }
        switch (pendingStatus) {
            case 1:
                // 接单
                CenterToast.makeCenterToast(context, getString(R.string.order_accept_toast), false);
                break;
            case 6:
                // 不接单
                CenterToast.makeCenterToast(context, getString(R.string.order_refuse_toast), false);
                break;
        }
    }

    @Override
    public void onError(ApiError apiError) {
        // The listed codes show an alert that reloads when dismissed, and every other code,
        // including a null code turned into an empty string, shows a toast. A null apiError is
        // ignored.
        if (apiError != null) {
            switch (StringUtils.nullToEmpty(apiError.getCode())) {
                case "620":
                case "621":
                case "622":
                case "623":
                case "626":
                case "627":
                case "628":
                    showConfirmDialog(context, apiError.getMessage());
                    break;
                case "500":
                    CommonHelper.showToast(context, apiError.getMessage(), false);
                    break;
                default:
                    CommonHelper.showToast(context, apiError.getMessage(), false);
                    break;
            }
        }
    }

    /**
     * A null message is shown as empty text, and dismissing the alert also tells callback so
     * listeners learn of the reload.
     */
    public void showConfirmDialog(Context context, String message) {
        CustomAlertDialog.showAlert(context, StringUtils.nullToEmpty(message), getString(R.string.i_know),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        orderListPresenter.onToggle(true, true); // 刷新订单列表
                        if (callback != null) {
                            callback.onOrderChanged();
                        }
                    }
                });
    }

    /**
     * Delivered on the main thread so the reload can touch views, and a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveOrder(NotifyEntity enity) {
        if (enity != null) {
            // 刷新订单
            LogUtil.log("onReceiveOrder");
            reloadOrders();
        }
    }

    /**
     * Fetches the full home data without the loading indicator, ignoring the today filter; it is
     * used after result 1007, after a status change and after a pushed order.
     */
    public void reloadOrders() {
        orderListPresenter.onToggle(false, true);
    }

    /**
     * 网络异常
     */
    public void showNetworkError() {
        // The null checks let this run after unbind has cleared the views.
        if (null != homeSwipeLayout) {
            // 还原下拉刷新
            homeSwipeLayout.setRefreshing(false);
        }
        if (null != homeListView) {
            // 结束上拉加载更多
            homeListView.finishLoadMore();
        }
        CommonHelper.showToast(context, getString(R.string.network_error_toast), false);
    }

    /**
     * Called on whichever listener was last passed to setCallback.
     */
    public interface OnOrderChangeListener {

        void onOrderChanged();
    }

    /**
     * Counts arrive as three ints in the order to-accept, in-service, should-show-up, and all of
     * them are zero after a failure.
     */
    public interface OnCountChangeListener {
        /**
         * @param counts 订单数量
         */
        void onCountChanged(int[] counts);
    }


}
