/*
 * Shows a card's web page, loaded from a URL, in a WebView that sits inside the card's item view.
 * Bind reuses the WebView cached for the adapter position and sets it up and loads it only on a
 * cache miss. The load takes one of two routes: a plain loadUrl, or, when the card names both a
 * passing method and an ID type, the client's third-party passing load with an optional profile
 * parsed from JSON. Every bind then moves the WebView into this item view, resumes it and applies
 * styling.
 */
package com.belravel.nba.mobile.home.recycler

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.OneShotPreDrawListener
import com.google.gson.Gson
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.nba.mobile.accounts.YCNativeWebInterface
import com.belravel.nba.mobile.accounts.YinzWebViewClient
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.util.YCProfile

class WebCardViewHolder(
    view: View,
    viewHolderCache: ViewHolderCacheProvider,
    private val provider: MiscDataProvider?
) : BaseViewHolder(view) {
    /**
     * Shared map keyed by adapter position; its WebViews outlive this holder and are handed to
     * whichever holder binds that position.
     */
    private val webViewCache = viewHolderCache.webViewMap
    /**
     * Assigned in bind and read by updateBackgroundAndBorderColor, which therefore needs a prior
     * bind.
     */
    private lateinit var style: Style

    override fun bind(card: ShadowCard) {
        // If the instance already exists in the cache, retrieve and proceed
        // If not, create the instance and reference it in the cache
        webView = webViewCache[bindingAdapterPosition] ?: WebView(itemView.context)
        style = card.style

        // Only a cache miss sets up and loads; a cached WebView keeps the page it already loaded.
        if (webViewCache[bindingAdapterPosition] == null) {
            // Save a reference to the WebView to prevent recreation
            webViewCache[bindingAdapterPosition] = webView

            // Runs the PreDrawRunnable once, just before the WebView's next draw, then removes
            // itself.
            OneShotPreDrawListener.add(webView, PreDrawRunnable(webView, card, this))

            val webViewClient =
                YinzWebViewClient(provider?.activityRef as Activity?, webView, true)
            webView.webViewClient = webViewClient

            val webSettings = webView.settings
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true
            webSettings.javaScriptEnabled = true
            webSettings.setSupportZoom(false);
            webSettings.displayZoomControls = false
            webSettings.domStorageEnabled = true
            webSettings.databaseEnabled = true
            ssoWebInterface = YCNativeWebInterface(provider?.activityRef as Activity?, webView)
            webView.addJavascriptInterface(ssoWebInterface, "YinzNativeApplication")

            var path = card.parameters.path

            // Injected parameters, when present, are added to the path as query parameters; a null
            // provider, null parameters or a null result keeps the original path.
            path = provider?.injectedParameters?.let { ConnectionFactory.addQueryParameters(path, it)}
                ?: path

            // TextUtils.isEmpty treats null and empty alike, so both PassingMethod and IDType must
            // be non-empty to take the third-party route.
            if(!TextUtils.isEmpty(card.additionalCardData["PassingMethod"] as CharSequence?) && !TextUtils.isEmpty(card.additionalCardData["IDType"] as CharSequence?)) {
                // ProfileRequest holds JSON mapped onto YCProfile; without it the profile passed
                // on is null.
                val profile = (card.additionalCardData["ProfileRequest"] as String?)?.let {
                    Gson().fromJson(it, YCProfile::class.java)
                }
                // The client loads the page on this route, so loadUrl is not called here.
                webViewClient.prepareWebViewForThirdPartyPassingAndLoad(
                    path,
                    YinzWebViewClient.ThirdPartyIdType.fromString(card.additionalCardData["IDType"] as String?),
                    YinzWebViewClient.ThirdPartyPassingMethod.fromString(card.additionalCardData["PassingMethod"] as String?),
                    card.additionalCardData["PassingKey"] as String?,
                    profile
                    )
            } else {
                // Plain route for cards that lack either passing field.
                webView.loadUrl(
                    path
                )
            }
        }


        webView.onResume()

        // A cached WebView may still be attached to another item view, and a View may have only
        // one parent, so it is detached before being added below.
        if (webView.parent is ViewGroup) {
            (webView.parent as ViewGroup).removeAllViews()
        }

        if (itemView is ViewGroup) {
            (itemView as ViewGroup).removeAllViews()
            (itemView as ViewGroup).addView(webView)
        }

        updateStyling(style)
    }

    /**
     * WebView.onPause stops extra work such as animations while the card is off the window, and
     * onAttachedToWindow resumes it.
     */
    override fun onDetachedFromWindow() {
        webView.onPause()
    }

    override fun onAttachedToWindow() {
        webView.onResume()
    }

    /**
     * Any color the style does not enable becomes transparent; the border radius always passes
     * through unchanged.
     */
    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateBackgroundAndBorderColor(
            if (style.hasCardBGColor) { cardBGColor } else { Color.TRANSPARENT },
            if (style.hasCardBorderColor) { cardBorderColor } else { Color.TRANSPARENT }, borderRadius)
    }

    lateinit var webView: WebView
    /**
     * Set only on a cache miss in bind; page scripts reach it as YinzNativeApplication.
     */
    lateinit var ssoWebInterface: YCNativeWebInterface
}
