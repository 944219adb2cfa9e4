/*
 * Runs the SMS-code login screen: the user types an 11-digit phone number, requests a code, enters
 * it and taps login. The send-code tap passes the phone to accountPresenter.onSingleText.
 * showError treats a JSON reply as a successful code request: it stores the tenant id and starts
 * the 60-second countdown. The login tap passes phone and code to onTextPairSelected. showNewUser
 * persists the phone, the token and the user row before calling loginFlow, and
 * showSwitchRestaurants then opens home for one shop or the shop picker for several.
 */
package com.zendero.shop.newui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.util.CenterToast;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.bean.MSGCode;
import com.zendero.shop.bean.NewSwitchRestautantEntity;
import com.zendero.shop.bean.NewUserEntity;
import com.zendero.shop.callback.BooleanCallback;
import com.zendero.shop.callback.TextOrPairCallback;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.util.SendCodeTimer;
import com.zendero.shop.presenter.NewUserPresenter2;
import com.zendero.shop.presenter.SwitchRestaurantPresenter;
import com.zendero.shop.view.NewUserErrorView;
import com.zendero.shop.view.SwitchRestaurantView;
import com.zendero.shop.newui.manage.ACT_PrivacyPolicy;
import com.zendero.shop.newui.manage.ACT_UserAgreement;
import com.zendero.shop.util.JPushAliasManager;
import com.zendero.shop.util.PermissionHelper;
import com.zendero.shop.util.UiHelper;
import com.galnovex.merchart.db.gen.NewUserEntityDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;

/**
 * 登录页
 */
public class ACT_Login extends BaseActivity implements SwitchRestaurantView, NewUserErrorView {
    /**
     * Set in initViews from getApplication(); showNewUser stores the logged-in user on it, so it
     * must be assigned before any presenter reply arrives.
     */
    MyApplication app;

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    /**
     * Failures reported by the framework are shown as a short toast with the error's own message.
     */
    @Override
    public void onApiError(ApiError barEvent) {
        CommonHelper.showToast(activity, barEvent.getMessage(), false);
    }

