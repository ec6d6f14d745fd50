package com.belravel.nba.mobile.home.cards

import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.util.config.Config
import java.net.URL

/**
 * One card of the cards feed:
 * `<Card Type="html|web"><Style .../><Parameters Path="..." AspectRatio="3"/><AdditionalCardData><Key>value</Key>...</AdditionalCardData></Card>`.
 * A relative Path is on the feed server.
 */
class ShadowCard(node: Node) {
    val type: String = node.getAttributeWithName("Type")
    val style = Style(node.getChildWithName("Style"))
    val parameters = Parameters(node.getChildWithName("Parameters"))
    val additionalCardData: Map<String, Any?> =
        node.getChildWithName("AdditionalCardData").children.associate { it.name to it.text }

    class Parameters(node: Node) {
        val path: String = URL(URL(Config.FEED_URL), node.getAttributeWithName("Path")).toString()
        val aspectRatio: Float = node.getAttributeWithName("AspectRatio").toFloatOrNull() ?: 0f
    }
}
