/*
 * Fetches the calendar feed on a background thread and writes one event per dated game into a
 * given account's device calendar, then reports the outcome on the main thread. updateCalendar
 * owns the thread and the callback. writeEvents gets the calendar id from getCalendarId, which
 * creates the calendar on first use, then optionally clears it and inserts the events. Every write
 * goes through asSyncAdapter, so the Calendar provider treats the app as the account's sync
 * adapter.
 */
package com.belravel.nba.mobile.calendar.sync;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.calendar.data.GameCalendarData;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.TimeZone;

/**
 * Writes the games of the calendar feed into the sync account's calendar on the device.
 */
public class CalendarUpdateSyncAdapter
{
    // A game's event lasts two and a half hours.
    private static final long GAME_LENGTH_MILLIS = 150 * 60 * 1000L;

    /**
     * Runs the update off the main thread after delayMillis, and tells the listener on the main
     * thread whether it succeeded. With replaceExisting the calendar's earlier events are removed
     * first.
     */
    public static void updateCalendar(Context context, final Account account, final CalendarSyncListener listener,
                                      final long delayMillis, final boolean replaceExisting)
    {
        // The thread keeps only the application context, not the caller's context, across the
        // delay and download.
        final Context appContext = context.getApplicationContext();
        // Bound to the main looper, so the listener runs on the main thread whichever thread
        // called this.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                boolean success;
                try
                {
                    // Inside the try, so an interrupted sleep, a failed download or parse, or a
                    // provider error all report false.
                    Thread.sleep(delayMillis);
                    GameCalendarData data = new GameCalendarData(ConnectionFactory.getNode(
                            Config.FEED_URL + appContext.getString(R.string.LOADING_PATH_CALENDAR)));
                    writeEvents(appContext.getContentResolver(), account, data, replaceExisting);
                    success = true;
                }
                catch (Exception e)
                {
                    DLog.e("Error updating the calendar", e);
                    success = false;
                }

                // Final copy for the inner Runnable, which can only capture effectively final
                // locals.
                final boolean result = success;
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.onCalendarSyncComplete(result);
                    }
                });
            }
        }).start();
    }

    private static void writeEvents(ContentResolver resolver, Account account, GameCalendarData data, boolean replaceExisting)
    {
        // Resolved first so the delete touches only this calendar; on a first run the calendar is
        // created here.
        long calendarId = getCalendarId(resolver, account, data);

        if (replaceExisting)
        {
            // With the sync-adapter URI the provider removes the rows outright rather than marking
            // them deleted.
            resolver.delete(asSyncAdapter(CalendarContract.Events.CONTENT_URI, account),
                    CalendarContract.Events.CALENDAR_ID + " = ?", new String[]{Long.toString(calendarId)});
        }

        // The map is keyed by EventDate, so only one game per day reaches here, and
        // GameCalendarData dropped byes and undated games, so date_cal is set.
        for (ScheduleGameStats game : data.values())
        {
            // Example: team A hosting B gives "B at A"; A playing away at B gives "A at B".
            String awayName = game.home ? game.opponent : data.team.name;
            String homeName = game.home ? data.team.name : game.opponent;
            long start = game.date_cal.getTimeInMillis();

            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            values.put(CalendarContract.Events.TITLE, awayName + " at " + homeName);
            values.put(CalendarContract.Events.DTSTART, start);
            // A 19:00 start ends at 21:30.
            values.put(CalendarContract.Events.DTEND, start + GAME_LENGTH_MILLIS);
            values.put(CalendarContract.Events.EVENT_LOCATION, game.venue);
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            resolver.insert(asSyncAdapter(CalendarContract.Events.CONTENT_URI, account), values);
        }
    }

    /**
     * The id of the account's calendar, created when it does not exist yet.
     */
    private static long getCalendarId(ContentResolver resolver, Account account, GameCalendarData data)
    {
        // The first row matching both the account name and type gives the id.
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?",
                new String[]{account.name, account.type}, null);
        try
        {
            if (cursor.moveToFirst())
            {
                return cursor.getLong(0);
            }
        }
        finally
        {
            cursor.close();
        }

        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, account.name);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, account.type);
        values.put(CalendarContract.Calendars.NAME, account.name);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, data.team.fullName);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, account.name);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // The provider accepts new calendars only from sync adapters; parseId takes the new row's
        // id from the end of the returned URI.
        Uri uri = resolver.insert(asSyncAdapter(CalendarContract.Calendars.CONTENT_URI, account), values);
        return ContentUris.parseId(uri);
    }

    private static Uri asSyncAdapter(Uri uri, Account account)
    {
        // CalendarContract wants the account name and type alongside CALLER_IS_SYNCADAPTER.
        return uri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, account.name)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, account.type)
                .build();
    }
}
