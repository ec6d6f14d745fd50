/*
 * Fixes Node's parsing contract by passing strings as UTF-8 bytes to Node.parse. It covers
 * attribute and child lookup, boolean attributes, entity and CDATA text, empty results for
 * anything absent, and the exception type for bad input.
 */
package com.belravel.common.android.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NodeTest
{
    private static Node parse(String xml) throws IOException
    {
        return Node.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void readsAttributesTextAndChildren() throws IOException
    {
        Node game = parse("<Game Home=\"TRUE\" Played=\"1\" Bye=\"no\">"
                + "<Tickets><Link> http://t/x?a=1&amp;b=2 </Link></Tickets>"
                + "<Button>a</Button><Media/><Button><![CDATA[b<c>]]></Button></Game>");

        assertEquals("Game", game.getName());
        assertTrue(game.getBooleanAttributeWithName("Home"));
        assertTrue(game.getBooleanAttributeWithName("Played"));
        // "TRUE" and "1" read as true; "no" and a missing attribute read as false.
        assertFalse(game.getBooleanAttributeWithName("Bye"));
        assertFalse(game.getBooleanAttributeWithName("Absent"));
        // Text is trimmed and &amp; is decoded, so the spaces around the link are gone.
        assertEquals("http://t/x?a=1&b=2", game.getChildWithName("Tickets").getTextForChild("Link"));
        assertEquals(2, game.getChildrenWithName("Button").size());
        // CDATA content is taken literally, so b<c> is text, not an element.
        assertEquals("b<c>", game.getChildrenWithName("Button").get(1).getText());
        // Counts all four children, the empty Media among them, whatever their names.
        assertEquals(4, game.getChildren().size());
    }

    @Test
    public void absentChildrenAndAttributesAreEmpty() throws IOException
    {
        Node game = parse("<Game Id=\"g1\"/>");

        assertEquals("", game.getAttributeWithName("Result"));
        assertFalse(game.hasChildWithName("Opponent"));
        // A missing child still returns a Node with an empty name, attributes and text. Chained
        // lookups, as in ShadowCard, therefore need no null check.
        Node opponent = game.getChildWithName("Opponent");
        assertEquals("", opponent.getName());
        assertEquals("", opponent.getAttributeWithName("Name"));
        assertEquals("", opponent.getTextForChild("Link"));
        assertTrue(opponent.getChildrenWithName("Item").isEmpty());
    }

    @Test(expected = IOException.class)
    public void malformedXmlThrowsIOException() throws IOException
    {
        // The unclosed Opponent makes the document malformed, and parse reports it as an
        // IOException.
        parse("<Game><Opponent></Game>");
    }
}
