package com.belravel.nba.mobile.web;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belravel.common.android.util.DLog;

/**
 * A web page in the app: loads the url extra under the title extra and reports a page view with
 * the analytics extras.
 */
public class WebActivity extends Activity
{
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links followed in the page stay in this screen.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        String title = getIntent().getStringExtra("YinzMenuActivity title param");
        if (title != null)
        {
            setTitle(title);
        }

        webView.loadUrl(getIntent().getStringExtra("YinzMenuActivity url param"));
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        String major = getIntent().getStringExtra("YinzMenuActivity major res param");
        String minor = getIntent().getStringExtra("YinzMenuActivity minor res param");
        if (!TextUtils.isEmpty(major))
        {
            DLog.pageView(major, minor);
        }
    }
}
