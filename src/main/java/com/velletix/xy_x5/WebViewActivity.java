package com.velletix.xy_x5;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.velletix.searche.searchenterprise.R;

/**
 * Shows the web page at the intent's "url" extra in a WebView under a toolbar (back, the page's title,
 * a right image that subclasses fill). JavaScript is on, and page scripts reach this activity as
 * {@code window.android}: a subclass's {@code @JavascriptInterface} methods are theirs to call.
 */
public class WebViewActivity extends Activity implements View.OnClickListener {
    /** The name under which page scripts see the activity. */
    private static final String JS_BRIDGE_NAME = "android";

    protected View mToolbar;
    protected WebView webView;
    protected ImageView toolbarRightImage;
    protected String url;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_x5_activity_web_view);
        mToolbar = findViewById(R.id.xy_x5_toolbar);
        titleView = findViewById(R.id.xy_x5_title);
        toolbarRightImage = findViewById(R.id.toolbar_right_image);
        webView = findViewById(R.id.xy_x5_web_view);
        findViewById(R.id.xy_x5_back).setOnClickListener(this);

        url = getIntent().getStringExtra("url");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(this, JS_BRIDGE_NAME);
        // Links open in this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleView.setText(title);
            }
        });
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.xy_x5_back) {
            finish();
        }
    }

    /** Back goes back in the page's history first. */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
