package com.belravel.common.android.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * Debug log. Analytics reports go through the "analytics" tag.
 */
public class DLog
{
    public static final String TAG = "DLog";

    public static void v(String msg)
    {
        Log.v(TAG, msg);
    }

    public static void v(String tag, String msg)
    {
        Log.v(tag, msg);
    }

    /**
     * Reports a page view: the page's major resource and, when there is one, its minor string.
     */
    public static void pageView(String major, String minor)
    {
        v("analytics", "page view: " + major + (TextUtils.isEmpty(minor) ? "" : " / " + minor));
    }

    public static void e(String msg, Throwable t)
    {
        Log.e(TAG, msg, t);
    }
}
