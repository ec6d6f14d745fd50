package com.belravel.common.android.model;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * The card data of a feed item.
 */
public class CardData implements Serializable
{
    public interface CardDataProvider
    {
        CardData getCardData();
    }

    private final String clickthroughURL;

    public CardData(Node node)
    {
        clickthroughURL = node.getTextForChild("ClickthroughURL");
    }

    public String getClickthroughURL()
    {
        return clickthroughURL;
    }
}
