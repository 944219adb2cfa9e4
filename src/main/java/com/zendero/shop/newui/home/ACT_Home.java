/*
 * Hosts the shop's main screen: three tab bar items switch one container between a home, an order
 * and a settings fragment, and a scan entry opens the barcode capture screen once camera
 * permission is held. On start it restores the cached user's token fields and the stored login
 * time, then, if the network is up, asks for the unfinished order count and the latest app version
 * and after 10 s starts a token check loop. TokenRefreshHandler reads the static token fields
 * every 10 s and asks the token presenter for a refresh when at most a minute of token life
 * remains. showNewUser stores the new token and restarts the loop, and onApiError retries it after
 * 10 s.
 */
package com.zendero.shop.newui.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.bean.AppVersionEntity;
import com.zendero.shop.bean.NewUserEntity;
import com.zendero.shop.callback.ActionCallback;
import com.zendero.shop.callback.ItemCallback;
import com.zendero.shop.callback.TripleValueCallback;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.dialog.DIA_CommonAlert;
import com.zendero.shop.dialog.DIA_UpdateVersionNew;
import com.zendero.shop.presenter.AppVersionPresenter;
import com.zendero.shop.presenter.NewUserPresenter;
import com.zendero.shop.presenter.StringDataPresenter;
import com.zendero.shop.view.AppVersionView;
import com.zendero.shop.view.ItemView;
import com.zendero.shop.view.NewUserView;
import com.zendero.shop.newui.manage.FRA_Set;
import com.zendero.shop.newui.order.FRA_Order;
import com.zendero.shop.util.JpushService;
import com.zendero.shop.util.PermissionHelper;
import com.zendero.shop.widgets.TabBarItem;
import com.zendero.shop.zxing.CaptureActivity;

import java.lang.ref.WeakReference;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * 主页Activity
 * 包含首页、订单、设置三个fragment
 */
public class ACT_Home extends BaseActivity implements View.OnClickListener, AppVersionView, NewUserView, ItemView {
    @Bind(R.id.tab_order)
    TabBarItem tabOeder;
    @Bind(R.id.tab_home)
    TabBarItem tabHome;
    @Bind(R.id.tab_set)
    TabBarItem tabSet;
    @Bind(R.id.ll_scan)
    LinearLayout llScan;
    private boolean exitPending = false;
    // 更新广播,要注册和注销
    private BroadcastReceiver updateReceiver;
    /**
     * The three fragments are created in initViews and then hidden and shown by switchFragment,
     * never replaced, so each keeps its views and state between tab switches.
     */
    private FRA_Home homeFragment;
    private FRA_Order orderFragment;
    private FRA_Set setFragment;
    // 记录当前显示的Fragment
    private Fragment currentFragment;
    // 检查版本接口
    private ActionCallback orderPresenter = new AppVersionPresenter(this, this);


    /**
     * 本地存储, 保存登录时间和用户数据
     */
    private PreferenceHelper prefs;
    /**
     * initViews passes it the stored shopId; showItem, the ItemView callback, treats the string it
     * receives as an unfinished order count.
     */
    private ItemCallback versionPresenter = new StringDataPresenter(this, this);
    /**
     * 更新用户登录token接口
     */
    private TripleValueCallback tokenPresenter = new NewUserPresenter(this, this);

