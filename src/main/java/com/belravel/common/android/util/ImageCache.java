package com.belravel.common.android.util;

import android.graphics.Bitmap;

/**
 * Callback of the image caches.
 */
public class ImageCache
{
    public interface ImageCacheListener
    {
        void onImageRetreived(String url, Bitmap image, Object tag);
    }
}
