/*
 * Adapter for the home card list. The view type comes from each card's type string, and both
 * holder kinds inflate the same home_card layout. Each holder is given this adapter as its WebView
 * cache and the screen's provider, which may be null.
 */
package com.belravel.nba.mobile.home.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobileapp.R

/**
 * The home screen's cards: an "html" card gets an HtmlCardViewHolder, any other a WebCardViewHolder.
 * Each position keeps its WebView in webViewMap, so a rebind reuses it.
 */
class CardAdapter(
    private val cards: List<ShadowCard>,
    private val provider: MiscDataProvider?
) : RecyclerView.Adapter<BaseViewHolder>(), ViewHolderCacheProvider {

    /**
     * Keyed by adapter position and filled and read by the holders; this class never removes
     * entries.
     */
    override val webViewMap: MutableMap<Int, WebView> = HashMap()

    override fun getItemCount() = cards.size

    /**
     * Exact, case-sensitive match on the raw Type attribute: "HTML" or a missing Type (read as "")
     * gives TYPE_WEB.
     */
    override fun getItemViewType(position: Int) = if (cards[position].type == "html") TYPE_HTML else TYPE_WEB

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_card, parent, false)
        // Passing this as the ViewHolderCacheProvider makes every holder share one webViewMap.
        return if (viewType == TYPE_HTML) HtmlCardViewHolder(view, this, provider) else WebCardViewHolder(view, this, provider)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(cards[position])
    }

    /**
     * Forwarded so a holder can act when its row enters the window; the BaseViewHolder default
     * does nothing.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        holder.onAttachedToWindow()
    }

    /**
     * Counterpart of the attach hook, called when the row leaves the window, for example on scroll
     * or recycle.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        holder.onDetachedFromWindow()
    }

    companion object {
        const val TYPE_HTML = 0
        const val TYPE_WEB = 1
    }
}
