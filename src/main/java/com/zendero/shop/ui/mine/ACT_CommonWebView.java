/*
 * Shows the page given by the "url" entry, with a title bar shown only when a title is given, a
 * load progress bar and a JavaScript bridge named Android. The WebViewClient keeps every followed
 * link inside the view and records each started page in pageUrl. The bridge compares that page
 * with the starting url before handing out the access token, and its back method closes the
 * screen.
 */
package com.zendero.shop.ui.mine;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.common.constant.AppConstants;

public class ACT_CommonWebView extends BaseSwipeBackCompatActivity {
    private String title;
    private String url;
    /** The page now shown, set as each page starts; the bridge reads it on its own thread. */
    private volatile String pageUrl;

    /**
     * Exposed to page scripts under the name Android; script can call only the methods marked
     * JavascriptInterface.
     */
    class JsInterface {
        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void share(String content) {

        }

        @JavascriptInterface
        public String getUserToken() {
            // Only a page from the origin this screen was opened with gets the token, not one a link led to.
            String shown = pageUrl;
            // Before any page has started, no origin is known, so no token is given.
            if (shown == null) {
                return null;
            }
            // Origin here means scheme plus authority, which covers host, port and any user info.
            // A page on the same host reached over http instead of https, or on another port, gets
            // null; paths and queries are ignored.
            Uri page = Uri.parse(shown), given = Uri.parse(url);
            boolean sameOrigin = TextUtils.equals(page.getScheme(), given.getScheme())
                    && TextUtils.equals(page.getAuthority(), given.getAuthority());
            return sameOrigin ? AppConstants.accessToken : null;
        }
    }

    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;
    @Bind(R.id.rl_common_title)
    RelativeLayout rlCommonTitle;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.web_common)
    WebView webCommon;

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netStatusEvent) {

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
    protected void onNetworkDisconnected() {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_common_webview;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @Override
    protected void initViews() {
        // An empty or missing title hides the whole title bar.
        if (TextUtils.isEmpty(title)) {
            rlCommonTitle.setVisibility(View.GONE);
        } else {
            rlCommonTitle.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        webCommon.loadUrl(url);
        webCommon.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageUrl = url;
            }
        });
        webCommon.getSettings().setJavaScriptEnabled(true);
        webCommon.addJavascriptInterface(new JsInterface(), "Android");
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy even if it has expired, so a changed page
        // may show stale content.
        webCommon.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webCommon.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden, and any lower value shows it again, so a page that
                // starts loading after a finished one brings the bar back.
                if (newProgress == 100) {
                    // 网页加载完成
                    pbLoading.setVisibility(View.GONE);
                } else {
                    // 加载中
                    pbLoading.setVisibility(View.VISIBLE);
                    pbLoading.setProgress(newProgress);
                }

            }
        });
    }

    @Override
    protected void onEventMessage(EventMessage eventMessage) {

    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {
        // Both entries fall back to the empty string when absent, so title and url are never null
        // after this runs.
        title = savedInstanceState.getString("title") == null ? "" : savedInstanceState.getString("title");
        url = savedInstanceState.getString("url") == null ? "" : savedInstanceState.getString("url");
    }

    @Override
    public void onApiError(ApiError error) {

    }

}
