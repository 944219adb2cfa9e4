/*
 * Settings screen with five rows: change password, feedback, about, switch to home, and log out.
 * The binder routes every row to onClick, which branches on the view id. Log out asks for
 * confirmation first. On confirm it clears the in-memory login flag, stores a boolean preference
 * and opens the login screen. It then finishes the activities in this task's affinity and stops
 * push with its alias cleared.
 */
package com.zendero.shop.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;

import butterknife.OnClick;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.dialog.DoubleConfirmDialog;
import com.zendero.shop.newui.home.ACT_Home;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.util.JPushAliasManager;
import com.zendero.shop.util.VoicePlayHelper;

/**
 * 设置
 *
 */
public class ACT_Setting extends BaseActivity {

    /**
     * The application object carries the isLogin flag that logging out resets.
     */
    private MyApplication application;
    private PreferenceHelper preferences;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getTransitionMode() {
        return ToolbarPosition.RIGHT;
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
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Both fields are set here and read only later in the confirm handler, so initViews must run
     * before log out can be confirmed.
     */
    @Override
    protected void initViews() {
        application = (MyApplication) getApplication();
        preferences = new PreferenceHelper(activityContext);
        setTitleText(getString(R.string.setting));
    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @OnClick({R.id.layout_update_pwd, R.id.layout_feed_back, R.id.layout_about_us, R.id.layout_switchover, R.id.layout_log_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_update_pwd:
                // Opens the password-change flow through a helper and passes false as its second
                // argument.
                VoicePlayHelper.startUpdatePwdActivity(activityContext, false);
                break;
            case R.id.layout_feed_back:
                openActivity(ACT_FeedBack.class);
                break;
            case R.id.layout_about_us:
                openActivity(ACT_AboutUs.class);
                break;
            case R.id.layout_switchover: //切换管理
                // The settings screen finishes after opening home, so going back from home does
                // not return here.
                openActivity(ACT_Home.class);
                finish();
                break;
            case R.id.layout_log_out:
                // Log out happens only after the user confirms in the dialog.
                showLogOutDialog();
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected void onEventMessage(EventMessage event) {

    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netStatusListener) {

    }

    @Override
    public void onApiError(ApiError error) {

    }

    /**
     * 退出登录提示框
     */
    private void showLogOutDialog() {
        DoubleConfirmDialog.DoubleConfirmBuilder builder = new DoubleConfirmDialog.DoubleConfirmBuilder(this);
        builder.setTitle(activityContext.getResources().getString(R.string.log_out_dialog));
        builder.setConfirm(activityContext.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(DialogInterface dialog, int which) {
                // In-memory state is cleared first, then the preference is written, then the login
                // screen starts, and only then are the current activities closed. This way the
                // login screen is already launched when this task's activities finish.
                application.isLogin = false;
                preferences.putBoolean("DataBooleanBean", true);
                Intent intent = new Intent(activityContext, ACT_Login.class);
                // CLEAR_TOP removes activities above an existing login screen in the task.
                // finishAffinity then closes the rest of this affinity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finishAffinity();
                dialog.dismiss();
                //停止推送
                JPushAliasManager.getInstance().stopPushAndClearAlias();
            }
        });
        builder.setCancel(activityContext.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog. The login state is not touched.
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
