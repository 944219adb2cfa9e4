/*
 * Shows the manage section's settings screen: shop name, app version, a voice reminder switch and
 * entries for statistics, payment code, privacy policy, user agreement, switching to the home
 * screen and logout. initViews reads the bound view fields, so they must be bound first. It loads
 * the version from PackageManager, registers this fragment as click listener for six rows,
 * restores the switch from the isCloseVoice preference and sizes the status bar placeholder. The
 * shop name comes from the shopName preference through updateShopName, which initViews,
 * onUserVisible and refresh all call, and logout goes through a confirm dialog that clears login
 * state and local data before reopening the login screen.
 */
package com.zendero.shop.newui.manage;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StatusBarUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.bean.NewUserEntity;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.dialog.DoubleConfirmDialog;
import com.zendero.shop.newui.home.ACT_Login;
import com.zendero.shop.ui.home.ACT_Home;
import com.zendero.shop.util.JPushAliasManager;
import com.zendero.shop.widgets.SwitchView;

/**
 * 管理界面下的设置
 */

public class FRA_Set extends BaseFragment implements View.OnClickListener {


    @Bind(R.id.ll_status_bar)
    LinearLayout mLlStatusBar;
    @Bind(R.id.ll_data_sum)
    LinearLayout llDataSum;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.ll_current_version)
    LinearLayout llCurrentVersion;
    @Bind(R.id.ll_money_receiving_code)
    LinearLayout llMoneyReceivingCode;
    @Bind(R.id.ll_privacy_policy)
    LinearLayout llPrivacyPolicy;
    @Bind(R.id.ll_user_agreement)
    LinearLayout llUserAgreement;
    @Bind(R.id.ll_switchover)
    LinearLayout llSwitchover;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.tv_logout)
    TextView tvLogout;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    /**
     * Shared application object; its isLogin flag decides whether a shop name is shown, and logout
     * sets it to false.
     */
    private MyApplication application;
    /**
     * Preference store holding shopName, isCloseVoice and DataBooleanBean for this screen.
     */
    private PreferenceHelper dataCache;
    private String shopName;

    @Override
    public void onError(ApiError apiError) {

    }

    @Override
    protected void onEventReceived(EventMessage msg) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * Re-reads the shop name each time the fragment becomes visible, so a name saved while it was
     * hidden shows up.
     */
    @Override
    protected void onUserVisible() {
        updateShopName();
    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * llContent, not the whole root view, is handed back as the loading target.
     */
    @Override
    protected View getLoadingTargetView() {
        return llContent;
    }

    @Override
    protected void initViews() {

        application = (MyApplication) getActivity().getApplication();
        dataCache = new PreferenceHelper(mContext);
        shopName = dataCache.getString("shopName");
        setTitleText("\u6211\u7684");

        ivArrowLeft.setVisibility(View.GONE);
        //获取packagemanager的实例
        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packInfo = null;
        try {
            // Flag 0 asks for no optional data; versionName is filled in regardless.
            packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        tvVersion.setText(StringUtils.nullToEmpty(version));
        llDataSum.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        llPrivacyPolicy.setOnClickListener(this);
        llUserAgreement.setOnClickListener(this);
        llSwitchover.setOnClickListener(this);
        llMoneyReceivingCode.setOnClickListener(this);
        // The preference records whether voice is turned off, while the switch shows whether it is
        // on, so the value is negated: a saved true gives setOpened(false).
        closeVoice = dataCache.getBoolean("isCloseVoice");
        LogUtil.log("isCloseVoice" + closeVoice);
        voiceRemind.setOpened(!closeVoice);
        // The listener is attached after the initial setOpened, so restoring the saved state does
        // not go through it; each later toggle writes the inverted value back.
        voiceRemind.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onOpened(SwitchView buttonView) { onCheckedChanged(buttonView, true); }
            @Override
            public void onClosed(SwitchView buttonView) { onCheckedChanged(buttonView, false); }
            private void onCheckedChanged(SwitchView buttonView, boolean isChecked) {
                // Switching on gives closeVoice false and switching off gives true, saved at once
                // so the next initViews restores it.
                closeVoice = !isChecked;
                dataCache.putBoolean("isCloseVoice", closeVoice);
                LogUtil.log("isCloseVoice" + closeVoice);
            }
        });
        updateShopName();
        // From API 19 the placeholder gets the system status bar height and a black background;
        // below that it is hidden and takes no space.
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(mContext));
            mLlStatusBar.setLayoutParams(params);
            mLlStatusBar.setBackgroundColor(Color.parseColor("#000000"));
            mLlStatusBar.setVisibility(View.VISIBLE);
        } else {
            mLlStatusBar.setVisibility(View.GONE);
        }
    }

    /**
     * Reads shopName from preferences on every call instead of relying on the cached field, and
     * blanks the text when the user is logged out.
     */
    private void updateShopName() {
        if (application.isLogin) {
            shopName = dataCache.getString("shopName");
            tvShopName.setText(shopName);
        } else {
            tvShopName.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_set;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Public hook for callers holding this fragment to reload the shop name without waiting for a
     * visibility change.
     */
    public void refresh() {
        updateShopName();
    }

    /**
     * 用户协议  隐私条款  收款码 小二语音提醒 退出登录
     */

    private boolean closeVoice = false;
    /**
     * The switch whose state is always the inverse of closeVoice.
     */
    @Bind(R.id.btn_voice_remind)
    SwitchView voiceRemind;

    /**
     * Only views given this listener in initViews reach here. llCurrentVersion has none,
     * so it never arrives.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_data_sum:                  //数据统计
                openActivity(ACT_SetDataSum.class);
                break;
            case R.id.ll_money_receiving_code:      //收款码
                openActivity(ACT_MoneyReceivingCode.class);
                break;
            case R.id.tv_logout:
                showLogoutDialog();
                break;
            case R.id.ll_privacy_policy:            //隐私条款
                openActivity(ACT_PrivacyPolicy.class);
                break;
            case R.id.ll_user_agreement:            //用户协议
                openActivity(ACT_UserAgreement.class);
                break;
            // Leaves the manage screens: opens the home activity and finishes the host activity,
            // so back does not return to it.
            case R.id.ll_switchover:
                openActivity(ACT_Home.class);
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /*
    退出登录
     */

    private void showLogoutDialog() {
        // Builds a two-button confirmation; nothing changes until the confirm button is pressed.
        DoubleConfirmDialog.DoubleConfirmBuilder builder = new DoubleConfirmDialog.DoubleConfirmBuilder(
                getActivity());
        builder.setTitle(mContext.getResources().getString(R.string.log_out_dialog));
        builder.setConfirm(mContext.getResources().getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    // finishAffinity, called below, exists only from API 16, which this annotation
                    // records.
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logout order: mark logged out, set DataBooleanBean, empty the
                        // NewUserEntity and CacheEntity tables, start the login activity, close
                        // the activities of this affinity with finishAffinity, then dismiss the
                        // dialog and clear the push alias.
                        application.isLogin = false;
                        dataCache.putBoolean("DataBooleanBean", true);
                        MyApplication.initDataBase().deleteAll(NewUserEntity.class);
                        MyApplication.initDataBase().deleteAll(CacheEntity.class);
                        Intent intent = new Intent(mContext, ACT_Login.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        getActivity().finishAffinity();
                        dialog.dismiss();
                        JPushAliasManager.getInstance().stopPushAndClearAlias();
                    }
                });
        // Cancel only dismisses the dialog; no state is touched.
        builder.setCancel(mContext.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

}
