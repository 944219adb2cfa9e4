/*
 * Profile fragment for a logged-in shop user: it shows name, phone and current restaurant, opens
 * account, wallet, room, evaluation, restaurant-switch and settings screens, and holds the
 * voice-notification and loop switches. initViews loads the cached user entity, fills the text,
 * sizes the status bar spacer, restores both switches from the entity and shows or hides entries
 * by the entity's sort value. refreshUserInfo runs again each time the fragment becomes visible.
 * Every switch change goes through onOpened or onClosed, which adjust the loop row, alarm or
 * confirmation dialog and then write both switch states back to the database via saveSettings.
 */
package com.zendero.shop.ui.home;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.util.StatusBarUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.dialog.DoubleConfirmDialog;
import com.zendero.shop.ui.evaluation.ACT_ManageEvaluation;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.ui.mine.ACT_AccountCheck;
import com.zendero.shop.ui.mine.ACT_AccountInfo;
import com.zendero.shop.ui.mine.ACT_Setting;
import com.zendero.shop.ui.room.ACT_ManageRoom;
import com.zendero.shop.ui.scheduled.ACT_SwitchRestaurant;
import com.zendero.shop.ui.withdraw.ACT_MyWallet;
import com.zendero.shop.util.VoicePlayHelper;
import com.zendero.shop.widgets.SwitchView;

public class FRA_Mine extends BaseFragment implements SwitchView.OnStateChangedListener{

    /**
     * Read only for its isLogin flag when deciding whether to show or clear the user text.
     */
    private MyApplication application;

    @Bind(R.id.layout_user_name)
    TextView mLayoutUserName;
    @Bind(R.id.layout_user_phone)
    TextView mLayoutUserPhone;
    @Bind(R.id.layout_code)
    ImageView mLayoutCode;
    @Bind(R.id.separator_top)
    View mSeparatorTop;
    @Bind(R.id.layout_withdraw)
    LinearLayout mLayoutWithdraw;
    @Bind(R.id.layout_check_account)
    TextView mLayoutCheckAccount;
    @Bind(R.id.switch_voice)
    SwitchView switchVoice;
    @Bind(R.id.switch_loop)
    SwitchView switchLoop;
    @Bind(R.id.layout_voice_notify)
    LinearLayout mLayoutVoiceNotify;

    @Bind(R.id.layout_compartment_manage)
    LinearLayout mLayoutCompartmentManage;
    @Bind(R.id.layout_evaluation_manage)
    LinearLayout mLayoutEvaluationManage;

    @Bind(R.id.layout_switch_restaurant)
    LinearLayout mLayoutSwitchRestaurant;
    @Bind(R.id.layout_current_restaurant)
    TextView mLayoutCurrRestaurant;
    @Bind(R.id.layout_voice_loop)
    LinearLayout mLayoutVoiceLoop;

    @Bind(R.id.layout_setting)
    TextView mLayoutSetting;

    @Bind(R.id.ll_status_bar)
    LinearLayout mLlStatusBar;

    /**
     * Cached user entity; isVisible backs the voice switch and isEnabled backs the loop switch, as
     * saveSettings writes them.
     */
    private CacheEntity settings;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_mine;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onUserVisible() {
        refreshUserInfo();
    }

    @Override
    protected void initViews() {
        application = (MyApplication) getActivity().getApplication();
        // Loaded before refreshUserInfo, which skips filling text while this is still null.
        settings = ACT_Login.getUserDao();
        refreshUserInfo();
        //4.4及以上设置状态栏高度
        if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 and up the spacer gets exactly the platform status bar height and a black
            // fill; below that it is hidden so it takes no space.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(mContext));
            mLlStatusBar.setLayoutParams(params);
            mLlStatusBar.setBackgroundColor(Color.parseColor("#000000"));
            mLlStatusBar.setVisibility(View.VISIBLE);
        } else {
            mLlStatusBar.setVisibility(View.GONE);
        }

        // Switch states are restored before the listeners are registered at the end of this
        // method, so this fragment's onOpened and onClosed do not receive these restores and
        // nothing is re-saved.
        switchVoice.animateOpened(settings.isVisible());
        switchLoop.animateOpened(settings.isEnabled());

        if (settings != null&&settings.sort!=null) {
            // Sort 1 shows the withdraw, room and evaluation entries; 16 only ties the loop row to
            // the voice switch; 32 hides the whole voice block; any other value leaves the layout
            // defaults.
            switch (settings.sort) {
                // With shopIds "12" there is no comma and the switch entry is hidden; with "12,15"
                // or an empty string it is shown.
                case 1:
                    //餐厅以逗号分隔，只归属一个餐厅时隐藏切换入口
                    if (!TextUtils.isEmpty(AppConstants.shopIds)&&!AppConstants.shopIds.contains(","))
                    {
                        mLayoutSwitchRestaurant.setVisibility(View.GONE);
                    } else {
                        mLayoutSwitchRestaurant.setVisibility(View.VISIBLE);
                    }
                    mLayoutWithdraw.setVisibility(View.VISIBLE);
                    mLayoutCompartmentManage.setVisibility(View.VISIBLE);
                    mLayoutEvaluationManage.setVisibility(View.VISIBLE);
                    setVoiceLoopVisible(switchVoice.isOpened());
                    break;
                case 16:
                    setVoiceLoopVisible(switchVoice.isOpened());
                    break;
                case 32:
                    mLayoutVoiceNotify.setVisibility(View.GONE);
                    break;
            }
        }

