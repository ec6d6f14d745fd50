/*
 * Static settings shared by every screen. init reads the app id and feed address from string
 * resources and then measures the display, so it must run before anything reads these fields. The
 * league checks all compare the part of APP_ID before its first underscore against a fixed name.
 */
package com.belravel.nba.mobile.util.config;

import android.content.Context;
import android.util.DisplayMetrics;

import com.belravel.nba.mobileapp.R;

/**
 * App-wide settings, read from resources and the display at start.
 */
public class Config
{
    /** League prefix, "_", team, e.g. "NBA_BEL"; the prefix picks the league rules. */
    public static String APP_ID = "";

    /** Address of the feed server, ending with "/". */
    public static String FEED_URL = "";

    /**
     * Written only by updateDisplay, so it is false until init has run.
     */
    public static boolean isTABLET;
    public static int DISPLAY_WIDTH;
    public static int DISPLAY_HEIGHT;

    public static void init(Context context)
    {
        APP_ID = context.getString(R.string.APP_ID);
        FEED_URL = context.getString(R.string.feed_url);
        updateDisplay(context);
    }

    /**
     * Can be called again on its own. Width and height follow the current orientation, so they
     * swap on rotation.
     */
    public static void updateDisplay(Context context)
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        DISPLAY_WIDTH = metrics.widthPixels;
        DISPLAY_HEIGHT = metrics.heightPixels;
        // Uses the smallest side in dp, so rotation does not change the result; 600dp and above
        // counts as a tablet.
        isTABLET = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    private static boolean isLeague(String league)
    {
        // Exact match, not a prefix test: "NBA_BEL" gives "NBA", while "NBADL_X" gives "NBADL", so
        // isNBAFeature is false for the latter.
        return APP_ID.split("_")[0].equals(league);
    }

    public static boolean isNBAFeature() { return isLeague("NBA"); }

    public static boolean isNBADLeagueApp() { return isLeague("NBADL"); }

    public static boolean isNCAAApp() { return isLeague("NCAA"); }

    public static boolean isNBLApp() { return isLeague("NBL"); }

    public static boolean isNRLApp() { return isLeague("NRL"); }

    public static boolean isNHLApp() { return isLeague("NHL"); }

    public static boolean isAHLApp() { return isLeague("AHL"); }

    public static boolean isMLSApp() { return isLeague("MLS"); }

    public static boolean isWNBAApp() { return isLeague("WNBA"); }

    public static boolean isAFLApp() { return isLeague("AFL"); }

    public static boolean isNFLApp() { return isLeague("NFL"); }
}
