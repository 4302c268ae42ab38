/*
 * Shows one web page, taken from the "url" extra, under a top bar with a back arrow and a
 * scrolling title, plus a thin progress bar. The WebChromeClient drives the progress bar and the
 * title. The WebViewClient replaces a failed main-frame load with a blank page and sets
 * isLoadFailure. Both the back arrow and the back key read isLoadFailure: after a failure they
 * close the screen rather than step back through the WebView history.
 */
package com.velletix.common.agrement.agrementui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velletix.common.utils.ScreenUtils;
import com.velletix.common.view.BackArrowView;

public class WebViewActivity extends Activity {
    private WebView webView;
    private View imgBack;
    private TextView tvTitle;
    private ProgressBar progressBar;
    /**
     * Becomes true after a main-frame load error, and nothing here sets it back to false. From
     * then on, back actions always finish the activity.
     */
    private boolean isLoadFailure = false;

    /**
     * Builds a LayerDrawable holding a single 20dp by 2dp rectangle inside a RotateDrawable. At
     * the default level 0 the 315-degree start angle applies, and the pivot sits at 0.45 of the
     * width and height.
     */
    @TargetApi(21)
    private Drawable getImgBackDrawable() {
        LayerDrawable imgBackDrawable;
        RotateDrawable rotateDrawable = new RotateDrawable();
        rotateDrawable.setPivotX(0.45f);
        rotateDrawable.setPivotY(0.45f);
        rotateDrawable.setFromDegrees(315);
        rotateDrawable.setToDegrees(0);
        {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(Color.parseColor("#ec6d67"));
            drawable.setSize(ScreenUtils.dp2px(this, 20), ScreenUtils.dp2px(this, 2));
            rotateDrawable.setDrawable(drawable);
        }
        imgBackDrawable = new LayerDrawable(new Drawable[]{rotateDrawable});
        return imgBackDrawable;
    }

    /**
     * A horizontal bar holds the 40dp back arrow and the title. A vertical root holds that bar, a
     * 3dp progress bar hidden at first, and the WebView filling the remaining space.
     */
    private View initDynamicView() {
        LinearLayout rootLl = new LinearLayout(this);
        rootLl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLl.setOrientation(LinearLayout.HORIZONTAL);
        rootLl.setBackgroundColor(Color.parseColor("#ffffff"));
        {
            imgBack = new BackArrowView(this);
            ViewGroup.LayoutParams lpImg = new ViewGroup.LayoutParams(ScreenUtils.dp2px(this, 40), ScreenUtils.dp2px(this, 40));
            imgBack.setLayoutParams(lpImg);
            imgBack.setPadding(ScreenUtils.dp2px(this, 5), ScreenUtils.dp2px(this, 5), ScreenUtils.dp2px(this, 5), ScreenUtils.dp2px(this, 5));
            rootLl.addView(imgBack);
        }
        {
            tvTitle = new TextView(this);
            LinearLayout.LayoutParams lpTitle = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lpTitle.gravity = Gravity.CENTER;
            lpTitle.setMargins(ScreenUtils.dp2px(this, 30), 0, ScreenUtils.dp2px(this,70), 0);
            tvTitle.setLayoutParams(lpTitle);
            // The marquee needs a single line and the selected state set below. A repeat limit of
            // -1 keeps a long title scrolling indefinitely.
            tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setMarqueeRepeatLimit(-1);
            tvTitle.setSingleLine(true);
            tvTitle.setTextColor(Color.parseColor("#000000"));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvTitle.setSelected(true);
            rootLl.addView(tvTitle);
        }
        LinearLayout llRoot = new LinearLayout(this);
        llRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        llRoot.setOrientation(LinearLayout.VERTICAL);
        llRoot.addView(rootLl);
        {
            progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this, 3));
            progressBar.setLayoutParams(lp);
            progressBar.setVisibility(View.GONE);
            llRoot.addView(progressBar);
        }
        {
            webView = new WebView(this);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(lp);
            llRoot.addView(webView);
        }
        return llRoot;
    }

    private void initListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back only when the WebView has history and no failure has occurred;
                // otherwise the screen closes.
                if (webView.canGoBack() && !isLoadFailure) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    private void setWebView() {
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
        // Mixed-content mode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress of 100 hides the bar. Any other value shows it, so a value of 40
                // displays the bar at 40 of its default maximum of 100.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (tvTitle != null && !TextUtils.isEmpty(title)) {
                    // A title containing "html", such as a file name, is not shown, and the
                    // previous title stays.
                    if (!title.contains("html")) {
                        tvTitle.setText(title);
                    }
                }
            }
        });
        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE fetches the page from the network on every load.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        //允许访问本地文件
        webSettings.setAllowFileAccess(true);
        //设置根据节点自动适应
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //适应屏幕
        webSettings.setUseWideViewPort(true);
        //设置滚动条
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        webView.setHorizontalScrollbarOverlay(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images are ignored; only a main-frame failure
                // marks the load failed and swaps in the blank page.
                if (!request.isForMainFrame()) {
                    return;
                }
                isLoadFailure = true;
                String data = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n" +
                        "<html>\n" +
                        "<head>\n" +
                        "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\">\n" +
                        "    <meta http-equiv=\"Content-Type\" content=\"text/html;charset=UTF-8\">\n" +
                        "    <title></title>\n" +
                        "</head>\n" +
                        "<body> \u00a0\u00a0\n" +
                        "</body>\n" +
                        "</html>";
                // The blank page has an empty title, which the title check skips, so the header
                // keeps its previous text.
                webView.loadData(data, "text/html", "utf-8");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the load, so a page with a certificate problem is not
                // shown.
                handler.cancel();
            }
        });
    }

    /**
     * No task flag is added, so the context must be able to start an activity directly, as the
     * activity context passed from the consent screen's link listener can.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initDynamicView());
        initListener();
        // Runs after the views exist, because the clients it installs update progressBar and
        // tvTitle and the error path sets isLoadFailure.
        setWebView();
    }

    /**
     * Mirrors the back arrow: with history and no failure the WebView steps back and the key is
     * consumed. Otherwise default handling applies, which closes the activity.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !isLoadFailure) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
