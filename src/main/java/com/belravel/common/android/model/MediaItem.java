package com.belravel.common.android.model;

import java.io.Serializable;

/**
 * A playable media item: its title and the address to play.
 */
public class MediaItem implements Serializable
{
    public String title;
    public String url;

    public MediaItem(String title, String url)
    {
        this.title = title;
        this.url = url;
    }
}
