package com.belravel.nba.mobile.util;

import java.util.Map;

/**
 * The user's profile from a card's ProfileRequest JSON, read by Gson: {"ids": {"<id type>": "<id>"}}.
 */
public class YCProfile
{
    public Map<String, String> ids;
}
