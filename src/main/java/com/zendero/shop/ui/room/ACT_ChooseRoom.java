/*
 * Shows a pull-to-refresh list of rooms for the logged-in user and lets one be picked for an order
 * carried in from the calling screen. initViews and onRefresh ask roomPresenter for the list, and
 * showRooms preselects a room when needed and hands the list to the adapter. Confirming copies the
 * selected room's id and name into the passed request bean and submits it through orderPresenter.
 * showToast reports a successful submit, posts an event and closes the screen. The
 * confirmRequested flag decides whether later failures replace the page with an error view or only
 * show a toast, and the title-bar text opens ACT_CreateRoom.
 */
package com.zendero.shop.ui.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.util.CenterToast;
import com.zendero.framework.library.event.AppEvent;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ChooseRoomAdapter;
import com.zendero.shop.bean.ModifyOrderStatusEntity;
import com.zendero.shop.bean.RoomEntity;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.callback.OrderStatusCallback;
import com.zendero.shop.callback.StatusMessageCallback;
import com.zendero.shop.presenter.ModifyOrderStatusPresenter;
import com.zendero.shop.presenter.RoomListPresenter;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.view.RoomView;
import com.zendero.shop.view.ToastView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * 房间列表，选择房间
 */
public class ACT_ChooseRoom extends BaseSwipeBackCompatActivity implements SwipeRefreshLayout.OnRefreshListener, ChooseRoomAdapter.OnRoomCheckedListener, ToastView, RoomView {
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.pla_room_list_view)
    PLALoadMoreListView plaRoomListView;
    @Bind(R.id.sr_root)
    ESwipeRefreshLayout srRoot;
    @Bind(R.id.rb_confirm)
    RadioButton rbConfirm;
    @Bind(R.id.rl_loading_view)
    AutoRelativeLayout rlLoadingView;

    private ChooseRoomAdapter roomAdapter;
    /**
     * The activity passes itself as both context and view to both presenters, so the callbacks
     * below receive their results.
     */
    private StatusMessageCallback roomPresenter;
    private OrderStatusCallback orderPresenter;
    /**
     * Stays null unless the user is logged in and a cached user exists, and is still passed to
     * every list request.
     */
    private String userId;
    private boolean fromHome;

    /**
     * The order to update, taken from the "request.bean" extra. Confirm sends nothing while it is
     * null.
     */
    private ModifyOrderStatusEntity requestBean;

    /**
     * Decides where failures go: once true, onApiError and onFailure show a toast instead of the
     * load-error or retry view. Only onRefresh resets it.
     */
    private boolean confirmRequested;//用户是否执行过确定操作

    /**
     * 从其他页面传递过来的首个请求参数
     */
    @Override
    protected void getBundleExtras(Bundle b) {
        // A missing key reads as false, which means the first room is preselected and confirm
        // starts enabled.
        fromHome = b.getBoolean("from.home", false);
        requestBean = (ModifyOrderStatusEntity) b.getSerializable("request.bean");

    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType type) {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_choose_room;
    }

    @Override
    protected View getLoadingTargetView() {
        return rlLoadingView;
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.choose_room_title));
        tvRight.setText(getString(R.string.choose_room_create));
        tvRight.setTextColor(mContext.getResources().getColor(R.color.color_FE7453));
        tvRight.setVisibility(View.VISIBLE);
        final CacheEntity userDao = ACT_Login.getUserDao();
        // userId is filled only when both the login flag is set and the cache returns a user.
        if (MyApplication.isLogin) {
            if (userDao != null) {
                userId = userDao.userId;
            }
        }

        // Inflated with no parent and added as a list header just before the adapter is attached.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_separate_view, null);

        // With fromHome true, confirm starts unchecked and unclickable until onRoomChecked enables
        // it. With false it is active at once, which matches the first room that showRooms
        // preselects.
        updateConfirmButton(fromHome);
        roomAdapter = new ChooseRoomAdapter(this, this);
        roomPresenter = new RoomListPresenter(this, this);

        orderPresenter = new ModifyOrderStatusPresenter(this, this);

        srRoot.setOnRefreshListener(this);

        plaRoomListView.addHeaderView(headerView);
        plaRoomListView.setAdapter(roomAdapter);

        // Without a network no request is made. The retry view instead reissues the same request
        // when tapped.
        if (NetStatusUtil.isNetworkAvailable(mContext)) {
            roomPresenter.onStatusMessage(true, userId, AppConstants.accessToken);
        } else {
            showRetryOnClick();
        }

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onEventMessage(AppEvent event) {

    }

    /**
     * 房间列表不为空时会显示需要一个房间默认选中状态
     */
    private void selectDefaultRoom(boolean fromHome, List<RoomEntity> list) {
        // Called only with a non-empty list (showRooms checks this). For example, with fromHome
        // false and rooms [A, B], A is marked checked before the adapter sees the data.
        if (!fromHome) {
            list.get(0).setCheck(true);
        }

    }

    /**
     * 选中一个房间 按钮变为可点击
     */
    @Override
    public void onRoomChecked() {
        // Only the first check changes the button. Later checks find it already checked and do
        // nothing.
        if (!rbConfirm.isChecked()) {
            rbConfirm.setChecked(true);
            rbConfirm.setClickable(true);
        }
    }

    /**
     * 根据是否来自首页设置确认按钮状态
     */
    private void updateConfirmButton(boolean visibility) {
        // The parameter receives fromHome: true disables confirm and false enables it.
        if (visibility) {
            rbConfirm.setChecked(false);
            rbConfirm.setClickable(false);
        } else {
            rbConfirm.setChecked(true);
            rbConfirm.setClickable(true);

        }
    }

    @OnClick({R.id.rb_confirm, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_confirm:

                // Set before the selection is checked, so even a tap that sends nothing makes
                // later failures show as toasts until onRefresh clears it.
                confirmRequested = true;
                RoomEntity list = roomAdapter.getSelectedRoom();

                // When no room is selected or no request bean was passed, the tap has no visible
                // effect.
                if (requestBean != null && list != null) {
                    requestBean.roomId = list.getId();
                    requestBean.roomName = list.getRoom_name();
                    orderPresenter.onOrderStatusModified(requestBean);
                }

                break;

            case R.id.tv_right:
                openActivity(ACT_CreateRoom.class);
                break;

        }
    }

    /**
     * 重新进入时刷新房间列表
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // Only "from.home" is read again. requestBean keeps the value from getBundleExtras,
            // and the reload passes false where the other requests pass true.
            fromHome = bundle.getBoolean("from.home", false);
            updateConfirmButton(fromHome);
            roomPresenter.onStatusMessage(false, userId, AppConstants.accessToken);
        }


    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @Override
    public void onRefresh() {
        // Clearing the flag makes errors from this reload show the error or retry view again.
        confirmRequested = false;
        roomPresenter.onStatusMessage(true, userId, AppConstants.accessToken);
    }

    /**
     * 错误回调
     */
    @Override
    public void onApiError(ApiError event) {

        // After a confirm, errors appear only as a toast, and nothing is shown when event is null.
        // Before that, the whole page switches to the server-error state.
        if (confirmRequested) {
            if (event != null) {
                CommonHelper.showToast(mContext, event.getErrorMessage(), false);
            }
        } else {
            handleServerError();
        }

    }

    /**
     * 提交订单操作成功回调
     */
    @Override
    public void showToast(String message) {
        // The message argument is ignored and a fixed string is shown. The event is posted before
        // finish so it goes out while this screen still exists.
        CenterToast.makeCenterToast(mContext, getString(R.string.order_accept_toast), false);
        postEvent(1007);
        finish();
    }

    /**
     * 房间列表加载完成
     */
    @Override
    public void showRooms(List<RoomEntity> rooms) {
        // The spinner stops even for an empty result. A null or empty list leaves the adapter with
        // whatever it showed before.
        srRoot.setRefreshing(false);
        if (rooms != null && rooms.size() > 0) {
            // Preselection runs before setData, so the adapter receives the list with the default
            // room already checked.
            selectDefaultRoom(fromHome, rooms);
            roomAdapter.setData(rooms, true);
        }

    }

    /**
     * 请求失败回调
     */
    @Override
    public void onFailure(String event) {
        if (confirmRequested) {
            CommonHelper.showToast(mContext, event, false);
        } else {
            showRetryOnClick();
        }
    }

    private void showRetryOnClick() {
        // The retry click repeats the list request with the same arguments as initViews and
        // onRefresh.
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                roomPresenter.onStatusMessage(true, userId, AppConstants.accessToken);
            }
        });
    }
}
