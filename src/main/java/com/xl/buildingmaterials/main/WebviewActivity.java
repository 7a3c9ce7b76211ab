/*
 * Screen with no presenter that reads the url and title extras set by start, titles itself, and
 * loads the url in a JavaScript-enabled WebView.
 */
package com.xl.buildingmaterials.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.utils.AppUtils;

/**
 * Shows the web page of the "url" extra under the "title" extra (opened from a banner).
 */
public class WebviewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, since the page needs nothing beyond the intent extras.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(getIntent().getStringExtra("title"));
        // JavaScript is off in a WebView by default, so pages that need scripts would not run
        // without this.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * The context only fixes the target class of the intent; AppUtils.startActivity performs the
     * launch.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        AppUtils.startActivity(intent);
    }
}
