/*
 * Base for the home card holders. The adapter calls bind for each card and forwards attach and
 * detach events to the two open hooks. updateStyling turns a card's Style into a GradientDrawable
 * background on itemView.
 */
package com.belravel.nba.mobile.home.recycler

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belravel.common.android.ui.UiUtils
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Called on every rebind, so a recycled holder must reset all state from the new card.
     */
    abstract fun bind(card: ShadowCard)

    /**
     * Empty by default; subclasses override only the hooks they need.
     */
    open fun onAttachedToWindow() {}

    open fun onDetachedFromWindow() {}

    fun updateStyling(style: Style) {
        updateBackgroundAndBorderColor(style.cardBGColor, style.cardBorderColor, style.borderRadius)
    }

    /**
     * Paints the card: background colour, a 1dp border and corners of borderRadius dp.
     */
    open fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        val background = GradientDrawable()
        background.setColor(cardBGColor)
        // The border is always 1dp wide; when the feed gives no border colour, Style passes
        // TRANSPARENT, so it is drawn invisibly.
        background.setStroke(UiUtils.dpToPixels(1), cardBorderColor)
        background.cornerRadius = UiUtils.dpToPixels(borderRadius).toFloat()
        // A fresh drawable on each call, so a recycled holder never keeps the previous card's
        // colours.
        itemView.background = background
    }
}