        switchVoice.setOnStateChangedListener(this);
        switchLoop.setOnStateChangedListener(this);
    }

    /**
     * The loop row only makes sense while voice notification is on, so callers pass the voice
     * switch state.
     */
    private void setVoiceLoopVisible(boolean isShow)
    {
        if(isShow) {
            mLayoutVoiceLoop.setVisibility(View.VISIBLE);
        } else {
            mLayoutVoiceLoop.setVisibility(View.GONE);
        }
    }

    /**
     * Each bound view opens its own screen through openActivity; ids not listed here are never
     * routed to this method.
     */
    @OnClick({R.id.ll_account_info, R.id.layout_code, R.id.layout_withdraw,R.id.layout_check_account, R.id.layout_compartment_manage,
            R.id.layout_evaluation_manage, R.id.layout_switch_restaurant, R.id.layout_setting})
    public void onClick(View v) {
        switch (v.getId()) {
            //修改账户信息
            case R.id.ll_account_info:
                openActivity(ACT_AccountInfo.class);
                break;
            //二维码
            case R.id.layout_code:
                openActivity(ACT_QRCodeGenerate.class);
                break;
            //提现
            case R.id.layout_withdraw:
                openActivity(ACT_MyWallet.class);
                break;
            //账户清算
            case R.id.layout_check_account:
                openActivity(ACT_AccountCheck.class);
                break;
            //房间管理
            case R.id.layout_compartment_manage:
                openActivity(ACT_ManageRoom.class);
                break;
            //评论管理
            case R.id.layout_evaluation_manage:
                openActivity(ACT_ManageEvaluation.class);
                break;
            //切换餐厅
            case R.id.layout_switch_restaurant:
                openActivity(ACT_SwitchRestaurant.class);
                break;
            //设置
            case R.id.layout_setting:
                openActivity(ACT_Setting.class);
                break;
        }
    }

    /**
     * Copies both switch states into the entity and saves it, so the stored settings follow every
     * switch change. It does nothing while settings is null. With voice off, the voice play timer
     * is also stopped.
     */
    private void saveSettings()
    {
        if (settings != null) {
            settings.setEnabled(switchLoop.isOpened());
            settings.setVisible(switchVoice.isOpened());
            MyApplication.initDataBase().saveOrUpdate(CacheEntity.class, settings);

            if(!switchVoice.isOpened()) {
                VoicePlayHelper.stopVoicePlayTimer(mContext);
            }
        }
    }

    /**
     * Reads name, phone and restaurant from a fresh getUserDao call rather than the settings
     * field, turning null into empty text. When logged out all three are cleared; when logged in
     * with settings still null the text is left as it was.
     */
    private void refreshUserInfo() {
        if (application.isLogin) {
            if (settings != null) {
                mLayoutUserName.setText(StringUtils.nullToEmpty(ACT_Login.getUserDao().userName));
                mLayoutUserPhone.setText(StringUtils.nullToEmpty(ACT_Login.getUserDao().phone));
                mLayoutCurrRestaurant.setText(StringUtils.nullToEmpty(ACT_Login.getUserDao().restaurantName));
            }
        } else {
            mLayoutUserName.setText("");
            mLayoutUserPhone.setText("");
            mLayoutCurrRestaurant.setText("");
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onEventReceived(EventMessage msg) {

    }


    @Override
    public void onError(ApiError error) {

    }

    /**
     * Opening voice reveals the loop row; opening loop needs no extra step, and both cases save.
     */
    @Override
    public void onOpened(SwitchView view) {
        switch (view.getId()) {
            case R.id.switch_voice:
                setVoiceLoopVisible(true);
                break;
        }
        saveSettings();
    }

    /**
     * Closing voice asks for confirmation and closing loop cancels the repeat alarm. Dialog show
     * does not wait for an answer, so the saveSettings call below stores the off state before the
     * user picks.
     */
    @Override
    public void onClosed(SwitchView view) {
        switch (view.getId()) {
            case R.id.switch_voice:
                showVoiceOffDialog();
                break;
            case R.id.switch_loop:
                VoicePlayHelper.cancelVoicePlayAlarm(mContext);
                break;
        }
        saveSettings();
    }

    /**
     * Cancel turns the voice switch back on; confirm hides the loop row and turns both switches
     * off.
     */
    private void showVoiceOffDialog()
    {
        DoubleConfirmDialog.DoubleConfirmBuilder builder = new DoubleConfirmDialog.DoubleConfirmBuilder(mContext);
        builder.setTitle(mContext.getString(R.string.voice_off_notify));
        builder.setCancel(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switchVoice.animateOpened(true);
                dialog.dismiss();
            }
        });
        builder.setConfirm(mContext.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setVoiceLoopVisible(false);
                switchVoice.animateOpened(false);
                switchLoop.animateOpened(false);
                dialog.dismiss();
            }
        });

        builder.create().show();
    }
}
