/*
 * Shows the app's bundled user agreement page in a full-window WebView with no title bar, and
 * finishes when the close icon is tapped. It reuses the privacy-policy layout and only loads a
 * different asset.
 */
package com.zendero.shop.newui.manage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import com.zendero.shop.R;

public class ACT_UserAgreement extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This reuses the privacy-policy layout, so both screens need the same webview and
        // iv_delete ids.
        setContentView(R.layout.activity_act__privacy_policy);
        WebView webView1 = (WebView) findViewById(R.id.webview); //需要设置内容的WebView控件
        ImageView iv_delete = (ImageView) findViewById(R.id.iv_delete);

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Closes the agreement screen and returns to the previous activity.
              finish();
            }
        });
        // Loads licence.html from the APK's assets folder, not from the network.
        webView1.loadUrl("file:///android_asset/licence.html");
    }
}
