package com.belravel.common.android.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * Small view helpers.
 */
public class UiUtils
{
    public static int dpToPixels(int dp)
    {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Parses "#RRGGBB", "RRGGBB" or "#AARRGGBB"; an empty or bad value gives the default colour resource.
     */
    public static int colorFromHex(Context context, String hex, int defaultColorRes)
    {
        if (!TextUtils.isEmpty(hex))
        {
            try
            {
                return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
            }
            catch (IllegalArgumentException e)
            {
                // not a colour: the default applies
            }
        }
        return ContextCompat.getColor(context, defaultColorRes);
    }
}
