// Stand-in for a device: starts one of the app's screens under Robolectric against the stand-in
// feed server and prints what the screen shows. Run it through the README's start command.
package com.belravel.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.belravel.nba.mobile.util.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.time.Duration;

/**
 * -Dscreen=NAME picks the Activity by its class's simple name (default: the launcher, HomeActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenRunner
{
    @Test
    public void run() throws Exception
    {
        FeedServer server = FeedServer.start(new File(System.getProperty("feeds.dir", "stubs/feeds")));
        try
        {
            Config.FEED_URL = server.url();
            Robolectric.setupContentProvider(CalendarProviderStub.class, CalendarContract.AUTHORITY);
            Activity activity = Robolectric.buildActivity(screen(System.getProperty("screen", "HomeActivity"))).setup().get();
            for (int i = 0; i < 150; i++)
            {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(10);
            }
            StringBuilder out = new StringBuilder("\n=== " + activity.getClass().getSimpleName() + ": " + activity.getTitle() + "\n");
            print(activity.getWindow().getDecorView(), out);
            System.out.println(out);
        }
        finally
        {
            server.stop();
        }
    }

    private static Class<? extends Activity> screen(String name) throws Exception
    {
        android.content.Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities)
        {
            if (info.name.endsWith("." + name) || info.name.equals(name))
            {
                return Class.forName(info.name).asSubclass(Activity.class);
            }
        }
        throw new IllegalArgumentException("No screen named " + name);
    }

    /** A group of at most two levels prints as one line, its children's texts joined by " | ". */
    private static void print(View view, StringBuilder out)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return;
        }
        if (view instanceof ViewGroup && height(view) > 2)
        {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                print(group.getChildAt(i), out);
            }
            return;
        }
        StringBuilder line = new StringBuilder();
        if (view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                String text = texts(group.getChildAt(i)).trim();
                if (!text.isEmpty())
                {
                    line.append(line.length() > 0 ? " | " : "").append(text);
                }
            }
        }
        else
        {
            line.append(texts(view).trim());
        }
        if (line.length() > 0)
        {
            out.append(line).append('\n');
        }
    }

    private static int height(View view)
    {
        int height = 0;
        if (view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                height = Math.max(height, 1 + height(group.getChildAt(i)));
            }
        }
        return height;
    }

    private static String texts(View view)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return "";
        }
        if (view instanceof WebView)
        {
            ShadowWebView web = shadowOf((WebView) view);
            return web.getLastLoadDataWithBaseURL() != null
                    ? "[web html: " + web.getLastLoadDataWithBaseURL().data + "]" : "[web url: " + web.getLastLoadedUrl() + "]";
        }
        if (view instanceof TextView)
        {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                text.append(texts(group.getChildAt(i)));
            }
        }
        return text.toString();
    }
}
