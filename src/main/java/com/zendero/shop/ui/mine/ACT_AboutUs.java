/*
 * About screen showing the app name with its installed version, a contact-phone row and an update
 * row. initViews reads the installed package info and calls the presenter with "shop_app". The
 * presenter's showAppVersion callback stores the returned entity and, when its build number
 * exceeds the installed versionCode, shows the newer version label. Tapping the update row repeats
 * that comparison to either open the update dialog or say the app is current. A long press on the
 * logo followed by enough taps on the name switches on the app-wide debug mode and logging.
 */
package com.zendero.shop.ui.mine;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.CenterToast;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.bean.AppVersionEntity;
import com.zendero.shop.callback.ActionCallback;
import com.zendero.shop.dialog.DIA_UpdateVersionNew;
import com.zendero.shop.presenter.AppVersionPresenter;
import com.zendero.shop.util.VoicePlayHelper;
import com.zendero.shop.view.AppVersionView;

public class ACT_AboutUs extends BaseSwipeBackCompatActivity implements AppVersionView {
    @Bind(R.id.about_im_logo)
    ImageView aboutImLogo;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_update)
    TextView tvUpdate;
    private ActionCallback presenter;
    /**
     * Goes up on name taps after the logo long press and down on taps before it.
     */
    private int tapCount = 0;

    AppVersionEntity versionEntity;
    PackageInfo packageInfo;

    /**
     * Set only by the logo long press and never reset in this class.
     */
    private boolean debugUnlocked;
    private final int debugTapThreshold = 8;

    /**
     * Creating the presenter here means it exists before initViews calls onAction.
     */
    public ACT_AboutUs() {
        presenter = new AppVersionPresenter(context, this);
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
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle ex) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_about_us;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViews() {
        setTitleText("关于我们");
        tvName.setText(getAppVersionLabel());

        VoicePlayHelper helper = new VoicePlayHelper();
        // Kept for the versionCode comparisons in showAppVersion and onClick.
        packageInfo = helper.getPackageInfoOrNull(context);

        presenter.onAction("shop_app");

        // 长按 Logo 后，连续点击名称 8 次开启调试模式
        aboutImLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                debugUnlocked = true;
                // Returning false leaves the long press unconsumed, so other long-press handling
                // still runs.
                return false;
            }
        });

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (debugUnlocked) {
                    tapCount += 1;
                    // Because this tests equality, the toast and switch happen once, on the eighth
                    // counted tap; later taps keep counting with no effect.
                    if (tapCount == debugTapThreshold) {
                        CenterToast.makeCenterToast(context, context.getString(R.string.debug_mode_hint), true);
                        // Both settings are global, so debug mode stays on after this screen
                        // closes.
                        MyApplication.debugMode = true;
                        LogUtil.setLogEnabled(true);
                    }
                } else {
                    // Example: two taps before the long press leave the count at -2, so ten taps
                    // afterwards are needed to reach 8.
                    tapCount -= 1;
                }
            }
        });
    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netType) {

    }

    @Override
    protected void onEventMessage(EventMessage message) {

    }


    @OnClick({R.id.rl_contacts_us, R.id.layout_update})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_contacts_us:
                //拨打电话
                CommonHelper.callPhone(context, getResources().getString(R.string.our_contact_number));
                break;
            case R.id.layout_update:
                //判断版本,并做更新或提示
                if (versionEntity != null) {
                    // A build string that is not a number leaves latestVersion at 0, so it is not
                    // newer than any positive installed versionCode.
                    int latestVersion = 0;
                    try {
                        latestVersion = Integer.parseInt(versionEntity.getBuild());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // Example: build "12" against versionCode 11 opens the update dialog; build
                    // "11" shows the latest-version toast.
                    if (latestVersion > packageInfo.versionCode) {
                        //更新版本
                        DIA_UpdateVersionNew.showUpdate(context, versionEntity, true);
                    } else {
                        CenterToast.makeCenterToast(context, getString(R.string.latest_version), false);
                    }
                } else {
                    // When no entity has been stored, the user also sees the latest-version
                    // message.
                    CenterToast.makeCenterToast(context, getString(R.string.latest_version), false);
                }
                break;
        }
    }

    public String getAppVersionLabel() {
        try {
            // This local lookup is separate from the packageInfo field set in initViews.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = packageInfo.versionName;
            return getString(R.string.app_name) + "v" + version;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the package lookup falls back to the plain version string
            // resource.
            return getString(R.string.version);
        }
    }

    @Override
    public void showAppVersion(AppVersionEntity entity) {
        // Stored even when null, and a stored null makes a later update-row tap report the
        // latest-version message.
        versionEntity = entity;
        if (entity != null) {
            int latestVersion = 0;
            try {
                latestVersion = Integer.parseInt(entity.getBuild());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Only a newer build changes tvUpdate; otherwise the label keeps the text it already
            // has.
            if (latestVersion > packageInfo.versionCode) {
                //显示新版本号
                tvUpdate.setText("v" + StringUtils.nullToEmpty(entity.getVersion()));
            }
        }
    }

    /**
     * Errors are ignored here, so versionEntity keeps whatever value it already had.
     */
    @Override
    public void onApiError(ApiError error) {

    }

}
