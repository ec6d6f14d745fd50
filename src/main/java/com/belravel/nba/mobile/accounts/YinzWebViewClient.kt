package com.belravel.nba.mobile.accounts

import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.nba.mobile.util.YCProfile
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver

/**
 * The card WebViews' client. With openLinksOutside, a link the user opens leaves the card through
 * YCUrlResolver instead of loading in it.
 */
class YinzWebViewClient(
    private val activity: Activity?,
    private val webView: WebView,
    private val openLinksOutside: Boolean
) : WebViewClient() {

    /** Which of the profile's ids a card asks for; the key is the feed's IDType and the profile's ids key. */
    enum class ThirdPartyIdType(val key: String) {
        YINZ_ID("YinzID"), EMAIL("Email"), NONE("");

        companion object {
            /** The type whose key matches, ignoring case; unknown or null: NONE. */
            @JvmStatic
            fun fromString(value: String?): ThirdPartyIdType =
                entries.firstOrNull { it.key.equals(value, ignoreCase = true) } ?: NONE
        }
    }

    /** How the id goes to the page: as a query parameter or as an HTTP header. */
    enum class ThirdPartyPassingMethod(val key: String) {
        QUERY_PARAMETER("Query"), HEADER("Header"), NONE("");

        companion object {
            /** The method whose key matches, ignoring case; unknown or null: NONE (plain load). */
            @JvmStatic
            fun fromString(value: String?): ThirdPartyPassingMethod =
                entries.firstOrNull { it.key.equals(value, ignoreCase = true) } ?: NONE
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (!openLinksOutside || !request.hasGesture()) {
            return false
        }
        YCUrlResolver.get().resolveUrl(request.url.toString(), activity ?: view.context)
        return true
    }

    /**
     * Loads path, passing the profile's id of idType under key by method. Without a profile, an id
     * of that type or a key, it loads path as it is.
     */
    fun prepareWebViewForThirdPartyPassingAndLoad(
        path: String,
        idType: ThirdPartyIdType,
        method: ThirdPartyPassingMethod,
        key: String?,
        profile: YCProfile?
    ) {
        val id = profile?.ids?.get(idType.key)
        if (id.isNullOrEmpty() || key.isNullOrEmpty()) {
            webView.loadUrl(path)
            return
        }
        when (method) {
            ThirdPartyPassingMethod.QUERY_PARAMETER -> webView.loadUrl(ConnectionFactory.addQueryParameters(path, mapOf(key to id)))
            ThirdPartyPassingMethod.HEADER -> webView.loadUrl(path, mapOf(key to id))
            ThirdPartyPassingMethod.NONE -> webView.loadUrl(path)
        }
    }
}
