/*
 * Feedback screen where the user picks a category in a grid, types text and taps submit. A text
 * watcher updates a character counter and enables submit only while the box holds text. In normal
 * builds the click gathers the selected category, app name, platform, trimmed text and a cached
 * login value and passes them to a five-string presenter. The presenter reports back through the
 * LoadingView methods: dismissLoading shows a success toast and closes the screen, and either
 * error method shows a network error toast. In debug mode the same button changes the HTTP
 * client's base address instead.
 */
package com.zendero.shop.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.adapter.FeedBackAdapter;
import com.zendero.shop.bean.FeedBackBean;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.dialog.DIA_CommonList;
import com.zendero.shop.callback.FiveStringCallback;
import com.zendero.shop.presenter.SmsCodePresenter;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.util.HttpClient;
import com.zendero.shop.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class ACT_FeedBack extends BaseSwipeBackCompatActivity implements LoadingView{
    @Bind(R.id.ll_root) LinearLayout mRoot;
    @Bind(R.id.gv_feed_back_type) GridView mGridView;
    @Bind(R.id.et_feed_back) EditText mFeedBackEt;
    @Bind(R.id.tv_count) TextView mCount;
    @Bind(R.id.rb_feed_back_submit) RadioButton mSubmitRb;
    private FeedBackAdapter adapter;
    private String feedType;
    private String feedBackContent;
    private String appName;
    private String platform;
    /**
     * Starts empty and stays empty when no cached user entity exists, so an anonymous submission
     * sends "" as the last presenter argument.
     */
    private String token = "";
    private FiveStringCallback presenter;

    /**
     * Builds the three category choices in grid order: advice, error, other. Only the first is
     * pre-checked, so an untouched grid reports advice as the selected type.
     */
    private List<FeedBackBean> createFeedBackTypes() {
        List<FeedBackBean> list = new ArrayList<>();
        FeedBackBean suggestBean = new FeedBackBean();
        suggestBean.setText(getString(R.string.feed_back_advice));
        suggestBean.setCheck(true);
        FeedBackBean errorBean = new FeedBackBean();
        errorBean.setText(getString(R.string.feed_back_error));
        errorBean.setCheck(false);
        FeedBackBean otherBean = new FeedBackBean();
        otherBean.setText(getString(R.string.feed_back_other));
        otherBean.setCheck(false);
        list.add(suggestBean);
        list.add(errorBean);
        list.add(otherBean);
        return list;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getTransitionMode() {
        return ToolbarPosition.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_feed_back;
    }

    @Override
    protected View getLoadingTargetView() {
        // The base class shows its loading state over the whole root layout.
        return mRoot;
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.feed_back));
        // The adapter must hold data before the first click, because onClick reads its selected
        // item.
        adapter = new FeedBackAdapter(ACT_FeedBack.this);
        mGridView.setAdapter(adapter);
        adapter.setData(createFeedBackTypes());
        mFeedBackEt.addTextChangedListener(textWatcher);
        // The activity is passed both as context and as the LoadingView, so the presenter's
        // results come back to dismissLoading, onApiError and onFailure below.
        presenter = new SmsCodePresenter(ACT_FeedBack.this, this);
        appName = getResources().getString(R.string.app_name);
        platform = "Android";
        // The token is read once here. A login that happens while this screen is open is not seen
        // until the screen is created again.
        CacheEntity cacheEntity = ACT_Login.getUserDao();
        if (cacheEntity != null) {
            token = cacheEntity.getUrl();
        }
    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected void onEventMessage(EventMessage event) {

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The counter shows the current length against 200. Typing "ab" shows "2/200". The
            // length counts untrimmed text, so three spaces show "3/200" and enable submit even
            // though the sent content trims to "".
            mCount.setText(charSequence.length() + "/200");
            if (charSequence.length() > 0) {
                mSubmitRb.setEnabled(true);
                mSubmitRb.setChecked(true);
            } else {
                mSubmitRb.setEnabled(false);
                mSubmitRb.setChecked(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netStatusListener) {

    }

    /**
     * Branches on the application-wide debug flag. Only the non-debug branch sends feedback.
     */
    @OnClick(R.id.rb_feed_back_submit)
    public void onClick() {
        if (MyApplication.debugMode) {
            // in debug mode the input switches the server address instead of sending feedback
            feedBackContent = mFeedBackEt.getText().toString().trim();
            // Any trimmed text containing "http" becomes the new base address as typed, with no
            // other check on its form.
            if(feedBackContent.contains("http")) {
                HttpClient.getInstance().setBaseUrl(feedBackContent);
            } else {
                // Without "http" in the text, a list dialog offers three fixed server base
                // addresses, and picking one sets it as the base address.
                ArrayList<String> list =new ArrayList<>();
                list.add("http://test-api.storefront.example");
                list.add("http://dev-api.storefront.example");
                list.add("http://api.storefront.example");
                DIA_CommonList dialog = new DIA_CommonList(context, list);
                dialog.setItemClickListener(new DIA_CommonList.ItemClickListener() {
                    @Override
                    public void onItemSelected(int position, String value) {
                        HttpClient.getInstance().setBaseUrl(value);
                    }
                });
                dialog.createDialog().show();
            }
        } else {
            // Uses the adapter's selected item text, such as the advice label when the user
            // changed nothing.
            feedType = adapter.getSelectedFeedBack().getText();
            feedBackContent = mFeedBackEt.getText().toString().trim();
            // With no network the request is not made, and the user sees the same toast as for a
            // failed request.
            if (NetStatusUtil.isNetworkAvailable(context)) {
                // Argument order is category, app name, platform, content, token. The presenter
                // sees five plain strings, so swapping two arguments would not fail to compile.
                presenter.onFiveStrings(feedType, appName, platform, feedBackContent, token);
            } else {
                CommonHelper.showToast(context, getString(R.string.network_error_toast), false);
            }
        }
    }

    /**
     * Serves as the success callback: it shows the success toast, then closes the screen.
     */
    @Override
    public void dismissLoading() {
        CommonHelper.showToast(context, getString(R.string.feed_back_success_toast), false);
        finish();
    }

    /**
     * Both failure paths show the generic network error toast and keep the screen open, so the
     * user can submit again.
     */
    @Override
    public void onApiError(ApiError error) {
        CommonHelper.showToast(context, getString(R.string.network_error_toast), false);
    }

    @Override
    public void onFailure(String error) {
        CommonHelper.showToast(context, getString(R.string.network_error_toast), false);
    }
}
