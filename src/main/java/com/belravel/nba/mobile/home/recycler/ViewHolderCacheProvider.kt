package com.belravel.nba.mobile.home.recycler

import android.webkit.WebView

/**
 * Keeps one WebView per adapter position, so a card that scrolls out and back in is not reloaded.
 */
interface ViewHolderCacheProvider {
    val webViewMap: MutableMap<Int, WebView>
}
