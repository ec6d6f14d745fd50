package com.belravel.nba.mobile.home.recycler

import android.webkit.WebView
import com.belravel.nba.mobile.home.cards.ShadowCard

/**
 * Runs before the card's WebView is first drawn: gives it the card's height, the card's width
 * divided by the aspect ratio from the feed. Without an aspect ratio the WebView keeps its size.
 */
class PreDrawRunnable(
    private val webView: WebView,
    private val card: ShadowCard,
    private val holder: BaseViewHolder
) : Runnable {

    override fun run() {
        val aspectRatio = card.parameters.aspectRatio
        if (aspectRatio > 0) {
            val params = webView.layoutParams
            params.height = (holder.itemView.width / aspectRatio).toInt()
            webView.layoutParams = params
        }
    }
}