    @Override
    protected void getBundleExtras(Bundle state) {

    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    /**
     * refresh token
     */
    private static String refreshToken;
    /**
     * token scope
     */
    private static String scope;
    /**
     * token life cycle
     */
    private static String expiresIn;
    /**
     * user success login time
     */
    private static long loginTime = 0;
    /**
     * Token refresh handler
     */
    private TokenRefreshHandler tokenHandler;
    /**
     * Token time task (10s)
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Only the first check goes through uiHandler; from then on tokenHandler queues its
            // own follow-up messages.
            tokenHandler.sendEmptyMessage(1);
        }
    };
    private Handler uiHandler = new Handler();
    DIA_CommonAlert commonAlert;

    /**
     * 切换Fragment
     *
     * @param from 从fragment
     * @param to   到fragment
     */
    public void switchFragment(Fragment from, Fragment to) {
        // 不是一个实例, 则切换
        if (currentFragment != to) {
            // Set before the commit, so a second tap on the tab that is already showing is ignored
            // by the check above.
            currentFragment = to;
            FragmentManager fm = getSupportFragmentManager();
            // commitAllowingStateLoss below lets the switch happen even after the activity state
            // was saved, at the cost of the change being lost if the activity is restored.
            FragmentTransaction transaction = fm.beginTransaction();
            // 先判断是否添加
            if (!to.isAdded()) {
                // 隐藏当前的Fragment，add下一个到FrameLayout中
                transaction.hide(from).add(R.id.fl_home, to).commitAllowingStateLoss();
            } else {
                // 隐藏当前Fragment，显示当前的
                transaction.hide(from).show(to).commitAllowingStateLoss();
                // Only fragments that were already added are refreshed; a fragment added for the
                // first time is not refreshed here.
                refreshFragment(to);
            }
        }
    }

    /**
     * @param fragment 刷新对应的Fragment
     */
    private void refreshFragment(Fragment fragment) {
        // Any other Fragment type is ignored.
        if (fragment instanceof FRA_Home) {
            ((FRA_Home) fragment).reloadData();
        } else if (fragment instanceof FRA_Order) {
            ((FRA_Order) fragment).performSearch();
        } else if (fragment instanceof FRA_Set) {
            ((FRA_Set) fragment).refresh();
        }
    }

    @Override
    public void onApiError(ApiError error) {
        // Any API error reported to this view cancels both the pending first check and any queued
        // check, then queues one new check in 10 s, so the loop keeps running.
        uiHandler.removeCallbacks(runnable);
        tokenHandler.removeMessages(1);
        tokenHandler.sendEmptyMessageDelayed(1, 10 * 1000);
    }

    @Override
    protected void onEventMessage(EventMessage event) {

    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType state) {

    }

    /**
     * 更新版本返回数据
     */
    @Override
    public void showAppVersion(AppVersionEntity data) {

        // The returned receiver is kept so onDestroy can unregister it; a later call replaces the
        // stored reference.
        updateReceiver = DIA_UpdateVersionNew.showUpdate(context, data, false);
    }

    /**
     * 登录后,自动登录的返回值
     */
    @Override
    public void showNewUser(NewUserEntity data) {
        // Only one cached user is kept: the table is cleared here before the new entity is saved
        // below.
        MyApplication.initDataBase().deleteAll(NewUserEntity.class);
        prefs.putBoolean("DataBooleanBean", false);

        MyApplication.isLogin = true;
        // The new access token is published through AppConstants.accessToken.
        AppConstants.accessToken = data.getAccess_token();
        prefs.putString("DataBean", StringUtils.nullToEmpty(data.getPhone()));
        prefs.putString("DataTitle", StringUtils.nullToEmpty(data.getAccess_token()));
        // 通过数据库缓存刚刚登录的用户
        MyApplication.initDataBase().save(NewUserEntity.class, data);
        // record login time
        loginTime = System.currentTimeMillis();
        // token life cycle
        expiresIn = String.valueOf(data.getExpires_in());
        //Token Refresh
        refreshToken = data.getRefresh_token();
        // loginTime was just reset to now, so this check sees nearly the whole lifetime left and
        // queues the next check in 10 s, unless the token lives 60 s or less. scope is not updated
        // here and keeps its earlier value.
        tokenHandler.sendEmptyMessage(1);
    }

    /**
     * 显示是否存在未完成订单
     */
    @Override
    public void showItem(Object data) {
        // The cast expects a String; any other type throws ClassCastException.
        showUnfinishedOrderAlert((String) data);
    }

    @Override
    protected boolean hasDrawer() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_main_new;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TitleBarMode getTransitionMode() {
        return null;
    }

    @Override
    protected void initViews() {
        prefs = new PreferenceHelper(this);
        // prefs must be created first because the handler keeps the reference it is given.
        tokenHandler = new TokenRefreshHandler(this, prefs, tokenPresenter);

        // Restores the token fields so the loop can run after a restart; with no cached user they
        // keep whatever the static fields already hold.
        NewUserEntity entity = ACT_Login.loadCachedUser();
        if (entity != null) {
            //Token Refresh
            refreshToken = entity.getRefresh_token();
            scope = entity.getScope();
            expiresIn = entity.getExpires_in();
        }
        // loginTime comes from the login_time preference, not from the cached user.
        loginTime = prefs.getLong("login_time");
        tabOeder.setOnClickListener(this);
        tabHome.setOnClickListener(this);
        tabSet.setOnClickListener(this);
        llScan.setOnClickListener(this);

        homeFragment = new FRA_Home();

        orderFragment = new FRA_Order();
        orderFragment = FRA_Order.newInstance(false);
        setFragment = new FRA_Set();
        // 判断Fragment是否add
        if (!orderFragment.isAdded()) {
            // At start only homeFragment is added and selected; the other two are added on their
            // first switch.
            currentFragment = homeFragment;
            tabHome.setSelected(true);
            tabOeder.setSelected(false);
            tabSet.setSelected(false);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.fl_home, homeFragment);
            transaction.commitAllowingStateLoss();
        }


        commonAlert = new DIA_CommonAlert(context);
        // 优先判断网络连接,wifi,移动
        if (NetStatusUtil.isNetworkAvailable(context)) {
            // Without a network none of these three calls is made, so the token check loop does
            // not start here.
            versionPresenter.onItem(prefs.getString("shopId"));
            // 判断Token刷新时长并且重置
            uiHandler.postDelayed(runnable, 10 * 1000);
            //获取app当前最新版本号
            orderPresenter.onAction("shop_app");
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }

    @Override
    protected boolean isTitleShown() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        LogUtil.debug("v.getId=" + v.getId());
        switch (
                v.getId()) {
            case R.id.tab_order:
                LogUtil.debug("v.getId=" + v.getId());
                tabOeder.setSelected(true);
                tabHome.setSelected(false);
                tabSet.setSelected(false);
                // The selection states are set even when switchFragment ignores the tap because
                // the order tab is already showing.
                switchFragment(currentFragment, orderFragment);
                break;
            case R.id.tab_home:
                tabHome.setSelected(true);
                tabOeder.setSelected(false);
                tabSet.setSelected(false);
                switchFragment(currentFragment, homeFragment);
                break;
            case R.id.tab_set:
                tabOeder.setSelected(false);
                tabHome.setSelected(false);
                tabSet.setSelected(true);
                switchFragment(currentFragment, setFragment);
                break;
            case R.id.ll_scan:
                // Without any camera only a toast is shown. With a camera but no permission,
                // PermissionGen requests it under code 10001, and the answer arrives in
                // onRequestPermissionsResult.
                if (PermissionHelper.hasAnyCamera()) {
                    int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
                    if (permission == PackageManager.PERMISSION_GRANTED) {
                        openScanner();
                        // All tabs are deselected while the scanner runs as a separate activity.
                        tabOeder.setSelected(false);
                        tabSet.setSelected(false);
                        tabHome.setSelected(false);
                    } else {
                        PermissionGen.needPermission(ACT_Home.this, 10001, Manifest.permission.CAMERA);
                    }
                } else {
                    CommonHelper.showToast(context, getString(R.string.no_camera), false);
                }
                break;
        }

    }

