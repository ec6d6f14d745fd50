package com.belravel.nba.mobile.home.cards

import android.graphics.Color
import android.text.TextUtils
import com.belravel.common.android.xml.Node

/**
 * A card's colours, read from its Style node: CardBGColor and CardBorderColor ("#RRGGBB" or
 * "#AARRGGBB"; a card without one has none) and BorderRadius in dp.
 */
class Style(node: Node) {
    val hasCardBGColor: Boolean = !TextUtils.isEmpty(node.getAttributeWithName("CardBGColor"))
    val hasCardBorderColor: Boolean = !TextUtils.isEmpty(node.getAttributeWithName("CardBorderColor"))
    val cardBGColor: Int = if (hasCardBGColor) Color.parseColor(node.getAttributeWithName("CardBGColor")) else Color.TRANSPARENT
    val cardBorderColor: Int = if (hasCardBorderColor) Color.parseColor(node.getAttributeWithName("CardBorderColor")) else Color.TRANSPARENT
    val borderRadius: Int = node.getAttributeWithName("BorderRadius").toIntOrNull() ?: 0
}
