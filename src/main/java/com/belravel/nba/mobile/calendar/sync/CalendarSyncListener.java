package com.belravel.nba.mobile.calendar.sync;

/**
 * Told on the main thread when a calendar update has ended.
 */
public interface CalendarSyncListener
{
    void onCalendarSyncComplete(boolean success);
}
