package com.belravel.common.android.util;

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

    public static void e(String msg, Throwable t)
    {
        Log.e(TAG, msg, t);
    }
}
