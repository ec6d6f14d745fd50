package com.belravel.common.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import com.belravel.common.android.network.ConnectionFactory;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cache of downloaded images, keyed by url.
 */
public class ThumbnailCache
{
    private static final Map<String, Bitmap> cache = new ConcurrentHashMap<String, Bitmap>();

    public static boolean containsImageForUrl(String url)
    {
        return url != null && cache.containsKey(url);
    }

    public static Bitmap cachedImageForUrl(String url)
    {
        return url == null ? null : cache.get(url);
    }

    /**
     * Downloads the image off the main thread, caches it and hands it to the listener through the
     * handler. An empty url or a failed download calls nothing.
     */
    public static void retreiveImage(final Handler handler, final String url, final ImageCache.ImageCacheListener listener, final Object tag)
    {
        if (TextUtils.isEmpty(url)) return;

        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    byte[] bytes = ConnectionFactory.get(url);
                    final Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (image == null) return;

                    cache.put(url, image);
                    handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            listener.onImageRetreived(url, image, tag);
                        }
                    });
                }
                catch (IOException e)
                {
                    DLog.e("Image download failed: " + url, e);
                }
            }
        }).start();
    }
}
