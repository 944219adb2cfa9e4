/*
 * Shows the app's bundled privacy policy page in a full-window WebView with no title bar, and
 * finishes when the close icon is tapped. It extends the plain Activity and does not use the
 * shop's base activity.
 */
package com.zendero.shop.newui.manage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import com.zendero.shop.R;

public class ACT_PrivacyPolicy extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view is set after requestWindowFeature, because Android throws if a window
        // feature is requested once content has been added.
        setContentView(R.layout.activity_act__privacy_policy);
        WebView webView1 = (WebView) findViewById(R.id.webview); //需要设置内容的WebView控件
        ImageView iv_delete = (ImageView) findViewById(R.id.iv_delete);

        // The close icon is the only way out offered on screen, and it ends this activity.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ACT_PrivacyPolicy.this.finish();
            }
        });
        webView1.loadUrl("file:///android_asset/privacyPolicy.html");
    }
}
