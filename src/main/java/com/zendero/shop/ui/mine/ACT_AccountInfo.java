/*
 * Shows the signed-in account's details and handles signing out. initViews reads the cached user
 * entity from the login screen, when the application says a user is signed in, and fills the type,
 * name, company and phone views. Tapping exit opens a confirmation dialog; confirming marks the
 * application as signed out, stores a preference flag, returns to the login screen with this
 * task's activities finished, and stops push with its alias cleared.
 */
package com.zendero.shop.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.dialog.DoubleConfirmDialog;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.util.JPushAliasManager;

/**
 * 帐号信息界面
 */
public class ACT_AccountInfo extends BaseSwipeBackCompatActivity {


    /**
     * Cast from getApplication in initViews; the logout handler later writes its isLogin flag.
     */
    private MyApplication app;
    @Bind(R.id.code_tv_name)
    TextView mine_tv_name;
    @Bind(R.id.code_tv_phone)
    TextView mine_tv_phone;
    @Bind(R.id.code_tv_company)
    TextView mine_tv_company;
    @Bind(R.id.tv_account_type)
    TextView mine_tv_account_type;
    private PreferenceHelper storage;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_account_info;
    }

    @Override
    public void onApiError(ApiError networkError) {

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
    protected void initViews() {
        // app and storage are set here before any click handler can use them.
        app = (MyApplication) getApplication();
        storage = new PreferenceHelper(mContext);
        setTitleText("账号信息");


        // When no user is signed in, the views keep the text from the layout.
        boolean isLogin = app.isLogin;
        if (isLogin) {
            CacheEntity userDao = ACT_Login.getUserDao();

            // sort is checked for null because switching on a null Integer would throw when it is
            // unboxed.
            if (userDao != null && userDao.sort != null) {
                // Only sort values 1, 16 and 32 set an account type label; any other value leaves
                // the type view unchanged.
                switch (userDao.sort) {
                    case 1:
                        mine_tv_account_type.setText(mContext.getResources().getString(R.string.uesr_info_account_type_manager));

                        break;
                    case 16:
                        mine_tv_account_type.setText(mContext.getResources().getString(R.string.uesr_info_account_type_order));

                        break;
                    case 32:
                        mine_tv_account_type.setText(mContext.getResources().getString(R.string.uesr_info_account_type_server));

                        break;
                }
                // The name view shows userDao.code, the company view shows note and the phone view
                // shows name, and each null becomes an empty string.
                mine_tv_name.setText(StringUtils.nullToEmpty(userDao.code));
                mine_tv_company.setText(StringUtils.nullToEmpty(userDao.note));
                mine_tv_phone.setText(StringUtils.nullToEmpty(userDao.name));


            }
        }
    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @OnClick({R.id.tv_account_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_account_exit:

                DoubleConfirmDialog.DoubleConfirmBuilder builder = new DoubleConfirmDialog.DoubleConfirmBuilder(this);
                builder.setTitle(mContext.getResources().getString(R.string.log_out_dialog));
                builder.setConfirm(mContext.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    // finishAffinity, called below, first appeared in API level 16 (Jelly Bean).
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 退出登录并回到登录页
                        app.isLogin = false;
                        // The login state is cleared in memory and a boolean flag is written to
                        // preferences before the screen switches.
                        storage.putBoolean("DataBooleanBean", true);
                        Intent intent = new Intent(mContext, ACT_Login.class);
                        // CLEAR_TOP brings back an existing login screen in place of a new copy
                        // when one is still in the stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // Finishes this activity and the ones below it in the same task, so back
                        // from the login screen cannot return to a signed-in screen.
                        finishAffinity();
                        dialog.dismiss();

                        // Push is stopped and its alias cleared after the screen switch has been
                        // started.
                        JPushAliasManager.getInstance().stopPushAndClearAlias();
                    }
                });
                // Cancel only closes the dialog; no login state changes.
                builder.setCancel(mContext.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.create().show();
                break;

        }
    }

    @Override
    protected void onEventMessage(EventMessage msg) {

    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType status) {

    }


}