    @Override
    protected void onEventMessage(EventMessage message) {

    }


    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType event) {

    }

    /**
     * 主布局
     */
    @Bind(R.id.main_layout)
    View main_layout;
    /**
     * 发送验证码点击事件按钮
     */
    @Bind(R.id.login_btn_code)
    RadioButton login_btn_code;
    /**
     * 登录手机号输入框
     */
    @Bind(R.id.login_et_phone)
    EditText login_et_phone;
    /**
     * 验证码输入框
     */
    @Bind(R.id.login_et_msg_code)
    EditText login_et_pwd;
    /**
     * 登录点击事件按钮
     */
    @Bind(R.id.login_btn_login)
    Button login_btn_login;
    /**
     * Toggling this box enables or disables the login button through updateAgreeState.
     */
    @Bind(R.id.cb_agree)
    CheckBox cbAgree;
    @Bind(R.id.tv_login_title)
    TextView tvLoginTitle;
    /**
     * Shows the two tappable policy links assembled in initViews.
     */
    @Bind(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    /**
     * Shown only while the phone field has focus and contains text; a tap on it goes to the
     * iv_clear_text branch of onClick.
     */
    @Bind(R.id.iv_clear_text)
    ImageView ivClearPhone;


    /**
     * 发送验证码/登录
     */
    private TextOrPairCallback accountPresenter;
    /**
     * 登陆流程回调
     */
    private BooleanCallback loginFlow;
    /**
     * 验证码倒计时
     */
    private SendCodeTimer countDownTimer;
    private int tick = 0;
    /**
     * 偏好设置存储
     */
    private PreferenceHelper prefs;
    /**
     * tenantId
     */
    private String tenantId;
    /**
     * Read from the display metrics in initViews; thirdScreenHeight holds a third of it, so a
     * 2400-pixel screen gives 800.
     */
    private int screenHeight = 0;//屏幕高度
    private int thirdScreenHeight = 0;
    private float dimRatio = 0.6f;
    private int retryCount = 0;

    /**
     * Sets a transparent highlight color so the tapped span loses the background
     * LinkMovementMethod paints behind it; both span click handlers call this after opening their
     * page.
     */
    private void hideLinkHighlight(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Clears focus from whichever view holds it, then focuses the given field and asks the input
     * method to show the soft keyboard. It is used for the phone field at startup and for the code
     * field once a code is sent.
     */
    private void focusAndShowKeyboard(final EditText editText) {
        View currentFocus = getWindow().getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        editText.requestFocus();
        ((InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }

    /**
     * Passes the whole shop list to ACT_SwitchRestaurant under the "DataList" key, then finishes
     * so that back does not return to the login screen.
     */
    private void openSwitchRestaurant(List<NewSwitchRestautantEntity> data) {
        Intent intent = new Intent(activity, ACT_SwitchRestaurant.class);
        intent.putExtra("DataList", (Serializable) data);
        startActivity(intent);
        finish();
    }

    /**
     * 保存第一个商铺
     */
    private void saveAndEnterHome(List<NewSwitchRestautantEntity> data) {
        // Marks the app as logged in, so a later initViews on this screen forwards straight to
        // ACT_Home.
        prefs.putBoolean("DataBooleanBean", false);
        MyApplication.isLogin = true;
        // The caller invokes this only when the list holds exactly one shop. shopId is always
        // written, but the window id, window name, shop name and window code id are saved only
        // when the shop has a non-null first window.
        NewSwitchRestautantEntity restautantEntity = data.get(0);
        prefs.putString("shopId", restautantEntity.getSysDeptId());//商铺的id
        if (restautantEntity.getList() != null && !restautantEntity.getList().isEmpty() && restautantEntity.getList().get(0) != null) {
            prefs.putString("shopWindowId", restautantEntity.getList().get(0).getSysDeptId());//商铺下面的窗口的id
            prefs.putString("windowName", restautantEntity.getList().get(0).getWindowName());//窗口的名字
            prefs.putString("shopName", restautantEntity.getName());//商铺的名字
            prefs.putString("windowCodeId", restautantEntity.getList().get(0).getId());//窗口的id码
        }
        startActivity(new Intent(activity, ACT_Home.class));
        JPushAliasManager.getInstance().refreshAlias();

        this.finish();
    }

    /**
     * Queries the local NewUserEntity table for rows whose Phone equals the number showNewUser
     * saved under "DataBean". It returns the first match, or null when nothing matches or the
     * query throws. synchronized serialises callers on the class.
     */
    public static synchronized NewUserEntity loadCachedUser() {
        PreferenceHelper cachedPrefs = new PreferenceHelper(MyApplication.getInstance());
        cachedPrefs.getString("DataTitle");// 读取保存的登录令牌，结果未使用
        final List<Property> query = new ArrayList<Property>();
        query.add(NewUserEntityDao.Properties.Phone);
        final List<Object> equal = new ArrayList<Object>();
        equal.add(cachedPrefs.getString("DataBean"));// 按保存的手机号查询
        List<NewUserEntity> users = null;
        try {
            users = (List<NewUserEntity>) MyApplication.initDataBase().query(NewUserEntity.class, query, equal);
            if (users != null && users.size() > 0) {
                return users.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void showNewUser(NewUserEntity entity) {
        // 存储
        prefs.putString("DataBean", StringUtils.nullToEmpty(entity.getPhone()));// 保存手机号
        prefs.putString("DataTitle", StringUtils.nullToEmpty(entity.getAccess_token()));// 保存登录令牌
        app.setUserEntity(entity);// 保存用户信息
        // The token is placed in AppConstants.accessToken before loginFlow runs.
        AppConstants.accessToken = entity.getAccess_token();
        // Removes every stored user before saving this one, so after login the table holds a
        // single row and loadCachedUser's first match is this user.
        MyApplication.initDataBase().deleteAll(NewUserEntity.class);
        MyApplication.initDataBase().save(NewUserEntity.class, entity);
        // login_time holds the moment of login in epoch milliseconds.
        prefs.putLong("login_time", System.currentTimeMillis());
        // Called last, so every preference, the app-level user and the database row are already
        // written when loginFlow starts.
        loginFlow.onBoolean(true);
    }

    @Override
    public void onErrorMessage(String errorMsg) {
        CommonHelper.showToast(activity, errorMsg, false);
    }

    @Override
    public void showSwitchRestaurants(List<NewSwitchRestautantEntity> data) {
        // A null or empty list does nothing, and the user stays on the login screen without a
        // message.
        if (data == null || data.size() == 0) {
            return;
        }
        // the user's shops, comma-separated (the restaurant "mine" tab offers switching only with several)
        StringBuilder shopIds = new StringBuilder();
        for (NewSwitchRestautantEntity shop : data) {
            // The comma goes in only once something is already appended, so ids A, B and C give
            // "A,B,C" with no leading comma.
            shopIds.append(shopIds.length() > 0 ? "," : "").append(shop.getSysDeptId());
        }
        AppConstants.shopIds = shopIds.toString();
        //只有一家店
        if (data.size() == 1) {
            saveAndEnterHome(data);
        }
        //有多家店，应该进行切换店铺的操作
        else if (data.size() > 1) {
            openSwitchRestaurant(data);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        CommonHelper.showToast(activity, errorMsg, false);
    }

    @Override
    protected boolean hasDrawer() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_login_new;
    }

    /**
     * 触摸事件直接交给窗口分发
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Because Activity.dispatchTouchEvent is bypassed, onUserInteraction and the activity's
        // onTouchEvent fallback are not called for this screen.
        return getWindow().superDispatchTouchEvent(e);
    }


    @Override
    protected View getLoadingTargetView() {
        return main_layout;
    }

    @Override
    protected void initViews() {
        app = (MyApplication) getApplication();//拿到全局Application
        if (MyApplication.isLogin) {//表示已经登录，直接进入首页
            openActivity(ACT_Home.class);
            this.finish();
        }
        // Permissions are requested on every start: the full set when a camera exists, otherwise a
        // toast and the set without the camera permission.
        PermissionHelper.init(this);
        if (PermissionHelper.hasAnyCamera()) {
            PermissionHelper.getInstance(this).requestAllPermissions(this);
        } else {
            CommonHelper.showToast(activity, getString(R.string.no_camera), false);
            PermissionHelper.getInstance(this).requestPermissionsWithoutCamera(this);
        }


        SpannableStringBuilder span = new SpannableStringBuilder();


        SpannableString spannableString = new SpannableString("已阅读并同意《用户服务协议》");
        // The prefix before the opening bracket is six characters, so index 6 to the end (14
        // characters) makes only the bracketed title clickable and colored.
        spannableString.setSpan(new UserAgreementSpan(), 6, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FE8706)), 6, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.append(spannableString);

        SpannableString spannableString1 = new SpannableString("及《隐私政策》");

        // Index 1 skips the single leading connective character, so only the bracketed title is
        // linked and colored.
        spannableString1.setSpan(new PrivacyPolicySpan(), 1, spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FE8706)), 1, spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.append(spannableString1);

        // The ClickableSpans respond to taps only because of LinkMovementMethod; without it the
        // links would be drawn but would not react.
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserAgreement.setText(span);

        prefs = new PreferenceHelper(MyApplication.getInstance());
        accountPresenter = new NewUserPresenter2(this, this);
        loginFlow = new SwitchRestaurantPresenter(this, this);
        // The countdown runs for 60 seconds on the send-code button, ticking once per second; only
        // startCountdown starts it.
        countDownTimer = new SendCodeTimer(60000L, 1000L, login_btn_code, activity);
        // Prefills the phone number saved at the last login and places the cursor after its last
        // character.
        String numer = prefs.getString("DataBean");
        login_et_phone.setText(numer);
        if (!TextUtils.isEmpty(numer))
            login_et_phone.setSelection(numer.length());
        focusAndShowKeyboard(login_et_phone);
        // The login button starts enabled whatever the checkbox's initial state is; only a later
        // toggle runs updateAgreeState.
        login_btn_login.setSelected(true);
        login_btn_login.setClickable(true);
        // Run by hand because setText above happened before the watchers were attached, so no
        // listener reacted to the prefilled number.
        updatePhoneState();

        // Both fields use the same watcher type, so typing a code also reruns the checks; both
        // checks read only the phone field.
        login_et_phone.addTextChangedListener(new InputTextWatcher());
        login_et_pwd.addTextChangedListener(new InputTextWatcher());

        login_et_phone.setOnFocusChangeListener(new PhoneFocusListener());

        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateAgreeState();
            }
        });

        PreferenceHelper preferenceHelper = new PreferenceHelper(ACT_Login.this);
        screenHeight = getResources().getDisplayMetrics().heightPixels;//获取屏幕高度
        thirdScreenHeight = screenHeight / 3;//获取屏幕的1/3

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showError(String result) {
        // A reply without '{' is toasted as it stands. A reply containing '{' is parsed as an
        // MSGCode; a non-null result saves its tenant id to prefs and AppConstants, shows success
        // and starts the countdown.
        LogUtil.d("result:" + result);
        if (!result.contains("{"))
            CenterToast.makeCenterToast(this, result, false);
        else if ("true".equals(result)) {
            CenterToast.makeCenterToast(this, "验证码获取成功！", false);
        }
        if (result.contains("{")) {
            MSGCode parseObject = JSON.parseObject(result, MSGCode.class);
            if (parseObject != null) {
                tenantId = parseObject.getTenantId();
                LogUtil.d("tenantId" + tenantId);
                prefs.putString("tenantId", tenantId);
                AppConstants.tenantId = tenantId;
                CenterToast.makeCenterToast(this, "验证码获取成功！", false);
                startCountdown();
            }

        }


    }




    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected boolean isTitleShown() {
        return false;
    }

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return null;
    }

    @OnClick({R.id.login_btn_login, R.id.iv_clear_text, R.id.login_btn_code})
    public void onClick(View v) {
        // Read once here for the send-code branch; the login branch rereads both fields in
        // submitLogin.
        String phone = login_et_phone.getText().toString();
        switch (v.getId()) {
            case R.id.login_btn_login://登录按钮
                submitLogin();
                break;
            case R.id.iv_clear_text:
                UiHelper.hideKeyboard((Context) activity, login_et_phone);
                break;
            case R.id.login_btn_code://获取验证码
                // The send-code button is clickable only at 11 characters (see updatePhoneState),
                // so this branch normally receives an 11-character string.
                accountPresenter.onSingleText(phone);
                break;
        }
    }

    @Override
    protected void onResultCode(int requestCode, Bundle b) {
        super.onResultCode(requestCode, b);
        // A result with request code 1003 closes the login screen.
        if (requestCode == 1003) {
            finish();
        }
    }


    private void submitLogin() {
        // Passes both strings exactly as typed; an empty code field arrives as "".
        accountPresenter.onTextPairSelected(login_et_phone.getText().toString(), login_et_pwd.getText().toString());
    }

    private void startCountdown() {
        countDownTimer.start();
        focusAndShowKeyboard(login_et_pwd);
    }

    private void updateAgreeState() {
        // Selected state and clickability always change together, so the button's look matches
        // whether it responds.
        if (cbAgree.isChecked()) {
            login_btn_login.setSelected(true);
            login_btn_login.setClickable(true);
        } else {
            login_btn_login.setSelected(false);
            login_btn_login.setClickable(false);
        }
    }

    private void updatePhoneState() {
        // Exactly 11 characters checks and enables the send-code button, while 10 or 12 disables
        // it; only the length counts.
        if (login_et_phone.getText().toString().length() == 11) {
            login_btn_code.setChecked(true);
            login_btn_code.setClickable(true);
        } else {
            login_btn_code.setChecked(false);
            login_btn_code.setClickable(false);
        }
    }

    private void updateClearButton() {
        // Needs both focus and non-empty text. It is called on text changes and on focus changes,
        // so either event updates the icon.
        if (login_et_phone.hasFocus() && !TextUtils.isEmpty(login_et_phone.getText().toString()))
            ivClearPhone.setVisibility(View.VISIBLE);
        else
            ivClearPhone.setVisibility(View.GONE);
    }


    /**
     * Opens ACT_UserAgreement on tap and removes the tap highlight. updateDrawState draws the text
     * in the paint's link color and turns off the default underline.
     */
    class UserAgreementSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            openActivity(ACT_UserAgreement.class);
            hideLinkHighlight(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Behaves like UserAgreementSpan but opens ACT_PrivacyPolicy.
     */
    class PrivacyPolicySpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            openActivity(ACT_PrivacyPolicy.class);
            hideLinkHighlight(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Recomputes the send-code button and clear-icon state on every edit; only onTextChanged does
     * any work.
     */
    class InputTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updatePhoneState();
            updateClearButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Leaving the phone field hides the clear icon even when text remains, and returning to it
     * shows the icon again.
     */
    class PhoneFocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            updateClearButton();
        }
    }
}
