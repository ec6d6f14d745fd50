/*
 * Single shared link router. The String overload wraps the address in a YCUrl and delegates. The
 * YCUrl overload builds an Intent, either from the SCREENS table or as ACTION_VIEW, and starts it
 * from the given context. YCUrl does the parsing; this class only maps the screen name and copies
 * the parameters.
 */
package com.belravel.nba.mobile.util.urlresolver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.calendar.CalendarActivity;
import com.belravel.nba.mobile.filterschedule.schedule.FilterScheduleActivity;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.nba.mobile.schedule.ScheduleActivity;
import com.belravel.nba.mobile.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens links: a yc link (yc://screen?key=value) opens the app's screen that it names, with each
 * parameter as the extra "YinzMenuActivity key param"; any other address opens with ACTION_VIEW.
 */
public class YCUrlResolver
{
    private static final YCUrlResolver instance = new YCUrlResolver();

    /**
     * Filled once in the static block and only read afterwards; screen names must match exactly
     * what YCUrl returns.
     */
    private static final Map<String, Class<? extends Activity>> SCREENS = new HashMap<>();

    static
    {
        SCREENS.put("calendar", CalendarActivity.class);
        SCREENS.put("schedule", ScheduleActivity.class);
        SCREENS.put("filterschedule", FilterScheduleActivity.class);
        SCREENS.put("web", WebActivity.class);
        SCREENS.put("home", HomeActivity.class);
        SCREENS.put("gamestats", GameStatsTabActivity.class);
    }

    public static YCUrlResolver get()
    {
        return instance;
    }

    public void resolveUrl(String url, Context context)
    {
        resolveUrl(new YCUrl(url), context);
    }

    public void resolveUrl(YCUrl url, Context context)
    {
        Intent intent;
        if (url.isYCLink())
        {
            Class<? extends Activity> screen = SCREENS.get(url.getScreen());
            if (screen == null)
            {
                DLog.v("No screen for link " + url.getUrl());
                // Returns without starting anything, so an unknown screen gives the user no
                // feedback.
                return;
            }
            intent = new Intent(context, screen);
            for (Map.Entry<String, String> param : url.getParameters().entrySet())
            {
                intent.putExtra("YinzMenuActivity " + param.getKey() + " param", param.getValue());
            }
        }
        else
        {
            // Any non-yc address goes to whichever app handles ACTION_VIEW; if none does,
            // startActivity throws ActivityNotFoundException.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.getUrl()));
        }

        if (!(context instanceof Activity))
        {
            // Starting an Activity from a non-Activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
