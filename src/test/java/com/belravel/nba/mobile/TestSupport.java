package com.belravel.nba.mobile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belravel.nba.mobile.util.config.Config;
import com.belravel.stubs.FeedServer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in feed server on the sample feeds and waits for work that other threads hand
 * back to the main looper.
 */
public final class TestSupport
{
    private TestSupport()
    {
    }

    /** Serves stubs/feeds and points Config.FEED_URL at it; the caller stops it. */
    public static FeedServer startFeeds() throws IOException
    {
        FeedServer server = FeedServer.start(new File(System.getProperty("feeds.dir", "stubs/feeds")));
        Config.FEED_URL = server.url();
        return server;
    }

    /** Runs the main looper until cond holds, for up to 10 seconds. */
    public static void waitUntil(BooleanSupplier cond)
    {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (cond.getAsBoolean())
            {
                return;
            }
            try
            {
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met within 10 s");
    }
}