    public void openScanner() {
        startActivity(new Intent(this, CaptureActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null drops every pending callback and message, which stops both the back-press
        // reset and the token loop once the activity is gone.
        uiHandler.removeCallbacksAndMessages(null);
        tokenHandler.removeCallbacksAndMessages(null);

        // The receiver is only set after showAppVersion has run, so it is null when no version
        // reply came.
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }
    }

    /**
     * 点击默认两次退出程序
     */
    boolean canExit = true;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The first back press shows the hint, consumes the event and re-arms canExit after 2000
        // ms. A second press within that time, or any other key, takes the else branch, which
        // schedules the push alarm and hands the key to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && canExit) {
            CommonHelper.showToast(context, context.getResources().getString(R.string.double_exit), false);
            canExit = false;
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    canExit = true;
                }
            }, 2000);
            return true;
        } else {
            JpushService.scheduleAlarm(context);
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Without a super call nothing is written to the bundle, which matches the empty getBundleExtras.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // When the camera request was refused, PermissionHelper gets the current permission state
        // and the refusal texts; a grant needs no further step here.
        if (requestCode == 10001) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            int isgranted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            // grantResults can be empty when the request is cancelled, hence the length check.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionHelper.requestPermission(isgranted, this, Manifest.permission.CAMERA, 10001,
                        getString(R.string.camera_permission_refused),
                        getString(R.string.camera_refused)
                );
            }
        }
        // This is a separate if, so code 10001 also reaches the else branch below and is passed to
        // PermissionGen as well; only 10002 skips PermissionGen.
        if (requestCode == 10002) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            int isgranted1 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionHelper.requestPermission(isgranted1, this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10002,
                        getString(R.string.sd_permission_refused), getString(R.string.sdcard_refused));
            }
        } else {
            PermissionGen.onRequestPermissionsResult(ACT_Home.this, requestCode, permissions, grantResults);

        }

    }

    /**
     * 有未完成订单弹框
     */
    public void showUnfinishedOrderAlert(String data) {
        // Nothing is shown for a null, empty or "0" count. For "3", the title is the have text,
        // then 3, then the hint text.
        if (!TextUtils.isEmpty(data) && !data.equals(String.valueOf(0))) {
            String have = context.getString(R.string.have);
            String finish_order = context.getString(R.string.un_finish_order_hint);
            commonAlert.setTitle(have + data + finish_order);
            commonAlert.setConfirmText(context.getString(R.string.i_know));
            // The dismiss-before-show step keeps a repeated count from stacking a second alert on
            // top of the first.
            if (commonAlert.createDialog().isShowing()) {
                commonAlert.createDialog().dismiss();
            }
            commonAlert.createDialog().show();
        }
    }

    /**
     * Token自动刷新
     */
    private static class TokenRefreshHandler extends Handler {
        /**
         * The activity is held weakly so that queued messages do not keep a destroyed activity
         * alive; a message arriving after collection is dropped at the null check below.
         */
        private WeakReference<ACT_Home> homeRef;
        private PreferenceHelper prefs;
        private TripleValueCallback tokenPresenter;

        TokenRefreshHandler(ACT_Home act, PreferenceHelper p, TripleValueCallback callback) {
            this.homeRef = new WeakReference<ACT_Home>(act);
            this.prefs = p;
            this.tokenPresenter = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            ACT_Home act = homeRef.get();
            super.handleMessage(msg);
            if (act == null) {
                return;
            }

            if (msg.what == 1) {
                // With no expiresIn, the loop stops here until showNewUser sends message 1 again.
                if (expiresIn != null) {
                    long nowTime = System.currentTimeMillis();
                    // Milliseconds since login. A loginTime of 0 makes this the whole epoch time,
                    // which forces a refresh on the first check.
                    long result = nowTime - loginTime;
                    LogUtil.debugLines("重置token时间计算",
                            "token有效时间 = " + Long.parseLong(expiresIn) * 1000,
                            "当前时间 = " + nowTime,
                            "登录时间 =" + loginTime,
                            "时间差 = " + result);
                    // expiresIn must hold a decimal number, or parseLong throws
                    // NumberFormatException. Example: for "7200", the token lives 7,200,000 ms;
                    // after 7,150,000 ms, 50,000 ms are left, which is at most 60,000, so a
                    // refresh is requested, while after 7,000,000 ms the 200,000 ms left only
                    // queue another check.
                    if (Long.parseLong(expiresIn) * 1000 - result <= 60 * 1000) {
                        // No follow-up message is queued after a refresh request; the loop resumes
                        // when showNewUser or onApiError sends message 1 again.
                        tokenPresenter.onTripleValue(refreshToken, scope, "refresh_token");
                    } else {
                        sendEmptyMessageDelayed(1, 10 * 1000);
                    }
                }
            }
        }
    }
}
