/*
 * Runs the phone-and-password login screen. initViews sends an already-logged-in app straight to
 * the home screen, requests permissions, refills the phone field from preferences and attaches
 * watchers. Those watchers enable the login button only for an 11-character phone, a password of
 * at least 6 characters and a ticked agreement box. submitLogin hands the phone and transformed
 * password to the presenter. showNewUser, one of the NewUserErrorView callbacks, stores the token
 * and user in preferences, the database and the application, then opens home. The prefs key
 * "DataBean" holds the phone number and is read both by initViews and by getUserDao.
 */
package com.zendero.shop.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.Md5Utils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.bean.NewUserEntity;
import com.zendero.shop.callback.TextOrPairCallback;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.newui.home.ACT_Home;
import com.zendero.shop.newui.manage.ACT_PrivacyPolicy;
import com.zendero.shop.newui.manage.ACT_UserAgreement;
import com.zendero.shop.presenter.NewUserPresenter2;
import com.zendero.shop.util.PermissionHelper;
import com.zendero.shop.util.UiHelper;
import com.zendero.shop.view.NewUserErrorView;
import com.galnovex.merchart.db.gen.UserEntityDao;

import java.util.ArrayList;

public class ACT_Login extends BaseActivity implements NewUserErrorView {

    @Bind(R.id.main_layout)
    View main_layout;
    @Bind(R.id.login_et_phone)
    EditText login_et_phone;
    @Bind(R.id.login_et_pwd)
    EditText login_et_pwd;
    @Bind(R.id.login_btn_login)
    RadioButton login_btn_login;
    @Bind(R.id.cb_agree)
    CheckBox cbAgree;
    @Bind(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @Bind(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @Bind(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @Bind(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @Bind(R.id.iv_clear_pwd)
    ImageView ivClearPwd;
    @Bind(R.id.content)
    View content;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.logo)
    ImageView logo;

    /**
     * Preference store created in initViews; showNewUser writes the phone, token and login time
     * through it.
     */
    private PreferenceHelper prefs;
    private int spareCount = 0;
    MyApplication app;
    /**
     * Created in initViews with this activity as both constructor arguments; submitLogin is its
     * only caller here.
     */
    private TextOrPairCallback presenter;

    private int screenHeight = 0;//屏幕高度
    private int scrollOffset = 0;//键盘预留高度


    private float ratio = 0.6f;
    private int spareFlag = 0;

    /**
     * Looks up the first cached row whose Phone property equals the phone saved under "DataBean".
     * Properties and values are matched by position in the two lists. Any exception from the query
     * is printed and the method returns null, so callers must handle null both for no match and
     * for a failed query.
     */
    @SuppressWarnings("unchecked")
    public static synchronized CacheEntity getUserDao() {
        PreferenceHelper preferenceHelper = new PreferenceHelper(MyApplication.getInstance());
        preferenceHelper.getString("DataBean");

        ArrayList pros = new ArrayList<>();
        pros.add(UserEntityDao.Properties.Phone);

        ArrayList<Object> values = new ArrayList<>();
        values.add(preferenceHelper.getString("DataBean"));

        CacheEntity CacheEntity = null;
        try {
            CacheEntity = (CacheEntity) MyApplication.initDataBase().queryFirst(CacheEntity.class, pros, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CacheEntity;
    }

    @Override
    protected void onResultCode(int what, Bundle b) {
        super.onResultCode(what, b);
        switch (what) {
            // A result code of 1003 closes this screen; every other code is left to the base class
            // alone.
            case 1003:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle b) {
    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType status) {
    }

    @Override
    protected void onEventMessage(EventMessage eventMessage) {
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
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
    protected BaseAppCompatActivity.PageAnimation getTransitionMode() {
        return null;
    }

    /**
     * The base activity uses the root layout as the area where loading state is shown.
     */
    @Override
    protected View getLoadingTargetView() {
        return main_layout;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void initViews() {
        app = (MyApplication) getApplication();

        // A logged-in application skips this form and goes straight to the newui home screen.
        if (app.isLogin) {
            openActivity(ACT_Home.class);
            finish();
        }

        PermissionHelper.init(this);


        // With no camera, the user is told so and only the non-camera permissions are requested.
        if (PermissionHelper.hasAnyCamera()) {
            PermissionHelper.getInstance(this).requestAllPermissions(this);
        } else {
            CommonHelper.showToast(context, getString(R.string.no_camera), false);
            PermissionHelper.getInstance(this).requestPermissionsWithoutCamera(this);
        }

        prefs = new PreferenceHelper(context);

        presenter = new NewUserPresenter2(this, this);

        // The last phone that logged in successfully is prefilled, with the cursor placed after
        // its final character.
        String phone = prefs.getString("DataBean");

        login_et_phone.setText(phone);
        //手机号码的光标位置
        if (!TextUtils.isEmpty(phone)) {
            login_et_phone.setSelection(phone.length());
        }

        UiHelper.showKeyboard(context, login_et_phone);

        // The RadioButton acts as an enabled flag: it starts unchecked and unclickable until
        // InputWatcher finds valid input.
        login_btn_login.setChecked(false);
        login_btn_login.setClickable(false);

        login_et_phone.addTextChangedListener(new InputWatcher());
        login_et_pwd.addTextChangedListener(new InputWatcher());
        // Ticking or unticking the agreement box reruns the same check as typing. The arguments
        // passed in are ignored, because onTextChanged reads both fields and the box itself.
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                new InputWatcher().onTextChanged(login_et_pwd.getText(), 0, 0, 0);
            }
        });
        login_et_phone.setOnFocusChangeListener(new FocusListener());
        login_et_pwd.setOnFocusChangeListener(new FocusListener());

        //获取屏幕高度
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        // For example, a 1920-pixel-high screen gives an offset of 640 pixels, which is handed to
        // UiHelper.adjustForKeyboard.
        scrollOffset = screenHeight / 3;
        UiHelper.adjustForKeyboard(scrollView, logo, content, scrollOffset);

    }

    @Override
    protected void onNetworkDisconnected() {
    }

    @OnClick({R.id.iv_clear_phone, R.id.iv_clear_pwd, R.id.login_btn_login, R.id.tv_forget_pwd, R.id.tv_user_agreement, R.id.tv_privacy_policy})
    public void onClick(View view) {
        // Views are told apart by id; the six ids here match the listeners the view binder
        // attaches.
        switch (view.getId()) {
            case R.id.iv_clear_phone:
                // Hides the soft keyboard tied to the phone field.
                UiHelper.hideKeyboard((Context) context, login_et_phone);
                break;
            case R.id.iv_clear_pwd:
                UiHelper.hideKeyboard((Context) context, login_et_pwd);
                break;
            case R.id.login_btn_login:
                //登录按钮
                submitLogin();
                break;

            case R.id.tv_forget_pwd:
                //忘记密码
                openActivity(ACT_ResetPwd.class);
                break;
            case R.id.tv_user_agreement:
                //用户使用协议
                openActivity(ACT_UserAgreement.class);
                break;
            case R.id.tv_privacy_policy:
                //隐私政策
                openActivity(ACT_PrivacyPolicy.class);
                break;
        }

    }

    /**
     * 输入监听器
     */
    class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            LogUtil.debug("cb.ischecked = " + cbAgree.isChecked());
            // Example: an 11-digit phone with the password "12345" leaves the button off, and
            // typing a sixth character turns it on, provided the box is ticked. The phone must be
            // exactly 11 characters, so 10 or 12 keep it off.
            if (login_et_phone.getText().toString().length() == 11 && login_et_pwd.getText().toString().length() >= 6 && cbAgree.isChecked()) {
                login_btn_login.setChecked(true);
                login_btn_login.setClickable(true);
            } else {
                login_btn_login.setChecked(false);
                login_btn_login.setClickable(false);
            }
            // Icon visibility is refreshed on every edit, since emptying a field must hide its
            // icon.
            updateClearIcons();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    /**
     * 控制清空按钮是否显示
     */
    private void updateClearIcons() {
        // At most one clear icon is visible: the one for the focused field, and only while that
        // field has text. The password block runs second, so it settles the final state of both
        // icons.
        if (login_et_phone.hasFocus() && !TextUtils.isEmpty(login_et_phone.getText().toString())) {
            ivClearPhone.setVisibility(View.VISIBLE);
            ivClearPwd.setVisibility(View.GONE);
        } else {
            ivClearPhone.setVisibility(View.GONE);
        }
        if (login_et_pwd.hasFocus() && !TextUtils.isEmpty(login_et_pwd.getText().toString())) {
            ivClearPhone.setVisibility(View.GONE);
            ivClearPwd.setVisibility(View.VISIBLE);
        } else {
            ivClearPwd.setVisibility(View.GONE);
        }
    }

    /**
     * 聚焦监听
     */
    class FocusListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Focus moving between the fields changes which clear icon applies, so the icons are
            // recomputed here too.
            updateClearIcons();
        }
    }

    /**
     * 登录
     */
    private void submitLogin() {
        // Login proceeds only when CommonHelper.checkPassword returns true for the password field.
        // The password is then passed through Md5Utils.md5Chars, and that result is sent instead
        // of the typed text.
        if (CommonHelper.checkPassword(context, login_et_pwd)) {
            String psw = Md5Utils.md5Chars(login_et_pwd.getText().toString());
            //登录
            presenter.onTextPairSelected(login_et_phone.getText().toString(), psw);
        }
    }

    @Override
    public void showNewUser(NewUserEntity entity) {
        // keeps the token and the user as the canteen login does, then opens the restaurant home
        prefs.putString("DataBean", StringUtils.nullToEmpty(entity.getPhone()));
        // "DataTitle" holds the access token, stored as an empty string when the entity has none.
        prefs.putString("DataTitle", StringUtils.nullToEmpty(entity.getAccess_token()));
        prefs.putBoolean("DataBooleanBean", false);
        prefs.putLong("login_time", System.currentTimeMillis());
        // The token is also kept in a static field, and the static login flag is set, so later
        // code can use them without reading preferences.
        AppConstants.accessToken = entity.getAccess_token();
        MyApplication.isLogin = true;
        // The table is emptied before saving, so it holds only the user who just logged in.
        MyApplication.initDataBase().deleteAll(NewUserEntity.class);
        MyApplication.initDataBase().save(NewUserEntity.class, entity);
        app.setUserEntity(entity);
        // The fully qualified name is required because the imported ACT_Home is the one under
        // newui.home.
        openActivity(com.zendero.shop.ui.home.ACT_Home.class);
        finish();
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void onApiError(ApiError error) {
        // Only API errors reach the user, as a toast of their message; the other error callbacks
        // do nothing.
        CommonHelper.showToast(context, error.getMessage(), false);
    }

    @Override
    public void onFailure(String error) {
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches go straight to the window instead of through Activity.dispatchTouchEvent. As a
        // result, onUserInteraction is not called and onTouchEvent gets no events the views leave
        // unhandled.
        return this.getWindow().superDispatchTouchEvent(event);
    }
}
