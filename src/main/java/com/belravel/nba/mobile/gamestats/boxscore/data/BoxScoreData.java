package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * Box score data; only its game buttons are used here.
 */
public class BoxScoreData
{
    /**
     * A game button: a text (with an optional icon) or an image, with an optional link.
     */
    public static class HeadlineButton implements Serializable
    {
        private static final long serialVersionUID = 1L;

        public enum Type
        {
            TEXT,
            IMAGE
        }

        public Type type;
        public String title;
        public String imageURL;
        public YCUrl ycUrl;

        public HeadlineButton(Node buttonNode)
        {
            type = "Image".equalsIgnoreCase(buttonNode.getAttributeWithName("Type")) ? Type.IMAGE : Type.TEXT;
            title = buttonNode.getTextForChild("Title");
            imageURL = buttonNode.getTextForChild("ImageURL");
            if (buttonNode.hasChildWithName("URL"))
            {
                ycUrl = new YCUrl(buttonNode.getTextForChild("URL"));
            }
        }
    }
}
