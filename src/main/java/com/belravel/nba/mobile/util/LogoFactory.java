/*
 * Builds logo addresses by string concatenation onto Config.FEED_URL.
 */
package com.belravel.nba.mobile.util;

import com.belravel.nba.mobile.util.config.Config;

import java.util.Locale;

/**
 * Builds team logo addresses on the feed server.
 */
public class LogoFactory
{
    public enum BackgroundType
    {
        LIGHT,
        DARK
    }

    public static String logoUrl(String triCode, BackgroundType type)
    {
        // Example: "BEL" with DARK gives FEED_URL + "logos/bel_dark.png". Locale.US keeps
        // lowercasing the same under every device locale.
        return Config.FEED_URL + "logos/" + triCode.toLowerCase(Locale.US) + "_" + type.name().toLowerCase(Locale.US) + ".png";
    }
}
