/*
 * Keeps the subscribed calendar up to date: scheduleCalendarUpdates arms a daily alarm aimed at
 * this receiver, and each broadcast starts an immediate update that replaces all events of the
 * sync account built from string resources.
 */
package com.belravel.nba.mobile.calendar.sync;

import android.accounts.Account;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobileapp.R;

/**
 * Updates the subscribed calendar when its repeating alarm goes off.
 */
public class CalendarUpdateSyncReceiver extends BroadcastReceiver
{
    /**
     * Sets a daily repeating alarm to this receiver.
     */
    public static void scheduleCalendarUpdates(Context context)
    {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, CalendarUpdateSyncReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake the device, and the first run comes one day after scheduling;
        // scheduling again with an equal PendingIntent replaces the earlier alarm instead of
        // adding one.
        alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Account account = new Account(context.getString(R.string.CALENDAR_SYNC_ACCOUNT),
                context.getString(R.string.CALENDAR_SYNC_ACCOUNT_TYPE));
        // Zero delay and replaceExisting true, so each run deletes the calendar's events and
        // writes the feed's games again; the listener only logs.
        CalendarUpdateSyncAdapter.updateCalendar(context, account, new CalendarSyncListener()
        {
            @Override
            public void onCalendarSyncComplete(boolean success)
            {
                DLog.v("Calendar update " + (success ? "done" : "failed"));
            }
        }, 0L, true);
    }
}
