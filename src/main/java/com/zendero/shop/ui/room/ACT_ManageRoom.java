/*
 * Shows the signed-in user's rooms in a pull-to-refresh list, with an edit mode for deleting rooms
 * and buttons that open room creation. initViews builds both presenters with this activity as
 * their view and starts the first load. List results land in showRooms or onFailure, and a delete
 * requested through onRoomDelete lands in showTip. The editing flag outlives reloads, so each
 * reload restores the mode the user was in. onResume and onRestart refresh on every return, so
 * rooms made in ACT_CreateRoom appear without manual action.
 */
package com.zendero.shop.ui.room;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ADA_RoomManage;
import com.zendero.shop.bean.RoomEntity;
import com.zendero.shop.callback.StatusMessageCallback;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.presenter.RoomListPresenter;
import com.zendero.shop.presenter.SimpleStringPresenter;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.shop.view.RoomView;
import com.zendero.shop.view.TipView;

import java.util.List;

public class ACT_ManageRoom extends BaseSwipeBackCompatActivity implements SwipeRefreshLayout.OnRefreshListener, ADA_RoomManage.OnRoomDeleteListener,
        RoomView, TipView {

    @Bind(R.id.set_new_compartment)
    RadioButton btn_new_compartment;
    @Bind(R.id.edit_compartment)
    RadioButton edit_compartment;
    @Bind(R.id.compartment_list_swipe_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.compartment_list_view)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.ll_btn)
    LinearLayout ll_btn;
    @Bind(R.id.view_btn)
    View view_btn;
    @Bind(R.id.ll_complete_compartment)
    LinearLayout ll_complete_compartment;
    @Bind(R.id.complete_compartment)
    RadioButton complete_compartment;

    @Bind(R.id.ll_whole_content)
    LinearLayout ll_whole_content;

    private ADA_RoomManage roomAdapter;
    private LuRecyclerViewAdapter recyclerAdapter;
    /**
     * Holds a RoomListPresenter behind its callback type. Each onStatusMessage call starts a load
     * with the flag, user id and access token.
     */
    private StatusMessageCallback roomPresenter;
    private SimpleStringPresenter deletePresenter;
    private String userId;
    /**
     * Built during field initialization with this as the context; it lays out items vertically and
     * is not reversed.
     */
    private final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    /**
     * Set by onRoomDelete and read by showTip, so only the most recently requested row is removed
     * when a delete reply arrives.
     */
    private int clickedPosition;
    /**
     * When true, the first list load that completes closes the screen.
     */
    private boolean fromCreate = false;
    /**
     * Kept across reloads so updateRoomList can re-enter the same mode after a refresh.
     */
    private boolean editing = false;

    @Override
    protected void onEventMessage(EventMessage message) {

    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType type) {
    }

    @Override
    public void onApiError(ApiError mApiError) {
        // Only the loading indicator is hidden; the list and mode stay as they were.
        hideLoading();
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // getBoolean yields false when the extra is absent, which gives normal behaviour.
        fromCreate = bundle.getBoolean("from.create");
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_compartment_manage;
    }

    @Override
    protected View getLoadingTargetView() {
        return ll_whole_content;
    }

    @Override
    protected void initViews() {
        setTitleText(context.getResources().getString(R.string.compartment_manage));
        // Each presenter gets this twice, as context and as the view that receives its results.
        roomPresenter = new RoomListPresenter(this, this);
        deletePresenter = new SimpleStringPresenter(this, this);
        roomAdapter = new ADA_RoomManage(context);

        recyclerAdapter = new LuRecyclerViewAdapter(roomAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // The third footer hint is left null, and only the loading and no-more texts are supplied.
        mRecyclerView.setFooterViewHint(context.getResources().getString(R.string.loading_note), context.getResources().getString(R.string.no_more_note),
                null);
        // The refresh spinner travels from 0 to 30 dp below the top edge.
        mRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dpToPx(context, 30f));
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1), getResources()
                .getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3), getResources().getColor(R.color.gplus_color_4));
        mRecyclerView.setLayoutManager(layoutManager);
        CacheEntity dao = ACT_Login.getUserDao();
        // When nobody is logged in or no cached user exists, userId stays null and is still sent
        // with every load.
        if (MyApplication.isLogin && dao != null) {
            userId = dao.userId;
        }
        // The first load passes true, whereas pull-to-refresh passes false.
        roomPresenter.onStatusMessage(true, userId, AppConstants.accessToken);
    }

    @Override
    protected void onNetworkDisconnected() {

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
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @Override
    public void onRefresh() {
        // Both indicators are switched on here. updateRoomList, showEmptyState or showRetry switch
        // them off again.
        mRefreshLayout.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        // Offline, no request is made and the error view's retry reloads with the flag true.
        if (NetStatusUtil.isNetworkAvailable(context)) {
            roomPresenter.onStatusMessage(false, userId, AppConstants.accessToken);
        } else {
            showRetry(true);
        }
    }

    @Override
    public void showRooms(List<RoomEntity> rooms) {
        mRecyclerView.setVisibility(View.VISIBLE);
        // A null list goes straight to the empty state. An empty, non-null list goes through
        // updateRoomList, which also shows the empty state.
        if (rooms != null) {
            updateRoomList(rooms);
        } else {
            showEmptyState();
        }
    }

    @Override
    public void showTip(String tip) {
        // The tip text is ignored: any reply removes the row saved by onRoomDelete.
        roomAdapter.removeItem(clickedPosition);
        if (roomAdapter.getItemCount() == 0) {
            // showEmptyState has already hidden the edit bars, so only the flag is reset here. The
            // adapter keeps delete mode until the next reload.
            showEmptyState();
            editing = false;
        }
    }

    private void updateRoomList(List<RoomEntity> rooms) {
        // This branch does not return, so the mode setup and setData below still run for an empty
        // list.
        if (rooms == null || rooms.size() == 0) showEmptyState();

        // opened right after creating a room: close once the list has loaded
        if (fromCreate) {
            editing = false;
            fromCreate = false;
            // finish only schedules the close, and the rest of this method still runs in this
            // call.
            finish();
        }
        // Choosing the mode from editing means a reload from onResume keeps the user in delete
        // mode if they were in it.
        if (!editing) {
            exitEditMode();
        } else {
            enterEditMode();
        }
        roomAdapter.setData(rooms, true);
        // The null check guards against the callback arriving when the layout field is unset.
        if (mRefreshLayout != null) mRefreshLayout.setRefreshing(false);
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        showRetry(true);
    }

    /**
     * pullToRefresh is passed on as the presenter flag when the user taps retry; both callers pass
     * true.
     */
    private void showRetry(final boolean pullToRefresh) {
        // The list is made invisible rather than gone, so the network-error view replaces it
        // without collapsing the layout.
        mRecyclerView.setVisibility(View.INVISIBLE);
        if (mRefreshLayout != null) mRefreshLayout.setRefreshing(false);
        toggleNetworkError(true, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                roomPresenter.onStatusMessage(pullToRefresh, userId, AppConstants.accessToken);
            }
        });
    }

    @Override
    public void onRoomDelete(View view, int clickedPosition, int userId, RoomEntity room) {
        this.clickedPosition = clickedPosition;
        deletePresenter.loadString(room.getId());
    }

    private void enterEditMode() {
        editing = true;
        // Pull-to-refresh is disabled while deleting, so a swipe cannot reload the list under the
        // user mid-edit.
        mRefreshLayout.setEnabled(false);
        ll_btn.setVisibility(View.GONE);
        ll_complete_compartment.setVisibility(View.VISIBLE);
        roomAdapter.setDeleteMode(true);
        roomAdapter.notifyDataSetChanged();
    }

    private void exitEditMode() {
        editing = false;
        // Re-enables refresh and swaps the complete bar back for the create and edit buttons.
        mRefreshLayout.setEnabled(true);
        ll_btn.setVisibility(View.VISIBLE);
        ll_complete_compartment.setVisibility(View.GONE);
        roomAdapter.setDeleteMode(false);
        roomAdapter.notifyDataSetChanged();
    }

    private void showEmptyState() {
        ll_btn.setVisibility(View.GONE);
        view_btn.setVisibility(View.GONE);
        ll_complete_compartment.setVisibility(View.GONE);
        mRefreshLayout.setRefreshing(false);
        // The empty page's button opens room creation with the is_from_empty_page flag instead of
        // is_from_manage_room.
        toggleShowEmpty(true, R.drawable.ic_compartment_empty, context.getResources().getString(R.string.no_such_compartment), context.getResources().getString(
                        R.string.set_new_compartment),
                new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_from_empty_page", true);
                        openActivity(ACT_CreateRoom.class, bundle);
                    }
                });
    }

    @OnClick({R.id.edit_compartment, R.id.set_new_compartment, R.id.complete_compartment})
    public void onClick(View view) {
        // The switch has no default branch, so ids other than these three are ignored.
        switch (view.getId()) {
        case R.id.edit_compartment:
            enterEditMode();
            break;
        case R.id.set_new_compartment:
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_from_manage_room", true);
            openActivity(ACT_CreateRoom.class, bundle);
            break;
        case R.id.complete_compartment:
            exitEditMode();
        }
    }

    @Override
    protected void onRestart() {
        // Android calls onResume after onRestart, so returning from a stopped state runs onRefresh
        // here and again in onResume.
        super.onRestart();
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up rooms created or changed on other screens.
        onRefresh();
    }

    @Override
    public void onActionFinish(View view) {
        // Edit mode is detected from the complete bar's visibility rather than the editing flag.
        // The back action first leaves edit mode, and only a second press closes the screen.
        if (ll_complete_compartment.getVisibility() == View.VISIBLE) {
            exitEditMode();
        } else {
            finish();
        }
    }

}
