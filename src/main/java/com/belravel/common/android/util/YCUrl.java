package com.belravel.common.android.util;

import android.net.Uri;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A link that may be one of the app's own, yc://screen?key=value
 */
public class YCUrl implements Serializable
{
    private final String url;

    public YCUrl(String url)
    {
        this.url = url;
    }

    public boolean isYCLink()
    {
        return url != null && "yc".equalsIgnoreCase(Uri.parse(url).getScheme());
    }

    public String getScreen()
    {
        return Uri.parse(url).getHost();
    }

    public Map<String, String> getParameters()
    {
        Map<String, String> parameters = new LinkedHashMap<String, String>();
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical())
        {
            for (String name : uri.getQueryParameterNames())
            {
                parameters.put(name, uri.getQueryParameter(name));
            }
        }
        return parameters;
    }

    public String getUrl()
    {
        return url;
    }
}
