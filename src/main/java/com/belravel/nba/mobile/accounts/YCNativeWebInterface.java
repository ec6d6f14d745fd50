package com.belravel.nba.mobile.accounts;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

/**
 * The bridge a card's page calls as window.YinzNativeApplication.
 */
public class YCNativeWebInterface
{
    private final Activity activity;
    private final WebView webView;

    public YCNativeWebInterface(Activity activity, WebView webView)
    {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Opens a link (yc:// screen or web address) through YCUrlResolver, on the main thread.
     */
    @JavascriptInterface
    public void openUrl(final String url)
    {
        webView.post(new Runnable()
        {
            @Override
            public void run()
            {
                YCUrlResolver.get().resolveUrl(url, activity != null ? activity : webView.getContext());
            }
        });
    }
}
