package com.belravel.common.android.util;

import android.content.Context;

/**
 * Looks up resources by name.
 */
public class ResourceCache
{
    /**
     * @return the drawable's id, or 0 when the app has none by that name
     */
    public static int retrieveDrawableResourceId(Context context, String name)
    {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
